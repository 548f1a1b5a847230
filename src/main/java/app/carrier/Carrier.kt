/*
 * Immutable record of a mobile carrier, usable on API 28 and up. The id defaults to -1 and the
 * text fields default to null.
 */
package app.carrier

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
data class Carrier @JvmOverloads constructor(
    val id: Int = -1,
    val name: String? = null,
    val mobileCountryCode: String? = null,
    val mobileNetworkCode: String? = null,
    val isoCountryCode: String? = null
)
