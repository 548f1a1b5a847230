/*
 * Declares a singleton object that has no members or state of its own.
 */
package app.util.functional

object DefaultHolder
