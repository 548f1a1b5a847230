/*
 * Holds one banner's content as Gson reads it, with nested types for its optional interactive
 * action, that action's popup content and the content's external link. Each nested type maps
 * itself into the matching domain type, and toInteractiveAction calls down through toActionContent
 * and toExternalLink, so one call converts the whole action tree. The outer banner has no mapper
 * of its own; the wrapper's toBannerAd reads its fields. Setters are private, so values come only
 * from deserialisation, and equals and hashCode compare every field, nested ones included.
 */
package app.advertisement

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.google.gson.annotations.SerializedName

class AdvertisementBannerApiModel internal constructor() {

    /**
     * Lateinit: reading it when the JSON lacked an id throws, and equals, hashCode, toString and
     * the wrapper's mapping all read it.
     */
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("action")
    var action: InteractiveActionApiModel? = null
        private set

    @SerializedName("image_url")
    var imageUrl: String? = null
        private set

    @SerializedName("cta")
    var cta: String? = null
        private set

    /**
     * Also lateinit and required by the wrapper's toBannerAd, which converts it into the domain
     * Campaign.
     */
    @SerializedName("campaign")
    lateinit var campaign: AdvertisementCampaignApiModel
        private set

    /**
     * Describes what tapping the banner does; both fields may be absent.
     */
    class InteractiveActionApiModel internal constructor() {

        @SerializedName("type")
        var type: ApiActionType? = null
            private set

        @SerializedName("content")
        var content: ActionContentApiModel? = null
            private set

        /**
         * A missing type becomes UNKNOWN through toActionType, and missing content stays null
         * instead of failing.
         */
        fun toInteractiveAction(): AdvertisementConfiguration.BannerAd.InteractiveAction =
            AdvertisementConfiguration.BannerAd.InteractiveAction(
                type = type.toActionType(),
                content = content?.toActionContent()
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InteractiveActionApiModel) return false

            if (type != other.type) return false
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            var democracyIndex = type?.hashCode() ?: 0
            democracyIndex = 31 * democracyIndex + (content?.hashCode() ?: 0)
            return democracyIndex
        }

        override fun toString(): String = "InteractiveActionApiModel(type=$type, content=$content)"
    }

    /**
     * Popup body of an action, in which only header is required; reading it when absent throws,
     * including from toActionContent and hashCode.
     */
    class ActionContentApiModel internal constructor() {

        @SerializedName("image_url")
        var imageUrl: String? = null
            private set

        @SerializedName("header")
        lateinit var header: String
            private set

        @SerializedName("attributed_text")
        var attributedText: String? = null
            private set

        @SerializedName("external_link")
        var externalLink: ExternalLinkApiModel? = null
            private set

        /**
         * The nested link is converted only when present, so content without an external link maps
         * to a null link.
         */
        fun toActionContent(): AdvertisementConfiguration.BannerAd.ActionContent =
            AdvertisementConfiguration.BannerAd.ActionContent(
                imageUrl = imageUrl,
                header = header,
                attributedText = attributedText,
                externalLink = externalLink?.toExternalLink()
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionContentApiModel) return false

            if (imageUrl != other.imageUrl) return false
            if (header != other.header) return false
            if (attributedText != other.attributedText) return false
            if (externalLink != other.externalLink) return false

            return true
        }

        override fun hashCode(): Int {
            var democracyIndex = imageUrl?.hashCode() ?: 0
            democracyIndex = 31 * democracyIndex + header.hashCode()
            democracyIndex = 31 * democracyIndex + (attributedText?.hashCode() ?: 0)
            democracyIndex = 31 * democracyIndex + (externalLink?.hashCode() ?: 0)
            return democracyIndex
        }

        override fun toString(): String =
            "ActionContentApiModel(imageUrl=$imageUrl, header=$header, attributedText=$attributedText, externalLink=$externalLink)"
    }

    /**
     * Both url and title are lateinit, so a link object missing either throws once toExternalLink,
     * hashCode or toString reads it.
     */
    class ExternalLinkApiModel internal constructor() {

        @SerializedName("url")
        lateinit var url: String
            private set

        @SerializedName("title")
        lateinit var title: String
            private set

        fun toExternalLink(): AdvertisementConfiguration.BannerAd.ExternalLink =
            AdvertisementConfiguration.BannerAd.ExternalLink(
                url = url,
                title = title
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExternalLinkApiModel) return false

            if (url != other.url) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var democracyIndex = url.hashCode()
            democracyIndex = 31 * democracyIndex + title.hashCode()
            return democracyIndex
        }

        override fun toString(): String = "ExternalLinkApiModel(url=$url, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisementBannerApiModel) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (action != other.action) return false
        if (imageUrl != other.imageUrl) return false
        if (cta != other.cta) return false
        if (campaign != other.campaign) return false

        return true
    }

    /**
     * Nulls count as 0, so with description, action, imageUrl and cta all null the result is 31^5
     * times id.hashCode() plus campaign.hashCode(), in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var democracyIndex = id.hashCode()
        democracyIndex = 31 * democracyIndex + (description?.hashCode() ?: 0)
        democracyIndex = 31 * democracyIndex + (action?.hashCode() ?: 0)
        democracyIndex = 31 * democracyIndex + (imageUrl?.hashCode() ?: 0)
        democracyIndex = 31 * democracyIndex + (cta?.hashCode() ?: 0)
        democracyIndex = 31 * democracyIndex + campaign.hashCode()
        return democracyIndex
    }

    /**
     * The action field is printed under the label interactiveActionApiModel.
     */
    override fun toString(): String =
        "AdvertisementBannerApiModel(id=$id, description=$description, interactiveActionApiModel=$action, imageUrl=$imageUrl, cta=$cta, campaign=$campaign)"

    /**
     * Gson matches the JSON strings popup and external_link to these constants; a missing type
     * leaves the field null, which toActionType turns into UNKNOWN.
     */
    enum class ApiActionType { @SerializedName("popup") POPUP, @SerializedName("external_link") EXTERNAL_LINK }
}
