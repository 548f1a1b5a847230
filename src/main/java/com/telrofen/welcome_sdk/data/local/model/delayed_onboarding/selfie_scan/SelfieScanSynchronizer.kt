/*
 * Uploads a stored selfie image for a delayed-onboarding entity and saves the server's reply.
 * syncFunction reads the image file, encodes it as Base64 and sends it with the entity's map and
 * capture type. Missing files, bad requests and non-retryable codes become a ResponseAddFace
 * holding the error, while other errors reach the subscriber. saveFunction then stores that
 * response along with the entity's JSON.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace

import java.io.File

import io.reactivex.Completable
import io.reactivex.Single

class SelfieScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer {

    override fun syncFunction(): Single<ResponseAddFace> {
        // defer runs the file check and read on each subscription, so a resubscription checks the
        // file again.
        return Single.defer { ::syncFace.invoke() }
    }

    /**
     * Any other object type fails the cast with ClassCastException.
     */
    override fun saveFunction(obj: Any) = saveFace(obj as ResponseAddFace)

    /**
     * Read once when this object is built; later changes to the entity are not seen.
     */
    override val isSynced: Boolean = entity.isSynced

    private fun syncFace(): Single<ResponseAddFace> {
        return when {
            // A null, empty or absent path returns an error response without any network call.
            entity.filePath.isNullOrEmpty() || !File(entity.filePath!!).exists() -> {
                Single.just(ResponseAddFace(MissingFileException()))
            }
            else -> {
                // The first onErrorResumeNext only catches read and encode errors, because it sits
                // before flatMap.
                Single.fromCallable { getBase64Image(entity) }
                    .onErrorResumeNext { throwable: Throwable -> Single.error(MissingFileException(throwable)) } // a failed read is reported as a missing file
                    .flatMap { base64: String -> saveString(base64) }
                    .onErrorResumeNext { throwable: Throwable -> errorToFace(throwable) }
            }
        }
    }

    private fun getBase64Image(entity: SelfieScanEntity): String = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(File(entity.filePath!!)))

    private fun saveString(base64: String): Single<ResponseAddFace> =
        welcomeRepo.addFace(base64, entity.toMap(), entity.captureType).firstOrError()

    // Errors that end the attempt are wrapped in the response; any other error is passed on
    private fun errorToFace(error: Throwable): Single<ResponseAddFace> = when {
        error.isBadRequestError() -> Single.just(ResponseAddFace(error))
        ErrorUtils.isNonRetryableErrorCode(ErrorUtils.getErrorCode(error)) -> Single.just(ResponseAddFace(error))
        error is MissingFileException -> Single.just(ResponseAddFace(error))
        else -> Single.error(error)
    }

    /**
     * defer holds back the repository call until subscription.
     */
    private fun saveFace(resp: ResponseAddFace): Completable = Completable.defer { entityRepo.saveFace(resp, entity.toJson()) }


}
