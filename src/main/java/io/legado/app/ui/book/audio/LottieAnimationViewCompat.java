/*
 * A Lottie animation view that switches to software rendering on API level 24 and ignores
 * exceptions thrown while drawing. A frame that fails to draw is then skipped instead of ending
 * the app.
 */
package io.legado.app.ui.book.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

public class LottieAnimationViewCompat extends LottieAnimationView {
    public LottieAnimationViewCompat(Context context) {
        super(context);
        // Only exactly SDK 24 is switched; every other level keeps the library's default render
        // mode. All three constructors repeat this check.
        if (Build.VERSION.SDK_INT == 24) {
            setRenderMode(RenderMode.SOFTWARE);
        }
    }

    public LottieAnimationViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT == 24) {
            setRenderMode(RenderMode.SOFTWARE);
        }
    }

    public LottieAnimationViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Build.VERSION.SDK_INT == 24) {
            setRenderMode(RenderMode.SOFTWARE);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Any Exception from the library's draw is caught and dropped; an Error still propagates.
        try {
            super.draw(canvas);
        } catch (Exception unused) {
        }
    }
}
