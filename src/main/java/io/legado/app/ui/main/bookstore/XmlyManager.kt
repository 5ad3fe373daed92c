/*
 * Fetches the Ximalaya category metadata tree, finds one section by a display name picked from the
 * gender setting, and flattens it into MetadataParam leaves; it also opens TingTagResultFragment
 * for a chosen category. getRecoSubCategory drives the fetch, findParams searches the tree
 * depth-first, and reqParams gathers the leaves under the match into the one list that is passed
 * through the whole search.
 */
package io.legado.app.ui.main.bookstore

import android.content.Context
import android.os.Bundle
import app.remote.api.XimalayaApi
import io.legado.app.base.CommonBaseActivity
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment

object XmlyManager {

    data class RecoMetadata(val params: List<MetadataParam>)

    data class MetadataParam(
        val metadatas: String,
        val displayName: String,
        val id: Int,
    ) {
        /**
         * Leaf entries carry no metadata filter, so metadatas is the empty string.
         */
        constructor(displayName: String, id: Int) : this("", displayName, id)

        val param: String get() = metadatas

        /** The albums of this category, filtered by param when it names metadata. */
        fun startFacetSearchFragment(context: Context, param: String) =
            context.startTingTagResult(displayName, id, param.ifEmpty { null })
    }

    /** The Ximalaya albums of a category, in TingTagResultFragment (hosted by CommonBaseActivity). */
    fun Context.startTingTagResult(name: String, id: Int, metadatas: String? = null) {
        CommonBaseActivity.startFragmentActivity(this, TingTagResultFragment::class.java, Bundle().apply {
            putString("categoryName", name)
            putString("categoryId", id.toString())
            // With no filter the key is left out rather than stored empty.
            metadatas?.let { putString("metadatas", it) }
        })
    }

    suspend fun getRecoSubCategory(): RecoMetadata {
        val list: List<CategoryMetadata>? = XimalayaApi.getMetadatas2()
        val gender = AppConfig.gender()

        val findParams: ArrayList<MetadataParam> = arrayListOf()
        // Gender 1 searches for 男频, 2 for 女频, and any other value for 小说分类.
        val params2 = when (gender) {
            1 -> findParams(list, findParams, "男频")
            2 -> findParams(list, findParams, "女频")
            else -> {
                findParams(list, findParams, "小说分类")
            }
        }
        return RecoMetadata(params2)
    }

    fun findParams(
        metaList: List<CategoryMetadata>?,
        params: ArrayList<MetadataParam>,
        find: String
    ): ArrayList<MetadataParam> {
        // A null or empty tree, or a tree with no matching name, returns params unchanged, so the
        // result can be empty.
        if (metaList != null && metaList.size > 0) {
            for (item in metaList) {
                if (item.displayName == find) {
                    params.addAll(reqParams(item))
                    return params
                } else {
                    if (item.metadataValues != null) {
                        for (value in item.metadataValues) {
                            // Recursion stops at the first branch that leaves params non-empty. A
                            // match whose subtree holds no leaves adds nothing, so at a nested
                            // level the search goes on to later branches.
                            val p = findParams(value.metadatas, params, find)
                            if (p.isNotEmpty()) {
                                return p
                            }
                        }
                    }
                }
            }
        }
        return params
    }

    fun reqParams(
        category: CategoryMetadata
    ): ArrayList<MetadataParam> {
        val params = arrayListOf<MetadataParam>()
        // Values without nested metadatas are leaves, and the rest are expanded recursively. For
        // example, values A(id 3) and B, where B holds a category with C(id 5) and D(id 6), give
        // [A, C, D] in that order.
        category.metadataValues.forEach {
            if (it.metadatas.isNullOrEmpty()) {
                params.add(MetadataParam(it.displayName, it.id))
            } else {
                it.metadatas.forEach { cate ->
                    params.addAll(reqParams(cate))
                }
            }
        }
        return params
    }

}
