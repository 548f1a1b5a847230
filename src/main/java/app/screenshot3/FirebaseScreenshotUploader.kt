/*
 * Uploads a PNG screenshot to Firebase Storage under screenshots/, tagged with bug-report
 * metadata. It suspends until the upload finishes, then returns true on success and false on
 * failure. A separate completion listener closes the file stream whatever the result.
 */
package app.screenshot3

import app.bugreport.ReportAdditionalInfo
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirebaseScreenshotUploader : ScreenshotUploader {
    override suspend fun upload(
        bucket: String,
        imagePath: String,
        message: String,
        userId: String,
        email: String,
        info: ReportAdditionalInfo
    ): Boolean {
        // The bucket argument selects the Storage instance on every call.
        val firebaseStorage = FirebaseStorage.getInstance(bucket)
        val file = File(imagePath)
        val metadata: StorageMetadata = StorageMetadata.Builder()
            .setContentType("image/png")
            .setCustomMetadata("platform", info.platform)
            .setCustomMetadata("email", email)
            .setCustomMetadata("user_id", userId)
            .setCustomMetadata("version", info.versionName)
            .setCustomMetadata("build", info.build)
            .setCustomMetadata("device", info.manufacturer + " " + info.model)
            .setCustomMetadata("os", info.androidVersionName + " (" + info.androidVersion + ")")
            .setCustomMetadata("pixel_density", info.density.lowercase())
            .setCustomMetadata("country", info.country)
            .setCustomMetadata("battery", info.battery)
            .setCustomMetadata("os", info.androidVersionName + " (" + info.androidVersion + ")")
            .setCustomMetadata("message", message)
            .setCustomMetadata("device_uuid", info.deviceUUID)
            .build()
        // The pattern writes a literal Z, which is only correct because the next line forces the
        // zone to UTC.
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val timestamp: String = sdf.format(Date())
        // The file is opened before the upload. If it cannot be opened, FileInputStream throws and
        // no upload starts.
        val stream = FileInputStream(file)
        // The object name is the email followed by the UTC timestamp, so one user's uploads sort
        // by time.
        val ref = firebaseStorage.reference.child("screenshots/$email-$timestamp.png")
        val uploadTask = ref.putStream(stream, metadata)
        uploadTask.addOnCompleteListener { stream.close() }
        // No cancellation handler is registered, so cancelling the caller leaves the upload task
        // running.
        return suspendCancellableCoroutine { cont ->
            uploadTask.addOnFailureListener { cont.resume(false) }.addOnSuccessListener {
                cont.resume(true)
            }
        }
    }
}
