package resources;

import com.cydaza.rider.R;

/**
 * The drawables of the selfie capture and the seasonal decorations, under the names of their use.
 */
public final class DrawableIds {
  public static final int tickIcon = R.drawable.ic_success_check;

  public static final int closeButton = R.drawable.ic_close_white;

  public static final int defaultDecor = R.drawable.seasonal_decor_default;

  public static final int summerDecor = R.drawable.seasonal_decor_summer;

  private DrawableIds() {
  }
}
