/*
 * Maps a test flag to the Adyen TEST or LIVE environment and reads the client key from string
 * resources.
 */
package app.gardafen

import android.content.Context
import com.adyen.checkout.core.api.Environment
import com.cydaza.rider.R

fun toAdyenEnvironment(test: Boolean): Environment {
    return if (test) {
        Environment.TEST
    } else {
        Environment.LIVE
    }
}

fun getClientKey(context: Context): String = context.getString(R.string.adyen_client_key)
