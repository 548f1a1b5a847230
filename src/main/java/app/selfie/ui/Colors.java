package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The colours of the selfie capture's screens, under the names they use.
 */
public final class Colors {
  private Colors() {
  }

  public static final int unselectedDot = R.color.selfie_tutorial_unselected_dot;
}
