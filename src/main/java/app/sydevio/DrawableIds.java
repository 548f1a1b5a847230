package app.sydevio;

import com.cydaza.rider.R;

/**
 * The drawable resources of the document capture, under the names its overlay reads.
 */
public final class DrawableIds {
  private DrawableIds() {
  }

  public static final int tick = R.drawable.ic_success_check;
  public static final int tickCircle = R.drawable.onboard_sdk_white_circle;
}
