/*
 * Fans each log call out to every planted tree, in the order they were planted. The list is a
 * CopyOnWriteArrayList, so planting during logging is allowed; a call reaches the trees present
 * when its iteration began.
 */
package logging3

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.ReadOnlyProperty

open class LoggerForest : LoggerTree {

    val trees: MutableList<LoggerTree> = CopyOnWriteArrayList()

    override fun log(tag: String, level: LogLevel, msg: String, throwable: Throwable?) {
        trees.forEach {
            it.log(tag, level, msg, throwable)
        }
    }

    fun <T : Any> loggerProperty(): ReadOnlyProperty<T, TaggedLogger> {
        // The tag comes from the receiver's runtime class and is computed again on every property
        // read, each time in a new TaggedLogger.
        return ReadOnlyProperty { thisRef, _ -> forTag(tagOf(thisRef)) }
    }

    fun forTag(tag: String): TaggedLogger {
        return TaggedLogger(this, tag)
    }

    fun plant(loggerTree: LoggerTree) {
        trees.add(loggerTree)
    }
}
