package app.sydevio;

import com.cydaza.rider.R;

/**
 * The color resources of the document capture, under the names its screens and dialogs read.
 */
public final class ColorIds {
  private ColorIds() {
  }

  public static final int alertButtonText = R.color.color_positive_alert_button_text;
  public static final int popup_accent = R.color.zenratro_moradul;
  public static final int userHelpDialogColor = R.color.zenratro_moradul;
}
