/*
 * Exposes the ListHelpers operations as JVM static methods, each passing its arguments through
 * unchanged and returning the helper's result.
 */
package app.lists

internal object ListFacade {

  @JvmStatic
  fun checkNoNulls(list: List<*>) {
    ListHelpers.checkNoNulls(list)
  }

  @JvmStatic
  fun countNonNullPair(a: Any?, b: Any?): Int {
    return ListHelpers.countNonNullPair(a, b)
  }

  @JvmStatic
  fun countNonNullVarargs(
    a: Any?,
    b: Any?,
    c: Any?,
    d: Any?,
    vararg rest: Any?
  ): Int {
    return ListHelpers.countNonNullVarargs(a, b, c, d, *rest)
  }

  @JvmStatic
  fun areEqualNullSafe(a: Any?, b: Any?): Boolean {
    return ListHelpers.areEqualNullSafe(a, b)
  }

  @JvmStatic
  fun <T> requireImmutableList(name: String, list: List<T>): List<T> {
    // May return the given list itself, the current list inside a MutableOnWriteList, or a new
    // SnapshotList copy that must contain no null.
    return ListHelpers.requireImmutableList(name, list)
  }

  @JvmStatic
  fun <T> emptyImmutableList(): List<T> {
    return ListHelpers.emptyImmutableList()
  }

  @JvmStatic
  fun escapeSpecialChars(value: String): String {
    // Puts a backslash before each comma, bracket, brace and backslash, so "a,b" becomes "a\,b".
    return ListHelpers.escapeSpecialChars(value)
  }
}
