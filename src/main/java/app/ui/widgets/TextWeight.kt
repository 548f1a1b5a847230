/*
 * A two-value choice of text weight: bold or normal.
 */
package app.ui.widgets

enum class TextWeight {
    BOLD, NORMAL
}
