/*
 * Two fixed int resource ids; the private constructor prevents instances.
 */
package app.selfie.ui;

public final class LayoutResourceIds {

  public static final int id7f100004 = 2131755012;
  public static final int id7f100005 = 2131755013;

  private LayoutResourceIds() {
  }
}
