/*
 * A seek bar that ignores presses landing away from the thumb. On a down event it accepts the
 * touch only if the point lies within the thumb bounds, widened sideways. All other events go to
 * the standard seek bar handling.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ReaderSeekBar extends AppCompatSeekBar {
    public ReaderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReaderSeekBar(Context context) {
        super(context);
    }

    public ReaderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public final boolean enabled=true;

    /**
     * Reused for every press, so no rectangle is allocated per event.
     */
    public final Rect touchBounds = new Rect();

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Action 0 is ACTION_DOWN. An accepted press returns true without calling the base class,
        // while later move and up events go to super.onTouchEvent. For example, a thumb spanning x
        // 100 to 140 accepts presses from 50 to 190, so x=45 is rejected.
        if (event.getAction() == 0) {
            Rect rect = getThumb().getBounds();
            if (enabled) {
                if (rect == null) {
                    return true;
                }
                // 只接受按在滑块附近（左右各放宽 50px）的触摸
                touchBounds.set(rect.left - 50, rect.top, rect.right
                        + 50, rect.bottom);
                return touchBounds.contains((int) x, (int) y);
            }
        }
        return super.onTouchEvent(event);
    }

}
