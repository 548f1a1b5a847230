/*
 * Lists six possible outcomes, success through invalid, as plain constants without values.
 */
package analytics6

enum class HintResult {
    SUCCESS,
    NO_HINT_AVAILABLE,
    USE_OTHER,
    CANCELED,
    ERROR,
    INVALID
}
