/*
 * Single badge event case whose toString gives the label "Subtitle".
 */
package menu

sealed class ChangeEvent : BadgeEvent {
    data object SubtitleChangeEvent : ChangeEvent() {
        override fun toString() = "Subtitle"
    }
}
