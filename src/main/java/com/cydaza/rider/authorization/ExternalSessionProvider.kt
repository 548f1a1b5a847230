/*
 * The flow first syncs remote settings and then reads the migration flag. It checks the permission
 * and runs the provider query inside Single.create. Only the first column of the first row is
 * used: it is decrypted with the storage key's bytes and parsed as OAuthAuthorization JSON. An
 * empty cursor, a null column or malformed JSON all end in a "Session not found" error.
 */
package com.cydaza.rider.authorization

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import authorization3.AuthorizationFlowProvider
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import crypto.TextDecryptor
import io.reactivex.Single
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.rxutil.emitSingleSuccess
import app.rxutil.errorSingle

/**
 * Queries a known content provider for an encrypted session token and decrypts it
 * with the easy storage key from the remote settings.
 *
 * It only works when the migration setting is enabled and the session provider permission is granted.
 */
class ExternalSessionProvider(
    private val context: Context,
    private val resource: RemoteSettingsRepository,
    private val cipher: TextDecryptor,
) : AuthorizationFlowProvider {
    /**
     * The flag read is deferred until syncAll completes, while the permission is checked when
     * flatMap runs.
     */
    override fun authorizationFlow(): Single<OAuthAuthorization> {
        return resource
            .syncAll()
            .andThen(
                isMigrationEnabledSingle().flatMap { isEnabled ->
                    if (isEnabled && hasSessionPermission()) {
                        fetchTokenFromContentProvider()
                    } else {
                        Single.error(IllegalStateException("Feature not enabled or permission not granted"))
                    }
                },
            )
    }

    private fun fetchTokenFromContentProvider(): Single<OAuthAuthorization> {
        return Single.create { emitter ->
            val easyToken = resource.getStringSetting(RemoteSettingKey.EASY_STORAGE_KEY)
            val contentResolver = context.contentResolver
            // The permission is checked again here, so a revoked permission fails before the
            // provider is queried.
            if (!hasSessionPermission() || easyToken.isEmpty()) {
                emitter.errorSingle(IllegalStateException("Precondition not meet"))
            } else {
                // query can return null, for example when no such provider exists; that case is
                // handled in the else branch below.
                val cursor = contentResolver.query(Uri.parse(SESSION_URI), null, null, null, null)

                if (cursor != null && cursor.moveToFirst()) {
                    val jsonData = cursor.getString(0)

                    val response =
                        jsonData?.let {
                            val decryptedContent =
                                try {
                                    cipher.decrypt(jsonData, easyToken.toByteArray())
                                } catch (e: Throwable) {
                                    cursor.close()
                                    throw e
                                }
                            // Only JsonSyntaxException is mapped to null, and so to "Session not
                            // found".
                            try {
                                Gson().fromJson<OAuthAuthorization>(
                                    decryptedContent,
                                    object : TypeToken<OAuthAuthorization>() {}.type,
                                )
                            } catch (_: JsonSyntaxException) {
                                null
                            }
                        }

                    if (response == null) {
                        emitter.errorSingle(IllegalStateException("Session not found"))
                    } else {
                        emitter.emitSingleSuccess(response)
                    }

                    // On this path the cursor is closed only after the result has been emitted.
                    cursor.close()
                } else {
                    // The cursor may be non-null but empty, so it is closed when present before
                    // the error is emitted.
                    cursor?.close()
                    emitter.errorSingle(IllegalStateException("Session not found"))
                }
            }
        }
    }

    private fun hasSessionPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            SESSION_PROVIDER_PERMISSION_KEY,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isMigrationEnabledSingle(): Single<Boolean> {
        // Deferred so the migration flag is read after syncAll, not when the chain is built.
        return Single.fromCallable {
            run {
                resource.getBooleanSetting(RemoteSettingKey.MIGRATE_EASY_SESSION)
            }
        }
    }

    private companion object {
        private const val SESSION_URI = "content://com.cydaza.rider.session.provider/session"
        private const val SESSION_PROVIDER_PERMISSION_KEY = "com.cydaza.rider.session.provider.PERMISSION"
    }
}
