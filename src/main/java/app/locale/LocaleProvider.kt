/*
 * Returns the first locale of the app's resource configuration, or the JVM default when that list
 * is empty or reading it throws.
 */
package app.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor(val context: Context){

    fun getLocale(): Locale = try {
        ConfigurationCompat
            .getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
    } catch (e: Exception) {
        Locale.getDefault()
    }
}
