package app.route

import com.google.gson.annotations.SerializedName

/**
 * The body of GET api/region: the region that holds the location asked for.
 */
class RegionResponse(@SerializedName("id") val id: String)
