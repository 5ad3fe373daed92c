/*
 * Pairs a title with its list of YellowTag entries, and both are required.
 */
package io.legado.app.data.entities

data class YellowBlock(
    val title: String,
    val list: List<YellowTag>
)
