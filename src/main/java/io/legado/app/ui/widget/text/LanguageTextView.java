/*
 * Text view that passes all text it is given through ChineseConverter. It uses toSimplified while
 * LanguageSettings.isAlternateConversion() holds and convert otherwise. A plain String is swapped
 * for a converted copy, while span types keep their object and spans and only have their stored
 * characters replaced. onMeasure and onDraw compare lastLanguageFlag with
 * LanguageSettings.languageFlag(), and on a change they feed getText() back through setText so the
 * shown text follows the setting. Exceptions during conversion are ignored and the text is still
 * shown.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import java.lang.reflect.Field;

import kotlin.text.StringsKt;

public class LanguageTextView extends AppCompatTextView {
    /**
     * Flag value as of the last conversion check; it starts from the current setting, so the first
     * measure or draw reconverts only if the setting changed after construction.
     */
    public boolean lastLanguageFlag = LanguageSettings.languageFlag();

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (lastLanguageFlag != LanguageSettings.languageFlag()) {
            lastLanguageFlag = LanguageSettings.languageFlag();
            setText(getText());
        }
        super.onDraw(canvas);
    }

    public LanguageTextView(@NonNull final Context context) {
        super(context);
    }

    public LanguageTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public LanguageTextView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Same check as in onDraw; whichever runs first after a setting change updates
        // lastLanguageFlag, so the text is reconverted once, not twice.
        if (lastLanguageFlag != LanguageSettings.languageFlag()) {
            lastLanguageFlag = LanguageSettings.languageFlag();
            setText(getText());
        }
    }

    /**
     * Converts the text in place before handing it to the view; spannable texts are
     * rewritten through their backing {@code mText} field.
     */
    @Override
    public final void setText(CharSequence text, BufferType type) {
        try {
            // Empty and blank text is passed on unchanged.
            if (!TextUtils.isEmpty(text) && !StringsKt.isBlank(text)) {
                if (LanguageSettings.isAlternateConversion()) {
                    if (text instanceof String) {
                        text = ChineseConverter.toSimplified((String) text);
                    } else if (text instanceof SpannableString) {
                        // SpannableString's mText is looked up on its direct superclass; a missing
                        // field or null superclass throws and is caught below, leaving the text as
                        // it was.
                        Field field = Objects.requireNonNull(text.getClass().getSuperclass())
                                .getDeclaredField("mText");
                        field.setAccessible(true);// 抑制Java对其的检查
                        String o = (String) field.get(text);
                        if (o != null) {
                            String n = ChineseConverter.toSimplified(o);
                            // Stored only when the result is at least as long, so every span
                            // offset still falls inside the text; e.g. a 5-character original
                            // converted to 4 characters is left unchanged.
                            if (o.length() <= n.length()) {
                                field.set(text, n);
                            }
                        }
                    }
                } else {
                    // Unlike the alternate branch, this one also rewrites SpannedString and
                    // SpannableStringBuilder text.
                    if (text instanceof String) {
                        text = ChineseConverter.convert((String) text);
                    } else if (text instanceof SpannableString
                            || text instanceof SpannedString) {
                        Field field = Objects.requireNonNull(text.getClass().getSuperclass())
                                .getDeclaredField("mText");
                        field.setAccessible(true);// 抑制Java对其的检查
                        String o = (String) field.get(text);
                        if (o != null) {
                            String n = ChineseConverter.convert(o);
                            if (o.length() <= n.length()) {
                                field.set(text, n);
                            }
                        }
                    } else if (text instanceof SpannableStringBuilder) {
                        // SpannableStringBuilder declares its own mText as a char array, so no
                        // superclass lookup is used.
                        Field field = text.getClass().getDeclaredField("mText");
                        field.setAccessible(true);// 抑制Java对其的检查
                        char[] o = (char[]) field.get(text);
                        if (o != null) {
                            String n = ChineseConverter.convert(new String(o));
                            // The builder's whole backing array is replaced with the converted
                            // characters only if the length is kept, so its gap and span offsets
                            // still fit the array.
                            if (n.length() == o.length) {
                                field.set(text, n.toCharArray());
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached on every path, including after a swallowed exception, so the view always
        // receives the text.
        super.setText(text, type);
    }
}
