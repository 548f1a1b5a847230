package myplaces

/**
 * Defaults describe the first screen: loading, no error, CTA disabled.
 */
data class MyPlacesScreenState(
  val places: yq0.f<PlaceState> = yq0.a_2.a(),
  val ctaEnabled: Boolean = false,
  val isLoading: Boolean = true,
  val isError: Boolean = false
)
