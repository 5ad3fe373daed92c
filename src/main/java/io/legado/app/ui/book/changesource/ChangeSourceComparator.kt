/*
 * Orders arbitrary values by delegating to the supplied comparison function; the kind 0 branch and
 * every other kind return identical results.
 */
package io.legado.app.ui.book.changesource

class ChangeSourceComparator(
    val comparison: ((Any?, Any?) -> Int),
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                return comparison(o1, o2)
            }
            else -> return comparison(o1, o2)
        }
    }
}
