/*
 * Seven layout ids for the selfie flow's screens, reached through this class instead of R
 * directly.
 */
package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The layouts of the selfie capture's screens, under the names they inflate.
 */
public final class Layouts {
  /**
   * Private, so the class is never instantiated.
   */
  private Layouts() {
  }

  public static final int selfieTutorial = R.layout.selfie_tutorial;
  public static final int tutorialPage = R.layout.selfie_tutorial_page;
  public static final int selfieCapture = R.layout.selfie_capture;
  public static final int checkSelfie = R.layout.selfie_check;
  public static final int helpPopup = R.layout.selfie_help_popup;
  public static final int selfieErrorAlert = R.layout.selfie_error_alert;
  public static final int selfieFragment = R.layout.selfie_fragment;
}
