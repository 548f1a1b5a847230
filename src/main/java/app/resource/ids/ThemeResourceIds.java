/*
 * Holds four int resource-id constants; the private constructor keeps the class from being
 * instantiated.
 */
package app.resource.ids;

public final class ThemeResourceIds {
  public static final int resourceIdFirst = 2131951748;
  public static final int resourceIdFourth = 2131951751;
  public static final int resourceIdSecond = 2131951749;
  public static final int resourceIdThird = 2131951750;

  private ThemeResourceIds() {
  }
}
