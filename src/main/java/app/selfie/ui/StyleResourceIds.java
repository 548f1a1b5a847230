/*
 * Two style resource ids: one fixed number, and DefaultAlertDialog from R.
 */
package app.selfie.ui;

import com.cydaza.rider.R;

public final class StyleResourceIds {

  public static final int styleId = 2132018384;
  public static final int alertDialog = R.style.DefaultAlertDialog;

  private StyleResourceIds() {
  }
}
