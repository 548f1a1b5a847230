/*
 * Declares an empty open class that other code can extend.
 */
package app.placeholder

open class Placeholder2
