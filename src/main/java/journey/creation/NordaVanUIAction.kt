/*
 * Contract for a NordaVan command that takes no argument and returns nothing.
 */
package journey.creation

interface NordaVanUIAction {
  fun execute()
}
