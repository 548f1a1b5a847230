/*
 * Lists two color spaces, sRGB and Display P3, as plain constants.
 */
package app.image.transform;

public enum ColorSpace2 {
  
  SRGB,
  
  DISPLAY_P3,
}
