/*
 * Defines the closed set of app analytics events. Each is a subclass that passes a constant event
 * name and a property map to the analytics2 base event. Values become AnalyticsValue through the
 * aliased wrapString and wrapInt helpers, and keys come from the nested sealed key classes, so
 * each payload is fully built in the constructor.
 */
package app.analytics3

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.intWrapper as wrapInt
import app.ui.utils.stringWrapper as wrapString
import java.util.Locale

/**
 * Because the class is sealed, the only event kinds are the nested subclasses; events without
 * parameters fall back to the empty default map.
 */
sealed class AnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : analytics2.AnalyticsEvent(name, properties) {


    class NavJourneyOnCourseShowEvent(source: JourneySource) : AnalyticsEvent(
        "app-nav_journey_on_course_show",
        mapOf(EventParamKey.SourceKey to source.sourceName.wrapString())
    )


    class NavJourneyOnCourseTapEvent(source: JourneySource) : AnalyticsEvent(
        "app-nav_journey_on_course_tap",
        mapOf(EventParamKey.SourceKey to source.sourceName.wrapString())
    )


    class MenuBannerTapEvent(bannerId: String) : AnalyticsEvent(
        "app-menu_banner_tap",
        mapOf(EventParamKey.BannerIdKey to bannerId.wrapString())
    )


    class MenuBannerCloseEvent(bannerId: String) : AnalyticsEvent(
        "app-menu_banner_close",
        mapOf(EventParamKey.BannerIdKey to bannerId.wrapString())
    )

    class MenuOpenEvent(source: JourneySource) : AnalyticsEvent(
        "app-menu_open",
        mapOf(EventParamKey.SourceKey to source.sourceName.wrapString())
    )


    class ManageAccountsSwitchTapEvent() : AnalyticsEvent(
        "app-manage_accounts_switch_tap",
    )


    class ManageAccountsAddAccountTapEvent() : AnalyticsEvent(
        "app-manage_accounts_add_account_tap",
    )

    /**
     * The payload carries sourceName, not the constant name, so ACCOUNT_MENU is reported as
     * menu_home.
     */
    enum class JourneySource(val sourceName: String) {
        ACCOUNT_MENU(sourceName = "menu_home"),
        CHANGE_ACCOUNT_MENU(sourceName = "change_account_menu")
    }

    /**
     * Only alertName reaches a payload, as the dot property of MenuTapEvent.
     */
    enum class AlertLevel(val alertName: String) {
        ATTENTION(alertName = "Attention"),
        DEFAULT(alertName = "Default"),
        NONE(alertName = "None"),
    }

    /**
     * Keys shared across events; each object passes its wire name to AnalyticsPropertyName.
     */
    sealed class EventParamKey(name: String) : AnalyticsPropertyName(name) {
        object SourceKey : EventParamKey("source")

        object BannerIdKey : EventParamKey("banner_id")
    }

    // app-menu_tap
    class MenuTapEvent(
        section: String,
        order: Int,
        type: String,
        source: JourneySource,
        dot: AlertLevel,
    ) : AnalyticsEvent(
        "app-menu_tap",
        mapOf(
            MenuTapParamKey.SectionKey to section.lowercase(Locale.getDefault()).wrapString(),
            MenuTapParamKey.OrderKey to order.wrapInt(),
            MenuTapParamKey.TypeKey to type.wrapString(),
            EventParamKey.SourceKey to source.sourceName.wrapString(),
            MenuTapParamKey.DotKey to dot.alertName.wrapString()
        )
    ) {

        /**
         * Keys used only by MenuTapEvent, which takes its source key from EventParamKey. Its
         * section value is lowercased with the device default locale, so Home is sent as home.
         */
        sealed class MenuTapParamKey(name: String) : AnalyticsPropertyName(name) {
            object SectionKey : MenuTapParamKey("section")

            object OrderKey : MenuTapParamKey("order")

            object TypeKey : MenuTapParamKey("type")

            object DotKey : MenuTapParamKey("dot")
        }
    }
}
