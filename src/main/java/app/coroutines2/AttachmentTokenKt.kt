/*
 * Returns the authorization token only for private attachments, otherwise null.
 */
package app.coroutines2

fun attachmentToken(
    authorizationToken: String?,
    isPrivateAttachment: Boolean,
): String? = authorizationToken.takeIf { isPrivateAttachment }
