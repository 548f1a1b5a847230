/*
 * Turns a banner's analytics info into one of four events with their property maps. The
 * companion's tapEvent and displayEvent compare the info's type string with the loyalty banner
 * type value. A match yields a loyalty event keyed by action type, tier level, source and content
 * id. Anything else yields a generic event whose properties come from create: source, style, type,
 * a hubs flag and an optional title. Loyalty events replace each missing value with "none", so
 * their four keys are always sent.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.banner.domain.Banner.BannerType
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class BannerEvent(
  name: String,
  properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>,
) : AnalyticsEvent(name, properties) {

  /**
   * propName is the string sent under the source key, not the enum name.
   */
  enum class BannerSource(val propName: String) {
    PREDICTIONS("main screen"),
    JOURNEY_CHECKOUT("checkout"),
    HIRE("hire"),
    HIRED("hired"),
    ARRIVED("arrived"),
    RATINGS("ratings")
  }

  /**
   * value is the string sent under the action type key.
   */
  enum class ActionType(val value: String) {
    NONE("none"),
    TEXT("text"),
    CTA("cta"),
    ICON("icon")
  }

  /**
   * @param title - Not available for loyalty banners
   */
  @Deprecated("")
  class BannerDisplayEvent(
    title: String?,
    source: BannerSource,
    style: String?,
    type: String,
  ) : BannerEvent(
    name = "app-banner_display",
    properties = create(
      title = title,
      source = source,
      style = style,
      type = type,
    ),
  )

  /**
   * Unlike the display event, this event has no title property.
   */
  @Deprecated("")
  class BannerInfoTapEvent(
    source: BannerSource,
    style: String?,
    type: String,
  ) : BannerEvent(
    name = "app-banner_info_tap",
    properties = create(
      source = source,
      style = style,
      type = type,
    ),
  )

  /**
   * A missing action type, source or content id is sent as "none". The style goes through
   * loyaltyTierProperty, so a style that is not a loyalty tier is also sent as "none".
   */
  class LoyaltyBannerViewEvent(
    actionType: ActionType?,
    style: String?,
    source: BannerSource?,
    contentId: String?
  ) : BannerEvent(
    name = "app-cabifyclub_banner_view",
    properties = mapOf(
      ActionTypeKey to nullableProperty(actionType?.value),
      LevelKey to loyaltyTierProperty(style),
      SourceKey to nullableProperty(source?.propName),
      ContentIdKey to nullableProperty(contentId)
    )
  )

  /**
   * Has the same four properties as the view event; only the event name differs.
   */
  class LoyaltyActionTapEvent(
    actionType: ActionType?,
    style: String?,
    source: BannerSource?,
    contentId: String?
  ) : BannerEvent(
    name = "app-cabifyclub_banner_action_tap",
    properties = mapOf(
      ActionTypeKey to nullableProperty(actionType?.value),
      LevelKey to loyaltyTierProperty(style),
      SourceKey to nullableProperty(source?.propName),
      ContentIdKey to nullableProperty(contentId)
    )
  )

  object TitleKey : AnalyticsPropertyName("title")
  object SourceKey : AnalyticsPropertyName("source")
  object StyleKey : AnalyticsPropertyName("style")
  object TypeKey : AnalyticsPropertyName("type")
  object HubsKey : AnalyticsPropertyName("hubs")
  object ActionTypeKey : AnalyticsPropertyName("action_type")
  object LevelKey : AnalyticsPropertyName("level")
  object ContentIdKey : AnalyticsPropertyName("content_id")

  companion object {
    // A null style is sent as "none", but a null title drops the title key entirely. hubs is true
    // only when type equals the hub banner type value, and it is never passed in directly.
    private fun create(
      title: String? = null,
      source: BannerSource,
      style: String?,
      type: String
    ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
      return mapOf(
        SourceKey to source.propName.stringWrapper(),
        StyleKey to nullableProperty(style),
        TypeKey to type.stringWrapper(),
        HubsKey to (type == BannerType.HUB.value).booleanWrapper()
      ) + singleProperty(TitleKey, title?.stringWrapper())
    }

    private fun singleProperty(
      prop: AnalyticsPropertyName,
      value: AnalyticsValue<*>?
    ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
      // Returning an empty map lets the caller's + leave the other properties unchanged.
      return value?.let { mapOf(prop to it) } ?: emptyMap()
    }

    // Loyalty taps ignore the info's title and type. Other taps ignore the title, action type and
    // content id.
    fun tapEvent(info: BannerAnalyticInfo): BannerEvent {
      return if (info.type == BannerType.LOYALTY.value) {
        LoyaltyActionTapEvent(
          actionType = info.actionType,
          style = info.style,
          source = info.source,
          contentId = info.contentId
        )
      } else
        BannerInfoTapEvent(
          style = info.style,
          type = info.type,
          source = info.source
        )
    }

    // Uses the same loyalty check as tapEvent. Only the generic branch reports the title.
    fun displayEvent(info: BannerAnalyticInfo): BannerEvent {
      return if (info.type == BannerType.LOYALTY.value) {
        LoyaltyBannerViewEvent(
          actionType = info.actionType,
          style = info.style,
          source = info.source,
          contentId = info.contentId
        )
      } else
        BannerDisplayEvent(
          title = info.title,
          source = info.source,
          style = info.style,
          type = info.type,
        )
    }
  }
}
