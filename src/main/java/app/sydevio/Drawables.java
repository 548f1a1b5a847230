package app.sydevio;

import com.cydaza.rider.R;

/**
 * The bitmap drawables of the document capture, under the names its screens decode.
 */
public final class Drawables {
  private Drawables() {
  }

  public static final int close_button = R.drawable.ic_close_white;
}
