/*
 * Provides @Named values: the 3-D Secure SDK version, a dark-theme resource flag, an
 * Accept-Language tag and a user agent. None of the bindings is scoped, so the language tag is
 * computed from the configuration each time it is injected.
 */
package app.di12

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.adyen.threeds2.ThreeDS2Service
import com.cydaza.rider.R
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Named

@Module
class HeadersModule {

    companion object
    /**
     * Returns the language of the configuration's first locale, or an empty string when there is
     * no first locale.
     */
    fun getLanguageCode(configuration: Configuration): String {
        val locale = ConfigurationCompat.getLocales(configuration)[0]
        return locale?.language.orEmpty()
    }

    @Provides
    @Named("adyen-version")
    fun provideAdyenVersion(): String {
        // Any throwable raised while reading the SDK version is caught and turned into an empty
        // string.
        return runCatching { ThreeDS2Service.INSTANCE.sdkVersion }.getOrNull().orEmpty()
    }

    @Provides
    @Named("dark-theme-enabled")
    fun provideDarkThemeEnabled(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.dark_theme_enabled)
    }

    @Provides
    @Named("accept-language")
    fun provideAcceptLanguage(context: Context): String {
        val configuration = context.resources.configuration
        return when {
            // With mcc 732, English gives "en-CO" and Spanish "es-CO"; a French first locale or
            // any other mcc falls through to the JVM default locale's tag, such as "fr-FR", not to
            // the configuration's locale.
            configuration.mcc == 732 && getLanguageCode(configuration) == Locale.ENGLISH.language -> {
                Locale("en", "CO").toLanguageTag()
            }

            configuration.mcc == 732 && getLanguageCode(configuration) == "es" -> {
                Locale("es", "CO").toLanguageTag()
            }

            else -> Locale.getDefault().toLanguageTag()
        }
    }

    @Provides
    @Named("user-agent")
    fun provideUserAgent(): String {
        // Only the Android release string is read at call time; the rest of the value is fixed.
        return "ExampleRideApp/8.207.0 Android/${Build.VERSION.RELEASE}"
    }

}
