/*
 * Maps the configuration key names to string resource ids, all held in one object. Each val is a
 * plain Int that is set when the object is first used. @StringRes lets lint check that callers
 * pass these values where a string id is expected.
 */
package strings

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The default texts of the photo selfie capture, under the names of its configuration keys.
 */
object AppIcons2 {
    /**
     * Keys are kept in alphabetical order. For most keys the resource name is
     * zenratro_selfie_validation_ followed by the key in lower case.
     */
    @StringRes val BRING_CLOSER_FACE_TEXT: Int = R.string.zenratro_selfie_validation_bring_closer_face_text
    @StringRes val CENTER_FACE_TEXT: Int = R.string.zenratro_selfie_validation_center_face_text
    @StringRes val CHECK_SELFIE_TEXT: Int = R.string.zenratro_selfie_validation_check_selfie_text
    /**
     * This one breaks the pattern: the resource is zenratro_selfie_validation_continue_text, with
     * no _button, so the key and the resource must be renamed separately.
     */
    @StringRes val CONTINUE_BUTTON_TEXT: Int = R.string.zenratro_selfie_validation_continue_text
    @StringRes val DEVICE_INCORRECT_POSITION: Int = R.string.zenratro_selfie_validation_device_incorrect_position
    @StringRes val INFO_ALERT: Int = R.string.zenratro_selfie_validation_info_alert
    @StringRes val PERMISSION_REFUSED: Int = R.string.zenratro_selfie_validation_permission_refused
    @StringRes val PERMISSION_REFUSED_TITLE: Int = R.string.zenratro_selfie_validation_permission_refused_title
    /**
     * Like CONTINUE_BUTTON_TEXT, this maps to zenratro_selfie_validation_repeat_text, with no
     * _button in the resource name.
     */
    @StringRes val REPEAT_BUTTON_TEXT: Int = R.string.zenratro_selfie_validation_repeat_text
    @StringRes val SEARCHING_FACE_STEP_INSTRUCTION: Int = R.string.zenratro_selfie_validation_searching_face_step_instruction
    /**
     * Five challenge texts follow, one for each position name: bottom, center, left, right and
     * top.
     */
    @StringRes val SELFIE_NGAS_CHALLENGE_BOTTOM_TEXT: Int = R.string.zenratro_selfie_validation_selfie_ngas_challenge_bottom_text
    @StringRes val SELFIE_NGAS_CHALLENGE_CENTER_TEXT: Int = R.string.zenratro_selfie_validation_selfie_ngas_challenge_center_text
    @StringRes val SELFIE_NGAS_CHALLENGE_LEFT_TEXT: Int = R.string.zenratro_selfie_validation_selfie_ngas_challenge_left_text
    @StringRes val SELFIE_NGAS_CHALLENGE_RIGHT_TEXT: Int = R.string.zenratro_selfie_validation_selfie_ngas_challenge_right_text
    @StringRes val SELFIE_NGAS_CHALLENGE_TOP_TEXT: Int = R.string.zenratro_selfie_validation_selfie_ngas_challenge_top_text
    /**
     * The error alert has a title, a description, three numbered steps and a button text, listed
     * here in alphabetical order.
     */
    @StringRes val SELFIE_NGAS_ERROR_ALERT_BUTTON_TEXT: Int = R.string.zenratro_selfie_validation_selfie_ngas_error_alert_button_text
    @StringRes val SELFIE_NGAS_ERROR_ALERT_DESCRIPTION: Int = R.string.zenratro_selfie_validation_selfie_ngas_error_alert_description
    @StringRes val SELFIE_NGAS_ERROR_ALERT_STEP1: Int = R.string.zenratro_selfie_validation_selfie_ngas_error_alert_step1
    @StringRes val SELFIE_NGAS_ERROR_ALERT_STEP2: Int = R.string.zenratro_selfie_validation_selfie_ngas_error_alert_step2
    @StringRes val SELFIE_NGAS_ERROR_ALERT_STEP3: Int = R.string.zenratro_selfie_validation_selfie_ngas_error_alert_step3
    @StringRes val SELFIE_NGAS_ERROR_ALERT_TITLE: Int = R.string.zenratro_selfie_validation_selfie_ngas_error_alert_title
    /**
     * Step 3 of the tutorial has its own title and description for NGAS and for SMILE. Steps 1 and
     * 2 come only from the shared SELFIE_TUTORIAL_STEP1 and SELFIE_TUTORIAL_STEP2 keys below.
     */
    @StringRes val SELFIE_NGAS_TUTORIAL_STEP3_DESCRIPTION: Int = R.string.zenratro_selfie_validation_selfie_ngas_tutorial_step3_description
    @StringRes val SELFIE_NGAS_TUTORIAL_STEP3_TITLE: Int = R.string.zenratro_selfie_validation_selfie_ngas_tutorial_step3_title
    @StringRes val SELFIE_SMILE_TUTORIAL_STEP3_DESCRIPTION: Int = R.string.zenratro_selfie_validation_selfie_smile_tutorial_step3_description
    @StringRes val SELFIE_SMILE_TUTORIAL_STEP3_TITLE: Int = R.string.zenratro_selfie_validation_selfie_smile_tutorial_step3_title
    /**
     * The shared tutorial texts follow: a continue button, a general title, steps 1 and 2, and
     * next and previous buttons.
     */
    @StringRes val SELFIE_TUTORIAL_CONTINUE_BUTTON_TEXT: Int = R.string.zenratro_selfie_validation_selfie_tutorial_continue_button_text
    @StringRes val SELFIE_TUTORIAL_GENERAL_TITLE: Int = R.string.zenratro_selfie_validation_selfie_tutorial_general_title
    @StringRes val SELFIE_TUTORIAL_STEP1_DESCRIPTION: Int = R.string.zenratro_selfie_validation_selfie_tutorial_step1_description
    @StringRes val SELFIE_TUTORIAL_STEP1_TITLE: Int = R.string.zenratro_selfie_validation_selfie_tutorial_step1_title
    @StringRes val SELFIE_TUTORIAL_STEP2_DESCRIPTION: Int = R.string.zenratro_selfie_validation_selfie_tutorial_step2_description
    @StringRes val SELFIE_TUTORIAL_STEP2_TITLE: Int = R.string.zenratro_selfie_validation_selfie_tutorial_step2_title
    @StringRes val SELFIE_TUTORIAL_STEP_BUTTON_NEXT_TEXT: Int = R.string.zenratro_selfie_validation_selfie_tutorial_step_button_next_text
    @StringRes val SELFIE_TUTORIAL_STEP_BUTTON_PREVIOUS_TEXT: Int = R.string.zenratro_selfie_validation_selfie_tutorial_step_button_previous_text
    /**
     * There are four smile requests, each plain or "more": serious and smile.
     */
    @StringRes val SMILE_REQUEST_MORE_SERIOUS: Int = R.string.zenratro_selfie_validation_smile_request_more_serious
    @StringRes val SMILE_REQUEST_MORE_SMILE: Int = R.string.zenratro_selfie_validation_smile_request_more_smile
    @StringRes val SMILE_REQUEST_SERIOUS: Int = R.string.zenratro_selfie_validation_smile_request_serious
    @StringRes val SMILE_REQUEST_SMILE: Int = R.string.zenratro_selfie_validation_smile_request_smile
    @StringRes val SMILE_TIMEOUT_MESSAGE: Int = R.string.zenratro_selfie_validation_smile_timeout_message
    @StringRes val USER_INFO: Int = R.string.zenratro_selfie_validation_user_info
}
