/*
 * Contract for objects that can report whether they are valid.
 */
package app.validation

interface Validatable {
    fun isValid(): Boolean
}
