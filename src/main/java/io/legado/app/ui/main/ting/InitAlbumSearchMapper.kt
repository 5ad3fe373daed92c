/*
 * Maps each initial album response to a CategoryResult, matching responses to categories by
 * arrival order. It stores the albums as search books and advances each category's page.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.functions.Function
import io.legado.app.data.appDb
import io.legado.app.data.entities.TingResultModel
import io.legado.app.ui.main.bookstore.XmlyManager

class InitAlbumSearchMapper(
    val viewModel: TingViewModel,
    val categories: List<XmlyManager.MetadataParam>
) : Function<Any, Any> {
    var index = 0
    override fun apply(t: Any): Any {
        t as TingResultModel
        val category = categories[index]
        val categoryId = category.id
        // initData sets every category to 1 before requesting, so a fetched category stores 2 for
        // its first load-more.
        val page = viewModel.idMapping[category.id] ?: 1
        viewModel.idMapping[categoryId] = page + 1
        val books = t.albums?.list?.let {
            TingViewModel.buildSearchBooks(viewModel, it, category).apply {
                appDb.searchBookDao.insert(*toTypedArray())
            }
        } ?: emptyList()
        return TingViewModel.CategoryResult(
            category.displayName,
            categoryId, books
        ).also {
            index++
        }

    }
}
