/*
 * Sends one locally stored face match to the server and saves the answer under that entity's id.
 * syncFunction calls processFace and wraps the result, turning a bad-request error into a wrapped
 * failure so it can still be saved; saveFunction writes that wrapper through the module
 * repository.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class FaceMatchSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: FaceMatchModuleRepository,
    private val entity: FaceMatchEntity,
): EntitySynchronizer<WrappedResponseProcessFace> {
    /**
     * Captured once when the synchronizer is built, so later changes to the entity's flag are not
     * seen here.
     */
    override val isSynced: Boolean = entity.isSynced

    /**
     * Deferred so the request is built and sent only on subscription, and again on each
     * resubscription.
     */
    override fun syncFunction(): Single<out WrappedResponseProcessFace> = Single.defer {
        welcomeRepo
            .processFace(entity.toRequest(), false)
            .map { WrappedResponseProcessFace(it, null) }
            .onErrorResumeNext {
                // A bad request is kept as a result carrying the error; other errors propagate
                if (it.isBadRequestError()) {
                    Single.just(WrappedResponseProcessFace(null, it))
                } else {
                    Single.error(it)
                }
            }
    }

    override fun saveFunction(it: WrappedResponseProcessFace): Completable = Completable.defer {
        // The wrapper holds either a response or an error, and either one is saved under the same
        // entity id.
        entityRepo.saveFace(it, entity.id)
    }
}
