package io.legado.app.data.entities.rule

/** One entry of a source's exploreUrl list; a null url is a heading. */
data class ExploreKind(
    val title: String = "",
    val url: String? = null
)
