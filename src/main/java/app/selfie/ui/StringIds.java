package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The texts of the selfie capture screen, under the names it reads them by.
 */
public final class StringIds {
  private StringIds() {
  }

  public static final int defaultInstruction = R.string.zenratro_selfie_validation_searching_face_step_instruction;
  /** Two arguments: the 1-based index of the current action and the number of actions. */
  public static final int challengeCounterFormat = R.string.selfie_challenge_counter_format;
  public static final int errorGeneric = R.string.error_generic_message;
}
