/*
 * Lists the template detector's native library names; the getter returns the stored array itself.
 */
package app.detect.bridge

object TemplateDetectorLibraries {
    private val libraryNames = arrayOf("c++_shared", "opencv_world", "ImageAnalyzer", "TemplateDetector", "TemplateDetectorBridge")

    fun getLibraryNames(): Array<String> {
        return libraryNames
    }
}
