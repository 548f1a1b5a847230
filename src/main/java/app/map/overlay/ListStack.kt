package app.map.overlay

/**
 * A stack implementation backed by a [MutableList].
 *
 * This class provides the basic stack operations:
 * - [push] to add element on the "top"
 * - [pop] to remove and return element from the "top"
 * - [isEmpty] to check if there are no elements
 *
 * @param T the type of elements stored in this stack
 *
 * @property list the list used internally to store stack elements
 *
 * Example:
 * ```
 * val s = ListStack(mutableListOf<Int>())
 * s.push(123)
 * val a = s.pop()
 * ```
 */
class ListStack<T>(val list: MutableList<T>) {
    private fun size() = list.size

    /**
     * Returns true if the stack contains no elements.
     */
    fun isEmpty() = list.isEmpty()

    /**
     * Removes and returns the element from the top of the stack.
     *
     * @return the element on the top or null if the stack is empty
     */
    fun pop() = if (isEmpty()) {
        // An empty stack yields null rather than throwing, so a stored null element looks the same
        // as empty.
        null
    } else {
        // The list's last element is the top, so push and pop only touch the tail.
        list.removeAt(size() - 1)
    }

    /**
     * Adds an element to the top of the stack.
     */
    fun push(element: T) = list.add(size(), element)

    override fun toString() = list.toString()
}
