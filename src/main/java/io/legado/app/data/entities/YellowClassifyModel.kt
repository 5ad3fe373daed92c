package io.legado.app.data.entities

/** The own server's classify list: categories and tags. */
data class YellowClassifyModel(val categoryList: List<YellowTag>? = null, val tagList: List<YellowTag>? = null)
