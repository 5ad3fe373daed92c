/*
 * Declares a way to obtain an optional drawable from a HotTagObserverFunction source.
 */
package app.drawable

import android.graphics.drawable.Drawable
import image.HotTagObserverFunction

interface DrawableProvider {
    fun getDrawable(source: HotTagObserverFunction): Drawable?
}
