/*
 * A text view that cycles the Chinese conversion mode stored in AppConfig, with a label for each
 * of three values. Callers register onChanged to react after each step.
 */
package io.legado.app.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.legado.app.help.config.AppConfig

/** The reader's 简/繁 switch: a tap steps AppConfig.chineseConverterType (off, 繁→简, 简→繁). */
class ChineseConverterView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val labels = arrayOf("简繁", "简体", "繁體")

    init {
        // coerceIn clamps a stored value outside 0..2 to the nearest label, so indexing cannot
        // fail.
        text = labels[AppConfig.chineseConverterType.coerceIn(labels.indices)]
    }

    fun onChanged(block: () -> Unit) {
        setOnClickListener {
            // Wraps around the label count: from 2, (2 + 1) % 3 gives 0.
            AppConfig.chineseConverterType = (AppConfig.chineseConverterType + 1) % labels.size
            text = labels[AppConfig.chineseConverterType]
            block()
        }
    }
}
