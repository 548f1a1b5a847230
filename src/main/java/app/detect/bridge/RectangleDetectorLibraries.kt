/*
 * Lists the rectangle detector's native library names; the getter returns the stored array itself,
 * not a copy.
 */
package app.detect.bridge

object RectangleDetectorLibraries {
    private val libraryNames = arrayOf("c++_shared", "opencv_world", "ImageAnalyzer", "RectangleDetector", "RectangleDetectorBridge")

    fun getLibraryNames(): Array<String> {
        return libraryNames
    }
}
