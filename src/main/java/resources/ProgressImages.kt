/*
 * Maps each step of the head-movement progress arrow to its drawable id, one constant per step.
 */
package resources

import androidx.annotation.DrawableRes
import com.cydaza.rider.R

/**
 * The progress arrow of the head-movement challenge, one image per progress step.
 */
object ProgressImages {
    /**
     * The steps are uneven (0, 20, 40, 60, 70 and 95), and there is no image for 100.
     */
    @DrawableRes val PROGRESS_0: Int = R.drawable.zenratro_selfie_progress_0
    @DrawableRes val PROGRESS_20: Int = R.drawable.zenratro_selfie_progress_20
    @DrawableRes val PROGRESS_40: Int = R.drawable.zenratro_selfie_progress_40
    @DrawableRes val PROGRESS_60: Int = R.drawable.zenratro_selfie_progress_60
    @DrawableRes val PROGRESS_70: Int = R.drawable.zenratro_selfie_progress_70
    @DrawableRes val PROGRESS_95: Int = R.drawable.zenratro_selfie_progress_95
}
