package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The drawables of the selfie capture's screens, under the names they use.
 */
public final class Drawables {
  private Drawables() {
  }

  public static final int step1Image = R.drawable.selfie_tutorial_step1;
  public static final int step2Image = R.drawable.selfie_tutorial_step2;
  public static final int step3NgaImage = R.drawable.selfie_tutorial_step3_nga;
  public static final int step3SmileImage = R.drawable.selfie_tutorial_step3_smile;
  public static final int dotIcon = R.drawable.selfie_tutorial_dot;
  /** Decoded as a bitmap, so it must stay a bitmap drawable. */
  public static final int cancel = R.drawable.onboard_sdk_cancel_red;
  public static final int tutorialNextArrow = R.drawable.onboard_sdk_arrow_right;
  public static final int tutorialPreviousArrow = R.drawable.ic_arrow_back;
  public static final int alertStep1 = R.drawable.selfie_error_step1;
  public static final int alertStep2 = R.drawable.selfie_error_step2;
  public static final int alertStep3 = R.drawable.selfie_error_step3;
}
