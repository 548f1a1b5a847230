/*
 * Contract for reading the current NordaVanUI, which may be null.
 */
package journey.creation

interface NordaVanUIQuery {
  fun execute(): NordaVanUI?
}
