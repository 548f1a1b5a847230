/*
 * One bar: its percent height, its label, and whether it uses the selected color.
 */
package app.barchart

data class XEntry(
    private val value: Int,
    private val text: String,
    private val highlight: Boolean
) {

    fun isHighlight(): Boolean = highlight
    fun getText(): String = text
    fun getValue(): Int = value
}
