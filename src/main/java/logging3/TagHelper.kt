/*
 * Derives a log tag from the simple name of an object's runtime class.
 */
package logging3

fun tagOf(receiver: Any): String {
    return classTag(receiver)
}

fun classTag(receiver: Any): String {
    return receiver::class.java.simpleName
}
