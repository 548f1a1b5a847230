/*
 * Animator callbacks for the selfie circle: the start hook runs a caller-supplied action, and the
 * end hook fixes the circle at its target radius and then runs a second action.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SelfieAnimationListener extends AnimatorListenerAdapter {

  // Parity counters; the branches that throw are never reached.
  private static int counterValue;

  private static int counterBase;

  static {
    counterValue = 0;
    counterBase = 1;

  }

  private SelfieActivity selfieActivity;

  private Runnable onStart;

  private Runnable onEnd;

  /**
   * This is the final radius, applied once when the animation ends, whatever values the animation
   * passed through.
   */
  private int radius;

  public SelfieAnimationListener(SelfieActivity selfieActivity, Runnable onStart, int radius,
                                 Runnable onEnd) {
    this.selfieActivity = selfieActivity;
    this.onStart = onStart;
    this.radius = radius;
    this.onEnd = onEnd;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    counterValue = (counterBase + 77) % 128;
    super.onAnimationEnd(animation);
    // The radius is set before onEnd runs, so the end action sees the circle already at its target
    // size.
    selfieActivity.binding.circleView.setCircleRadius(radius);
    onEnd.run();
    counterBase = (counterValue + 85) % 128;
    if ((counterValue + 85) % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    counterBase = (counterValue + 99) % 128;
    if ((counterValue + 99) % 2 == 0) {
      super.onAnimationStart(animation);
      onStart.run();
      throw null;
    } else {
      super.onAnimationStart(animation);
      onStart.run();
    }
  }
}
