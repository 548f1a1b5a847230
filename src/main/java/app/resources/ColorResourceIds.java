/*
 * Holds one resource id constant, set in a static initializer; the class cannot be instantiated.
 */
package app.resources;

public final class ColorResourceIds {
  private ColorResourceIds() {
  }

  public static final int resId;

  static {
    resId = 2131820566;
  }
}
