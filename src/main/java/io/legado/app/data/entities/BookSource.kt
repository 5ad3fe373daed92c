package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A site the app reads books from (table `book_sources`). bookStoreInfo is the JSON list of the
 * store's channel tabs (BookStoreMode); exploreUrl lists the explore kinds; the rule fields hold
 * the JSON rules WebBook applies to the site's answers.
 */
@Entity(tableName = "book_sources")
data class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var customOrder: Int = 0,
    var exploreUrl: String? = null,
    var searchUrl: String? = null,
    var ruleExplore: String? = null,
    var ruleSearch: String? = null,
    var ruleBookInfo: String? = null,
    var ruleToc: String? = null,
    var ruleContent: String? = null,
    var bookStoreInfo: String? = null,
    @ColumnInfo(defaultValue = "NULL")
    var bookStoreUrl: String? = null,
    @ColumnInfo(defaultValue = "NULL")
    var ruleBookStore: String? = null,
    @ColumnInfo(defaultValue = "0")
    var isOfficial: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var isBookstoreSource: Boolean = false,
    /** A disabled source is left out of change source. */
    @ColumnInfo(defaultValue = "1")
    var enabled: Boolean = true
)
