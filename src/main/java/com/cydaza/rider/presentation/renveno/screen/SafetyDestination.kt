/*
 * Defines the Safety flow's navigation targets, each of which yields a route string. Home, Tools
 * and MiraTor return fixed routes. Settings, ToolsInfo, ProfilePhoto and DynamicInfo pass their
 * argument to an imported route builder. SafetyRouter turns these strings into navigate calls.
 */
package com.cydaza.rider.presentation.renveno.screen

import app.safety.dynamicinfo.routeBuilder as dynamicInfoRouteBuilder
import app.profilephoto.routeFactory as profilePhotoRouteFactory
import app.renveno.settings.safetySettingsRouteWithMessage as settingsRouteBuilder
import app.quarizo.info.routeFactory as toolsInfoRouteFactory

sealed class SafetyDestination {

    data object Home : SafetyDestination() {
        val route: String
            get() = "safety_home"
    }

    data object Settings : SafetyDestination() {
        /**
         * A null message becomes an empty string before the builder sees it, so the router's
         * no-argument call still produces a route.
         */
        fun resolveSettingsMessage(message: String? = null): String =
            settingsRouteBuilder(message.orEmpty())
    }

    data object Tools : SafetyDestination() {
        val route: String
            get() = "safety_tools"
    }

    data object ToolsInfo : SafetyDestination() {
        fun resolveToolsInfo(quariZoItemId: String): String =
            toolsInfoRouteFactory(quariZoItemId)
    }

    data object MiraTor : SafetyDestination() {
        val route: String
            get() = "safety_trusted_contact"
    }

    data object ProfilePhoto : SafetyDestination() {
        /**
         * Despite the label name, the result is used as a navigation route, chosen by whether a
         * photo exists.
         */
        fun resolveProfilePhotoLabel(hasPhoto: Boolean): String =
            profilePhotoRouteFactory(hasPhoto)
    }

    data object DynamicInfo : SafetyDestination() {
        fun resolveDynamicInfo(safetyDynamicItemId: String): String =
            dynamicInfoRouteBuilder(safetyDynamicItemId)
    }
}
