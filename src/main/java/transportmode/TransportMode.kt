package transportmode

/**
 * @property mode Slug identifying the transport mode.
 */
enum class TransportMode(val mode: String) {
  /**
   * Slugs differ from constant names, so use mode rather than name when a slug is needed.
   */
  DRIVING("car"),
  WALKING("walk")
}
