/*
 * ChatEvent subtype declared in its own file, which is allowed because it shares the sealed
 * class's package; its label is "Subtitle".
 */
package menu

data object SubtitleEvent : ChatEvent() {
    override fun toString() = "Subtitle"
}
