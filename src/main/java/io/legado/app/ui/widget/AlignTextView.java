/*
 * Draws plain-string text justified: each wrapped line except the last is drawn character by
 * character, with the view's spare width spread evenly between the characters. onDraw walks the
 * Layout's lines, measureLineWidth sums per-character widths, and drawJustifiedLine turns that sum
 * into a gap size. Other CharSequence types fall back to normal TextView drawing.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public class AlignTextView extends LanguageTextView {

    /**
     * When true and the text fits on one line, that single line is justified too; otherwise a lone
     * line counts as the last line and stays left-aligned.
     */
    public final boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AlignTextView);
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        typedArray.getBoolean(R.styleable.AlignTextView_enableScale, false);
        typedArray.recycle();
        // setTextSize takes sp, so dividing the pixel size by scaledDensity re-applies the same
        // size: 42 px at scaledDensity 3 becomes 14 sp, which is 42 px again.
        setTextSize(getTextSize() / context.getResources().getDisplayMetrics().scaledDensity);
        // Re-applying the colour runs the override below, which copies it into the paint used by
        // the manual drawing.
        setTextColor(getCurrentTextColor());
    }

    @Override
    public final void onDraw(Canvas canvas) {

        CharSequence charSequence = getText();
        // Per-character drawing with one paint would drop any spans, so only String text takes the
        // manual path.
        if (!(charSequence instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String text = (String) charSequence;

        Layout layout = this.getLayout();
        // Before the first measure there is no layout, so nothing is drawn.
        if (null == layout) {
            return;
        }

        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; ++i) {
            int baseline = layout.getLineBaseline(i) + this.getPaddingTop();
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            if (alignOnlyOneLine && layout.getLineCount() == 1) {
                String line = text.substring(start, end);
                if (!TextUtils.isEmpty(line)) {
                    float textWidth = measureLineWidth(line);
                    drawJustifiedLine(canvas, line, baseline, textWidth);
                }
            } else {
                // The last line is drawn unjustified from its start to the end of the text, and
                // the loop stops there.
                if (i == layout.getLineCount() - 1) {
                    if (!TextUtils.isEmpty(text)) {
                        String lastLine = text.substring(start);
                        canvas.drawText(lastLine, this.getPaddingLeft(), baseline, this.getPaint());
                    }
                    break;
                }

                if (!TextUtils.isEmpty(text)) {
                    String line = text.substring(start, end);
                    if (!TextUtils.isEmpty(line)) {
                        float textWidth = measureLineWidth(line);
                        drawJustifiedLine(canvas, line, baseline, textWidth);
                    }
                }
            }
        }
    }

    public final void drawJustifiedLine(Canvas canvas, String line, float baseline, float textWidth) {
        if (line.length() < 1) {
            return;
        }
        float drawX = this.getPaddingLeft();
        float blankWidth;
        boolean needJustified;
        int blankCount;
        boolean endWithEnter = line.charAt(line.length() - 1) == '\n';
        blankCount = line.length() - 1;
        needJustified = !endWithEnter && blankCount != 0;
        if (needJustified) {
            float drawWidth = getMeasuredWidth() - textWidth - getPaddingLeft() - getPaddingRight();
            blankWidth = drawWidth / blankCount;

            for (int i = 0; i < line.length(); i++) {
                String tempStr = String.valueOf(line.charAt(i));
                float tempWidth = Layout.getDesiredWidth(tempStr, getPaint());
                canvas.drawText(tempStr, drawX, baseline, this.getPaint());
                drawX += blankWidth + tempWidth;
            }

        } else {
            canvas.drawText(line, drawX, baseline, this.getPaint());
        }
    }

    /**
     * Widths are summed per character, not measured over the whole string, so the total matches
     * the per-character advances in drawJustifiedLine.
     */
    public final float measureLineWidth(String line) {
        if (TextUtils.isEmpty(line)) {
            return 0;
        }
        float textWidth = 0;
        for (int i = 0; i < line.length(); i++) {
            textWidth += Layout.getDesiredWidth(String.valueOf(line.charAt(i)), getPaint());
        }
        return textWidth;
    }


    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw draws String text straight with getPaint(), so the paint itself must carry the
        // colour.
        getPaint().setColor(color);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }
}
