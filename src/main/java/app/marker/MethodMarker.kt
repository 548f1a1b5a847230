package app.marker

/**
 * Marker annotation for functions, retained at runtime.
 **/
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
