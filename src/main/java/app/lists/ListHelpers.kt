package app.lists

internal object ListHelpers {

  @JvmStatic
  fun checkNoNulls(list: List<*>) {
    val size = list.size
    for (i in 0 until size) {
      // Stops at the first null, so the message names the lowest null index.
      if (list[i] == null) {
        throw NullPointerException("Element at index $i is null")
      }
    }
  }

  /**
   * @returns The count of the non-null values
   */
  @JvmStatic
  fun countNonNullPair(a: Any?, b: Any?): Int {
    return (1.takeIf { a != null } ?: 0) + (1.takeIf { b != null } ?: 0)
  }

  /**
   * @returns The count of the non-null values
   */
  @JvmStatic
  fun countNonNullVarargs(
    a: Any?, b: Any?, c: Any?, d: Any?, vararg rest: Any?
  ): Int {
    var nonNullCount = 0
    if (a != null) {
      nonNullCount++
    }
    if (b != null) {
      nonNullCount++
    }
    if (c != null) {
      nonNullCount++
    }
    if (d != null) {
      nonNullCount++
    }
    for (element in rest) {
      if (element != null) {
        nonNullCount++
      }
    }
    return nonNullCount
  }

  /**
   * @returns Whether two possibly-null objects are equal.
   */
  @JvmStatic
  fun areEqualNullSafe(a: Any?, b: Any?): Boolean {
    // The identity check covers both-null and same-instance cases; only a non-null a is then
    // compared with equals.
    return a === b || a != null && a == b
  }

  /**
   * @param list The list to be sealed.
   * @returns An immutable version of the provided list.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun <T> requireImmutableList(name: String, list: List<T>): List<T> {
    // A MutableOnWriteList is unwrapped to whatever it holds now, whether that is still the shared
    // list or its own copy.
    val immutableList = if (list is MutableOnWriteList<*>) {
      (list as MutableOnWriteList<T>).currentList
    } else {
      list
    }
    // The shared empty list and existing snapshots are returned as they are; anything else is
    // copied once and rejected if it holds a null.
    if (immutableList !== emptyList<Nothing>() &&
      immutableList !is SnapshotList<*>
    ) {
      val snapshotList = SnapshotList(immutableList)
      // For name "items" the message reads "items.contains(null)".
      require(!(snapshotList as List<*>).contains(null)) { "$name.contains(null)" }
      return snapshotList
    }
    return immutableList
  }

  /**
   * @returns An empty mutable on write list.
   */
  @JvmStatic
  fun <T> emptyImmutableList(): List<T> {
    return MutableOnWriteList(emptyList<T>())
  }

  /**
   * @returns The string with the special characters escaped.
   */
  @JvmStatic
  fun escapeSpecialChars(value: String): String {
    val length: Int = value.length
    val sb = StringBuilder(length)
    for (i in 0 until value.length) {
      val char = value[i]
      // Each of , [ ] { } and backslash gets a leading backslash, so a,b becomes a\,b.
      if (",[]{}\\".contains(char)) {
        sb.append('\\')
      }
      sb.append(char)
    }
    return sb.toString()
  }
}
