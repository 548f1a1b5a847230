/*
 * Declares a singleton Argument whose key string is "asset_type".
 */
package app.journey.routing

object AssetTypeArgument : Argument("asset_type")
