/*
 * Wraps a lambda returning any Number as a Comparator.
 */
package io.legado.app.ui.main.bookshelf.style1.books

class FunctionComparator(
    private val function: (o1: Any, o2: Any) -> Number
) : Comparator<Any> {
    override fun compare(p0: Any, p1: Any): Int {
        // toInt truncates, so a result of 0.7 counts as equal.
        return function.invoke(p0, p1).toInt()
    }
}
