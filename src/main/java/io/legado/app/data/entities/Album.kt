/*
 * Album holds one album record, with most fields nullable, and turns it into a SearchBook tied to
 * a given BookSource. Its play and track counts are stored on that SearchBook as string variables.
 */
package io.legado.app.data.entities

import app.remote.api.XimalayaApi
import utils.formatCount

data class Album(
    val albumId: Int?,
    val albumSubscript: String?,
    val coverLarge: String?,
    val coverMiddle: String?,
    val coverSmall: String?,
    val intro: String?,
    val isFavorite: Boolean?,
    val isPaid: Boolean?,
    val isVipFree: Boolean?,
    val jiaobiao: Jiaobiao?,
    val playsCounts: Long,
    val preferredType: Int?,
    val recSrc: String?,
    val recTrack: String?,
    val score: Double?,
    val scoresCount: Int?,
    val title: String?,
    val traceId: String?,
    val tracks: Int,
    val uid: Int?,
    val vipFreeType: Int?
) {
    /**
     * Fills the SearchBook from this album and always leaves the author empty. A null title gives
     * an empty name. A null score gives an empty latestChapterTitle, while a score of 4.5 gives
     * "4.5".
     */
    fun toSearchBook(bookSource: BookSource): SearchBook {
        return SearchBook(
            bookUrl = XimalayaApi.getAlbumTrackUrl(albumId.toString()),
            origin = bookSource.bookSourceUrl,
            originName = bookSource.bookSourceName,
            originOrder = bookSource.customOrder,
            coverUrl = coverLarge,
            intro = intro,
            name = title ?: "",
            author = "",
            latestChapterTitle = (score ?: "").toString()
        ).apply {
            // formatCount gives counts from 10000 on in 万
            putVariable("subTitle", playsCounts.toString().formatCount()+"播放"+" ・ "+tracks+" 集")
            // Integer division keeps only whole units, so 25000 plays give "2". The test is
            // strictly greater, so exactly 10000 plays give "10000".
            putVariable("playCount", (if (playsCounts > 10000) {
                (playsCounts / 10000).toString()
            } else {
                playsCounts.toString()
            }))
            putVariable("tracks",tracks.toString())
            // A null albumId is stored as the text "null", as it is in bookUrl.
            putVariable("albumId",albumId.toString())
        }
    }
}
