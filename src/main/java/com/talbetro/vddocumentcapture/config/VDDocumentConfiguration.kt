package com.talbetro.vddocumentcapture.config

import android.content.res.Resources

import androidx.annotation.Keep

import app.sydevio.StringIds

import collections.ListUtils

import app.config2.BaseConfiguration

/**
 * Document capture configuration.
 *
 *
 * Extends BaseConfiguration with the document capture properties and their default values.
 */
@Keep
class VDDocumentConfiguration : BaseConfiguration {
    /**
     * Creates a new instance with the specified resources.
     *
     * @param resources Resources passed to the base configuration.
     */
    constructor(resources: Resources) : super(resources)

    /**
     * Registers the protected keys, the aliases and the defaults for every document capture
     * property, in that order. Localized defaults are resolved through the resources given here.
     */
    override fun initialize(resources: Resources) {
        // Every key in this list also gets a default further down in this method. Keep the list
        // and those defaults in step when adding or removing entries.
        setProtectedProperties(
            ListUtils.of(
                arrayOf(
                    MEGAPIXELS,
                    CUT_IMAGE,
                    CUT_SCREEN,
                    DRAW_RECTANGLE,
                    REVERSE_FLASH,
                    SCREEN_ORIENTATION,
                    SHOW_USER_HELP,
                    TUTORIAL_SCREEN_ORIENTATION,
                    USER_HELP_DIALOG_MESSAGE,
                    USER_HELP_DIALOG_NEGATIVE_BUTTON,
                    USER_HELP_DIALOG_POSITIVE_BUTTON,
                    USER_HELP_DIALOG_TITLE,
                    USER_HELP_TEXT
                )
            )
        )

        setDefaultBooleanProperty(EVALUATION_APP_BIDI_RETRIEVAL, "NO")

        // Aliases for the advanced detection properties
        addAliasFor(ADVANCED_DETECTION_ENABLED, ENABLE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION)
        addAliasFor(
            ADVANCED_DETECTION_OBVERSE_DELAY,
            OBVERSE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION_DELAY
        )
        addAliasFor(
            ADVANCED_DETECTION_REVERSE_DELAY,
            REVERSE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION_DELAY
        )

        // Boolean defaults are given as "YES"/"NO" text rather than Kotlin booleans. ONLY_OBVERSE
        // uses the same spelling and is parsed by hand below.
        setDefaultBooleanProperty(ARROWS, "YES")
        setDefaultBooleanProperty(BRIGHTS_HELP, "NO")
        setDefaultBooleanProperty(CAPTURE_BRIGHTS_DETECTION_ENABLED, "NO")
        setDefaultBooleanProperty(CLOSE_BUTTON, "NO")
        setDefaultBooleanProperty(CUT_IMAGE, "NO")
        setDefaultBooleanProperty(CUT_SCREEN, "NO")
        setDefaultBooleanProperty(FIXED_RECTANGLE, "YES")
        setDefaultBooleanProperty(FIXED_TEMPLATE, "YES")
        setDefaultBooleanProperty(INFO_ALERT_SHOW, "YES")
        // This defaults to YES, while ADVANCED_DETECTION_ENABLED defaults to NO further down.
        setDefaultBooleanProperty(ADVANCED_DETECTION_DEFERRED, "YES")
        setDefaultBooleanProperty(OBVERSE_FLASH, "NO")
        setDefaultBooleanProperty(ON_PICTURE_VIBRATION, "NO")
        setDefaultBooleanProperty(SHOW_DOCUMENT, "YES")
        setDefaultBooleanProperty(SHOW_TUTORIAL, "NO")
        setDefaultBooleanProperty(SHUTTER_BUTTON_SHOW, "YES")

        // Defaults for a key that the alias above points at and for a protected key. Both use the
        // same YES/NO text as the other flags.
        setDefaultBooleanProperty(ADVANCED_DETECTION_ENABLED, "NO")
        setDefaultBooleanProperty(DRAW_RECTANGLE, "NO")

        // Eight-digit colors carry a leading alpha byte in #AARRGGBB order. Six-digit ones, like
        // many that follow, carry no alpha.
        setDefaultColorProperty(ARROW_COLOR_1, "#FF006EC1")
        setDefaultColorProperty(ARROW_COLOR_2, "#FF009EE5")
        setDefaultColorProperty(ARROW_COLOR_3, "#FF52BCEC")
        setDefaultColorProperty(ARROW_COLOR_4, "#FF89D1F3")
        setDefaultColorProperty(ARROW_COLOR_5, "#FFB5E5F9")

        setDefaultColorProperty(BRIGHTS_HELP_COLOR, "#FC321E")
        setDefaultColorProperty(BRIGHTS_HELP_CIRCLE_COLOR, "#FC321E")
        setDefaultColorProperty(CHECK_DOCUMENT_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(CONTINUE_BUTTON_BACKGROUND_COLOR, "#116466")
        setDefaultColorProperty(CONTINUE_BUTTON_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(CAPTURE_BACKGROUND_COLOR, "#CC808080")
        setDefaultColorProperty(DOCUMENT_DETECTED_OK_LEVEL1_COLOR, "#7FFFD4")
        setDefaultColorProperty(DOCUMENT_DETECTED_OK_LEVEL2_COLOR, "#3FFF7F")
        setDefaultColorProperty(DOCUMENT_DETECTED_OK_LEVEL3_COLOR, "#00FF00")
        setDefaultColorProperty(DOCUMENT_DETECTED_VERY_CLOSE_COLOR, "#FC321E")
        setDefaultColorProperty(DOCUMENT_DETECTED_VERY_FAR_COLOR, "#094FA4")
        setDefaultColorProperty(FLASH_WAITING_ALERT_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(INFORMATIVE_TEXT_COLOR, "#FFFFFF")
        // The leading AA is an alpha byte over black, so this background and the others given as
        // #AA000000 are partly transparent.
        setDefaultColorProperty(POPUP_VALIDATION_BACKGROUND_COLOR, "#AA000000")
        setDefaultColorProperty(POPUP_VALIDATION_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(REPEAT_BUTTON_BACKGROUND_COLOR, "#116466")
        setDefaultColorProperty(REPEAT_BUTTON_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(SHUTTER_BUTTON_BACKGROUND_COLOR, "#eae9e9")
        setDefaultColorProperty(SHUTTER_BUTTON_BORDER_COLOR, "#cccccc")
        setDefaultColorProperty(SHUTTER_BUTTON_MESSAGE_BACKGROUND_COLOR, "#AA000000")
        setDefaultColorProperty(SHUTTER_BUTTON_MESSAGE_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(TEXT_BACKGROUND_COLOR, "#AA000000")
        setDefaultColorProperty(TICK_CIRCLE_COLOR, "#FF48AE64")
        setDefaultColorProperty(TICK_COLOR, "#FFFFFF")
        setDefaultColorProperty(TUTORIAL_BACKGROUND_COLOR, "#424242")
        setDefaultColorProperty(TUTORIAL_CONTINUE_BUTTON_COLOR, "#116466")
        setDefaultColorProperty(TUTORIAL_CONTINUE_BUTTON_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(TUTORIAL_TEXT_COLOR, "#FFFFFF")
        setDefaultColorProperty(TUTORIAL_TITLE_COLOR, "#FFFFFF")
        setDefaultColorProperty(VALIDATION_BACKGROUND_COLOR, "#424242")

        // Unlike the other numeric defaults, this one is parsed as a float, so a fractional value
        // such as 2.1 is kept.
        setDefaultFloatProperty(VALIDATE_DOCUMENT_BUTTONS_WIDTH_DIVISOR, "2.1")

        // The plain detection delays default to 0, while the advanced detection delays default to
        // 6. The advanced pair can also be reached through the alias names registered above.
        setDefaultIntegerProperty(OBVERSE_DETECTION_DELAY, "0")
        setDefaultIntegerProperty(ADVANCED_DETECTION_OBVERSE_DELAY, "6")
        setDefaultIntegerProperty(REVERSE_DETECTION_DELAY, "0")
        setDefaultIntegerProperty(ADVANCED_DETECTION_REVERSE_DELAY, "6")
        // Integer defaults are given as decimal text. The three shutter button timers share 10,
        // and SECONDS_WITHOUT_PICTURE is 40.
        setDefaultIntegerProperty(SECONDS_WITHOUT_SHUTTER_BUTTON_OBVERSE, "10")
        setDefaultIntegerProperty(SECONDS_WITHOUT_SHUTTER_BUTTON_REVERSE, "10")
        setDefaultIntegerProperty(SECONDS_WITH_SHUTTER_BUTTON_MESSAGE, "10")
        setDefaultIntegerProperty(SECONDS_WITHOUT_PICTURE, "40")

        setDefaultStringProperty(ALERT_STYLE, "black")
        // Localized defaults are read from the resources passed in at this point and stored as
        // plain strings. They therefore follow the locale of those resources when initialize runs,
        // and a later locale change is not picked up unless the defaults are set again.
        setDefaultStringProperty(BAD_QUALITY_PICTURE_INFO, resources.getString(StringIds.badQualityPictureInfo))
        setDefaultStringProperty(BRIGHTS_HELP_TEXT, resources.getString(StringIds.brightsHelpText))
        setDefaultStringProperty(CAMERA_ERROR_ALERT_TITLE, resources.getString(StringIds.cameraErrorAlertTitle))
        setDefaultStringProperty(CAMERA_ERROR_ALERT, resources.getString(StringIds.cameraErrorAlert))
        setDefaultStringProperty(
            CAPTURE_BRIGHTS_DETECTION_INFO_TEXT,
            resources.getString(StringIds.captureBrightsDetectionInfoText)
        )
        setDefaultStringProperty(CHECK_DOCUMENT_TEXT, resources.getString(StringIds.checkDocumentText))
        setDefaultStringProperty(CONTINUE_BUTTON_TEXT, resources.getString(StringIds.continueButtonText))
        setDefaultStringProperty(DOCUMENT_VERY_CLOSE, resources.getString(StringIds.documentVeryClose))
        setDefaultStringProperty(DOCUMENT_VERY_FAR, resources.getString(StringIds.documentVeryFar))
        // FACING defaults to CAMERA_FACING_BACK. CAMERA_FACING_FRONT is the only other facing
        // value defined here.
        setDefaultStringProperty(FACING, CAMERA_FACING_BACK)
        setDefaultStringProperty(FLASH_WAITING_ALERT, resources.getString(StringIds.flashWaitingAlert))
        setDefaultStringProperty(INFO_ALERT, resources.getString(StringIds.infoAlert))
        setDefaultStringProperty(INFO_ALERT_PASS, resources.getString(StringIds.infoAlertPass))
        // Both titles default to empty text, unlike the matching messages, which come from
        // resources.
        setDefaultStringProperty(INFO_ALERT_TITLE, "")
        setDefaultStringProperty(INFO_ALERT_TITLE_PASS, "")
        setDefaultStringProperty(OBVERSE_NOT_FOUND_TEXT, resources.getString(StringIds.obverseNotFoundText))
        // Set as a string, not a boolean, because this setting holds either a YES/NO flag or a
        // DELIMITER-separated list of documents; see splitOnlyObverse. The getters below depend on
        // this default being present.
        setDefaultStringProperty(ONLY_OBVERSE, "NO")
        setDefaultStringProperty(PASSPORT_NOT_FOUND_TEXT, resources.getString(StringIds.passportNotFoundText))
        setDefaultStringProperty(PERMISSION_REFUSED, resources.getString(StringIds.permissionRefused))
        setDefaultStringProperty(PERMISSION_REFUSED_TITLE, resources.getString(StringIds.permissionRefusedTitle))
        // POSITIVE_BUTTON_TEXT and, further down, TUTORIAL_CONTINUE_BUTTON_TEXT reuse the continue
        // button resource, so three buttons share one default label.
        setDefaultStringProperty(POSITIVE_BUTTON_TEXT, resources.getString(StringIds.continueButtonText))
        // PRIORITY defaults to CLASSIFICATION, the only priority value defined in this class.
        setDefaultStringProperty(PRIORITY, CLASSIFICATION)
        setDefaultStringProperty(REPEAT_BUTTON_TEXT, resources.getString(StringIds.repeatButtonText))
        setDefaultStringProperty(REPEAT_NO_FLASH_ALERT, resources.getString(StringIds.repeatNoFlashAlert))
        setDefaultStringProperty(
            REPEAT_NO_FLASH_ALERT_TITLE,
            resources.getString(StringIds.repeatNoFlashAlertTitle)
        )
        setDefaultStringProperty(
            REQUIREMENTS_ALERT_MESSAGE,
            resources.getString(StringIds.requirementsAlertMessage)
        )
        setDefaultStringProperty(
            REQUIREMENTS_ALERT_TITLE,
            resources.getString(StringIds.requirementsAlertTitle)
        )
        setDefaultStringProperty(REVERSE_NOT_FOUND_TEXT, resources.getString(StringIds.reverseNotFoundText))
        setDefaultStringProperty(SHUTTER_BUTTON_MESSAGE, resources.getString(StringIds.shutterButtonMessage))
        setDefaultStringProperty(TUTORIAL_ALTERNATIVE_PATH, "")
        setDefaultStringProperty(
            TUTORIAL_CONTINUE_BUTTON_TEXT,
            resources.getString(StringIds.continueButtonText)
        )
        setDefaultStringProperty(TUTORIAL_GIF_PATH, "")
        setDefaultStringProperty(TUTORIAL_TEXT, resources.getString(StringIds.tutorialText))
        setDefaultStringProperty(TUTORIAL_TITLE, resources.getString(StringIds.tutorialTitle))
        setDefaultStringProperty(USER_INFO, resources.getString(StringIds.userInfo))
        // These image, icon and style keys default to the literal text "undefined" rather than to
        // a resource string or empty text.
        setDefaultStringProperty(
            FLASH_WAITING_ALERT_ANIMATION_IMAGE,
            "undefined"
        )
        setDefaultStringProperty(FLASH_WAITING_ALERT_STYLE, "undefined")
        setDefaultStringProperty(CONTINUE_BUTTON_ICON, "undefined")
        setDefaultStringProperty(
            INFORMATION_BUTTON_ICON,
            "undefined"
        )
        setDefaultStringProperty(REPEAT_BUTTON_ICON, "undefined")
        setDefaultStringProperty(CLOSE_BUTTON_IMAGE, "undefined")
        // REVERSE_FLASH and SHOW_USER_HELP are protected keys. Their defaults are set here, apart
        // from the other booleans above.
        setDefaultBooleanProperty(REVERSE_FLASH, "NO")
        setDefaultBooleanProperty(SHOW_USER_HELP, "NO")
        // Capture and tutorial default to different orientations: landscape for capture and
        // portrait for the tutorial. Both keys are protected.
        setDefaultDisplayOrientationProperty(
            SCREEN_ORIENTATION, "landscape"
        )
        setDefaultDisplayOrientationProperty(
            TUTORIAL_SCREEN_ORIENTATION, "portrait"
        )
        // MEGAPIXELS is a protected key, and its default of 8 is given as integer text.
        setDefaultIntegerProperty(MEGAPIXELS, "8")
        // The user help dialog texts and USER_HELP_TEXT are all protected keys, each with a
        // localized default.
        setDefaultStringProperty(USER_HELP_DIALOG_MESSAGE, resources.getString(StringIds.userHelpDialogMessage))
        setDefaultStringProperty(USER_HELP_DIALOG_NEGATIVE_BUTTON, resources.getString(StringIds.userHelpDialogNegativeButton))
        setDefaultStringProperty(USER_HELP_DIALOG_POSITIVE_BUTTON, resources.getString(StringIds.userHelpDialogPositiveButton))
        setDefaultStringProperty(USER_HELP_DIALOG_TITLE, resources.getString(StringIds.userHelpDialogTitle))
        setDefaultStringProperty(USER_HELP_TEXT, resources.getString(StringIds.userHelpText))
        // Empty by default. Initialize sets no other value for this key.
        setDefaultStringProperty(LOGGER_FACTORY_CLASS, "")
    }

    // True when the only obverse value is a single YES/NO flag instead of a list of documents
    private val isOnlyObverseBoolean: Boolean
        get() {
            // The setting counts as a flag only when exactly one non-empty piece remains and it is
            // "YES" or "NO", compared case-sensitively. "NO" and "YES;" are flags. "yes", "A" and
            // "YES;NO" are read as document lists. "" leaves no pieces, so it is not a flag
            // either.
            val split = splitOnlyObverse()
            return if (split.size == 1) {
                split[0] == "YES" || split[0] == "NO"
            } else false
        }

    /**
     * In flag form this is true only when the flag reads true. In list form it is true when at
     * least one document is listed. For example, "NO" gives false and "A;B" gives true. "" and
     * ";;" give false because their lists are empty.
     */
    val isOnlyObverse: Boolean
        get() = if (isOnlyObverseBoolean) {
            isOnlyObverseBooleanAndTrue()
        } else splitOnlyObverse().size > 0

    /**
     * Returns false for any list-form value, even a non-empty one, so callers that must also
     * honour document lists should use isOnlyObverse. In flag form it passes the raw property text
     * to getBoolean, not the split pieces.
     */
    fun isOnlyObverseBooleanAndTrue(): Boolean {
        return if (this.isOnlyObverseBoolean) {
            getBoolean(ONLY_OBVERSE)
        } else false
    }

    /**
     * Null means the setting is a flag, not a list. A non-null result can still be empty, as with
     * "" or ";". Pieces keep the order of the configured text and duplicates are kept, so "A;A"
     * yields [A, A].
     */
    val onlyObverseDocuments: List<String>?
        get() = if (!isOnlyObverseBoolean) {
            splitOnlyObverse()
        } else null

    /**
     * Splits the raw ONLY_OBVERSE text on DELIMITER and drops empty pieces, so "A;;B;" yields [A,
     * B], while ";" and "" yield an empty list. Pieces are not trimmed, so " A" keeps its leading
     * space. The value is read again on every call, so each derived property below follows the
     * current setting rather than a cached copy.
     */
    private fun splitOnlyObverse(): List<String> {
        // The !! throws a NullPointerException if the property has no value. Initialize always
        // sets a default of "NO", and this call relies on that default staying in place. Kotlin's
        // split keeps empty pieces, which is why the loop below filters them out.
        val split = getString(ONLY_OBVERSE)!!.split(DELIMITER)
        val returnList: MutableList<String> = ArrayList()
        for (item in split) {
            if (item.isNotEmpty()) {
                returnList.add(item)
            }
        }
        return returnList
    }

    @Keep
    companion object {
        /**
         * Separator for the document list in ONLY_OBVERSE. The flag check splits on it too, which
         * is why "YES;" still counts as a flag.
         */
        private const val DELIMITER = ";"

        /**
         * Advanced detection enabled property.
         *
         * @see VDDocumentConfiguration
         */
        const val ADVANCED_DETECTION_ENABLED = "advanceddetectionenabled"

        /**
         * Alert style property.
         *
         * @see VDDocumentConfiguration
         */
        const val ALERT_STYLE = "alertstyle"

        /**
         * Arrows property.
         *
         * @see VDDocumentConfiguration
         */
        const val ARROWS = "arrows"

        /**
         * Arrow color 1 property.
         *
         * @see VDDocumentConfiguration
         */
        const val ARROW_COLOR_1 = "arrowcolor1"

        /**
         * Arrow color 2 property.
         *
         * @see VDDocumentConfiguration
         */
        const val ARROW_COLOR_2 = "arrowcolor2"

        /**
         * Arrow color 3 property.
         *
         * @see VDDocumentConfiguration
         */
        const val ARROW_COLOR_3 = "arrowcolor3"

        /**
         * Arrow color 4 property.
         *
         * @see VDDocumentConfiguration
         */
        const val ARROW_COLOR_4 = "arrowcolor4"

        /**
         * Arrow color 5 property.
         *
         * @see VDDocumentConfiguration
         */
        const val ARROW_COLOR_5 = "arrowcolor5"

        /**
         * Advanced detection deferred property.
         *
         * @see VDDocumentConfiguration
         */
        const val ADVANCED_DETECTION_DEFERRED = "advanceddetectiondeferred"

        /**
         * Advanced detection delay obverse property.
         *
         * @see VDDocumentConfiguration
         */
        const val ADVANCED_DETECTION_OBVERSE_DELAY = "advanceddetectionobversedelay"

        /**
         * Advanced detection delay reverse property.
         *
         * @see VDDocumentConfiguration
         */
        const val ADVANCED_DETECTION_REVERSE_DELAY = "advanceddetectionreversedelay"

        /**
         * Bad quality picture alert info property.
         *
         * @see VDDocumentConfiguration
         */
        const val BAD_QUALITY_PICTURE_INFO = "badqualitypictureinfo"

        /**
         * Brights help property.
         *
         * @see VDDocumentConfiguration
         */
        const val BRIGHTS_HELP = "brightshelp"

        /**
         * Brights help circle color property.
         *
         * @see VDDocumentConfiguration
         */
        const val BRIGHTS_HELP_CIRCLE_COLOR = "brightshelpcirclecolor"

        /**
         * Brights help color property.
         *
         * @see VDDocumentConfiguration
         */
        const val BRIGHTS_HELP_COLOR = "brightshelpcolor"

        /**
         * Brights help text property.
         *
         * @see VDDocumentConfiguration
         */
        const val BRIGHTS_HELP_TEXT = "brightshelptext"

        /**
         * Alert message when camera problem occurs property.
         *
         * @see VDDocumentConfiguration
         */
        const val CAMERA_ERROR_ALERT = "cameraerroralert"

        /**
         * Camera problem alert title property.
         *
         * @see VDDocumentConfiguration
         */
        const val CAMERA_ERROR_ALERT_TITLE = "cameraerroralerttitle"

        /**
         * Camera facing back setting.
         *
         * @see VDDocumentConfiguration
         */
        const val CAMERA_FACING_BACK = "back"

        /**
         * Camera facing front setting.
         *
         * @see VDDocumentConfiguration
         */
        const val CAMERA_FACING_FRONT = "front"

        /**
         * Capture property.
         *
         * @see VDDocumentConfiguration
         */
        const val CAPTURE = "capture"

        /**
         * Capture background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val CAPTURE_BACKGROUND_COLOR = "capturebackgroundcolor"

        /**
         * Capture brights detection enabled property.
         *
         * @see VDDocumentConfiguration
         */
        const val CAPTURE_BRIGHTS_DETECTION_ENABLED = "capturebrightsdetectionenabled"

        /**
         * Capture brights detection info text property.
         *
         * @see VDDocumentConfiguration
         */
        const val CAPTURE_BRIGHTS_DETECTION_INFO_TEXT = "capturebrightsdetectioninfotext"

        /**
         * Check document text property.
         *
         * @see VDDocumentConfiguration
         */
        const val CHECK_DOCUMENT_TEXT = "checkdocumenttext"

        /**
         * Check document text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val CHECK_DOCUMENT_TEXT_COLOR = "checkdocumenttextcolor"

        /**
         * Classification priority value.
         *
         * @see VDDocumentConfiguration
         */
        const val CLASSIFICATION = "classification"

        /**
         * Close button property.
         *
         * @see VDDocumentConfiguration
         */
        const val CLOSE_BUTTON = "closebutton"

        /**
         * Close button image property.
         *
         * @see VDDocumentConfiguration
         */
        const val CLOSE_BUTTON_IMAGE = "closebuttonimage"

        /**
         * Continue button background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val CONTINUE_BUTTON_BACKGROUND_COLOR = "continuebuttonbackgroundcolor"

        /**
         * Continue button icon property.
         *
         * @see VDDocumentConfiguration
         */
        const val CONTINUE_BUTTON_ICON = "continuebuttonicon"

        /**
         * Continue button text property.
         *
         * @see VDDocumentConfiguration
         */
        const val CONTINUE_BUTTON_TEXT = "continuebuttontext"

        /**
         * Continue button text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val CONTINUE_BUTTON_TEXT_COLOR = "continuebuttontextcolor"

        /**
         * Cut image property.
         *
         * @see VDDocumentConfiguration
         */
        const val CUT_IMAGE = "cutimage"

        /**
         * Cut screen property.
         *
         * @see VDDocumentConfiguration
         */
        const val CUT_SCREEN = "cut_screen"

        /**
         * Document detected OK level 1 color property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_DETECTED_OK_LEVEL1_COLOR = "documentdetectedoklevel1color"

        /**
         * Document detected OK level 2 color property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_DETECTED_OK_LEVEL2_COLOR = "documentdetectedoklevel2color"

        /**
         * Document detected OK level 3 color property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_DETECTED_OK_LEVEL3_COLOR = "documentdetectedoklevel3color"

        /**
         * Document detected OK level 4 color property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_DETECTED_OK_LEVEL4_COLOR = "documentdetectedoklevel4color"

        /**
         * Document detected very close color property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_DETECTED_VERY_CLOSE_COLOR = "documentdetectedveryclosecolor"

        /**
         * Document detected very far color property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_DETECTED_VERY_FAR_COLOR = "documentdetectedveryfarcolor"

        /**
         * Document very close message property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_VERY_CLOSE = "documentveryclose"

        /**
         * Document very far message property.
         *
         * @see VDDocumentConfiguration
         */
        const val DOCUMENT_VERY_FAR = "documentveryfar"

        /**
         * Draw rectangle property.
         *
         * @see VDDocumentConfiguration
         */
        const val DRAW_RECTANGLE = "drawrectangle"

        /**
         * Alias of the advanced detection enabled property.
         *
         * @see VDDocumentConfiguration
         */
        const val ENABLE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION =
            "enablerectangledetectionaftersmartdetection"

        /**
         * Evaluation application Bidi retrieval property.
         *
         * @see VDDocumentConfiguration
         */
        const val EVALUATION_APP_BIDI_RETRIEVAL = "evaluation_app_bidi_retrieval"

        /**
         * Facing property.
         *
         * @see VDDocumentConfiguration
         */
        const val FACING = "facing"

        /**
         * Fixed rectangle property.
         *
         * @see VDDocumentConfiguration
         */
        const val FIXED_RECTANGLE = "fixedrectangle"

        /**
         * Fixed template property.
         *
         * @see VDDocumentConfiguration
         */
        const val FIXED_TEMPLATE = "fixedtemplate"

        /**
         * Flash waiting alert property.
         *
         * @see VDDocumentConfiguration
         */
        const val FLASH_WAITING_ALERT = "flashwaitingalert"

        /**
         * Flash waiting alert animation image property.
         *
         * @see VDDocumentConfiguration
         */
        const val FLASH_WAITING_ALERT_ANIMATION_IMAGE = "flashwaitingalertanimationimage"

        /**
         * Flash waiting alert style property.
         *
         * @see VDDocumentConfiguration
         */
        const val FLASH_WAITING_ALERT_STYLE = "flashwaitingalertstyle"

        /**
         * Flash waiting alert text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val FLASH_WAITING_ALERT_TEXT_COLOR = "flashwaitingalerttextcolor"

        /**
         * Information button icon property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFORMATION_BUTTON_ICON = "informationbuttonicon"

        /**
         * Informative text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFORMATIVE_TEXT_COLOR = "informativetextcolor"

        /**
         * Information alert property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFO_ALERT = "infoalert"

        /**
         * Information alert pass property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFO_ALERT_PASS = "infoalertpass"

        /**
         * Information alert show property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFO_ALERT_SHOW = "infoalertshow"

        /**
         * Information alert title property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFO_ALERT_TITLE = "infoalerttitle"

        /**
         * Information alert pass title property.
         *
         * @see VDDocumentConfiguration
         */
        const val INFO_ALERT_TITLE_PASS = "infoalerttitlepass"

        /**
         * Logger factory class property.
         */
        const val LOGGER_FACTORY_CLASS = "loggerfactoryclass"

        /**
         * Megapixels property.
         *
         * @see VDDocumentConfiguration
         */
        const val MEGAPIXELS = "megapixels"

        /**
         * Obverse detection delay property.
         *
         * @see VDDocumentConfiguration
         */
        const val OBVERSE_DETECTION_DELAY = "obversedetectiondelay"

        /**
         * Obverse flash property.
         *
         * @see VDDocumentConfiguration
         */
        const val OBVERSE_FLASH = "obverseflash"

        /**
         * Obverse not found text property.
         *
         * @see VDDocumentConfiguration
         */
        const val OBVERSE_NOT_FOUND_TEXT = "obversenotfoundtext"

        /**
         * Obverse rectangle detection after smart detection delay.
         */
        const val OBVERSE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION_DELAY =
            "obverserectangledetectionaftersmartdetection"

        /**
         * Only obverse property.
         *
         * @see VDDocumentConfiguration
         */
        const val ONLY_OBVERSE = "onlyobverse"

        /**
         * On picture vibration property.
         *
         * @see VDDocumentConfiguration
         */
        const val ON_PICTURE_VIBRATION = "onpicturevibration"

        /**
         * Passport not found alert text property.
         *
         * @see VDDocumentConfiguration
         */
        const val PASSPORT_NOT_FOUND_TEXT = "passportnotfoundtext"

        /**
         * Permission refused text property.
         *
         * @see VDDocumentConfiguration
         */
        const val PERMISSION_REFUSED = "permissionrefused"

        /**
         * Permission refused title property.
         *
         * @see VDDocumentConfiguration
         */
        const val PERMISSION_REFUSED_TITLE = "permissionrefusedtitle"

        /**
         * Document validation popup background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val POPUP_VALIDATION_BACKGROUND_COLOR = "popupvalidationbackgroundcolor"

        /**
         * Document validation popup text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val POPUP_VALIDATION_TEXT_COLOR = "popupvalidationtextcolor"

        /**
         * Positive button text property.
         *
         * @see VDDocumentConfiguration
         */
        const val POSITIVE_BUTTON_TEXT = "positivebuttontext"

        /**
         * Priority mode property.
         *
         * @see VDDocumentConfiguration
         */
        const val PRIORITY = "priority"

        /**
         * Repeat button background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val REPEAT_BUTTON_BACKGROUND_COLOR = "repeatbuttonbackgroundcolor"

        /**
         * Repeat button icon property.
         *
         * @see VDDocumentConfiguration
         */
        const val REPEAT_BUTTON_ICON = "repeatbuttonicon"

        /**
         * Repeat button text property.
         *
         * @see VDDocumentConfiguration
         */
        const val REPEAT_BUTTON_TEXT = "repeatbuttontext"

        /**
         * Repeat button text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val REPEAT_BUTTON_TEXT_COLOR = "repeatbuttontextcolor"

        /**
         * Repeat no flash alert text property.
         *
         * @see VDDocumentConfiguration
         */
        const val REPEAT_NO_FLASH_ALERT = "repeatnoflashalert"

        /**
         * Repeat no flash alert title property.
         *
         * @see VDDocumentConfiguration
         */
        const val REPEAT_NO_FLASH_ALERT_TITLE = "repeatnoflashalerttitle"

        /**
         * Requirements alert message property.
         *
         * @see VDDocumentConfiguration
         */
        const val REQUIREMENTS_ALERT_MESSAGE = "requirementsalertmessage"

        /**
         * Requirements alert title property.
         *
         * @see VDDocumentConfiguration
         */
        const val REQUIREMENTS_ALERT_TITLE = "requirementsalerttitle"

        /**
         * Reverse detection delay property.
         *
         * @see VDDocumentConfiguration
         */
        const val REVERSE_DETECTION_DELAY = "reversedetectiondelay"

        /**
         * Reverse flash property.
         *
         * @see VDDocumentConfiguration
         */
        const val REVERSE_FLASH = "reverseflash"

        /**
         * Reverse not found text property.
         *
         * @see VDDocumentConfiguration
         */
        const val REVERSE_NOT_FOUND_TEXT = "reversenotfoundtext"

        /**
         * Reverse rectangle detection after smart detection delay.
         */
        const val REVERSE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION_DELAY =
            "reverserectangledetectionaftersmartdetection"

        /**
         * Screen orientation property.
         *
         * @see VDDocumentConfiguration
         */
        const val SCREEN_ORIENTATION = "screenorientation"

        /**
         * Seconds without picture property.
         *
         * @see VDDocumentConfiguration
         */
        const val SECONDS_WITHOUT_PICTURE = "secondsWithoutPicture"

        /**
         * Seconds without shutter button obverse property.
         *
         * @see VDDocumentConfiguration
         */
        const val SECONDS_WITHOUT_SHUTTER_BUTTON_OBVERSE = "secondswithoutshutterbuttonobverse"

        /**
         * Seconds without shutter button reverse property.
         *
         * @see VDDocumentConfiguration
         */
        const val SECONDS_WITHOUT_SHUTTER_BUTTON_REVERSE =
            "secondswithoutshutterbuttonreverse"

        /**
         * Seconds with shutter button message.
         *
         * @see VDDocumentConfiguration
         */
        const val SECONDS_WITH_SHUTTER_BUTTON_MESSAGE = "secondswithshutterbuttonmessage"

        /**
         * Show document property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHOW_DOCUMENT = "showdocument"

        /**
         * Show tutorial property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHOW_TUTORIAL = "showtutorial"

        /**
         * Toggles the display of the user help feature.
         *
         * @see VDDocumentConfiguration
         */
        const val SHOW_USER_HELP = "showUserHelp"

        /**
         * Shutter button background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHUTTER_BUTTON_BACKGROUND_COLOR = "shutterbuttonbackgroundcolor"

        /**
         * Shutter button border color property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHUTTER_BUTTON_BORDER_COLOR = "shutterbuttonbordercolor"

        /**
         * Shutter button message property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHUTTER_BUTTON_MESSAGE = "shutterbuttonmessage"

        /**
         * Shutter button message background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHUTTER_BUTTON_MESSAGE_BACKGROUND_COLOR =
            "shutterbuttonmessagebackgroundcolor"

        /**
         * Shutter button message text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHUTTER_BUTTON_MESSAGE_TEXT_COLOR = "shutterbuttonmessagetextcolor"

        /**
         * Shutter button show property.
         *
         * @see VDDocumentConfiguration
         */
        const val SHUTTER_BUTTON_SHOW = "shutterbuttonshow"

        /**
         * Text background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TEXT_BACKGROUND_COLOR = "textbackgroundcolor"

        /**
         * Tick circle color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TICK_CIRCLE_COLOR = "tickcirclecolor"

        /**
         * Tick color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TICK_COLOR = "tickcolor"

        /**
         * Tutorial alternative path property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_ALTERNATIVE_PATH = "tutorialalternativepath"

        /**
         * Tutorial background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_BACKGROUND_COLOR = "tutorialbackgroundcolor"

        /**
         * Tutorial continue button color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_CONTINUE_BUTTON_COLOR = "tutorialcontinuebuttoncolor"

        /**
         * Tutorial continue button text property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_CONTINUE_BUTTON_TEXT = "tutorialcontinuebuttontext"

        /**
         * Tutorial continue button text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_CONTINUE_BUTTON_TEXT_COLOR = "tutorialcontinuebuttontextcolor"

        /**
         * Tutorial gif path location property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_GIF_PATH = "tutorialgifpath"

        /**
         * Tutorial screen orientation property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_SCREEN_ORIENTATION = "tutorialscreenorientation"

        /**
         * Tutorial text color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_TEXT_COLOR = "tutorialtextcolor"

        /**
         * Tutorial text property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_TEXT = "tutorialtext"

        /**
         * Tutorial title property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_TITLE = "tutorialtitle"

        /**
         * Tutorial title color property.
         *
         * @see VDDocumentConfiguration
         */
        const val TUTORIAL_TITLE_COLOR = "tutorialtitlecolor"

        /**
         * Validation background color property.
         *
         * @see VDDocumentConfiguration
         */
        const val VALIDATION_BACKGROUND_COLOR = "validationbackgroundcolor"

        /**
         * Validation buttons width divisor property.
         *
         * @see VDDocumentConfiguration
         */
        const val VALIDATE_DOCUMENT_BUTTONS_WIDTH_DIVISOR =
            "validatedocumentbuttonswidthdivisor"

        /**
         * User info property.
         *
         * @see VDDocumentConfiguration
         */
        const val USER_INFO = "userinfo"

        /**
         * User help text property.
         *
         * @see VDDocumentConfiguration
         */
        const val USER_HELP_TEXT = "userHelpText"

        /**
         * User help dialog title
         *
         * @see VDDocumentConfiguration
         */
        const val USER_HELP_DIALOG_TITLE = "userHelpDialogTitle"

        /**
         * User help dialog message
         *
         * @see VDDocumentConfiguration
         */
        const val USER_HELP_DIALOG_MESSAGE = "userHelpDialogMessage"

        /**
         * User help dialog positive button
         *
         * @see VDDocumentConfiguration
         */
        const val USER_HELP_DIALOG_POSITIVE_BUTTON = "userHelpDialogPositiveButton"

        /**
         * User help dialog negative button
         *
         * @see VDDocumentConfiguration
         */
        const val USER_HELP_DIALOG_NEGATIVE_BUTTON = "userHelpDialogNegativeButton"

        /**
         * White color value.
         *
         * @see VDDocumentConfiguration
         */
        const val WHITE = "white"
    }
}
