/*
 * One resource id constant, set statically, in a class with a private constructor.
 */
package app.resources;

public final class StyleResourceIds {
  private StyleResourceIds() {
  }

  public static final int resId;

  static {
    resId = 2132213771;
  }
}
