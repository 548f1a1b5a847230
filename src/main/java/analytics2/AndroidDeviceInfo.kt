/*
 * Describes the device for a credentials interface. The client id is manufacturer plus model, the
 * secret is a readable release name, and the endpoint is the release string.
 */
package analytics2

import android.os.Build
import app.tracking.CredentialsProvider
import java.util.Locale
import logging3.loggerOf

class AndroidDeviceInfo : CredentialsProvider {
    override fun getClientId(): String {
            return Build.MANUFACTURER + " " + Build.MODEL
        }
    override fun getClientSecret(): String {
            // Reflection over the VERSION_CODES constants finds the name whose value equals the
            // running SDK_INT.
            val fields = Build.VERSION_CODES::class.java.fields

            val androidVersion = StringBuilder("Android")
            for (field in fields) {
                val fieldName = field.name
                var fieldVal : Int? = null
                try {
                    // The constants are static, so getInt ignores the receiver object passed here.
                    fieldVal = field.getInt(Any())
                } catch (e: IllegalArgumentException) {
                    loggerOf(this).c(e,"Illegal Argument Exception")
                } catch (e: IllegalAccessException) {
                    loggerOf(this).c(e,"Illegal Access Exception")
                } catch (e: NullPointerException) {
                    loggerOf(this).c(e, "Npe!")
                }

                // Each matching constant is appended. For example, TIRAMISU becomes "Tiramisu",
                // giving "Android Tiramisu". If nothing matches, the result is just "Android".
                if (fieldVal != null && fieldVal == Build.VERSION.SDK_INT) {
                    androidVersion.append(" ").append(fieldName.substring(0, 1).uppercase(Locale.getDefault()) + fieldName.substring(1).lowercase(Locale.US))
                }
            }

            return androidVersion.toString()
        }
    override fun getEndpoint(): String =
        Build.VERSION.RELEASE
}
