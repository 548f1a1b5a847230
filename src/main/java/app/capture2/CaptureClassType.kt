/*
 * Capture classes, each mapped to its string form through className.
 */
package app.capture2

enum class CaptureClassType(val className: String) {
  AUDIO("audio"),
  DOCUMENT_OBVERSE("document-obverse"),
  DOCUMENT_REVERSE("document-reverse"),
  MRZ("mrz"),
  SELFIE("selfie"),
  VIDEO("video");
}
