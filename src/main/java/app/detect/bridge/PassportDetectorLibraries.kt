/*
 * Lists the passport detector's native library names; the getter returns the stored array itself.
 */
package app.detect.bridge

object PassportDetectorLibraries {
    private val libraryNames = arrayOf("c++_shared", "opencv_world", "ImageAnalyzer", "PassportDetector", "PassportDetectorBridge")

    fun getLibraryNames(): Array<String> {
        return libraryNames
    }
}
