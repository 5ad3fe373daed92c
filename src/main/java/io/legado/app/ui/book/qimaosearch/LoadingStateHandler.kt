/*
 * Turns the load-more view's auto-loading on while a search reports loading and off when it stops.
 */
package io.legado.app.ui.book.qimaosearch

class LoadingStateHandler(private val activity: QMSearchActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        with(activity) {
            if (isLoading) {
                binding.loadMore.setAutoLoading(true)
            } else {
                binding.loadMore.setAutoLoading(false)
            }
        }
    }
}
