/*
 * Holds a ranking tab's display title and its code as an immutable pair of strings.
 */
package io.legado.app.ui.main.ranking

class RankingTab(
    val title: String,
    val code: String,
)
