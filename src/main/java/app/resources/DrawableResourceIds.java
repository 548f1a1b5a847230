/*
 * Non-instantiable holder for a single resource id, assigned in a static block.
 */
package app.resources;

public final class DrawableResourceIds {
  private DrawableResourceIds() {
  }

  public static final int resId;

  static {
    resId = 2131233391;
  }
}
