/*
 * Holds a single style identifier as a compile-time integer constant.
 */
package resources;

public final class StyleIds {
  public static final int styleId = 2131951669;

  private StyleIds() {
  }
}
