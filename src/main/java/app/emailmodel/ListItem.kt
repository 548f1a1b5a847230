package app.emailmodel

/**
 * A row of a selectable list, header rows included: its shown text and whether it is selected.
 */
interface ListItem {
    var isSelected: Boolean
    val displayText: String
}
