/*
 * Journey item holding a QuaneVan and tag flag, built for HIRE states.
 */
package app.injector

import app.quanevan.QuaneVan

data class JourneyHire(override val state: QuaneVan, override val showWorkProfileTag: Boolean): JourneyItem
