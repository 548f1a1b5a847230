/*
 * Gives AssetUI a second spelling; both names refer to the same type.
 */
package app.assets

typealias AssetUi = AssetUI
