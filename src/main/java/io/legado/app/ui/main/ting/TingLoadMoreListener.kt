/*
 * Handles the adapter's load-more request, but only after the category list has loaded, by
 * fetching the next page of hot albums for up to five randomly chosen recommendation categories.
 * The requests are concatenated on an io thread and mapped by AlbumSearchMapper, which also
 * advances each category's page. BookListCollector gathers the results and posts the combined
 * books, or posts a refresh type on error.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observable
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.ui.main.bookstore.XmlyManager
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random

class TingLoadMoreListener(val fragment: TingFragment) : LoadDelegationAdapter.OnLoadListener {
    override fun onLoad() {
        // 类目列表加载完成后才加载更多书籍
        if (fragment.shouldReload) {
            fragment.viewModel.apply {
                // Same no-repeat random pick as initData: at most five distinct categories, and
                // none if the metadata has no params.
                var ids: List<XmlyManager.MetadataParam>
                recoMetadata.params.let { list ->
                    if (!list.isNullOrEmpty()) {
                        val selected = ArrayList<XmlyManager.MetadataParam>()
                        ids = selected
                        val checked = BooleanArray(list.size)
                        for (i in checked.indices) {
                            checked[i] = false
                        }

                        val count = Math.min(5, list.size)
                        for (i in 0 until count) {
                            while (true) {
                                val randomIndex = Random.nextInt(list.size)
                                if (!checked[randomIndex]) {
                                    selected.add(list[randomIndex])
                                    checked[randomIndex] = true
                                    break
                                }
                            }
                        }
                    } else ids = emptyList()
                }
                ids.map {
                    // This value is the page to request. After the initial load, a category
                    // fetched there holds 2, while the others still hold 1.
                    val id = idMapping[it.id] ?: 1
                    val categoryIdStr = it.id.toString()
                    ximalayaApi.queryCategoryAlbums(
                        calc = "hot",
                        categoryId = categoryIdStr,
                        page = id
                    )
                }.let { observables ->
                    Observable.concat(observables).subscribeOn(Schedulers.io()).map(AlbumSearchMapper(this, ids))
                }.subscribe(BookListCollector(this))
            }
        }
    }
}
