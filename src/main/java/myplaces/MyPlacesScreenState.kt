package myplaces

/**
 * Defaults describe the first screen: loading, no error, CTA disabled.
 */
data class MyPlacesScreenState(
  val places: app.collections.immutable.f<PlaceState> = app.collections.immutable.a_2.a(),
  val ctaEnabled: Boolean = false,
  val isLoading: Boolean = true,
  val isError: Boolean = false
)
