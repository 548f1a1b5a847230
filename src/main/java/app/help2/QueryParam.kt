package app.help2

/**
 * A query parameter added to a help centre URL.
 */
abstract class QueryParam(val key: String, val value: String)
