/*
 * Holds the names of three native libraries as one shared array.
 */
package app.nativelibs

internal object NativeLibraries {
    val libraries = arrayOf("c++_shared", "opencv_world", "ImageUtilsBridge")
}
