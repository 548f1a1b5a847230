/*
 * Single badge event case whose toString label is "NewUpdate".
 */
package menu

sealed class UpdateEvent : BadgeEvent {
    data object NewUpdateEvent : UpdateEvent() {
        override fun toString() = "NewUpdate"
    }
}
