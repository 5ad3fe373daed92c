/*
 * Holds the LiveData the fragment observes and converts Ximalaya tag books into SearchBook rows.
 * The bookstore source is resolved once when the view model is built; a null result from the
 * resolver makes construction throw. Every converted book takes its origin name, order and URL
 * from that source. recoMetadata must be assigned before getRecoMetadata is read.
 */
package io.legado.app.ui.main.ting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.XimalayaApi
import utils.formatCount
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingTagBook
import io.legado.app.ui.main.ApiHostResolver
import io.legado.app.ui.main.bookstore.XmlyManager

class TingViewModel(application: Application) : BaseViewModel(application) {
    // ── 状态（暴露给 Fragment） ──
    /** 搜索到的书列表 */
    val searchBooks = MutableLiveData<List<SearchBook>>()

    val titleLiveData = MutableLiveData<String>()

    /** A failed Ximalaya request posts its refresh type here. */
    val refreshLiveData = MutableLiveData<String>()

    /**
     * Reading it, directly or via getRecoMetadata, before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var recoMetadata: XmlyManager.RecoMetadata

    val ximalayaApi = XimalayaApi.createApi()

    val recoMetadataLive = MutableLiveData<XmlyManager.RecoMetadata>()

    fun getRecoMetadata(): XmlyManager.RecoMetadata {
      return  recoMetadata
   }

    /** 分类结果：分类名、分类 ID 与该分类下的书籍 */
    class CategoryResult(val name: String, val id: Int, val list: List<SearchBook>?){
        /**
         * Field-by-field equality, as a data class would give; lists compare by content, so two
         * results with equal book lists are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryResult) return false
            val that = other
            if (name != that.name) return false
            if (id != that.id) return false
            if (list != that.list) return false
            return true
        }
        /**
         * A null list contributes 0, so CategoryResult("a", 1, null) hashes to 961 *
         * "a".hashCode() + 31.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + id
            result = 31 * result + (list?.hashCode() ?: 0)
            return result
        }
        override fun toString(): String {
            return "CategoryResult(name=$name, id=$id, list=$list)"
        }
    }

    /** 分类列表（含分类书籍），Fragment 观察 */
    val categoryResults = MutableLiveData<List<CategoryResult>>()

    // 听书书源
    private val source = ApiHostResolver.resolve("https://www.ximalaya.com")!!

    // 分类 ID 映射
    val idMapping = HashMap<Int, Int>()

    /**
     * Being in the companion, it takes the view model as a parameter and can still read its
     * private source.
     */
    companion object {
        /**
         * 把听书标签书籍转换为搜索结果书籍，并附加书源信息与展示用变量。
         */
        fun buildSearchBooks(
            model: TingViewModel,
            list: List<TingTagBook>,
            param: XmlyManager.MetadataParam,
        ): ArrayList<SearchBook> {
            // Output keeps the input order, one SearchBook per tag book; an empty list gives an
            // empty result.
            val result = arrayListOf<SearchBook>()
            list.forEach { book ->
                val tracksUrl = XimalayaApi.getAlbumTrackUrl(book.albumId.toString())
                // bookUrl is replaced by the album's track-list URL built from albumId.
                val searchBook = book.toSearchBook().apply { this.bookUrl = tracksUrl }
                result.add(searchBook)
                // The nested apply blocks copy the source's name, custom order and URL into the
                // book's origin fields.
                model.source.apply {
                    searchBook.apply {
                        originName = bookSourceName
                        originOrder = customOrder
                        origin = bookSourceUrl
                        // formatCount gives counts from 10000 on in 万, e.g. 123456 as 12.3万.
                        val playCount = book.playsCounts.toString().formatCount()
                        val chaps = book.tracks
                        // toSearchBook has already set isOver from isFinished.
                        val endText = if (searchBook.isOver == "1") " ・ 完结" else " ・ 连载"
                        // With playsCounts 123456, 80 tracks and isOver "1", this reads 12.3万播放 ・
                        // 80 集 ・ 完结; any other isOver ends in ・ 连载.
                        searchBook.putVariable("subTitle", "${playCount}播放 ・ $chaps 集$endText")
                        searchBook.putVariable("playCount", book.playsCounts)
                        searchBook.putVariable("tracks", book.tracks)
                        searchBook.putVariable("category", param.displayName)
                        searchBook.putVariable("albumId", book.albumId.toString())
                        // "1" only when isFinished is "2", otherwise "0".
                        searchBook.putVariable("isOver", if (book.isFinished == "2") "1" else "0")
                    }
                }
            }
            return result
        }
    }
}
