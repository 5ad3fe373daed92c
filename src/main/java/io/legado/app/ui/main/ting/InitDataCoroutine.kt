/*
 * Loads recommendation metadata, resets every category's page to 1, publishes the metadata, then
 * requests hot albums for up to five randomly chosen categories. The requests run one after
 * another on an io thread. InitAlbumSearchMapper turns each response into a CategoryResult, and
 * InitBookListCollector posts them all on completion or posts a refresh type on error.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observable
import io.legado.app.ui.main.bookstore.XmlyManager
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random

suspend fun TingViewModel.initData() {
    recoMetadata = XmlyManager.getRecoSubCategory()

    recoMetadata.params.let { list ->
        list?.forEach {
            idMapping[it.id] = 1
        }
    }
    recoMetadataLive.postValue(recoMetadata)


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
                // Draws indices until an unused one appears, so no category is picked twice; with
                // 3 categories, all 3 are taken in random order.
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
        val id = it.id.toString()
        val page = idMapping[it.id] ?: 1

        ximalayaApi.queryCategoryAlbums(
            calc = "hot",
            categoryId = id,
            page = page
        )
    }.let { observables ->
        Observable.concat(observables).subscribeOn(Schedulers.io()).map(InitAlbumSearchMapper(this, ids))
    }.subscribe(InitBookListCollector(this))


}
