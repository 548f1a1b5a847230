package upload.multipart

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun File.toFormPart(field: String = "image"): MultipartBody.Part {
    // The part's filename is the file's own name, and the form field defaults to "image".
    return MultipartBody.Part.createFormData(field, name, fileBody())
}

fun File.fileBody(): RequestBody {
    return asRequestBody("image/*".toMediaType())
}

fun String.textBody(): RequestBody {
    return this.toRequestBody("text/plain".toMediaType())
}
