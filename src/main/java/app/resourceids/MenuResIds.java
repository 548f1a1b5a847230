/*
 * Holds four fixed ints that a static initializer assigns, so none of them is a compile-time
 * constant. They are read from this class at run time and cannot serve as switch case labels.
 */
package app.resourceids;

public final class MenuResIds {
  public static final int firstResourceId;

  public static final int secondResourceId;

  public static final int thirdResourceId;

  public static final int fourthResourceId;

  static {
    firstResourceId = 2131100041;
    secondResourceId = 2131100048;
    thirdResourceId = 2131100060;
    fourthResourceId = 2131100061;
  }

  private MenuResIds() {
  }
}
