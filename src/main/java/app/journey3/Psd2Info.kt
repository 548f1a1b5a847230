/*
 * Psd2Info is an alias of NordaVanPSD2Info, not a separate type.
 */
package app.journey3

typealias Psd2Info = NordaVanPSD2Info
