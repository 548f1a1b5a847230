package upload

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The string as a plain-text form field of a multipart upload.
 */
fun String.toBody(): RequestBody = toRequestBody("text/plain".toMediaType())
