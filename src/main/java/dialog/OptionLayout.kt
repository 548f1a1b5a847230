/*
 * Lists the two ways a set of options can be laid out.
 */
package dialog

enum class OptionLayout {
    RADIO_BUTTONS,
    BOXES,
}
