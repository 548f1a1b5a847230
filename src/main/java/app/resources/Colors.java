package app.resources;

import com.cydaza.rider.R;

/**
 * The text colours of the rider game's scenes, under the names of their use.
 */
public final class Colors {
  public static final int TEXT = R.color.default_body_text_primary;

  public static final int scoreTitle = R.color.default_body_text_secondary;

  public static final int scoreValue = R.color.default_body_text_primary;

  private Colors() {
  }
}
