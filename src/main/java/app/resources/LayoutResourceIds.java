/*
 * Holds three resource ids with consecutive values, assigned in a static initializer; the private
 * constructor blocks instantiation.
 */
package app.resources;

public final class LayoutResourceIds {
  private LayoutResourceIds() {
  }

  public static final int firstResId;

  public static final int secondResId;

  public static final int thirdResId;

  static {
    firstResId = 2131166504;
    secondResId = 2131166505;
    thirdResId = 2131166506;
  }
}
