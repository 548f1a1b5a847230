package app.navigation

import java.util.Deque
import java.util.LinkedList

/**
 * A stack of [BackActionTag]s. Each tag appears at most once; pushing a tag that is already
 * present moves it to the top.
*/
class TagStack {
    @JvmField
    val tags: Deque<BackActionTag> = LinkedList()

    /**
      * Puts the given tag on top of the stack. If it is already in the stack, it is moved to the
      * top.
      */
    fun pushTag(tag: BackActionTag) {
        // Removing first keeps each tag unique; add appends at the tail, which is the top.
        tags.remove(tag)
        tags.add(tag)
    }

    /**
      * The top of the stack, or null if the stack is empty.
      */
    fun peekTag(): BackActionTag? {
        // Returns null, not an exception, when empty.
        return tags.peekLast()
    }

    /** Remove the tag if it is in the stack. */
    fun removeTag(tag: BackActionTag) {
        tags.remove(tag)
    }
}
