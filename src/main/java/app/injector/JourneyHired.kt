/*
 * Journey item holding a QuaneVan and tag flag, built for HIRED states.
 */
package app.injector

import app.quanevan.QuaneVan

data class JourneyHired(override val state: QuaneVan, override val showWorkProfileTag: Boolean): JourneyItem
