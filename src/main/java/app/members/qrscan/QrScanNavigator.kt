package app.members.qrscan

/**
 * The scanner screen's navigator, as the QR scan module injects it: ActivityNavigator.
 */
typealias QrScanNavigator = Navigator2
