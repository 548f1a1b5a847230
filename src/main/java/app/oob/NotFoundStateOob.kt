/*
 * Not-found state payload that carries only an optional auction configuration, null by default.
 */
package app.oob

import com.google.gson.annotations.SerializedName

data class NotFoundStateOob(
        @SerializedName("auction_config") val auctionConfig: AuctionConfigOob? = null
): OobPayload
