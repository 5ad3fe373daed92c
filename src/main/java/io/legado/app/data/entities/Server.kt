package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A backup server (table `servers`); config holds its settings as JSON. */
@Entity(tableName = "servers")
data class Server(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var type: TYPE = TYPE.WEBDAV,
    var config: String? = null,
    var sortNumber: Int = 0
) {
    /**
     * WEBDAV is the only kind and the default of type.
     */
    enum class TYPE {
        WEBDAV
    }
}
