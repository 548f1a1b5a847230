/*
 * Maps a document verification status to banner content, or to null when no banner applies.
 * createBanner picks the case and hands off to one public builder per banner, and each builder can
 * also be called directly. Every builder tags its banner ASSET_SHARING_DOCUMENT. The builders
 * differ in style, text resources, image and which callback the action runs.
 */
package app.documents2

import app.action.Executable
import app.banner.domain.Banner
import app.documents.verification.Document2.DocumentStatus
import app.sliderbanner.BannerViewContent
import com.cydaza.rider.R
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.MoreInfo
import app.imageloader.ImageSource
import app.imageloader.TextWrapper

object PriteMexFactory {

    /**
     * Returns null for a null status, for any status outside the listed cases, or for VALIDATED
     * once completed documents were seen. hasSeenCompletedDocuments is executed only in the
     * VALIDATED branch, so no other status invokes it.
     */
    fun createBanner(
        state: DocumentStatus?,
        notificationsAreEnabled: Boolean,
        hasSeenCompletedDocuments: Executable,
        onBannerClicked: () -> Unit,
        onActivateNotification: () -> Unit
    ): BannerViewContent? {
        return when (state) {
            DocumentStatus.VALIDATING -> {
                // With notifications off, the validating banner's action runs
                // onActivateNotification, and onBannerClicked goes unused for this status.
                if (notificationsAreEnabled)
                    createVerifyingBanner(onBannerClicked)
                else
                    createNoNotificationsBanner(onActivateNotification)
            }
            DocumentStatus.PENDING -> createPendingBanner(onBannerClicked)
            DocumentStatus.EXPIRED, DocumentStatus.REJECTED -> createErrorBanner(onBannerClicked)
            DocumentStatus.VALIDATED -> createVerifiedBanner(hasSeenCompletedDocuments.execute())
            else -> null
        }
    }

    fun createErrorBanner(onBannerClicked: () -> Unit): BannerViewContent {
        return BannerViewContent(
            TextWrapper(R.string.document_banners_error_title),
            TextWrapper(R.string.document_banners_error_subtitle),
            MoreInfo.TextDisplay(TextWrapper(""), onBannerClicked),
            style = BannerStyle.NEGATIVE,
            type = Banner.BannerType.ASSET_SHARING_DOCUMENT
        )
    }

    fun createPendingBanner(onBannerClicked: () -> Unit): BannerViewContent {
        // The subtitle is a resource id paired with a one-element format argument array. This is
        // the only builder that passes format arguments and the only one that sets an image.
        return BannerViewContent(
            TextWrapper(R.string.document_banners_pending_title),
            TextWrapper(Pair(R.string.document_banners_pending_subtitle, arrayOf("5"))),
            MoreInfo.TextDisplay(TextWrapper(""), onBannerClicked),
            ImageSource.ResourceSource(R.drawable.ic_document_banner),
            style = BannerStyle.WARNING,
            type = Banner.BannerType.ASSET_SHARING_DOCUMENT
        )
    }

    fun createVerifiedBanner(hasSeenCompletedDocuments: Boolean): BannerViewContent? {
        // True yields null, so the verified banner appears only while completed documents are
        // unseen. It has no MoreInfo, so it runs no click callback.
        return if (!hasSeenCompletedDocuments)
            BannerViewContent(
                TextWrapper(R.string.document_banners_verified_title),
                TextWrapper(R.string.document_banners_verified_subtitle),
                style = BannerStyle.POSITIVE_SMALL_IMAGE,
                type = Banner.BannerType.ASSET_SHARING_DOCUMENT
            )
        else null
    }

    fun createVerifyingBanner(onBannerClicked: () -> Unit): BannerViewContent {
        return BannerViewContent(
            TextWrapper(R.string.document_banners_verifying_title),
            TextWrapper(R.string.document_banners_verifying_subtitle),
            MoreInfo.TextDisplay(TextWrapper(""), onBannerClicked),
            style = BannerStyle.FEATURED,
            type = Banner.BannerType.ASSET_SHARING_DOCUMENT
        )
    }

    fun createNoNotificationsBanner(onActivateNotification: () -> Unit): BannerViewContent {
        // title is passed as null by name in its own first position, so the remaining arguments
        // can stay positional. This is the only builder without a title.
        return BannerViewContent(
            title = null,
            TextWrapper(R.string.document_banners_verifying_no_notifications_subtitle),
            MoreInfo.TextDisplay(
                TextWrapper(R.string.document_banners_verifying_no_notifications_action),
                onActivateNotification
            ),
            style = BannerStyle.FEATURED,
            type = Banner.BannerType.ASSET_SHARING_DOCUMENT
        )
    }
}
