/*
 * Answers execute by returning ActiveStatusApi's current active flag directly.
 */
package userprofile

class GetActiveStatusUseCase(
    private val api: ActiveStatusApi
) : ActiveStatusUseCase {

    override fun execute(): Boolean {
        return api.isActive()
    }

}
