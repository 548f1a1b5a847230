/*
 * Three proximity levels, declared in order EQUAL, CLOSE, FAR.
 */
package app.deviceposition2

enum class Proximity {
    EQUAL,
    CLOSE,
    FAR
}
