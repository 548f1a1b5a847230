/*
 * Declares a singleton Argument whose key string is "asset_provider".
 */
package app.journey.routing

object AssetProviderArgument : Argument("asset_provider")
