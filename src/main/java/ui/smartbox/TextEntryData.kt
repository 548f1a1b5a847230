/*
 * Carries the title and the optional icon URL and value that SimpleTextEntry shows.
 */
package ui.smartbox

data class TextEntryData(val title: String, val iconUrl: String?, val value: String?)
