/*
 * Fixed support menu entries, each pairing an icon with title and subtitle resource IDs.
 */
package app.help

import resources.AssetMatcher
import resources.IconResources

/**
 * Sealed, so the set of rows is closed to the objects declared inside.
 */
sealed class SupportRow(
    val iconId: Int,
    val titleId: Int,
    val subtitleId: Int,
) {
    data object HelpRow : SupportRow(
        iconId = IconResources.HelpIcon,
        titleId = AssetMatcher.HelpTitle,
        subtitleId = AssetMatcher.CloseIcon,
    )

    data object ReportBugRow : SupportRow(
        iconId = IconResources.BugIcon,
        titleId = AssetMatcher.BugTitle,
        subtitleId = AssetMatcher.BugSubtitle,
    )
}
