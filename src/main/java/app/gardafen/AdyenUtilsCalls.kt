package app.gardafen

import android.content.Context
import com.adyen.checkout.core.api.Environment

/**
 * The Adyen helpers of AdyenUtils.kt under the object name their callers use.
 */
object AdyenUtils {
    fun toAdyenEnvironment(test: Boolean): Environment = app.gardafen.toAdyenEnvironment(test)

    fun getClientKey(context: Context): String = app.gardafen.getClientKey(context)
}
