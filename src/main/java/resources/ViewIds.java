/*
 * Holds three view identifiers as compile-time integer constants for direct reference.
 */
package resources;

public final class ViewIds {
  public static final int firstViewId = 2131296256;

  public static final int secondViewId = 2131296258;

  public static final int thirdViewId = 2131296260;

  private ViewIds() {
  }
}
