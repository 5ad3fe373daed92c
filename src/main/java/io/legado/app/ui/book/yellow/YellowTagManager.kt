/*
 * Keeps yellow-mode browsing state in one shared singleton: tag lists, a page counter for each
 * tag, and book lists. filterTag sends each non-null tag either to the caller's result list or to
 * excludedTags, based on its trimmed name. Either way, it resets that tag's counter to 0.
 * loadTagBooks reads the counter, requests five books from that page, advances the counter by one,
 * marks each book, and appends the books to the caller's list. Calling filterTag again for a tag
 * restarts its paging from page 0.
 */
package io.legado.app.ui.book.yellow

import app.remote.api.BookApi
import io.legado.app.data.entities.ListResponse
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.YellowTag
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.LinkedList

/**
 * 黄色模式标签管理器
 *
 * 负责管理与黄色模式相关的标签、图书数据以及分页逻辑。
 * 提供了加载黄色图书标签内容、过滤特定标签等功能。
 */
object YellowTagManager {
    var sequence: Int = 0
    /**
     * 搜索结果列表
     */
    val searchBooks: LinkedList<SearchBook> = LinkedList<SearchBook>()

    /**
     * 待处理书籍列表
     */
    val pendingBooks: LinkedList<SearchBook> = LinkedList<SearchBook>()

    /**
     * 默认页码
     */
    var defaultPage: Int = 2

    /** API接口实例 */
    val api: BookApi = BookApi.getInstance()

    /**
     * 黄色标签列表
     */
    val yellowTags: ArrayList<YellowTag> = ArrayList<YellowTag>()

    /**
     * 排除的标签列表
     * 存储被过滤掉、不加入结果列表的标签。
     */
    val excludedTags: ArrayList<YellowTag> = ArrayList<YellowTag>()

    /**
     * 标签页码映射表
     * 记录每个标签下次要加载的页码。
     */
    val tagPageMap: HashMap<String, Int> = HashMap<String, Int>()

    /**
     * 变量key
     */
    val bookTypeKey = "book_type"

    /**
     * 变量value
     */
    val yellowTypeValue = "yellow"

    /**
     * 异步加载指定标签的图书数据
     *
     * 根据给定的标签ID从服务器获取相关图书，为其标记类型后添加到结果列表中。
     * 加载成功后会自动递增页码以便下次加载更多数据。
     *
     * @param tagId 要查询的标签ID
     * @param results 目标结果列表，图书数据将被添加到此列表
     */
    suspend fun loadTagBooks(
        tagId: String,
        results: LinkedList<SearchBook?>
    ) {
        // 从映射表中获取当前标签的页码，默认为0
        val pageNum: Int = tagPageMap[tagId] ?: 0

        // 构建请求体JSON字符串，包含标签ID、页码和页面大小参数
        val requestBody =
            "{\"tagId\":\"$tagId\",\"pageNum\":$pageNum,\"pageSize\":5}".toRequestBody()

        // 调用API接口获取图书列表数据
        val respBooks: ListResponse<SearchBook> = api.queryTagBooks(requestBody).data

        // 将获取到的列表转换为可变列表
        val list: List<SearchBook?> = respBooks.list.toMutableList<SearchBook?>()

        // 更新标签的页码以供后续加载使用
        tagPageMap.put(tagId, pageNum + 1)

        // 为每本书标记书籍类型
        for (book: SearchBook? in list) {
            // The counter has already been advanced at this point. A null entry in the response
            // throws here, so none of that page's books reach results, and the next call still
            // requests the following page.
            book!!.putVariable(bookTypeKey, yellowTypeValue)
        }

        // Each batch is added at the tail. For example, after filterTag, three calls for one tag
        // append pages 0, 1 and 2 in that order, five books each.
        results.addAll(list)

    }

    /**
     * 过滤标签函数
     *
     * 根据预设规则判断给定的标签是否需要被排除，
     * 如果不在排除范围内则添加到结果列表中，并初始化标签页计数器。
     *
     * @param tag 待过滤的标签对象
     * @param result 存储通过过滤条件的标签结果列表
     */
    fun filterTag(tag: YellowTag?, result: ArrayList<YellowTag>) {
        // 空值保护：只处理非空标签
        if (tag != null) {
            // 检查标签名称是否命中预设的排除列表
            if (tag.name.trim() == "女性向"
                || tag.name.trim() == "女性视角"
                || tag.name.trim() == "适合女生"
                || tag.name.trim() == "NPH"
                || tag.name.trim() == "SC"
                || tag.name.trim() == "NP"
                || tag.name.trim() == "老公"
                || tag.name.trim() == "纯爱"
            ) {
                // 需要排除的标签加入排除集合
                excludedTags.add(tag)
            } else {
                // 符合条件的标签加入结果集
                result.add(tag)
            }

            // 初始化当前标签对应的页码计数器
            tagPageMap.put(tag.id, 0)
        }
    }
}
