package app.sydevio;

import com.cydaza.rider.R;

/**
 * The dimension resources of the document capture, under the names its screens read.
 */
public final class Dimens {
  private Dimens() {
  }

  public static final int close_button_size = R.dimen.sydevio_close_button_size;
}
