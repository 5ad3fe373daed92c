/*
 * A callable that finishes the fragment's host activity and does nothing once the fragment is
 * detached.
 */
package io.legado.app.ui.book.tag

class FinishActivityAction(private val fragment: TagResultFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
