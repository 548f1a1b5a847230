/*
 * Lists where a journey location came from, each with a string value.
 */
package journey.creation

enum class JourneyLocationSource(val value: String) {
  SLIDER(value = "slider"),
  MAP(value = "map"),
  AUTOCOMPLETE(value = "autocomplete")
}
