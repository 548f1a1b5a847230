package resources

import androidx.annotation.DrawableRes
import com.cydaza.rider.R

/**
 * The help images of the head-movement challenge: the way to turn the head while reaching the
 * position, and the way back to the center while returning.
 */
object HelpAnimations {
    @DrawableRes val LEFT_REACHING: Int = R.drawable.zenratro_selfie_help_left
    @DrawableRes val LEFT_RETURNING: Int = R.drawable.zenratro_selfie_help_right
    @DrawableRes val RIGHT_REACHING: Int = R.drawable.zenratro_selfie_help_right
    @DrawableRes val RIGHT_RETURNING: Int = R.drawable.zenratro_selfie_help_left
    @DrawableRes val TOP_REACHING: Int = R.drawable.zenratro_selfie_help_up
    @DrawableRes val TOP_RETURNING: Int = R.drawable.zenratro_selfie_help_down
    @DrawableRes val BOTTOM_REACHING: Int = R.drawable.zenratro_selfie_help_down
    @DrawableRes val BOTTOM_RETURNING: Int = R.drawable.zenratro_selfie_help_up
}
