/*
 * Computes one cycle of a spinner ring on each frame, writing trims and rotation into the shared
 * RingState and the drawable. When drawable.running is set, the start trim closes toward the end
 * trim and the rotation finishes at the next whole step. Otherwise, in the first half of the cycle
 * the start trim advances by 0.8 minus the minimum arc, and in the second half the end trim does
 * the same. RingAnimationListener copies the ending values into the starting fields on each
 * repeat, so the starting values stay fixed for a whole cycle.
 */
package ui.spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RingAnimation extends Animation {

  public final SpinnerDrawable drawable;
  public final SpinnerDrawable.RingState ringState;

  public RingAnimation(SpinnerDrawable drawable, SpinnerDrawable.RingState ringState) {
    this.drawable = drawable;
    this.ringState = ringState;
  }

  @Override public final void applyTransformation(float interpolatedTime, Transformation t) {
    if (drawable.running) {
      SpinnerDrawable.updateRingState(interpolatedTime, ringState);

      // The arc length is divided by the circumference, and that fraction is passed through
      // toRadians to give the smallest gap kept between the trims.
      float minProgressArc =
          (float) Math.toRadians(ringState.arcLength / (ringState.radius * 2 * Math.PI));
      float startingEndTrim = ringState.startingEndTrim;
      float startingStartTrim = ringState.startingStartTrim;
      float startingRotation = ringState.startingRotation;

      // The rotation ends at the next whole step above the current value: with startingRotation
      // 0.5, floor(0.625) + 1 = 1, so the ring turns from 0.5 to 1.0 over the cycle.
      float totalRotationOffset = (float) (Math.floor(startingRotation / 0.8f) + 1f);
      float newEndTrim = startingEndTrim;
      // At t = 1 the start trim reaches endTrim minus minProgressArc, so the ring collapses to its
      // minimum arc instead of vanishing.
      float newStartTrim =
          startingStartTrim + ((newEndTrim - minProgressArc - startingStartTrim) * (interpolatedTime));

      drawable.setStartEndTrim(newStartTrim, newEndTrim);

      float toRotation = totalRotationOffset - startingRotation;
      drawable.setRotation(startingRotation + ((toRotation * interpolatedTime)));
    } else {
      float minProgressArc =
          (float) Math.toRadians(ringState.arcLength / (ringState.radius * 2 * Math.PI));
      float startingEndTrim = ringState.startingEndTrim;
      float startingStartTrim = ringState.startingStartTrim;
      float startingRotation = ringState.startingRotation;

      SpinnerDrawable.updateRingState(interpolatedTime, ringState);
      // Only one trim moves at a time. At t = 0.75 the end trim branch runs with an input of (0.75
      // - 0.5) / 0.5 = 0.5 to the interpolator.
      if (interpolatedTime <= 0.50f) {
        // 0 to 0.5
        final float startTrimInterpolationValue = interpolatedTime / 0.50f;
        float newStartTrim = startingStartTrim
            + ((0.8f - minProgressArc) * SpinnerDrawable.interpolator.getInterpolation(
            startTrimInterpolationValue));
        ringState.startTrim = newStartTrim;
      }

      if (interpolatedTime > 0.50f) {
        // 0.5 to 1.0
        final float endTrimInterpolationValue = (interpolatedTime - 0.50f) / 0.50f;
        float newEndTrim = startingEndTrim
            + ((0.8f - minProgressArc) * SpinnerDrawable.interpolator.getInterpolation(
            endTrimInterpolationValue));
        ringState.endTrim = newEndTrim;
      }

      // Each non-running cycle adds exactly 0.25 to the ring rotation on top of its starting
      // value.
      float rotation = startingRotation + (0.25f * interpolatedTime);

      // With groupIndex 2 at t = 0.5, the group rotation set next is 2 / 5 × 1080 + 0.5 × 216 =
      // 432 + 108 = 540 degrees.
      drawable.setRotation(rotation);
      // Each of the five groups adds a fifth of 1080 degrees, plus 216 degrees over the cycle
      drawable.groupRotation = drawable.groupIndex / 5.0f * 1080.0f + interpolatedTime * 216.0f;
      // This branch asks for a redraw so the new trims and group rotation appear in this frame.
      drawable.invalidateSelf();
    }
  }
}
