/*
 * Journey item holding a QuaneVan and tag flag, built for ARRIVED states.
 */
package app.injector

import app.quanevan.QuaneVan

data class JourneyArrived(override val state: QuaneVan, override val showWorkProfileTag: Boolean) : JourneyItem
