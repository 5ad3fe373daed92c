/*
 * Adds to the compat Lottie view a RepeatListener, which each constructor registers on e.b_4. On
 * every repeat of the animation the listener checks that the view is still attached and shown, and
 * calls a() if not. It also catches exceptions thrown while the layer type is set.
 */
package io.legado.app.ui.book.audio;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

public class XmLottieAnimationView extends LottieAnimationViewCompat {
    @Override
    public final void setLayerType(int layerType, Paint paint) {
        // A failure here is printed and not rethrown, so callers never see it.
        try {
            super.setLayerType(layerType, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the repeat callback does any work; the start, end and cancel callbacks are empty.
     */
    public final class RepeatListener implements Animator.AnimatorListener {
        @Override
        public final void onAnimationStart(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
            // 循环时若视图已脱离窗口或不可见则停止
            XmLottieAnimationView view = XmLottieAnimationView.this;
            view.getClass();
            // isShown is false when this view or any ancestor is not VISIBLE, so hiding a parent
            // also leads to a().
            if (!ViewCompat.isAttachedToWindow(view) || !view.isShown()) {
                view.a();
            }
        }
    }

    public void setForegroundColor(int color) {

    }

    public XmLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        e.b_4.addListener(new RepeatListener());
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        e.b_4.addListener(new RepeatListener());
    }

    public XmLottieAnimationView(Context context) {
        super(context);
        e.b_4.addListener(new RepeatListener());
    }

    public void setForegroundColorRes(int color) {
        // Takes only the default colour of the state list, so any state-specific colours in the
        // resource are not used.
        setForegroundColor(AppCompatResources.getColorStateList(getContext(), color).getDefaultColor());
    }
}
