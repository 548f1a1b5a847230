package design.switches

/**
 * A switch form field keeps its state as a string: "true" when on, anything else when off.
 */
fun String.isChecked(): Boolean = toBoolean()

/**
 * The string a switch position is stored as: "true" or "false".
 */
fun Boolean.toValue(): String = toString()
