/*
 * Base dialog that inflates the given layout and sizes its window on each start. Once the view
 * exists, it calls onFragmentCreated and then observeLiveBus.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** [adaptHeight]: the dialog takes the height of its content instead of the whole window. */
abstract class BaseDialogFragment(
    @LayoutRes layoutId: Int,
    private val adaptHeight: Boolean = false
) : DialogFragment(layoutId) {

    /**
     * Sizing happens after super.onStart, which shows the dialog. The width always fills the
     * screen, and the height does too unless adaptHeight is set.
     */
    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then nothing is sized.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (adaptHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        observeLiveBus()
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeLiveBus() {}
}
