/*
 * Writes the active status by passing the flag straight to ActiveStatusApi.
 */
package userprofile

class ActiveStatusWriterImpl(
    private val api: ActiveStatusApi
) : ActiveStatusWriter {

    override fun setActive(isActive: Boolean) {
        api.setActive(isActive)
    }

}
