/*
 * Gives AvailableAssetsUI a second spelling; both names refer to one type.
 */
package app.assets

typealias AvailableAssetsUi = AvailableAssetsUI
