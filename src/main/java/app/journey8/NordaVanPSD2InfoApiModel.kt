/*
 * Carries free-form PSD2 extra information as a map under extra_info.
 */
package app.journey8

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class NordaVanPSD2InfoApiModel(
    @SerializedName("extra_info") val extraInfo: HashMap<String, *>?
)
