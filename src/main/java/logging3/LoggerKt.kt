/*
 * Gives every object a Logger from LoggerRoot, tagged with its class's simple name.
 */
package logging3

val Any.Logger: TaggedLogger by LoggerRoot.loggerProperty<Any>()
