package app.journey.routing

import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import com.cydaza.rider.R

sealed class EntryPointButton(
    val image: ImageSource? = null,
    val text: TextWrapper? = null,
    val imageText: ImageSource? = null,
    val textColorRes: Int? = null,
    val background: Int = R.drawable.background_base_rounded,
    val placeHolder: Int? = null,
) {
    /**
     * A data object has a single instance and prints its name. hasText is true through
     * imageText.
     */
    data object ClubButton : EntryPointButton(
        image = ImageSource.ResourceSource(R.drawable.ic_loyaltyv2_home_entry_point),
        imageText = ImageSource.ResourceSource(R.drawable.cydaza_club_text),
        textColorRes = R.color.default_info_active,
        background = R.drawable.background_cydaza_club_v2,
    )

    /**
     * A plain class, so equality is by identity. It sets no text, so hasText is false.
     */
    class GiftButton(image: ImageSource) : EntryPointButton(image = image, placeHolder = R.drawable.ic_gift)

    /**
     * Either plain text or text drawn as an image counts.
     */
    val hasText: Boolean get() = text != null || imageText != null
}
