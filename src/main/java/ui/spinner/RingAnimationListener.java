/*
 * Manages the spinner's cycle state. On start it resets the group index. On each repeat it stores
 * the finished trims and rotation as the next cycle's starting values and moves to the next color.
 * If running is set, the repeat clears it, sets a 1332 ms duration and calls setRunning(false);
 * otherwise it steps the group index.
 */
package ui.spinner;

import android.view.animation.Animation;

public final class RingAnimationListener implements Animation.AnimationListener {
  public final SpinnerDrawable drawable;
  public final SpinnerDrawable.RingState ringState;

  public RingAnimationListener(SpinnerDrawable drawable, SpinnerDrawable.RingState ringState) {
    this.drawable = drawable;
    this.ringState = ringState;
  }

  @Override public final void onAnimationStart(Animation animation) {
    drawable.groupIndex = 0.0f;
  }

  @Override public final void onAnimationEnd(Animation animation) {
    // do nothing
  }

  @Override public final void onAnimationRepeat(Animation animation) {
    ringState.startingStartTrim = ringState.startTrim;
    // The previous end trim becomes the new start trim, so the next arc begins where the last one
    // ended.
    float endTrim = ringState.startingEndTrim = ringState.endTrim;
    ringState.startingRotation = ringState.rotation;

    // Advance to the next color, wrapping around
    ringState.colorIndex = (ringState.colorIndex + 1) % ringState.colors.length;
    ringState.currentColor = ringState.colors[ringState.colorIndex];
    ringState.startTrim = endTrim;

    if (drawable.running) {
      drawable.running = false;
      animation.setDuration(1332L);
      drawable.setRunning(false);
    } else {
      // groupIndex cycles through 0..4: from 4 it becomes 5 % 5 = 0.
      drawable.groupIndex = (++drawable.groupIndex) % (5);
    }
  }
}
