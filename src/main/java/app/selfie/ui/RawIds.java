package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The sounds of the selfie capture screen.
 */
public final class RawIds {
  private RawIds() {
  }

  public static final int shutterSound = R.raw.beep;
}
