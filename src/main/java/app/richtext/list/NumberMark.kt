/*
 * Marker carrying the item's number until format turns it into a label.
 */
package app.richtext.list

internal class NumberMark(val number: Int) : SpanMark
