package app.resource.drawables;

import com.cydaza.rider.R;

/**
 * The drawables of the game's track markers, under the names of their use.
 */
public final class DrawableIds {
  public static final int backIconMarker = R.drawable.game_marker_back;

  public static final int closeIconMarker = R.drawable.game_marker_close;

  public static final int joinIconMarker = R.drawable.game_marker_join;

  public static final int offsetIconMarker = R.drawable.game_marker_offset;

  public static final int searchIconMarker = R.drawable.game_marker_search;

  public static final int topIconMarker = R.drawable.game_marker_top;

  private DrawableIds() {
  }
}
