/*
 * Overridable hooks for turning a font family, with optional style and name, into a file path or
 * Typeface; every base method returns null, so any real lookup comes from a subclass.
 */
package core;

import android.graphics.Typeface;

/**
 * Delegate for fetching Typefaces for Lottie from the application.
 */
public class FontAssetDelegate {

  public String getFontPath(String fontFamily) {
    return null;
  }

  @SuppressWarnings("WeakerAccess")
  public Typeface getTypeface(String fontFamily, String fontStyle, String style) {
    return null;
  }

  public String getFontPath(String fontFamily, String fontStyle, String fontName) {
    return null;
  }

  public Typeface getTypeface(String fontFamily) {
    return null;
  }

}
