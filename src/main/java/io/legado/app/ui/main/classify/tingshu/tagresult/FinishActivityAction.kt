/*
 * Closes the fragment's hosting activity when invoked, if one is attached.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

class FinishActivityAction(private val fragment: TingTagResultFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.activity?.finish()
    }
}
