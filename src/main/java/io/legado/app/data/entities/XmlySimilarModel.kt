/*
 * Wraps a response whose data may carry recommended albums and the anchor's other albums, and
 * turns each album into a SearchBook built with the given BookSource.
 */
package io.legado.app.data.entities

data class XmlySimilarModel(val data: Data?, val msg: String?, val ret: Int?) {

    fun getRecoBook(bookSource: BookSource): ArrayList<SearchBook> {
        val list = ArrayList<SearchBook>()
        // A null anywhere in this chain leaves the list empty, and albums whose conversion returns
        // null are skipped.
        data?.recommendAlbumResult?.albums?.let { albums ->
            for (book in albums) {
                book.toSearchBook(bookSource)?.let { list.add(it) }
            }
        }
        return list
    }

    fun getAuthorOtherBook(bookSource: BookSource): ArrayList<SearchBook> {
        val list = ArrayList<SearchBook>()
        // Works the same way as getRecoBook but reads the deeper albums.list path.
        data?.anchorOtherAlbums?.albums?.list?.let { albums ->
            for (book in albums) {
                book.toSearchBook(bookSource)?.let { list.add(it) }
            }
        }
        return list
    }

}
