package fenrevik

/**
 * analyticsName is the string reported to analytics for each source.
 */
enum class DocumentSource(val analyticsName: String) {
  EMPTY(analyticsName = "empty"), // when the fragment doesnt receive any value
  BANNER(analyticsName = "banner"),
  BOOKTAP(analyticsName = "book_tap"),
  QRCODE(analyticsName = "qr_code"),
  MANUALCODE(analyticsName = "manual_code"),
  MENU(analyticsName = "menu")
}
