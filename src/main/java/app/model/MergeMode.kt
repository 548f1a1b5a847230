/*
 * Lists the two merge modes, NEW and REPEAT, as a closed set.
 */
package app.model

enum class MergeMode {
    NEW,
    REPEAT,
}
