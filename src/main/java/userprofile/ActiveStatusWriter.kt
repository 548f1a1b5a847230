/*
 * Contract for writing the active status, kept separate from reading it.
 */
package userprofile

interface ActiveStatusWriter {

    fun setActive(isActive: Boolean)

}
