/*
 * A seek bar whose dragging can be switched on or off. Either way it keeps touches for itself, so
 * a scrolling parent never takes the gesture away.
 */
package io.legado.app.ui.book.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ForbidableSeekBar extends AppCompatSeekBar {
    /**
     * Defaults to false, so a new bar ignores drags until setCanSeek(true) is called.
     */
    public boolean canSeek;

    public ForbidableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForbidableSeekBar(Context context) {
        super(context);
    }

    public ForbidableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called on every event, before the canSeek check, so the parent cannot intercept even
        // while seeking is off.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (canSeek) {
            return super.onTouchEvent(event);
        }
        // Reports the touch as handled without passing it to the base class, so the thumb stays
        // put.
        return true;
    }

    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }
}
