/*
 * Declares a singleton Argument whose key string is "context".
 */
package app.journey.routing

object ContextArgument : Argument("context")
