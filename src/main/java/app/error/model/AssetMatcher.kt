package app.error.model

/**
 * A typed view of the extra info an [ActionRequiredException] carries, bound from its map by Gson.
 */
interface AssetMatcher
