package app.selfie.ui;

/**
 * Color resource IDs held as compile-time constants. The class cannot be instantiated.
 */
public final class ColorResourceIds {

  public static final int color7f06072a = 2131101482;
  public static final int color7f06072c = 2131101484;
  public static final int color7f060733 = 2131101491;

  private ColorResourceIds() {
  }
}
