/*
 * Journey item holding a QuaneVan and tag flag, built for NOT_FOUND states.
 */
package app.injector

import app.quanevan.QuaneVan

data class JourneyNotFound(override val state: QuaneVan, override val showWorkProfileTag: Boolean) : JourneyItem
