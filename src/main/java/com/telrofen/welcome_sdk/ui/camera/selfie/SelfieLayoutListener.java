/*
 * Sizes the selfie camera circle once, on the first global layout, when the views have real
 * measurements. The diameter is the smallest of 80% of the screen width, the max-diameter
 * dimension, and the space between a start view and endView. The start view is maskCheckStartView
 * in MASK_CHECK mode and defaultStartView in any other mode. The diameter is stored on the
 * activity and then applied to the camera circle, the four inset layers and circleView.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.view.ViewTreeObserver;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.modules.SelfieScan;

class SelfieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  // Parity counters; the branches that throw are never reached.
  private static int counterValue;

  private static int counterBase;

  static {
    counterValue = 0;
    counterBase = 1;

  }

  private SelfieActivity selfieActivity;

  public SelfieLayoutListener(SelfieActivity selfieActivity) {
    this.selfieActivity = selfieActivity;
  }


  @Override
  public void onGlobalLayout() {
    counterValue = (counterBase + 83) % 128;
    // The listener removes itself first so that later layout passes do not resize the circle
    // again.
    selfieActivity.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

    // For example, a 1000 px screen gives 800 here; with a 700 px dimension cap and 750 px of free
    // space, the result is 700.
    float viewMaxWidth = selfieActivity.getScreenWidth() * 0.8f;
    viewMaxWidth = Math.min(viewMaxWidth,
        selfieActivity.getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter_max));
    if (selfieActivity.mode == SelfieScan.Mode.MASK_CHECK) {
      counterValue = (counterBase + 3) % 128;
      if ((counterBase + 3) % 2 != 0) {
        SelfieActivity.measureSpaceBetween(selfieActivity.binding.maskCheckStartView,
            selfieActivity.binding.endView);
        throw null;
      } else {
        viewMaxWidth = Math.min(viewMaxWidth,
            SelfieActivity.measureSpaceBetween(selfieActivity.binding.maskCheckStartView,
                selfieActivity.binding.endView));
      }
    } else {
      viewMaxWidth = Math.min(viewMaxWidth,
          SelfieActivity.measureSpaceBetween(selfieActivity.binding.defaultStartView,
              selfieActivity.binding.endView));
    }
    viewMaxWidth = Math.min(viewMaxWidth,
        selfieActivity.getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter_max));
    // The cast truncates toward zero, so 699.9 becomes 699.
    selfieActivity.circleDiameter = (int) viewMaxWidth;
    // A border of 15%: a 700 px diameter gives (int) 105.0, which is 105 px.
    int borderSize = (int) (selfieActivity.circleDiameter * 0.15);
    // The camera circle gets no border, while the four inset views are laid out with the border
    // size.
    SelfieActivity.layoutCircle(selfieActivity.circleDiameter, selfieActivity.binding.cameraCircle, 0);
    SelfieActivity.layoutCircle(selfieActivity.circleDiameter, selfieActivity.binding.insetLayer, borderSize);
    SelfieActivity.layoutCircle(selfieActivity.circleDiameter, selfieActivity.binding.insetFrame, borderSize);
    SelfieActivity.layoutCircle(selfieActivity.circleDiameter, selfieActivity.binding.insetImage, borderSize);
    SelfieActivity.layoutCircle(selfieActivity.circleDiameter, selfieActivity.binding.insetOverlay, borderSize);

    selfieActivity.binding.circleView.setCircleDiameter(selfieActivity.circleDiameter);
  }
}
