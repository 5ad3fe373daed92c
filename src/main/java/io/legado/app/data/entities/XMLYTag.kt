package io.legado.app.data.entities

/** A leaf of the Ximalaya category tree. */
data class XMLYTag(val id: Int = 0, val title: String = "")
