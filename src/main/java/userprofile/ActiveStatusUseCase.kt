/*
 * Use-case contract whose execute call returns a Boolean synchronously.
 */
package userprofile

interface ActiveStatusUseCase {

    fun execute(): Boolean

}
