/*
 * Saves and restores an OAuth session through Google Block Store, gated by the SESSION_BACKUP
 * remote setting. export turns the token into JSON bytes inside a Completable, asks Block Store
 * whether end-to-end encryption is available, and then stores the bytes under TOKEN_KEY.
 * authorizationFlow syncs remote settings, reads the flag only after the sync, and then retrieves
 * and parses the stored bytes. It fails if the feature is disabled, the key is missing or the JSON
 * is malformed. clear deletes the key. Block Store task callbacks run on the scheduler provider's
 * thread executor.
 */
package com.cydaza.rider.authorization

import android.content.Context
import authorization3.AuthorizationExporter
import authorization3.AuthorizationFlowProvider
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import disposal.ignore
import io.reactivex.Completable
import io.reactivex.Single
import app.json.toJson2 as toJson
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.rxutil.emitSingleSuccess
import app.rxutil.errorSingle
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class BlockStoreAuthorizationExporter(
    private val context: Context,
    private val resource: RemoteSettingsRepository,
    private val threadScheduler: SchedulerProvider2,
) : AuthorizationExporter, AuthorizationFlowProvider {
    override fun export(
        userId: String,
        oauth: OAuthAuthorization,
    ) {
        // The flag is read synchronously at call time; when it is false nothing is written and any
        // earlier stored token stays in place.
        if (isSessionBackupEnabled()) {
            // onErrorComplete drops errors from serialization or getClient. The actual store
            // happens later in Task listeners, after this callable has returned, so failures there
            // never reach this chain.
            Completable.fromCallable {
                val blockStore = Blockstore.getClient(context)
                val tokenData =
                    oauth
                        .toJson()
                        .toByteArray()
                storeTokenWithEncryptionCheck(blockStore, tokenData)
            }.applySchedulersCompletable(threadScheduler)
                .onErrorComplete()
                .subscribe()
                .ignore()
        }
    }

    /**
     * syncAll runs first, and isBackupEnabledSingle defers the flag read to subscription. This way
     * the flag comes from freshly synced settings, not from whatever was cached when the chain was
     * built.
     */
    override fun authorizationFlow(): Single<OAuthAuthorization> {
        return resource
            .syncAll()
            .andThen(
                isBackupEnabledSingle().flatMap { isEnabled ->
                    if (isEnabled) {
                        getTokenFromBlockStore()
                    } else {
                        Single.error(IllegalStateException("Feature not enabled"))
                    }
                },
            )
    }

    /**
     * Fires the delete and returns at once; the Task result is not observed.
     */
    override fun clear() {
        val blockstoreClient = Blockstore.getClient(context)

        val deleteRequest =
            DeleteBytesRequest
                .Builder()
                .setKeys(listOf(TOKEN_KEY))
                .build()
        blockstoreClient.deleteBytes(deleteRequest)
    }

    private fun isSessionBackupEnabled(): Boolean = resource.getBooleanSetting(RemoteSettingKey.SESSION_BACKUP)

    private fun getTokenFromBlockStore(): Single<OAuthAuthorization> {
        // Exactly one of the two listeners emits, so the Single always ends in either success or
        // error.
        return Single.create { emitter ->
            val blockstoreClient = Blockstore.getClient(context)

            val request =
                RetrieveBytesRequest
                    .Builder()
                    .setKeys(listOf(TOKEN_KEY))
                    .build()

            blockstoreClient
                .retrieveBytes(request)
                .addOnSuccessListener(threadScheduler.threadExecutor, { result ->
                    val data = result.blockstoreDataMap[TOKEN_KEY]

                    // A missing key or null bytes leave jsonData null, which ends in the "Session
                    // not found" error.
                    val jsonData = data?.bytes?.toString(Charsets.UTF_8)

                    val response =
                        jsonData?.let {
                            // Malformed JSON becomes null and is reported the same way as a
                            // missing session; other exception types are not caught here.
                            try {
                                Gson().fromJson<OAuthAuthorization>(jsonData, object : TypeToken<OAuthAuthorization>() {}.type)
                            } catch (_: JsonSyntaxException) {
                                null
                            }
                        }

                    if (response == null) {
                        emitter.errorSingle(IllegalStateException("Session not found"))
                    } else {
                        emitter.emitSingleSuccess(response)
                    }
                }).addOnFailureListener(threadScheduler.threadExecutor, { error ->
                    emitter.errorSingle(error)
                })
        }
    }

    private fun isBackupEnabledSingle(): Single<Boolean> {
        // fromCallable delays reading the setting until subscription, which authorizationFlow
        // relies on to read it after syncAll.
        return Single.fromCallable {
            run {
                isSessionBackupEnabled()
            }
        }
    }

    private fun storeBytesInBlockStore(
        blockStoreClient: BlockstoreClient,
        bytes: ByteArray,
        enableCloudBackup: Boolean,
    ) {
        val storeRequest =
            StoreBytesData
                .Builder()
                .setShouldBackupToCloud(enableCloudBackup)
                .setBytes(bytes)
                .setKey(TOKEN_KEY)
                .build()

        // The store Task is not observed, so success or failure of the write is not reported.
        blockStoreClient.storeBytes(storeRequest)
    }

    // Cloud backup is only enabled when end-to-end encryption is available
    private fun storeTokenWithEncryptionCheck(
        blockStoreClient: BlockstoreClient,
        bytes: ByteArray,
    ) {
        // If the encryption query itself fails, the token is still stored, but only on the device
        // without cloud backup.
        blockStoreClient
            .isEndToEndEncryptionAvailable()
            .addOnSuccessListener(threadScheduler.threadExecutor, { isEncryptionAvailable ->
                storeBytesInBlockStore(blockStoreClient, bytes, isEncryptionAvailable)
            }).addOnFailureListener(threadScheduler.threadExecutor, { _ ->
                storeBytesInBlockStore(blockStoreClient, bytes, enableCloudBackup = false)
            })
    }

    private companion object {
        /**
         * The same key is used by store, retrieve and delete, so all three act on one entry.
         */
        private const val TOKEN_KEY = "com.cydaza.rider.store.token_key"
    }
}
