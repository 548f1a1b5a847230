package app.selfie.ui;

/**
 * One style resource ID held as a constant. The private constructor blocks instances.
 */
public final class StyleResourceIds {

  public static final int styleId = 2132018384;

  private StyleResourceIds() {
  }
}
