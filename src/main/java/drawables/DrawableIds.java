package drawables;

import com.cydaza.rider.R;

/**
 * The drawables of the rider game's sprites (the bubble and the obstacles), under the names of their use.
 */
public final class DrawableIds {
  public static final int bubbleBackground = R.drawable.bubble_background;

  public static final int POLE = R.drawable.game_obstacle_pole;

  public static final int POST = R.drawable.game_obstacle_post;

  public static final int SHELF = R.drawable.game_obstacle_shelf;

  public static final int SIGN = R.drawable.game_obstacle_sign;

  public static final int TOP_HAZARD = R.drawable.game_obstacle_hazard_top;

  public static final int BOTTOM_HAZARD = R.drawable.game_obstacle_hazard_bottom;

  public static final int YELLOW_UMBRELLA = R.drawable.game_obstacle_umbrella_yellow;

  public static final int PINK_UMBRELLA = R.drawable.game_obstacle_umbrella_pink;

  public static final int BLUE_UMBRELLA = R.drawable.game_obstacle_umbrella_blue;

  private DrawableIds() {
  }
}
