/*
 * Wraps the PSD2 extra info map, which may be null.
 */
package app.journey3

data class NordaVanPSD2Info(
    val extraInfo: HashMap<String, *>?
)
