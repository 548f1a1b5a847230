/*
 * Prints the top stack frame as Class.method(File:line), or an empty string when there are no
 * frames.
 */
package app.util

fun Throwable.formattedLineCause() : String {
    return stackTrace
            .getOrNull(0)
            ?.let { "${it.className}.${it.methodName}(${it.fileName}:${it.lineNumber})" }
            ?: ""
}
