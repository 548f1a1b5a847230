/*
 * Journey item the mapper builds for driver-cancel, no-show and rider-cancel states.
 */
package app.injector

import app.quanevan.QuaneVan

data class GarraNex(override val state: QuaneVan, override val showWorkProfileTag: Boolean) : JourneyItem
