package io.legado.app.ui.widget.anima

import android.view.View

/** The long-press delete effect: the pressed view shrinks and fades, then is restored for reuse. */
class ExplosionView {

    fun explode(view: View) {
        // The end action resets scale and alpha so a reused view isn't left invisible.
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).withEndAction {
            view.scaleX = 1f
            view.scaleY = 1f
            view.alpha = 1f
        }.start()
    }
}
