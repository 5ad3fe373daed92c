/*
 * AnchorOtherAlbums wraps an Albums page with a flag for a more button.
 */
package io.legado.app.data.entities

data class AnchorOtherAlbums(
    val albums: Albums?,
    val isShowMoreButton: Boolean?
)
