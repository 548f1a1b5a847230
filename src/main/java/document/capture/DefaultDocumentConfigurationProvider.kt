/*
 * Builds the settings for one capture session as a flat map of string keys to string values. The
 * values are colour hex codes and localized texts fetched through ResourceFormatter's lookups.
 * createConfiguration concatenates six themed maps with `+` and pairs the result with the accepted
 * document ids. Ids passed in by the caller take precedence over the per-type defaults held in
 * documentTypeIds.
 */
package document.capture

import app.presentation.resources.ResourceFormatter
import app.strings.StringProvider
import com.cydaza.rider.R
import document.DocumentType2

internal class DefaultDocumentConfigurationProvider(
    resourceProvider: StringProvider
) : ResourceFormatter(resourceProvider), ZenratroDocumentConfigurationProvider {

    /**
     * Default accepted ids per document type; only ID and DRIVER_LICENCE have entries, so other
     * types make getSupportedIds throw.
     */
    private val documentTypeIds = mapOf(
        DocumentType2.ID to listOf(
            "ES_IDCard_2006", "ES_IDCard_2015", "ES_IDCard_2021",
            "ES_ResidencePermit_2010", "ES_ResidencePermit_2011", "ES_ResidencePermit_2020"
        ),
        DocumentType2.DRIVER_LICENCE to listOf("ES_DrivingLicense_2004", "ES_DrivingLicense_2013")
    )
    /**
     * The six maps share no keys today, so `+` yields 4+8+7+4+2+8 = 33 entries; on a duplicate key
     * the later map would win. Only a null supportedIds falls back to the defaults, so an empty
     * list passed in is kept as it is.
     */
    override fun createConfiguration(documentType: DocumentType2, supportedIds: List<String>?) = ZenratroDocumentConfiguration(
        buildCaptureStyles() +
                buildAlertTexts() +
                buildButtonTexts() +
                buildErrorTexts() +
                buildTutorialTexts() +
                buildNotFoundTexts(),
        supportedIds ?: getSupportedIds(documentType)
    )

    /**
     * Alert styling and informational alert texts; "alertstyle" is the only literal value here,
     * the rest come from resources.
     */
    private fun buildAlertTexts(): Map<String, String> = mapOf(
        "alertstyle" to "white",
        "popupvalidationbackgroundcolor" to getColorHex(R.color.inverted_background_base),
        "informativetextcolor" to getColorHex(R.color.zenratro_text_white),
        "infoalert" to getString(R.string.zenratro_document_validation_info_alert),
        "infoalertpass" to getString(R.string.zenratro_document_validation_alert_automatic_photo),
        "userinfo" to getString(R.string.zenratro_document_validation_user_info),
        "requirementsalertmessage" to getString(R.string.zenratro_document_validation_hardware_requirements_message),
        "requirementsalerttitle" to getString(R.string.zenratro_document_validation_hardware_requirements_title)
    )

    /**
     * "YES"/"NO" flags are passed as literal strings, not booleans, because every value in the map
     * must be a String.
     */
    private fun buildCaptureStyles(): Map<String, String> = mapOf(
        "closebutton" to "YES",
        "validationbackgroundcolor" to getColorHex(R.color.inverted_background_base),
        "capturebackgroundcolor" to getColorHex(R.color.zenratro_background_negative_ui_base),
        "obverseflash" to "NO"
    )

    /**
     * Texts shown when the picture is poor, bright spots are detected or the camera fails.
     */
    private fun buildErrorTexts(): Map<String, String> = mapOf(
        "capturebrightsdetectioninfotext" to getString(R.string.zenratro_document_validation_capture_brights_detection_text),
        "badqualitypictureinfo" to getString(R.string.zenratro_document_validation_bad_quality_picture_info),
        "cameraerroralert" to getString(R.string.zenratro_document_validation_camera_error_alert_text),
        "cameraerroralerttitle" to getString(R.string.zenratro_document_validation_camera_error_alert_title)
    )

    /**
     * Continue and repeat buttons reuse zenratro_moradul as opposite colours: continue has it as
     * background, repeat has it as text colour.
     */
    private fun buildButtonTexts(): Map<String, String> = mapOf(
        "checkdocumenttext" to getString(R.string.zenratro_document_validation_check_document_text),
        "continuebuttontext" to getString(R.string.zenratro_document_validation_continue_button),
        "continuebuttonbackgroundcolor" to getColorHex(R.color.zenratro_moradul),
        "continuebuttontextcolor" to getColorHex(R.color.zenratro_text_white),
        "repeatbuttontext" to getString(R.string.zenratro_document_validation_repeat_button),
        "repeatbuttonbackgroundcolor" to getColorHex(R.color.zenratro_moradul_light),
        "repeatbuttontextcolor" to getColorHex(R.color.zenratro_moradul)
    )

    /**
     * Throws SydeVioException for types without an entry in documentTypeIds.
     */
    fun getSupportedIds(documentType: DocumentType2) = documentTypeIds[documentType] ?: throw SydeVioException()

    /**
     * Guidance texts for a side not found, flash use and document distance.
     */
    private fun buildNotFoundTexts(): Map<String, String> = mapOf(
        "obversenotfoundtext" to getString(R.string.zenratro_document_validation_obverse_not_found_text),
        "repeatnoflashalert" to getString(R.string.zenratro_document_validation_repeat_no_flash_alert_text),
        "repeatnoflashalerttitle" to getString(R.string.zenratro_document_validation_repeat_no_flash_alert_title),
        "reversenotfoundtext" to getString(R.string.zenratro_document_validation_reverse_not_found_text),
        "shutterbuttonmessage" to getString(R.string.zenratro_document_validation_shutter_button_message),
        "flashwaitingalert" to getString(R.string.zenratro_document_validation_capture_with_flash),
        "documentveryclose" to getString(R.string.zenratro_document_validation_document_very_close),
        "documentveryfar" to getString(R.string.zenratro_document_validation_document_very_far)
    )

    /**
     * Only the tutorial's title and body text are configured here.
     */
    private fun buildTutorialTexts(): Map<String, String> = mapOf(
        "tutorialtext" to getString(R.string.zenratro_document_validation_document_tutorial_text),
        "tutorialtitle" to getString(R.string.zenratro_document_validation_document_tutorial_title)
    )
}
