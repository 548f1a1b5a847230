/*
 * Creates a work profile with null values and refetches the user only after creation completes, so
 * a creation error skips the refetch.
 */
package userprofile

import app.rxutil.toCompletable
import app.user3.UserResource
import io.reactivex.Completable

class CreateWorkProfileUseCase(
        private val resource: WorkProfileResource,
        private val userResource: UserResource
) : CompletableUseCase {

    override fun execute(): Completable {
        return resource.createWorkProfile(null).andThen(userResource.fetchUser().toCompletable())
    }

}
