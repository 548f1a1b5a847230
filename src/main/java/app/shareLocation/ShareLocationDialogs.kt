/*
 * Builds bottom-sheet configurations for location-sharing prompts. Each factory resolves its
 * title, description and labels through the given StringProvider and uses the same share-location
 * illustration. It attaches the caller's callbacks unchanged to BottomSheetDynamicOptionItem
 * entries. The dialogs differ only in their strings and in how many actions they offer. In each
 * one the last action is styled PRIMARY.
 */
package app.shareLocation

import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.imageloader.ImageSource
import app.strings.StringProvider
import com.cydaza.rider.R

/**
 * Holds no state, so each call builds a new configuration and reads its strings from the provider
 * at that moment.
 */
object ShareLocationDialogs {
    /**
     * Offers three actions in list order: never (TERTIARY), stop sharing once (SECONDARY) and keep
     * sharing (PRIMARY). Each label is paired with the matching callback.
     */
    fun createEnabledDialog(
        resourcesProvider: StringProvider,
        onNeverClick: (String) -> Unit,
        onThisJourneyClick: (String) -> Unit,
        onKeepSharingClick: (String) -> Unit,
    ) = BottomSheetDialogConfiguration(
        title = resourcesProvider.getString(R.string.share_location_dialog_enabled_title),
        description = resourcesProvider.getString(R.string.share_location_dialog_enabled_description),
        image = ImageSource.ResourceSource(R.drawable.il_share_location),
        actions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_enabled_option_never),
                style = ActionStyle.TERTIARY,
                onClicked = onNeverClick,
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_enabled_option_stop_sharing_once),
                style = ActionStyle.SECONDARY,
                onClicked = onThisJourneyClick,
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_enabled_option_keep_sharing),
                style = ActionStyle.PRIMARY,
                onClicked = onKeepSharingClick,
            ),
        )
    )

    /**
     * Shares the enabled title, description and image but drops the never option. The SECONDARY
     * action uses the stop_sharing label rather than stop_sharing_once and is still wired to
     * onThisJourneyClick.
     */
    fun createEnabledTwoOptionDialog(
        resourcesProvider: StringProvider,
        onThisJourneyClick: (String) -> Unit,
        onKeepSharingClick: (String) -> Unit,
    ) = BottomSheetDialogConfiguration(
        title = resourcesProvider.getString(R.string.share_location_dialog_enabled_title),
        description = resourcesProvider.getString(R.string.share_location_dialog_enabled_description),
        image = ImageSource.ResourceSource(R.drawable.il_share_location),
        actions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_enabled_option_stop_sharing),
                style = ActionStyle.SECONDARY,
                onClicked = onThisJourneyClick,
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_enabled_option_keep_sharing),
                style = ActionStyle.PRIMARY,
                onClicked = onKeepSharingClick,
            ),
        )
    )

    /**
     * Mirrors the three-action layout of createEnabledDialog with the disabled-state title,
     * description and labels. The PRIMARY action calls onAlwaysClick instead of a keep-sharing
     * callback.
     */
    fun createDisabledDialog(
        resourcesProvider: StringProvider,
        onNeverClick: (String) -> Unit,
        onThisJourneyClick: (String) -> Unit,
        onAlwaysClick: (String) -> Unit,
    ) = BottomSheetDialogConfiguration(
        title = resourcesProvider.getString(R.string.share_location_dialog_disabled_title),
        description = resourcesProvider.getString(R.string.share_location_dialog_disabled_description),
        image = ImageSource.ResourceSource(R.drawable.il_share_location),
        actions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_disabled_option_never),
                style = ActionStyle.TERTIARY,
                onClicked = onNeverClick,
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_disabled_option_this_journey),
                style = ActionStyle.SECONDARY,
                onClicked = onThisJourneyClick,
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.share_location_dialog_disabled_option_always),
                style = ActionStyle.PRIMARY,
                onClicked = onAlwaysClick,
            ),
        )
    )
}
