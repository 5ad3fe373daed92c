/*
 * Wraps nullable AnchorOtherAlbums and RecommendAlbumResult, so callers must handle either being
 * null.
 */
package io.legado.app.data.entities

data class Data(
    val anchorOtherAlbums: AnchorOtherAlbums?,
    val recommendAlbumResult: RecommendAlbumResult?
)
