package image.picker

import android.graphics.Bitmap
import android.util.Base64
import app.user3.AccessTokenProvider
import java.io.ByteArrayOutputStream

/**
 * An avatar picture for the user profile update, which sends it as Base64 JPEG text. Without a
 * bitmap the text is empty.
 */
class BitmapSource(private val bitmap: Bitmap?) : AccessTokenProvider {

    override fun getToken(): String {
        val picture = bitmap ?: return ""
        val bytes = ByteArrayOutputStream().use { output ->
            picture.compress(Bitmap.CompressFormat.JPEG, 90, output)
            output.toByteArray()
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
