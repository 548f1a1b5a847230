package app.sydevio;

import com.cydaza.rider.R;

/**
 * The style resources of the document capture, under the names its dialogs read.
 */
public final class StyleIds {
  private StyleIds() {
  }

  public static final int alertDialog = R.style.DefaultAlertDialog;
  public static final int progressDialog = R.style.DefaultAlertDialog;
  public static final int userHelpDialog = R.style.DefaultAlertDialog;
}
