/*
 * Generic paged result: page number, page size, total and page count, plus the items of type T.
 */
package io.legado.app.data.entities

data class ListResponse<T>(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val list: ArrayList<T>
)
