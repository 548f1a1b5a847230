/*
 * Holds one fixed int that a static block sets at class initialization. Because of that, it is not
 * a compile-time constant and cannot serve as a switch case label.
 */
package app.resourceids;

public final class DrawableResIds {
  public static final int resourceId;

  static {
    resourceId = 2131232573;
  }

  private DrawableResIds() {
  }
}
