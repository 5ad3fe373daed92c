/*
 * Holds a nullable list of Album and a nullable Int ret value.
 */
package io.legado.app.data.entities

data class RecommendAlbumResult(val albums: List<Album>?, val ret: Int?)
