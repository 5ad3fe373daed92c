/*
 * Names a category and tab; cache version and TagBlock list default to null.
 */
package io.legado.app.data.entities

data class ClassifyModel(

    val cache_ver: String? = null,

    var categoryName: String,

    var tabType: String,

    val category_list: List<TagBlock>? = null,

)
