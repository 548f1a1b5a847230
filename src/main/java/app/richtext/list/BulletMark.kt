/*
 * Empty marker that holds a bullet item's start until format replaces it.
 */
package app.richtext.list

internal class BulletMark : SpanMark
