/*
 * Contract for reading and writing a single boolean active status synchronously.
 */
package userprofile

interface ActiveStatusApi {

    fun isActive(): Boolean

    fun setActive(isActive: Boolean)
}
