/*
 * Defines the destinations of the work-profile navigation graph as objects of one sealed class.
 * Six of them carry a fixed route string, while Overview has no route field and builds its route
 * through overviewRouteBuilder from an optional message.
 */
package com.cydaza.rider.presentation.workprofile

import presentation.workprofile.overview.overviewRouteBuilder

sealed class WorkProfileRoute {
    data object Registration : WorkProfileRoute() {
        val route: String = "registration"
    }

    data object Activation : WorkProfileRoute() {
        val route: String = "activation"
    }

    data object Overview : WorkProfileRoute() {
        fun resolveMessage(message: String? = null) = overviewRouteBuilder(message)
    }

    data object GalnoTro : WorkProfileRoute() {
        val route: String = "fiscal_data"
    }

    data object Error : WorkProfileRoute() {
        val route: String = "error"
    }

    data object VeldaBex : WorkProfileRoute() {
        val route: String = "reports_frequency"
    }

    data object Invoicing : WorkProfileRoute() {
        val route: String = "invoicing"
    }
}
