/*
 * A text view that always claims to be focused. Marquee scrolling needs focus to run, so the text
 * can scroll without the view taking real focus.
 */
package io.legado.app.ui.book.audio;

import android.content.Context;
import android.util.AttributeSet;

import io.legado.app.ui.widget.text.LanguageTextView;

public class TextViewMarquee extends LanguageTextView {
    /**
     * Returns true whatever the real focus state is.
     */
    @Override
    public final boolean isFocused() {
        return true;
    }

    public TextViewMarquee(Context context) {
        super(context);
    }

    public TextViewMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewMarquee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
