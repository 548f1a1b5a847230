/*
 * Describes the fixed content of each acknowledgment screen variant: a header image, a title, a
 * description and an ordered list of buttons. Within one variant, only the loading flag differs
 * between instances. withLoading copies that flag while keeping the variant, so the view model can
 * show a spinner without changing the content on screen. The view model picks the variant from the
 * resolved action and after that only changes the loading flag.
 */
package app.feedback.acknowledgments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydaza.rider.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Each subclass passes the resource ids and buttons as fixed constructor arguments, so they cannot
 * vary per instance. isLoading is open so that each data class overrides it, which brings it into
 * copy and equality.
 */
sealed class ValdeTroUI(
    @DrawableRes val headerImageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val buttons: ImmutableList<ValdeTroButtonUI>,
    open val isLoading: Boolean
) {
    // Returns the same screen variant with the given loading flag.
    fun withLoading(loading: Boolean): ValdeTroUI = when (this) {
        is Default -> copy(isLoading = loading)
        is TicketCreated -> copy(isLoading = loading)
        is OptionalContact -> copy(isLoading = loading)
        is OnlyRating -> copy(isLoading = loading)
    }

    /**
     * Bad-rating header with one secondary button whose Close action leaves the screen.
     */
    data class Default(
        override val isLoading: Boolean = false
    ) : ValdeTroUI(
        headerImageResId = R.drawable.il_bad_rating,
        titleResId = R.string.ratings_bad_feedback_acknowledgments_screen_title,
        descriptionResId = R.string.ratings_bad_feedback_acknowledgments_screen_subtitle,
        buttons = kotlinx.collections.immutable.persistentListOf(
            *arrayOf(
                ValdeTroButtonUI(
                    textResId = R.string.ratings_bad_feedback_acknowledgments_screen_finish,
                    style = ValdeTroButtonUI.ButtonStyle.SECONDARY,
                    action = ValdeTroButtonUI.Action.Close
                )
            )
        ),
        isLoading = isLoading
    )

    /**
     * Same header and single Close button as Default; only the title, description and button text
     * differ.
     */
    data class OnlyRating(
        override val isLoading: Boolean = false
    ) : ValdeTroUI(
        headerImageResId = R.drawable.il_bad_rating,
        titleResId = R.string.bad_rating_support_on_demand_title_only_rating,
        descriptionResId = R.string.bad_rating_support_on_demand_subtitle_only_rating,
        buttons = kotlinx.collections.immutable.persistentListOf(
            *arrayOf(
                ValdeTroButtonUI(
                    textResId = R.string.bad_rating_support_on_demand_action_close,
                    style = ValdeTroButtonUI.ButtonStyle.SECONDARY,
                    action = ValdeTroButtonUI.Action.Close
                )
            )
        ),
        isLoading = isLoading
    )

    /**
     * Two buttons, in order: a tertiary OpenLink button that opens help and then exits, followed
     * by a secondary Close button.
     */
    data class OptionalContact(
        override val isLoading: Boolean = false
    ) : ValdeTroUI(
        headerImageResId = R.drawable.il_bad_rating,
        titleResId = R.string.bad_rating_support_on_demand_title_optional_contact,
        descriptionResId = R.string.bad_rating_support_on_demand_subtitle_optional_contact,
        buttons = kotlinx.collections.immutable.persistentListOf(
            *arrayOf(
                ValdeTroButtonUI(
                    textResId = R.string.bad_rating_support_on_demand_action_contact,
                    style = ValdeTroButtonUI.ButtonStyle.TERTIARY,
                    action = ValdeTroButtonUI.Action.OpenLink
                ),
                ValdeTroButtonUI(
                    textResId = R.string.bad_rating_support_on_demand_action_close,
                    style = ValdeTroButtonUI.ButtonStyle.SECONDARY,
                    action = ValdeTroButtonUI.Action.Close
                )
            )
        ),
        isLoading = isLoading
    )

    /**
     * The only variant with the positive check header instead of the bad-rating illustration. Like
     * OptionalContact, it lists a tertiary OpenLink button before the secondary Close button.
     */
    data class TicketCreated(
        override val isLoading: Boolean = false
    ) : ValdeTroUI(
        headerImageResId = R.drawable.ic_positive_circle_check,
        titleResId = R.string.bad_rating_support_on_demand_title_ticket_created,
        descriptionResId = R.string.bad_rating_support_on_demand_subtitle_ticket_created,
        buttons = kotlinx.collections.immutable.persistentListOf(
            *arrayOf(
                ValdeTroButtonUI(
                    textResId = R.string.bad_rating_support_on_demand_action_help,
                    style = ValdeTroButtonUI.ButtonStyle.TERTIARY,
                    action = ValdeTroButtonUI.Action.OpenLink
                ),
                ValdeTroButtonUI(
                    textResId = R.string.bad_rating_support_on_demand_action_understood,
                    style = ValdeTroButtonUI.ButtonStyle.SECONDARY,
                    action = ValdeTroButtonUI.Action.Close
                )
            )
        ),
        isLoading = isLoading
    )
}
