package carouselstatus

import androidx.annotation.DrawableRes
import com.cydaza.rider.domain.user.DomainUser

/**
 * What the hire carousel shows: a label under the bar and one item that slides in.
 */
sealed class CarouselStatus {
    abstract val label: String
}

data class Icon(
    override val label: String,
    val title: String,
    @DrawableRes val icon: Int,
) : CarouselStatus()

/**
 * progress is the share (0 to 1) already done; the bar fills the rest in duration milliseconds.
 */
data class Progress(
    override val label: String,
    val title: String,
    @DrawableRes val icon: Int,
    val progress: Float,
    val duration: Long,
) : CarouselStatus()

data class Avatar(
    override val label: String,
    val title: String,
    val user: DomainUser,
) : CarouselStatus()
