/*
 * Lists the cascade detector's native library names; the getter returns the stored array itself.
 */
package app.detect.bridge

object CascadeDetectorLibraries {
    private val libraryNames = arrayOf("c++_shared", "opencv_world", "ImageAnalyzer", "CascadeDetector", "CascadeDetectorBridge")

    fun getLibraryNames(): Array<String> {
        return libraryNames
    }
}
