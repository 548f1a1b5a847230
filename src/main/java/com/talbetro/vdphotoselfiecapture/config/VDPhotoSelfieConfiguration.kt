/*
 * Builds the settings for a selfie-capture flow on top of BaseConfiguration. initialize first
 * registers underscored aliases for five keys, then marks two keys as protected, then sets
 * defaults grouped by type: long, boolean, integer, string and color. Many string defaults are
 * localized texts read from Android resources through AppIcons2 ids. The companion object holds
 * every key text used here, plus a few value constants such as TIGHT, HIGH and FRONT. Three query
 * methods read settings back through the base class's getString and getBoolean: two split the
 * live-photo case by whether a JWS token is present, and one reads a single flag.
 */
package com.talbetro.vdphotoselfiecapture.config

import android.content.res.Resources
import android.text.TextUtils

import androidx.annotation.Keep

import com.zenratro.config.PropertyNameNotFoundException

import app.config2.BaseConfiguration

import strings.AppIcons2

import collections.ListUtils

@Keep
class VDPhotoSelfieConfiguration(resources: Resources) : BaseConfiguration(resources) {

    /**
     * Resources is used here only for getString lookups on AppIcons2 ids. Every other default is a
     * literal or a companion constant. The steps run in order: aliases, then protected keys, then
     * defaults.
     */
    override fun initialize(resources: Resources) {
        // Each call pairs a canonical key with an alternate spelling. For example, "jwstoken" is
        // paired with "jws_token", and "ngasfirstmovementtimeout" with
        // "ngas_firstmovement_timeout". Both aliases are private to the companion.
        addAliasFor(JWS_TOKEN, JWS_TOKEN_ALIAS)
        addAliasFor(NGAS_FIRSTMOVEMENT_TIMEOUT, NGAS_FIRSTMOVEMENT_TIMEOUT_ALIAS)

        // These three aliases are public constants, unlike the two above. Each one is the
        // canonical key with underscores inserted, e.g. "selfiealiveshowarrows" and
        // "selfiealive_show_arrows".
        addAliasFor(SELFIEALIVE_SHOW_ARROWS, SELFIEALIVE_SHOW_ARROWS_ALIAS)
        addAliasFor(SELFIEALIVE_SHOW_GIF, SELFIEALIVE_SHOW_GIF_ALIAS)
        addAliasFor(SELFIEALIVE_ARROW_COLOR, SELFIEALIVE_ARROW_COLOR_ALIAS)

        // Only ALLOW_CHALLENGE_RETRY and SCREEN_ORIENTATION are listed. Both still receive
        // ordinary defaults further down ("YES" and "portrait").
        val protectedProperties =
            ListUtils.listOf(ALLOW_CHALLENGE_RETRY, SCREEN_ORIENTATION)
        setProtectedProperties(protectedProperties)

        // Numeric defaults are passed as decimal text, not as Long values. The warning default of
        // 5 is smaller than the timeout default of 10.
        setDefaultLongProperty(SMILE_TIMEOUT_SECONDS, "10")
        setDefaultLongProperty(SMILE_WARNING_SECONDS, "5")

        // Boolean defaults are given as the text "YES" or "NO" rather than Kotlin booleans. New
        // boolean keys here follow that same spelling.
        setDefaultBooleanProperty(ALLOW_CHALLENGE_RETRY, "YES")
        setDefaultBooleanProperty(CLOSE_BUTTON, "NO")
        setDefaultBooleanProperty(FACE_SHAPE_OVAL, "YES")
        setDefaultBooleanProperty(FINAL_TUTORIAL_ALERT_SHOW, "YES")
        setDefaultBooleanProperty(FIXED_OVAL, "YES")
        setDefaultBooleanProperty(INFO_ALERT_SHOW, "NO")
        // LIVE_PHOTO defaults to "NO". With that default, isSelfieAlive and isSelfieAlivePro both
        // return false until the flag is set.
        setDefaultBooleanProperty(LIVE_PHOTO, "NO")
        setDefaultBooleanProperty(MOBILE_OVAL, "NO")
        setDefaultBooleanProperty(ORIENTATION_OPACITY, "YES")
        // SAVE_TO_LOCAL defaults to "NO", and mustSaveToLocal returns exactly this flag.
        setDefaultBooleanProperty(SAVE_TO_LOCAL, "NO")
        // These two defaults, and the arrow color default further down, are keyed by the canonical
        // names registered with aliases at the top of this method.
        setDefaultBooleanProperty(SELFIEALIVE_SHOW_ARROWS, "YES")
        setDefaultBooleanProperty(SELFIEALIVE_SHOW_GIF, "YES")
        setDefaultBooleanProperty(SHOW_SELFIE, "YES")
        setDefaultBooleanProperty(SHOW_TUTORIAL, "YES")
        setDefaultBooleanProperty(SMART_SELFIE, "YES")
        setDefaultBooleanProperty(SMILE_TIMEOUT, "YES")
        setDefaultBooleanProperty(TICK_SHOW, "YES")
        setDefaultBooleanProperty(ZENRATRO_LOGO_SHOW, "YES")

        // Integer defaults are also passed as text. DESIRED_WIDTH is 1920, NGAS_TIMEOUT is 6 and
        // NGAS_FIRSTMOVEMENT_TIMEOUT is 10. The code gives no unit for the two NGAS values.
        setDefaultIntegerProperty(DESIRED_WIDTH, "1920")
        setDefaultIntegerProperty(NGAS_TIMEOUT, "6")
        setDefaultIntegerProperty(NGAS_FIRSTMOVEMENT_TIMEOUT, "10")

        // From here on, string defaults mix literals, companion value constants and resource
        // texts. Each resource text is read once, when initialize runs.
        setDefaultStringProperty(ALERT_STYLE, "black")
        setDefaultStringProperty(
            BRING_CLOSER_FACE_TEXT,
            resources.getString(AppIcons2.BRING_CLOSER_FACE_TEXT)
        )
        setDefaultStringProperty(
            CENTER_FACE_TEXT,
            resources.getString(AppIcons2.CENTER_FACE_TEXT)
        )
        setDefaultStringProperty(
            CHECK_SELFIE_TEXT,
            resources.getString(AppIcons2.CHECK_SELFIE_TEXT)
        )
        setDefaultStringProperty(
            CONTINUE_BUTTON_TEXT,
            resources.getString(AppIcons2.CONTINUE_BUTTON_TEXT)
        )
        // FACE_TIGHTNESS and FACING take their defaults from the companion value constants TIGHT
        // and FRONT. LOOSE and BACK are declared next to them but are not used as defaults.
        setDefaultStringProperty(FACE_TIGHTNESS, TIGHT)
        setDefaultStringProperty(FACING, FRONT)
        setDefaultStringProperty(INFO_ALERT, resources.getString(AppIcons2.INFO_ALERT))
        // INFO_ALERT_TITLE is the only user-facing text here whose default is a literal instead of
        // a resource lookup.
        setDefaultStringProperty(INFO_ALERT_TITLE, "")
        setDefaultStringProperty(
            PERMISSION_REFUSED,
            resources.getString(AppIcons2.PERMISSION_REFUSED)
        )
        setDefaultStringProperty(
            PERMISSION_REFUSED_TITLE,
            resources.getString(AppIcons2.PERMISSION_REFUSED_TITLE)
        )
        // POSITIVE_BUTTON_TEXT reuses the CONTINUE_BUTTON_TEXT resource id, so by default both
        // keys resolve to the same localized text.
        setDefaultStringProperty(
            POSITIVE_BUTTON_TEXT,
            resources.getString(AppIcons2.CONTINUE_BUTTON_TEXT)
        )
        // QUALITY_LEVEL defaults to HIGH ("high"). VIDEO_QUALITY, set further down, defaults to
        // "medium" instead.
        setDefaultStringProperty(QUALITY_LEVEL, HIGH)
        setDefaultStringProperty(
            REPEAT_BUTTON_TEXT,
            resources.getString(AppIcons2.REPEAT_BUTTON_TEXT)
        )
        setDefaultStringProperty(SCREEN_ORIENTATION, "portrait")
        setDefaultStringProperty(
            SMILE_REQUEST_MORE_SERIOUS,
            resources.getString(AppIcons2.SMILE_REQUEST_MORE_SERIOUS)
        )
        setDefaultStringProperty(
            SMILE_REQUEST_MORE_SMILE,
            resources.getString(AppIcons2.SMILE_REQUEST_MORE_SMILE)
        )
        setDefaultStringProperty(
            SMILE_REQUEST_SERIOUS,
            resources.getString(AppIcons2.SMILE_REQUEST_SERIOUS)
        )
        setDefaultStringProperty(
            SMILE_REQUEST_SMILE,
            resources.getString(AppIcons2.SMILE_REQUEST_SMILE)
        )
        setDefaultStringProperty(
            SMILE_TIMEOUT_MESSAGE,
            resources.getString(AppIcons2.SMILE_TIMEOUT_MESSAGE)
        )
        // isSelfieAlive and isSelfieAlivePro test this key with TextUtils.isEmpty to decide which
        // live-photo variant applies.
        setDefaultStringProperty(JWS_TOKEN, "")
        setDefaultStringProperty(USER_INFO, resources.getString(AppIcons2.USER_INFO))

        // These six texts and the title color set later share the "selfiengaserroralert" key
        // prefix.
        setDefaultStringProperty(
            SELFIE_NGAS_ERROR_ALERT_TITLE,
            resources.getString(AppIcons2.SELFIE_NGAS_ERROR_ALERT_TITLE)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_ERROR_ALERT_DESCRIPTION,
            resources.getString(AppIcons2.SELFIE_NGAS_ERROR_ALERT_DESCRIPTION)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_ERROR_ALERT_STEP1,
            resources.getString(AppIcons2.SELFIE_NGAS_ERROR_ALERT_STEP1)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_ERROR_ALERT_STEP2,
            resources.getString(AppIcons2.SELFIE_NGAS_ERROR_ALERT_STEP2)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_ERROR_ALERT_STEP3,
            resources.getString(AppIcons2.SELFIE_NGAS_ERROR_ALERT_STEP3)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_ERROR_ALERT_BUTTON_TEXT,
            resources.getString(AppIcons2.SELFIE_NGAS_ERROR_ALERT_BUTTON_TEXT)
        )

        // The keys for these five challenge texts are "challengetoptext" and so on; unlike the
        // constant names, they carry no "selfienga" prefix.
        setDefaultStringProperty(
            SELFIE_NGAS_CHALLENGE_TOP_TEXT,
            resources.getString(AppIcons2.SELFIE_NGAS_CHALLENGE_TOP_TEXT)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_CHALLENGE_BOTTOM_TEXT,
            resources.getString(AppIcons2.SELFIE_NGAS_CHALLENGE_BOTTOM_TEXT)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_CHALLENGE_LEFT_TEXT,
            resources.getString(AppIcons2.SELFIE_NGAS_CHALLENGE_LEFT_TEXT)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_CHALLENGE_RIGHT_TEXT,
            resources.getString(AppIcons2.SELFIE_NGAS_CHALLENGE_RIGHT_TEXT)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_CHALLENGE_CENTER_TEXT,
            resources.getString(AppIcons2.SELFIE_NGAS_CHALLENGE_CENTER_TEXT)
        )
        setDefaultStringProperty(
            DEVICE_INCORRECT_POSITION,
            resources.getString(AppIcons2.DEVICE_INCORRECT_POSITION)
        )
        setDefaultStringProperty(
            SEARCHING_FACE_STEP_INSTRUCTION,
            resources.getString(AppIcons2.SEARCHING_FACE_STEP_INSTRUCTION)
        )

        // These five image and icon defaults are the literal text "undefined", not an empty
        // string. A TextUtils.isEmpty check on them therefore returns false.
        setDefaultStringProperty(CONTINUE_BUTTON_ICON, "undefined")
        setDefaultStringProperty(REPEAT_BUTTOM_ICON, "undefined")
        setDefaultStringProperty(CLOSE_BUTTON_IMAGE, "undefined")
        setDefaultStringProperty(SMILE_REQUEST_SMILE_IMAGE, "undefined")
        setDefaultStringProperty(SMILE_REQUEST_SERIOUS_IMAGE, "undefined")

        // The tutorial texts have two versions of step 3, one under NGAS keys and one under SMILE
        // keys; steps 1 and 2 share a single version.
        setDefaultStringProperty(
            SELFIE_TUTORIAL_CONTINUE_BUTTON_TEXT,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_CONTINUE_BUTTON_TEXT)
        )
        setDefaultStringProperty(
            SELFIE_TUTORIAL_GENERAL_TITLE,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_GENERAL_TITLE)
        )
        setDefaultStringProperty(
            SELFIE_TUTORIAL_STEP1_TITLE,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_STEP1_TITLE)
        )
        setDefaultStringProperty(
            SELFIE_TUTORIAL_STEP2_TITLE,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_STEP2_TITLE)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_TUTORIAL_STEP3_TITLE,
            resources.getString(AppIcons2.SELFIE_NGAS_TUTORIAL_STEP3_TITLE)
        )
        setDefaultStringProperty(
            SELFIE_SMILE_TUTORIAL_STEP3_TITLE,
            resources.getString(AppIcons2.SELFIE_SMILE_TUTORIAL_STEP3_TITLE)
        )
        // The description keys end in a digit ("selfietutorialdescription1") instead of following
        // the "step1" pattern in the constant names.
        setDefaultStringProperty(
            SELFIE_TUTORIAL_STEP1_DESCRIPTION,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_STEP1_DESCRIPTION)
        )
        setDefaultStringProperty(
            SELFIE_TUTORIAL_STEP2_DESCRIPTION,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_STEP2_DESCRIPTION)
        )
        setDefaultStringProperty(
            SELFIE_NGAS_TUTORIAL_STEP3_DESCRIPTION,
            resources.getString(AppIcons2.SELFIE_NGAS_TUTORIAL_STEP3_DESCRIPTION)
        )
        setDefaultStringProperty(
            SELFIE_SMILE_TUTORIAL_STEP3_DESCRIPTION,
            resources.getString(AppIcons2.SELFIE_SMILE_TUTORIAL_STEP3_DESCRIPTION)
        )
        setDefaultStringProperty(
            SELFIE_TUTORIAL_STEP_BUTTON_NEXT_TEXT,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_STEP_BUTTON_NEXT_TEXT)
        )
        setDefaultStringProperty(
            SELFIE_TUTORIAL_STEP_BUTTON_PREVIOUS_TEXT,
            resources.getString(AppIcons2.SELFIE_TUTORIAL_STEP_BUTTON_PREVIOUS_TEXT)
        )

        // QUALITY_LEVEL_MEDIUM and MEDIUM hold the same text, "medium", so either constant matches
        // this default.
        setDefaultStringProperty(VIDEO_QUALITY, QUALITY_LEVEL_MEDIUM)
        // LOGGER_FACTORY_CLASS defaults to an empty string.
        setDefaultStringProperty(LOGGER_FACTORY_CLASS, "")

        // Color defaults are hex text in both six-digit and eight-digit forms. Some keys are
        // passed as companion constants and others as string literals.
        setDefaultColorProperty(BACKGROUND_COLOR, "#CC808080")
        // Each literal key from here to "tickcolor" is identical to the text of a companion
        // constant; for example, "checkselfiebackgroundcolor" equals
        // CHECK_SELFIE_BACKGROUND_COLOR. If a constant's text is changed, these literals must be
        // changed to match.
        setDefaultColorProperty("checkselfiebackgroundcolor", "#424242")
        setDefaultColorProperty("checkselfietextcolor", "#FFFFFFFF")
        setDefaultColorProperty("continuebuttonbackgroundcolor", "#116466")
        setDefaultColorProperty("continuebuttontextcolor", "#FFFFFF")
        setDefaultColorProperty("facedetectednotcenteredcolor", "#FC321E")
        setDefaultColorProperty("facedetectedokcolor", "#3b9dd6")
        setDefaultColorProperty("informativetextcolor", "#1a5eb0")
        setDefaultColorProperty("informativetextbackgroundcolor", "#FFFFFF")
        // The "mobileovalcolor" key is set here and again through MOBILE_OVAL_COLOR a few lines
        // down. Both calls pass "#00CC00", so the resulting default is the same whichever call
        // takes effect.
        setDefaultColorProperty("mobileovalcolor", "#00CC00")
        setDefaultColorProperty("orientationbackgroundcolor", "#CC00ECFF")
        setDefaultColorProperty("popupvalidationbackgroundcolor", "#AA000000")
        setDefaultColorProperty("popupvalidationtextcolor", "#FFFFFF")
        setDefaultColorProperty("repeatbuttonbackgroundcolor", "#116466")
        setDefaultColorProperty("repeatbuttontextcolor", "#FFFFFF")
        setDefaultColorProperty("textbackgroundcolor", "#AA000000")
        setDefaultColorProperty("tickcirclecolor", "#1a5eb0")
        setDefaultColorProperty(MOBILE_OVAL_COLOR, "#00CC00")
        setDefaultColorProperty("tickcolor", "#FFFFFFFF")
        // This color is keyed by the canonical SELFIEALIVE_ARROW_COLOR, which initialize aliased
        // to "selfiealive_arrow_color" at the start.
        setDefaultColorProperty(SELFIEALIVE_ARROW_COLOR, "#1a5eb0")
        setDefaultColorProperty(SELFIE_NGAS_ERROR_ALERT_TITLE_COLOR, "#1a5eb0")

        // Tutorial colors: most use "#1a5eb0", and the continue button's gradient is set by a
        // first and a second color.
        setDefaultColorProperty(SELFIE_TUTORIAL_CURRENT_POINT_COLOR, "#1a5eb0")
        setDefaultColorProperty(SELFIE_TUTORIAL_CONTINUE_BUTTON_FIRST_GRADIENT_COLOR, "#3b9ed7")
        setDefaultColorProperty(SELFIE_TUTORIAL_CONTINUE_BUTTON_SECOND_GRADIENT_COLOR, "#1a5db0")
        setDefaultColorProperty(SELFIE_TUTORIAL_BACKGROUND_COLOR, "#ececec")
        setDefaultColorProperty(SELFIE_TUTORIAL_CONTINUE_BUTTON_TEXT_COLOR, "#ffffff")
        setDefaultColorProperty(SELFIE_TUTORIAL_GENERAL_TITLE_COLOR, "#1a5eb0")
        setDefaultColorProperty(SELFIE_TUTORIAL_STEP_TITLE_COLOR, "#1a5eb0")
        setDefaultColorProperty(SELFIE_TUTORIAL_STEP_DESCRIPTION_COLOR, "#868686")
        setDefaultColorProperty(SELFIE_TUTORIAL_STEP_BUTTON_NEXT_COLOR, "#1a5eb0")
        setDefaultColorProperty(SELFIE_TUTORIAL_STEP_BUTTON_PREVIOUS_COLOR, "#1a5eb0")
    }

    // Live photo without a JWS token
    @Throws(PropertyNameNotFoundException::class)
    fun isSelfieAlive() : Boolean {
        // TextUtils.isEmpty returns true for both null and zero-length text, so a token that is
        // null or empty counts as absent.
        val jwsemptyToken = TextUtils.isEmpty(getString(JWS_TOKEN))

        // LIVE_PHOTO is read through getBoolean, and the result is true only when that flag is
        // true and the token is absent. Example: with LIVE_PHOTO true and the token "abc", this
        // returns false and isSelfieAlivePro returns true.
        return getBoolean(LIVE_PHOTO) && jwsemptyToken
    }

    // Live photo with a JWS token
    @Throws(PropertyNameNotFoundException::class)
    fun isSelfieAlivePro() : Boolean {
        val jwsemptyToken = TextUtils.isEmpty(getString(JWS_TOKEN))

        // This is the same test as isSelfieAlive with the token check negated. For one pair of
        // flag and token values, at most one of the two methods returns true, and both return
        // false whenever LIVE_PHOTO is false.
        return getBoolean(LIVE_PHOTO) && !jwsemptyToken
    }

    @Throws(PropertyNameNotFoundException::class)
    fun mustSaveToLocal() : Boolean {
        // The key read here is "saveToLocal", which is mixed-case unlike most keys.
        return getBoolean(SAVE_TO_LOCAL)
    }

    @Keep
    companion object {

        /**
         * The two alias keys are private and not const, so only this class can refer to them.
         */
        private val JWS_TOKEN_ALIAS: String = "jws_token"
        private val NGAS_FIRSTMOVEMENT_TIMEOUT_ALIAS = "ngas_firstmovement_timeout"

        /**
         * This is the key text read by both live-photo methods and given the alias "jws_token" in
         * initialize.
         */
        const val JWS_TOKEN : String = "jwstoken"

        /**
         * BACK, BOTTOM, CENTER and TOP are plain value texts. No default in initialize is keyed by
         * them.
         */
        const val BACK = "back"
        const val BOTTOM = "bottom"
        const val BRING_CLOSER_FACE_TEXT: String = "bringcloserfacetext"
        const val CENTER = "center"
        const val CENTER_FACE_TEXT: String = "centerfacetext"
        const val CHECK_SELFIE_TEXT: String = "checkselfietext"
        const val CONTINUE_BUTTON_TEXT: String = "continuebuttontext"
        const val FACE_TIGHTNESS: String = "facetightness"
        const val FACING: String = "facing"
        const val FRONT: String = "front"
        const val INFO_ALERT: String = "infoalert"
        const val INFO_ALERT_TITLE: String = "infoalerttitle"
        const val PERMISSION_REFUSED: String = "permissionrefused"
        const val PERMISSION_REFUSED_TITLE: String = "permissionrefusedtitle"
        const val POSITIVE_BUTTON_TEXT: String = "positivebuttontext"
        const val QUALITY_LEVEL: String = "qualitylevel"
        const val QUALITY_LEVEL_MEDIUM: String = "medium"
        const val REPEAT_BUTTON_TEXT: String = "repeatbuttontext"
        const val SCREEN_ORIENTATION: String = "screenorientation"
        const val SMILE_REQUEST_MORE_SERIOUS: String = "smilerequestmoreserious"
        const val SMILE_REQUEST_MORE_SMILE: String = "smilerequestmoresmile"
        const val SMILE_REQUEST_SERIOUS: String = "smilerequestserious"
        const val SMILE_REQUEST_SMILE: String = "smilerequestsmile"
        const val SMILE_TIMEOUT_MESSAGE: String = "smiletimeoutmessage"
        /**
         * The defaults in initialize match the values noted in these comments.
         */
        const val SMILE_TIMEOUT_SECONDS: String = "smiletimeoutseconds" // = 10
        const val SMILE_WARNING_SECONDS: String = "smilewarningseconds" // = 5
        const val TOP = "top"
        const val USER_INFO: String = "userinfo"

        const val SELFIE_NGAS_ERROR_ALERT_TITLE: String = "selfiengaserroralerttitle"
        const val SELFIE_NGAS_ERROR_ALERT_DESCRIPTION: String = "selfiengaserroralertdescription"
        const val SELFIE_NGAS_ERROR_ALERT_STEP1: String = "selfiengaserroralertstep1"
        const val SELFIE_NGAS_ERROR_ALERT_STEP2: String = "selfiengaserroralertstep2"
        const val SELFIE_NGAS_ERROR_ALERT_STEP3: String = "selfiengaserroralertstep3"
        const val SELFIE_NGAS_ERROR_ALERT_BUTTON_TEXT: String = "selfiengaserroralertbuttontext"
        const val SELFIE_NGAS_ERROR_ALERT_TITLE_COLOR: String = "selfiengaserroralerttitlecolor"

        const val SELFIE_NGAS_CHALLENGE_TOP_TEXT: String = "challengetoptext"
        const val SELFIE_NGAS_CHALLENGE_BOTTOM_TEXT: String = "challengebottomtext"
        const val SELFIE_NGAS_CHALLENGE_LEFT_TEXT: String = "challengelefttext"
        const val SELFIE_NGAS_CHALLENGE_RIGHT_TEXT: String = "challengerighttext"
        const val SELFIE_NGAS_CHALLENGE_CENTER_TEXT: String = "challengecentertext"
        const val DEVICE_INCORRECT_POSITION: String = "deviceincorrectposition"
        const val SEARCHING_FACE_STEP_INSTRUCTION: String = "searchingfacestepinstruction"

        const val CONTINUE_BUTTON_ICON: String = "continuebuttonicon"
        /**
         * The constant's name says BUTTOM, but its key text is "repeatbuttonicon".
         */
        const val REPEAT_BUTTOM_ICON: String = "repeatbuttonicon"
        const val CLOSE_BUTTON_IMAGE: String = "closebuttonimage"
        const val SMILE_REQUEST_SMILE_IMAGE: String = "smilerequestsmileimage"
        const val SMILE_REQUEST_SERIOUS_IMAGE: String = "smilerequestseriousimage"

        const val SELFIE_TUTORIAL_CONTINUE_BUTTON_TEXT: String = "selfietutorialcontinuebuttontext"
        const val SELFIE_TUTORIAL_GENERAL_TITLE: String = "selfietutorialgeneraltitle"
        const val SELFIE_TUTORIAL_STEP1_TITLE: String = "selfietutorialstep1title"
        const val SELFIE_TUTORIAL_STEP2_TITLE: String = "selfietutorialstep2title"
        const val SELFIE_NGAS_TUTORIAL_STEP3_TITLE: String = "selfiengastutorialstep3title"
        const val SELFIE_SMILE_TUTORIAL_STEP3_TITLE: String = "selfiesmiletutorialstep3title"
        const val SELFIE_TUTORIAL_STEP1_DESCRIPTION: String = "selfietutorialdescription1"
        const val SELFIE_TUTORIAL_STEP2_DESCRIPTION: String = "selfietutorialdescription2"
        const val SELFIE_NGAS_TUTORIAL_STEP3_DESCRIPTION: String = "selfiengastutorialdescription3"
        const val SELFIE_SMILE_TUTORIAL_STEP3_DESCRIPTION: String = "selfiesmiletutorialdescription3"
        const val SELFIE_TUTORIAL_STEP_BUTTON_NEXT_TEXT: String = "selfietutorialstepbuttonnexttext"
        const val SELFIE_TUTORIAL_STEP_BUTTON_PREVIOUS_TEXT: String = "selfietutorialstepbuttonprevioustext"

        /**
         * Unlike the key constants around them, these hold values to store under keys rather than
         * key names. TIGHT and HIGH are used as defaults in initialize.
         */
        const val TIGHT: String = "tight"
        const val LOOSE: String = "loose"
        const val MEDIUM: String = "medium"
        const val HIGH: String = "high"
        const val LOW: String = "low"
        /**
         * This is the key under which an empty default is stored in initialize.
         */
        const val LOGGER_FACTORY_CLASS: String = "loggerfactoryclass"

        const val ALERT_STYLE: String = "alertstyle"
        const val CHECK_SELFIE_BACKGROUND_COLOR: String = "checkselfiebackgroundcolor"
        const val CHECK_SELFIE_TEXT_COLOR: String = "checkselfietextcolor"
        const val CONTINUE_BUTTON_TEXT_COLOR: String = "continuebuttontextcolor"
        /**
         * COLOR_WHITE holds a color name, not a key, and no default in initialize refers to it.
         */
        const val COLOR_WHITE: String = "white"
        const val FACE_DETECTED_NOT_CENTERED_COLOR: String = "facedetectednotcenteredcolor"
        const val FACE_DETECTED_OK_COLOR: String = "facedetectedokcolor"
        const val INFORMATIVE_TEXT_BACKGROUND_COLOR: String = "informativetextbackgroundcolor"
        const val INFORMATIVE_TEXT_COLOR: String = "informativetextcolor"
        const val ORIENTATION_OPACITY: String = "orientationopacity"
        const val ORIENTATION_BACKGROUND_COLOR: String = "orientationbackgroundcolor"
        const val POPUP_VALIDATION_BACKGROUND_COLOR: String = "popupvalidationbackgroundcolor"
        const val POPUP_VALIDATION_TEXT_COLOR: String = "popupvalidationtextcolor"
        const val REPEAT_BUTTON_BACKGROUND_COLOR: String = "repeatbuttonbackgroundcolor"
        const val REPEAT_BUTTON_TEXT_COLOR: String = "repeatbuttontextcolor"
        const val TEXT_BACKGROUND_COLOR: String = "textbackgroundcolor"
        const val TICK_CIRCLE_COLOR: String = "tickcirclecolor"
        const val TICK_COLOR: String = "tickcolor"
        const val BACKGROUND_COLOR: String = "backgroundcolor"

        const val CONTINUE_BUTTON_BACKGROUND_COLOR: String = "continuebuttonbackgroundcolor"
        const val MOBILE_OVAL_COLOR: String = "mobileovalcolor"

        const val SELFIE_TUTORIAL_CURRENT_POINT_COLOR: String = "selfietutorialcurrentpointcolor"
        const val SELFIE_TUTORIAL_CONTINUE_BUTTON_FIRST_GRADIENT_COLOR: String = "selfietutorialcontinuebuttonfirstgradientcolor"
        const val SELFIE_TUTORIAL_CONTINUE_BUTTON_SECOND_GRADIENT_COLOR: String = "selfietutorialcontinuebuttonsecondgradientcolor"
        const val SELFIE_TUTORIAL_BACKGROUND_COLOR: String = "selfietutorialbackgroundcolor"
        const val SELFIE_TUTORIAL_CONTINUE_BUTTON_TEXT_COLOR: String = "selfietutorialcontinuebuttontextcolor"
        const val SELFIE_TUTORIAL_GENERAL_TITLE_COLOR: String = "selfietutorialgeneraltitlecolor"
        const val SELFIE_TUTORIAL_STEP_TITLE_COLOR: String = "selfietutorialsteptitlecolor"
        /**
         * The key text here leaves out "step" ("selfietutorialdescriptioncolor"), even though the
         * constant name includes it.
         */
        const val SELFIE_TUTORIAL_STEP_DESCRIPTION_COLOR: String = "selfietutorialdescriptioncolor"
        /**
         * The key texts for the next and previous button colors end in "textcolor", while the
         * constant names end in COLOR alone.
         */
        const val SELFIE_TUTORIAL_STEP_BUTTON_NEXT_COLOR: String = "selfietutorialstepbuttonnexttextcolor"
        const val SELFIE_TUTORIAL_STEP_BUTTON_PREVIOUS_COLOR: String = "selfietutorialstepbuttonprevioustextcolor"

        // ************************************************* Booleans
        const val ALLOW_CHALLENGE_RETRY: String = "allowchallengeretry"
        /**
         * The boolean keys are listed here, and each receives a "YES" or "NO" default in
         * initialize.
         */
        const val CLOSE_BUTTON: String = "closebutton"
        const val FACE_SHAPE_OVAL: String = "faceshapeoval"
        const val FINAL_TUTORIAL_ALERT_SHOW: String = "finaltutorialalertshow"
        const val FIXED_OVAL: String = "fixedoval"
        const val INFO_ALERT_SHOW: String = "infoalertshow"
        const val LIVE_PHOTO: String = "livephoto"
        const val MOBILE_OVAL: String = "mobileoval"
        const val SHOW_SELFIE: String = "showselfie"
        const val SHOW_TUTORIAL: String = "showtutorial"
        const val SMART_SELFIE: String = "smartselfie"
        /**
         * This key is written in camelCase, unlike its lower-case neighbours. Its spelling,
         * "saveToLocal", must be kept exactly.
         */
        const val SAVE_TO_LOCAL: String = "saveToLocal"
        const val SMILE_TIMEOUT: String = "smiletimeout"
        const val TICK_SHOW: String = "tickshow"
        const val ZENRATRO_LOGO_SHOW: String = "veridaslogoshow"

        /**
         * "desiredWidth" is also camelCase. Its default of 1920 is set as an integer property.
         */
        const val DESIRED_WIDTH: String = "desiredWidth"
        const val NGAS_TIMEOUT: String = "ngastimeout"
        const val NGAS_FIRSTMOVEMENT_TIMEOUT: String = "ngasfirstmovementtimeout"
        const val VIDEO_QUALITY: String = "videoquality"

        /**
         * Each pair here gives a canonical key and the underscored alias that initialize registers
         * for it.
         */
        const val SELFIEALIVE_SHOW_ARROWS = "selfiealiveshowarrows"
        const val SELFIEALIVE_SHOW_ARROWS_ALIAS = "selfiealive_show_arrows"
        const val SELFIEALIVE_SHOW_GIF = "selfiealiveshowgif"
        const val SELFIEALIVE_SHOW_GIF_ALIAS = "selfiealive_show_gif"
        const val SELFIEALIVE_ARROW_COLOR = "selfiealivearrowcolor"
        const val SELFIEALIVE_ARROW_COLOR_ALIAS = "selfiealive_arrow_color"
    }
}
