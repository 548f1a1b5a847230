/*
 * Screen snapshot whose defaults mean loading with no places, a disabled call-to-action and no
 * error.
 */
package myplaces

data class MyPlacesScreenState(
  val places: kotlinx.collections.immutable.ImmutableList<PlaceState> = kotlinx.collections.immutable.persistentListOf(),
  val ctaEnabled: Boolean = false,
  val isLoading: Boolean = true,
  val isError: Boolean = false
)
