package app.resources;

import com.cydaza.rider.R;

/**
 * The drawables of the rider game's scenes (the loading spinner and the score's badge and frame), under the names of their use.
 */
public final class DrawableIds {
  public static final int SPINNER = R.drawable.game_spinner;

  public static final int scoreBadge = R.drawable.game_score_badge;

  public static final int scoreFrame = R.drawable.game_score_frame;

  private DrawableIds() {
  }
}
