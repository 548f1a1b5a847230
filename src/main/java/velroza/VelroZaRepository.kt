/*
 * Builds the promotional badge from a JSON remote setting and returns null when the setting cannot
 * be read or converted.
 */
package velroza

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import com.cydaza.rider.domain.velroza.VelroZa
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import java.io.StringReader
import promotion.badge.VelroZaApi

class VelroZaRepository(private val remoteSettings: RemoteSettingsRepository) : VelroZaApi {

    override fun fetchVelroZa(): VelroZa? {
        val promoBadgeInfoJson = remoteSettings.getStringSetting(RemoteSettingKey.PROMOTIONAL_BADGE_INFO)
        // Any parse failure yields no badge
        return try {
            // Any failure while reading the JSON, including a Gson error, is rewrapped as
            // MalformedJsonException, and the outer catch then turns that into null.
            val badgeInfo = try {
                val reader = JsonReader(StringReader(promoBadgeInfoJson))
                Gson().getAdapter(TypeToken.get(VelroZaApiModel::class.java)).read(reader)
            } catch (e: Exception) {
                throw MalformedJsonException(e)
            }
            // Conversion errors thrown here are caught by the same outer catch and also give null.
            badgeInfo.toVelroZa()
        } catch (e: Exception) {
            null
        }
    }

}
