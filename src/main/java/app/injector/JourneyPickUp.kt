/*
 * Journey item holding a QuaneVan and tag flag, built for PICK_UP states.
 */
package app.injector

import app.quanevan.QuaneVan

data class JourneyPickUp(override val state: QuaneVan, override val showWorkProfileTag: Boolean): JourneyItem
