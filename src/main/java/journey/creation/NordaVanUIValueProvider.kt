/*
 * Contract that exposes a non-null NordaVanUI through a read-only property.
 */
package journey.creation

interface NordaVanUIValueProvider {
  val value: NordaVanUI
}
