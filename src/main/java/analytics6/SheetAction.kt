/*
 * Two sheet actions, open and close, each carrying its lowercase string value.
 */
package analytics6

@Suppress("EnumNaming")
enum class SheetAction(val value: String) {
    OPEN("open"),
    CLOSE("close")
}
