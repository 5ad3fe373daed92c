/*
 * Maps each load-more album response to a CategoryResult, matching responses to categories by
 * arrival order, which concat preserves. It also stores the albums as search books and advances
 * each category's page in idMapping.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.functions.Function
import io.legado.app.data.appDb
import io.legado.app.data.entities.TingResultModel
import io.legado.app.ui.main.bookstore.XmlyManager

class AlbumSearchMapper(
    val viewModel: TingViewModel,
    val categories: List<XmlyManager.MetadataParam>
) : Function<Any, Any> {
    var index = 0
    override fun apply(t: Any): Any {
        t as TingResultModel
        val category = categories[index]
        val categoryId = category.id
        // A category without an entry counts as page 0, so the next page stored becomes 1.
        val page = viewModel.idMapping[category.id] ?: 0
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
