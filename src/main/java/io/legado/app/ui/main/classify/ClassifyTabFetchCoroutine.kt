package io.legado.app.ui.main.classify

import app.remote.api.XimalayaApi
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.ui.main.ApiHostResolver

internal suspend fun ClassifyTabViewModel.fetchTabs() {
    val tags: MutableList<ClassifyModel> = ArrayList()
    val tag = XimalayaApi.getCategory()
    // The listening tab is added first, and only when the remote category has a non-empty subList.
    // A null result also leaves it out.
    if (!tag?.subList.isNullOrEmpty()) {
        tags.add(ClassifyModel(null, "听书", "5", null))
    }

    tags.add(ClassifyModel(null, "男生", "1", null))
    tags.add(ClassifyModel(null, "女生", "2", null))
    tags.add(ClassifyModel(null, "图书", "3", null))
    // The own server's tags (tab "4") are listed when its book source is installed, the source
    // its tag results are read from.
    if (ApiHostResolver.resolve("https://www.books.example/") != null) {
        tags.add(ClassifyModel(null, "书库", "4", null))
    }
    // postValue can be called off the main thread.
    categoriesLiveData.postValue(tags)
}
