package scopedviewmodel

/**
 * Declares no members; only the type and its parameter exist.
 */
@Deprecated(message = "")
class DeprecatedPlaceholder<T>
