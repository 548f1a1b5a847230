package app.oob

import com.google.gson.annotations.SerializedName
import counteroffer2.CounterOffer
import app.util.DateFormatter
import app.util.withGravatarNotFound

class CounterOffersOob(

    @SerializedName("id")
    private var id: String,

    @SerializedName("driver_id")
    private var driverId: String,

    @SerializedName("driver_name")
    private var driverName: String,

    @SerializedName("driver_avatar_url")
    private var driverAvatarUrl: String,

    @SerializedName("eta_to_pickup")
    private var etaToPickup: Int,

    @SerializedName("created_at")
    private var createdAt: String,

    @SerializedName("expiration_time")
    private var expirationTime: String,

    @SerializedName("price")
    private var price: String
) {

    /**
     * Arguments are passed by position. createdAt and expirationTime are each parsed with
     * DateFormatter.parseDate and their time value is taken. receivedAt and receivedAtLocalTime
     * are passed through unchanged in that order. The avatar URL always goes through
     * withGravatarNotFound, because it is non-null here.
     */
    fun toDomain(receivedAt: Long, receivedAtLocalTime: Long): CounterOffer? {
        return try {
            CounterOffer(
                    id,
                    driverId,
                    driverName,
                    driverAvatarUrl.withGravatarNotFound(),
                    etaToPickup,
                    DateFormatter.parseDate(createdAt).time,
                    DateFormatter.parseDate(expirationTime).time,
                    receivedAt,
                    receivedAtLocalTime,
                    price
            )
        } catch (throwable: Throwable) {
            // Any Throwable raised while building the offer yields null. That covers an
            // unparseable date, and anything thrown by withGravatarNotFound or the CounterOffer
            // constructor. Callers must treat null as a dropped offer, since no error reaches
            // them.
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CounterOffersOob) return false

        if (id != other.id) return false
        if (driverId != other.driverId) return false
        if (driverName != other.driverName) return false
        if (driverAvatarUrl != other.driverAvatarUrl) return false
        if (etaToPickup != other.etaToPickup) return false
        // Timestamps are compared as strings, so two offers holding the same instant written in
        // different formats are not equal.
        if (createdAt != other.createdAt) return false
        if (expirationTime != other.expirationTime) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + driverId.hashCode()
        result = 31 * result + driverName.hashCode()
        result = 31 * result + driverAvatarUrl.hashCode()
        result = 31 * result + etaToPickup.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + expirationTime.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels differ from the field names: eta, expiredAt and amount stand for etaToPickup,
        // expirationTime and price.
        return "CounterOffersOob(id=$id, driverId=$driverId, driverName=$driverName, driverAvatarUrl=$driverAvatarUrl, eta=$etaToPickup, createdAt=$createdAt, expiredAt=$expirationTime, amount=$price)"
    }

}
