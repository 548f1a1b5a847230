/*
 * Runs one head-movement step of a challenge, driven by calling checkFaceAction once per camera
 * frame with the detected face. Each call picks a target orientation from parameters.direction and
 * the current actionStatus, asks buildState for a pose and progress, and updates the arrow views
 * on the UI thread. It then moves two frame counters up or down and compares them with the
 * thresholds. The step starts in REACHING_POSITION, switches to a returning status once the head
 * holds the target long enough, and reports ACCOMPLISHED only after that. actionStatus, the
 * counters and the timing fields persist between calls until resetParameters clears them;
 * timeoutSeconds and the thresholds should be set before the first frame.
 */
package com.talbetro.vdphotoselfiecapture.api.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import app.config2.BaseConfiguration
import app.fragment.BaseFragment2
import log.Logger2
import app.logging4.Loggers
import resources.HelpAnimations
import resources.ProgressImages
import com.google.gson.annotations.SerializedName
import com.google.mlkit.vision.face.Face
import com.zenratro.config.PropertyNameNotFoundException
import facedetection.HeadPoseState
import headpose.buildState
import java.util.Date

@Keep
class Action(var name: String, @SerializedName("class") var type: String, var parameters: Parameters): Parcelable {
    /**
     * Phases of the step: REACHING_POSITION first, then one returning variant named after the side
     * the head is coming back from.
     */
    @Keep
    enum class ActionStatus {
        REACHING_POSITION,
        RETURNING_TO_CENTER_HORIZONTAL_LEFT,
        RETURNING_TO_CENTER_HORIZONTAL_RIGHT,
        RETURNING_TO_CENTER_VERTICAL_TOP,
        RETURNING_TO_CENTER_VERTICAL_BOTTOM
    }
    /**
     * Seconds allowed, counted from webVTTStartTime; at 0 every frame after the first millisecond
     * returns TIMEOUT.
     */
    var timeoutSeconds = 0
    /**
     * Changed only by checkFaceAction and resetParameters; getHelpText, getHelpAnimation and the
     * arrow visibility all read it.
     */
    private var actionStatus = ActionStatus.REACHING_POSITION
    /**
     * Net count of qualifying frames: plus one on a good frame, minus one otherwise, never below
     * 0.
     */
    private var actionValidationIndex = 0
    /**
     * Net count of wrong-direction frames, kept the same way as actionValidationIndex.
     */
    private var actionInvalidationIndex = 0
    /**
     * Stamped for every action by Challenge.resetStartDetectionTime and zeroed by resetParameters.
     */
    var challengeStartDetectionTime: Long = 0

    /**
     * 0 means no frame seen yet; the first frame's time becomes the base for the timeout check.
     */
    var webVTTStartTime: Long = 0
    /**
     * Set only on the frame that returns ACCOMPLISHED.
     */
    var webVTTEndTime: Long = 0

    /**
     * Entering a returning status needs actionValidationIndex >= this value, but ACCOMPLISHED
     * needs strictly more; setValidationActionThresholdFromCameraFPS overwrites both defaults.
     */
    var validationActionThreshold = 3     //-> This index has been set to 3, but can be changed
    var invalidationActionThreshold = 10    //-> This index has been set to 10, but can be changed

    /**
     * Results of checkFaceAction; for move-head-and-back, ACCOMPLISHED can only come after
     * RETURNING_TO_CENTER, because reaching the threshold in REACHING_POSITION returns earlier.
     */
    @Keep
    enum class AccomplishStatus {
        TIMEOUT,
        RETURNING_TO_CENTER,
        WRONG_MOVEMENT,
        NOT_ACCOMPLISHED,
        ACCOMPLISHED
    }

    @Keep
    object TYPE {
        /**
         * Compared ignoring case in most methods, but isValid matches it exactly.
         */
        const val MOVE_HEAD_AND_BACK = "move-head-and-back"
    }

    companion object {
        private val TAG = Action::class.java.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ActionCreator()

        /**
         * True for the four returning statuses and false only for REACHING_POSITION.
         */
        fun isReturningToCenter(actionStatus: ActionStatus): Boolean {
            return actionStatus == ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_LEFT
                    || actionStatus == ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_RIGHT
                    || actionStatus == ActionStatus.RETURNING_TO_CENTER_VERTICAL_BOTTOM
                    || actionStatus == ActionStatus.RETURNING_TO_CENTER_VERTICAL_TOP
        }

        /**
         * Any returning status targets CENTER_CENTER; otherwise the direction maps to its side,
         * and an unknown type or direction (matched case-sensitively) gives ERROR_UNKNOWN.
         */
        fun computeTargetPosition(action: Action, actionStatus: ActionStatus): HeadPoseState.Orientation {
            if (isReturningToCenter(actionStatus)) {
                return HeadPoseState.Orientation.CENTER_CENTER
            }
            if (action.type.equals(TYPE.MOVE_HEAD_AND_BACK, true)) {
                when (action.parameters.direction) {
                    "left" -> {
                        return HeadPoseState.Orientation.CENTER_LEFT
                    }

                    "right" -> {
                        return HeadPoseState.Orientation.CENTER_RIGHT
                    }

                    "top" -> {
                        return HeadPoseState.Orientation.TOP_CENTER
                    }

                    "bottom" -> {
                        return HeadPoseState.Orientation.BOTTOM_CENTER
                    }
                }
            }
            return HeadPoseState.Orientation.ERROR_UNKNOWN
        }
    }

    /**
     * Returns the arrow for the direction, or null for any other direction string, in which case
     * checkFaceAction hides all arrows and skips the progress image.
     */
    private fun getCurrentProgressArrow(leftArrow: ImageView?, rightArrow: ImageView?, topArrow: ImageView?, bottomArrow: ImageView?): ImageView? {
        when (parameters.direction) {
            "left" -> {
                return leftArrow
            }

            "right" -> {
                return rightArrow
            }

            "top" -> {
                return topArrow
            }

            "bottom" -> {
                return bottomArrow
            }
        }
        return null
    }

    /**
     * Every non-reaching status uses the returning animation for the direction; 0 is returned when
     * the type or direction does not match.
     */
    fun getHelpAnimation(): Int {
        if (type.equals(TYPE.MOVE_HEAD_AND_BACK, true)) {
            when (parameters.direction) {
                "left" -> {
                    if (actionStatus == ActionStatus.REACHING_POSITION) {
                        return HelpAnimations.LEFT_REACHING
                    } else {
                        return HelpAnimations.LEFT_RETURNING
                    }
                }

                "right" -> {
                    if (actionStatus == ActionStatus.REACHING_POSITION) {
                        return HelpAnimations.RIGHT_REACHING
                    } else {
                        return HelpAnimations.RIGHT_RETURNING
                    }
                }

                "top" -> {
                    if (actionStatus == ActionStatus.REACHING_POSITION) {
                        return HelpAnimations.TOP_REACHING
                    } else {
                        return HelpAnimations.TOP_RETURNING
                    }
                }

                "bottom" -> {
                    if (actionStatus == ActionStatus.REACHING_POSITION) {
                        return HelpAnimations.BOTTOM_REACHING
                    } else {
                        return HelpAnimations.BOTTOM_RETURNING
                    }
                }
            }
        }
        return 0
    }

    /**
     * A frame is wrong only if the pose is not DEAD_ZONE, not the target and not the pose allowed
     * for the phase: centre while reaching, or the side being left while returning. Example:
     * direction left, status HORIZONTAL_LEFT, target CENTER_CENTER: CENTER_LEFT is fine,
     * TOP_CENTER counts as wrong.
     */
    private fun isErrorMovement(currentPosition: HeadPoseState.Orientation, targetPosition: HeadPoseState.Orientation, actionStatus: ActionStatus): Boolean {
        return when (actionStatus) {
            ActionStatus.REACHING_POSITION -> {
                currentPosition != HeadPoseState.Orientation.DEAD_ZONE && currentPosition != HeadPoseState.Orientation.CENTER_CENTER && currentPosition != targetPosition
            }

            ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_LEFT -> {
                currentPosition != HeadPoseState.Orientation.DEAD_ZONE && currentPosition != HeadPoseState.Orientation.CENTER_LEFT && currentPosition != targetPosition
            }

            ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_RIGHT -> {
                currentPosition != HeadPoseState.Orientation.DEAD_ZONE && currentPosition != HeadPoseState.Orientation.CENTER_RIGHT && currentPosition != targetPosition
            }

            ActionStatus.RETURNING_TO_CENTER_VERTICAL_TOP -> {
                currentPosition != HeadPoseState.Orientation.DEAD_ZONE && currentPosition != HeadPoseState.Orientation.TOP_CENTER && currentPosition != targetPosition
            }

            ActionStatus.RETURNING_TO_CENTER_VERTICAL_BOTTOM -> {
                currentPosition != HeadPoseState.Orientation.DEAD_ZONE && currentPosition != HeadPoseState.Orientation.BOTTOM_CENTER && currentPosition != targetPosition
            }
        }
    }

    /**
     * Returns "" for a null context, for an unmatched type or direction, and when a key is missing
     * (logged); all returning statuses share challengecentertext.
     */
    fun getHelpText(context: Context?, configuration: BaseConfiguration): String? {
        if (context == null) {
            return ""
        }
        try {
            if (type.equals(TYPE.MOVE_HEAD_AND_BACK, true)) {
                when (parameters.direction) {
                    "left" -> {
                        if (actionStatus == ActionStatus.REACHING_POSITION) {
                            return configuration.getString("challengelefttext")
                        } else {
                            return configuration.getString("challengecentertext")
                        }
                    }

                    "right" -> {
                        if (actionStatus == ActionStatus.REACHING_POSITION) {
                            return configuration.getString("challengerighttext")
                        } else {
                            return configuration.getString("challengecentertext")
                        }
                    }

                    "top" -> {
                        if (actionStatus == ActionStatus.REACHING_POSITION) {
                            return configuration.getString("challengetoptext")
                        } else {
                            return configuration.getString("challengecentertext")
                        }
                    }

                    "bottom" -> {
                        if (actionStatus == ActionStatus.REACHING_POSITION) {
                            return configuration.getString("challengebottomtext")
                        } else {
                            return configuration.getString("challengecentertext")
                        }
                    }
                }
            }
        } catch (e: PropertyNameNotFoundException) {
            Logger2.e(TAG, e)
        }
        return ""
    }

    /**
     * The type check is exact and case-sensitive, so a type that differs only in case fails here
     * although checkFaceAction would accept it; then defers to parameters.isValid.
     */
    fun isValid(): Boolean {
        if (!listOf(TYPE.MOVE_HEAD_AND_BACK).contains(type)) {
            return false
        }
        return parameters.isValid()
    }

    /**
     * Maps progress to the highest bucket reached on the UI thread: 65 shows PROGRESS_60, 95 or
     * more shows PROGRESS_95, below 20 or negative shows PROGRESS_0; a null arrow does nothing.
     */
    private fun updateProgressBarProgress(fragment: BaseFragment2<*, *>, arrowImageView: ImageView?, currentMovementAchievement: Int) {
        arrowImageView?.let {
            fragment.runOnUiThread {
                when {
                    currentMovementAchievement >= 95 -> arrowImageView.setImageResource(ProgressImages.PROGRESS_95)

                    currentMovementAchievement >= 70 -> arrowImageView.setImageResource(ProgressImages.PROGRESS_70)

                    currentMovementAchievement >= 60 -> arrowImageView.setImageResource(ProgressImages.PROGRESS_60)

                    currentMovementAchievement >= 40 -> arrowImageView.setImageResource(ProgressImages.PROGRESS_40)

                    currentMovementAchievement >= 20 -> arrowImageView.setImageResource(ProgressImages.PROGRESS_20)

                    else -> arrowImageView.setImageResource(ProgressImages.PROGRESS_0)
                }
            }
        }
    }

    /**
     * Leaves timeoutSeconds and both thresholds untouched; clearing webVTTStartTime restarts the
     * timeout from the next frame.
     */
    fun resetParameters() {
        actionStatus = ActionStatus.REACHING_POSITION
        actionValidationIndex = 0
        actionInvalidationIndex = 0
        challengeStartDetectionTime = 0L
        webVTTStartTime = 0
        webVTTEndTime = 0
    }

    /**
     * Scales both frame counts with frame rate so the hold time stays similar: 30 fps gives 6 and
     * 9, 25 fps also 6 and 9, and 0 or negative gives 2 and 3.
     */
    fun setValidationActionThresholdFromCameraFPS(cameraFPS: Int) {
        when {
            cameraFPS <= 10 -> {
                validationActionThreshold = 2
                invalidationActionThreshold = 3
            }

            cameraFPS <= 20 -> {
                validationActionThreshold = 4
                invalidationActionThreshold = 6
            }

            cameraFPS <= 30 -> {
                validationActionThreshold = 6
                invalidationActionThreshold = 9
            }

            else -> {
                validationActionThreshold = 8
                invalidationActionThreshold = 12
            }
        }
    }

    /**
     * Order per frame: arrow visibility, start stamp, timeout, pose and progress image, counters,
     * phase switch, then the final verdict. Only the timeout and phase switch return before
     * logging.
     */
    fun checkFaceAction(fragment: BaseFragment2<*, *>, face: Face?, leftArrow: ImageView?, rightArrow: ImageView?, topArrow: ImageView?, bottomArrow: ImageView?): AccomplishStatus {
        val now = Date().time
        //Set visibility of arrows depending on the current progress arrow
        val currentProgressArrow = getCurrentProgressArrow(leftArrow, rightArrow, topArrow, bottomArrow)
        // Only the direction's arrow, matched by view id, is shown, and only while reaching; all
        // arrows are hidden in a returning status.
        fragment.runOnUiThread {
            leftArrow?.apply {
                visibility = if (currentProgressArrow != null && id == currentProgressArrow.id && actionStatus == ActionStatus.REACHING_POSITION) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            rightArrow?.apply {
                visibility = if (currentProgressArrow != null && id == currentProgressArrow.id && actionStatus == ActionStatus.REACHING_POSITION) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            topArrow?.apply {
                visibility = if (currentProgressArrow != null && id == currentProgressArrow.id && actionStatus == ActionStatus.REACHING_POSITION) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            bottomArrow?.apply {
                visibility = if (currentProgressArrow != null && id == currentProgressArrow.id && actionStatus == ActionStatus.REACHING_POSITION) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        //When action starts, we have to set webVTTStartTime with the first value of 'now' that we found
        if (webVTTStartTime == 0L) {
            webVTTStartTime = now
        }

        //Check if we have spent more time than timeoutSeconds in this action. If that is true, we will return the state AccomplishStatus.TIMEOUT
        if (webVTTStartTime + (timeoutSeconds * 1000) < now) {
            return AccomplishStatus.TIMEOUT
        }

        val targetPosition = computeTargetPosition(this, actionStatus)
        // Depends on actionStatus, so the same face can score differently in reaching and
        // returning phases.
        val poseState = buildState(face, actionStatus, targetPosition)

        updateProgressBarProgress(fragment, currentProgressArrow, poseState.progress)

        val currentPosition = poseState.orientation

        //If we are on the right position and if we have enough progress to consider that is accomplished the action just increase actionValidationIndex.
        //If we aren't in the right position or if we don't have enough progress, decrease actionValidationIndex
        if ((targetPosition == currentPosition || poseState.orientation == HeadPoseState.Orientation.DEAD_ZONE) && poseState.progress >= 100) {
            actionValidationIndex++
        } else if (actionValidationIndex > 0) {
            actionValidationIndex--
        }

        //Check if we are not in the right position to achieve the action
        if (isErrorMovement(currentPosition, targetPosition, actionStatus)) {
            actionInvalidationIndex++
        } else if (actionInvalidationIndex > 0) {
            actionInvalidationIndex--
        }

        /*If actionValidationIndex is equal or greater than validationActionThreshold that will mean that we have done enough progress or have achieved the right position for enough amount of time.
        We consider that the action has been accomplished, so the status is set to RETURNING_TO_CENTER... */
        if (actionValidationIndex >= validationActionThreshold && (actionStatus == ActionStatus.REACHING_POSITION) && type.equals(TYPE.MOVE_HEAD_AND_BACK, true)) {
            actionValidationIndex = 0
            actionInvalidationIndex = 0
            when (poseState.orientation) {
                HeadPoseState.Orientation.CENTER_LEFT -> {
                    actionStatus = ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_LEFT
                }

                HeadPoseState.Orientation.CENTER_RIGHT -> {
                    actionStatus = ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_RIGHT
                }

                HeadPoseState.Orientation.TOP_CENTER -> {
                    actionStatus = ActionStatus.RETURNING_TO_CENTER_VERTICAL_TOP
                }

                else -> {
                    actionStatus = ActionStatus.RETURNING_TO_CENTER_VERTICAL_BOTTOM
                }
            }
            poseState.progress = 0
            updateProgressBarProgress(fragment, currentProgressArrow, 0)

            currentProgressArrow?.apply {
                // Flips the arrow to point back, e.g. 90 becomes 270 and 270 becomes 90.
                rotation = (currentProgressArrow.rotation + 180) % 360
            }

            return AccomplishStatus.RETURNING_TO_CENTER
        }

        Loggers.Dispatcher.logFormatted(
            "EXAMPLE_SDK", "orientation: %s Validation: %d/%d Invalidation: %d/%d", poseState.orientationAsString(),
            actionValidationIndex, validationActionThreshold, actionInvalidationIndex, invalidationActionThreshold
        )

        //If actionValidationIndex is greater than validationActionThreshold the action has been accomplished, so it returns ACCOMPLISHED state
        if (actionValidationIndex > validationActionThreshold) {
            webVTTEndTime = now
            return AccomplishStatus.ACCOMPLISHED
        } else if (actionInvalidationIndex > invalidationActionThreshold) { //If action movement is done in the wrong direction
            return AccomplishStatus.WRONG_MOVEMENT
        } else {
            return AccomplishStatus.NOT_ACCOMPLISHED
        }
    }

    /**
     * Writes only name, type and parameters in this order; status, counters, timings, timeout and
     * thresholds are not written, so a restored Action starts from defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parameters.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ActionCreator: Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            // Reads in the same order as writeToParcel; a null string throws here.
            return Action(parcel.readString()!!, parcel.readString()!!, Parameters.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls<Action>(size)
        }
    }
}
