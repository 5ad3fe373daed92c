/*
 * Finishes the fragment's host activity when invoked, or returns null without doing anything if
 * the fragment has no activity.
 */
package io.legado.app.ui.book.yellow

class FinishActivityAction(fragment: YellowResultFragment) : Function0<Unit?> {
    val f = fragment
    override fun invoke(): Unit? {
        return f.activity?.finish()
    }
}
