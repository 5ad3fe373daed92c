/*
 * Holds one album's metadata, with every property nullable, and turns it into a SearchBook for a
 * given book source. The book URL comes from XimalayaApi.getAlbumTrackUrl applied to the album id.
 * The album's track count is carried along as a variable on the result.
 */
package io.legado.app.data.entities

import app.remote.api.XimalayaApi

/**
 * Because every property may be null, toSearchBook supplies fallbacks wherever SearchBook needs
 * text.
 */
data class AuthorOtherAlbum(
    val ageLevel: Int?,
    val albumId: Int?,
    val albumSubscript: String?,
    val albumTimeLimited: Boolean?,
    val authorizedExpireTime: Int?,
    val authorizedTypeId: Int?,
    val canInviteListen: Boolean?,
    val canShareAndStealListen: Boolean?,
    val categoryId: Int?,
    val contractStatus: Int?,
    val coverLarge: String?,
    val coverMiddle: String?,
    val coverPath: String?,
    val coverSmall: String?,
    val coverWebLarge: String?,
    val createdAt: Long?,
    val customSubTitle: String?,
    val customTitle: String?,
    val financialStatus: Int?,
    val freeToPaidStatus: Int?,
    val freeToPaidTime: Long?,
    val intro: String?,
    val isAuthorized: Boolean?,
    val isDefault: Boolean?,
    val isDraft: Boolean?,
    val isFavorite: Boolean?,
    val isFinished: Int?,
    val isPaid: Boolean?,
    val isPublic: Boolean?,
    val isRecordDesc: Boolean?,
    val isVipFree: Boolean?,
    val is_default: Boolean?,
    val jiaobiao: Jiaobiao?,
    val lastUptrackAt: Long?,
    val lastUptrackCoverPath: String?,
    val lastUptrackId: Long?,
    val lastUptrackTitle: String?,
    val offlineType: Int?,
    val originalStatus: Int?,
    val playTimes: Long?,
    val playTrackId: Int?,
    val preferredType: Int?,
    val recommendReason: String?,
    val salePoint: String?,
    val salePointPopup: String?,
    val saleScope: Int?,
    val score: Double?,
    val scoresCount: Int?,
    val serialState: Int?,
    val serializeStatus: Int?,
    val shareSupportType: Int?,
    val shares: Int?,
    val shortIntro: String?,
    val showVideoAdverts: Boolean?,
    val status: Int?,
    val title: String?,
    val tracks: Int?,
    val tracksIsAllPurchased: Boolean?,
    val type: Int?,
    val uid: Int?,
    val unReadAlbumCommentCount: Int?,
    val updatedAt: Long?,
    val vipFirstStatus: Int?,
    val vipFreeType: Int?
) {
    // Builds the result from the album's title, large cover, intro and score, then sets the URL,
    // the origin fields and the tracks variable on it before returning.
    fun toSearchBook(bookSource: BookSource): SearchBook {
        val bookUrl = XimalayaApi.getAlbumTrackUrl(albumId.toString())
        // bookUrl starts empty here and is replaced by the album URL right after construction. A
        // missing title gives an empty name. A score of 4.5 becomes "4.5", and a missing score
        // becomes an empty string.
        val searchBook = SearchBook(
            bookUrl = "",
            name = title ?: "",
            author = "",
            coverUrl = coverLarge,
            intro = intro,
            score = (score ?: "").toString()
        )
        searchBook.bookUrl = bookUrl
        // These three fields record which source produced the result, taken from its name, custom
        // order and URL.
        searchBook.originName = bookSource.bookSourceName
        searchBook.originOrder = bookSource.customOrder
        searchBook.origin = bookSource.bookSourceUrl
        // When tracks is null, null is passed as the value for the key "tracks".
        searchBook.putVariable("tracks", tracks?.toString())
        return searchBook
    }
}
