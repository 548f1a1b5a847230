/*
 * Reads and writes the image viewer's Intent extras through private delegated extension
 * properties. The writers are internal and the readers are public, so code outside the module can
 * only read these extras.
 */
package app.zendesk.injection

import android.content.Intent
import extras.IntentExtra

internal fun writeCredentials(intent: Intent, credentials: String) {
    intent.credentials = credentials
}

internal fun writeUri(intent: Intent, uri: String) {
    intent.uri = uri
}

internal fun writePrivateAttachmentFlag(intent: Intent, privateAttachmentFlag: Boolean) {
    intent.privateAttachmentFlag = privateAttachmentFlag
}

fun readCredentials(intent: Intent): String? =
    intent.credentials

fun readUri(intent: Intent): String? =
    intent.uri

/**
 * Returns the delegate's default, false, when the flag was never written.
 */
fun readPrivateAttachmentFlag(intent: Intent): Boolean =
    intent.privateAttachmentFlag


/**
 * Each extra is stored and read under the same key through one delegate.
 */
private var Intent.uri by IntentExtra.StringExtraProperty("INTENT_URI")

private var Intent.privateAttachmentFlag by
    IntentExtra.BooleanExtraProperty("INTENT_PRIVATE_ATTACHMENT_FLAG", false)

private var Intent.credentials by IntentExtra.StringExtraProperty("INTENT_CREDENTIALS")
