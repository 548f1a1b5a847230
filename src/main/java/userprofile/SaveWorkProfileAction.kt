package userprofile

import app.user3.UserResource
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

/**
 * Updates the work profile if the user already has one, otherwise creates it.
 * Emits true when a new work profile was created.
 */
class SaveWorkProfileAction(
    private val resource: WorkProfileResource,
    private val userResource: UserResource,
    private val threadScheduler: SchedulerProvider2
) : SaveWorkProfileUseCase {

    override fun saveWorkProfile(values: Map<String, String>): Observable<Boolean> {
        val action: Observable<Boolean>
        // The branch is chosen at call time from the current user, not at subscription.
        if (userResource.getCurrentUserFiltered().hasWorkProfile) {
            action = resource.updateWorkProfile(values = values)
                .andThen(userResource.fetchUser().map { false })
        } else {
            action = resource.createWorkProfile(values = values)
                .andThen(userResource.fetchUser().map { true })
        }

        return action.applySchedulersObservable(threadScheduler)
    }
}
