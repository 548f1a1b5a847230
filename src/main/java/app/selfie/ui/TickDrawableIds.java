package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The two layers of the selfie capture's tick: the circle underneath and the tick on top.
 */
public final class TickDrawableIds {
  private TickDrawableIds() {
  }

  public static final int circle = R.drawable.selfie_tick_circle;
  public static final int tick = R.drawable.ic_success_check;
}
