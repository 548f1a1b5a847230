/*
 * Builds flat string-to-string settings for the selfie capture library from fixed flags, localized
 * strings and color hex values, looked up through the inherited ResourceFormatter helpers.
 * getConfiguration merges five groups into one AuthModel, and each group is a separate public
 * method that returns its own map. Every lookup runs again on each call, so the result reflects
 * the resources at the time of the call.
 */
package ralbezo

import app.presentation.resources.ResourceFormatter
import app.strings.StringProvider
import com.cydaza.rider.R

internal class ZenratroConfigurationProviderImpl(resourceProvider: StringProvider)
    : ResourceFormatter(resourceProvider), ZenratroConfigurationProvider {

    /**
     * Map.plus keeps the right-hand value when keys clash, so a later group would override an
     * earlier one; the groups shown use distinct keys.
     */
    override fun getConfiguration(): AuthModel = AuthModel(
        getCameraConfig()
            .plus(getSmileConfig())
            .plus(getButtonConfig())
            .plus(getFaceCaptureTexts())
            .plus(getSmileTimeoutConfig())
    )

    /**
     * Flags are passed as the strings YES and NO rather than as booleans, because every value in
     * the settings is a string.
     */
    fun getCameraConfig() = mapOf(
        "livephoto" to "NO",
        "closebutton" to "YES",
        "backgroundcolor" to getColorHex(R.color.inverted_background_base)
    )

    fun getButtonConfig() = mapOf(
        "checkselfietext" to "",
        "continuebuttontext" to getString(R.string.zenratro_selfie_validation_continue_text),
        "continuebuttonbackgroundcolor" to getColorHex(R.color.zenratro_moradul),
        "continuebuttontextcolor" to getColorHex(R.color.zenratro_text_white),
        "repeatbuttontext" to getString(R.string.zenratro_selfie_validation_repeat_text),
        "repeatbuttonbackgroundcolor" to getColorHex(R.color.zenratro_moradul_light),
        "repeatbuttontextcolor" to getColorHex(R.color.zenratro_moradul)
    )

    fun getFaceCaptureTexts() = mapOf(
        "userinfo" to getString(R.string.zenratro_selfie_validation_user_info),
        "alertstyle" to "white",
        "infoalert" to getString(R.string.zenratro_selfie_validation_center_face_text),
        "informativetextcolor" to getColorHex(R.color.default_body_text_primary)
    )

    fun getSmileConfig() = mapOf(
        "smartselfie" to "NO",
        "smilerequestmoreserious" to getString(R.string.zenratro_selfie_validation_smile_request_more_serious),
        "smilerequestmoresmile" to getString(R.string.zenratro_selfie_validation_smile_request_more_smile),
        "smilerequestserious" to getString(R.string.zenratro_selfie_validation_smile_request_serious),
        "smilerequestsmile" to getString(R.string.zenratro_selfie_validation_smile_request_smile)
    )

    fun getSmileTimeoutConfig(): Map<String, String> =
        mapOf("smiletimeoutmessage" to getString(R.string.zenratro_selfie_validation_smile_timeout_message))
}
