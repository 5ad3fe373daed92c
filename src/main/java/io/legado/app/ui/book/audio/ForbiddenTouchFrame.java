/*
 * A frame layout that declines every touch. Dispatch returns false without calling the base
 * dispatch, so neither the frame nor its children ever receive the event.
 */
package io.legado.app.ui.book.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class ForbiddenTouchFrame extends FrameLayout {

    public ForbiddenTouchFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        // When the flag has the 2 bit set, attrs are dropped; the one-argument constructor passes
        // 2, so it ends with null attrs.
        this(context, (defStyleAttr & 2) != 0 ? null : attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public ForbiddenTouchFrame(Context context) {
        this(context, null, 2);
    }

    public ForbiddenTouchFrame(Context context, AttributeSet attrs) {
        super(context , attrs);
    }
}
