/*
 * Color resource ids as int constants: three written as fixed numbers, and alertButton taken from
 * the generated R class.
 */
package app.selfie.ui;

import com.cydaza.rider.R;

public final class ColorResourceIds {

  public static final int color7f06072a = 2131101482;
  public static final int color7f06072c = 2131101484;
  public static final int color7f060733 = 2131101491;
  public static final int alertButton = R.color.color_positive_alert_button_text;

  private ColorResourceIds() {
  }
}
