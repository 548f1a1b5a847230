/*
 * Declares an annotation that may be applied to classes only.
 */
package serialization.json

@Target(AnnotationTarget.CLASS)
public annotation class JsonDslMarker
