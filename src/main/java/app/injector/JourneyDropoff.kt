/*
 * Journey item holding a QuaneVan and tag flag, built for DROP_OFF states.
 */
package app.injector

import app.quanevan.QuaneVan

data class JourneyDropoff(override val state: QuaneVan, override val showWorkProfileTag: Boolean) : JourneyItem
