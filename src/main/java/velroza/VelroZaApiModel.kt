/*
 * Gson model whose deeplink, icon and tracking_id keys are passed unchanged, in that order, into
 * the domain VelroZa.
 */
package velroza

import com.cydaza.rider.domain.velroza.VelroZa
import com.google.gson.annotations.SerializedName

data class VelroZaApiModel(
    @SerializedName("deeplink") private var deeplink: String,
    @SerializedName("icon") private var icon: String,
    @SerializedName("tracking_id") private var trackingId: String) {

    fun toVelroZa(): VelroZa = VelroZa(deeplink, icon, trackingId)
}
