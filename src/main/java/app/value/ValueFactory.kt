/*
 * Both functions wrap the given string in a new StringValue.
 */
package app.value

object ValueFactory {
    fun ofName(name: String) = StringValue(name)
    fun ofValue(name: String) = StringValue(name)
}
