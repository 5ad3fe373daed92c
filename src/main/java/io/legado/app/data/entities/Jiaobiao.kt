/*
 * Holds a tag and value pair in which either field may be null.
 */
package io.legado.app.data.entities

data class Jiaobiao(
    val tag: String?,
    val value: String?
)
