package app.screenshot

/**
 * Hears of the screenshots a ScreenshotWatcher finds, and is asked for the permission to read them.
 */
interface ScreenshotListener {
    fun requestPermission(onPermissionGranted: () -> Unit)
    fun onScreenshot(path: String)
}
