package io.legado.app.data.entities

/** One page of Ximalaya channel albums. */
data class TingResultModel(val albums: AlbumPage? = null) {
    /**
     * A missing list stays null and a missing total reads as 0.
     */
    data class AlbumPage(val list: List<TingTagBook>? = null, val total: Int = 0)
}
