package journey.creation

/**
 * Same shape as NordaVanUIQuery, but backed by the previous journey creation.
 */
interface NordaVanUIAlternateQuery {
  fun execute(): NordaVanUI?
}
