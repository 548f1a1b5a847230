/*
 * Lists two input kinds, each carrying its lowercase string form in value.
 */
package app.tracking.payload

enum class InputType(val value: String) {
    TYPED("typed"),
    PASTED("pasted")
}
