/*
 * Scan classes with string forms; AUDIO maps to "snr", not "audio".
 */
package app.capture2

enum class ScanClassType(val className: String) {
  AUDIO("snr"),
  BIDI_CODE("bidi-code"),
  MRZ("mrz");
}
