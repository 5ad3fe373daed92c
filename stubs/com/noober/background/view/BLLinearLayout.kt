// Replaces BLLinearLayout (com.github.JavaNoober.BackgroundLibrary, served by no registry here): a
// LinearLayout; its layouts set the background with android:background.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Ignores bl_ attributes, which the library turns into background drawables.
 */
class BLLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
