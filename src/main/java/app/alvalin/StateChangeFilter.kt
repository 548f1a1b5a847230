/*
 * Decides, for each pair of consecutive travel states, whether a listener should be told about the
 * transition. Filters come in two sealed families: one over AlvaLinState and one over
 * MibeNixState. Most filters compare one aspect of the previous and new state and match when it
 * differs. That aspect is read from a field, from the change kinds that `compare` reports, or from
 * the raw OOB map after `parseStateOob` turns it into a typed payload. Filters can be joined with
 * `or`, and `toString` gives each object a short label.
 */
package app.alvalin

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import app.journey.state2.RHStateName
import app.journey.state2.StateChange
import app.oob.ArrivedStateOob
import app.oob.HireStateOob
import app.oob.HiredStateOob
import app.oob.OobPayload
import app.oob.PickupStateOob
import java.io.IOException
import java.io.StringReader

/**
 * Decides whether a transition from one travel state to the next is relevant to a listener.
 */
sealed class StateChangeFilter<T : TravelState> {

    /**
     * Filters over AlvaLinState; each is a singleton data object, so equality between filters is
     * identity of the object.
     */
    sealed class DetailedStateChange : StateChangeFilter<TravelState.AlvaLinState>() {

        /**
         * Matches every transition, so any `or` chain that includes it also matches every
         * transition.
         */
        data object AllDetailChanges : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                return true
            }

            override fun toString(): String {
                return "All"
            }
        }

        data object AuctionConfigChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // `parseStateOob` yields null for a missing or unreadable map, so two unreadable
                // sides compare equal and do not match. A readable side against an absent map does
                // match.
                val auctionConfig = parseStateOob<HireStateOob>(prev.state.stateOob)?.auctionConfig
                return auctionConfig != parseStateOob<HireStateOob>(new.state.stateOob)?.auctionConfig
            }

            override fun toString(): String {
                return "AuctionConfigChanged"
            }
        }

        data object CarouselDataChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Compares the raw map entry without parsing, so any difference in the nested
                // value counts, as judged by the value's own equals.
                val hireCarousel = prev.state.stateOob?.get("hire_carousel")
                return hireCarousel != new.state.stateOob?.get("hire_carousel")
            }

            override fun toString(): String {
                return "CarouselDataChanged"
            }
        }

        data object CounterOffersChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // `toSet` ignores order and duplicates: [a, b] and [b, a, b] both become {a, b}
                // and do not match. A null list (null) and an empty list (empty set) still differ.
                val counterOffers = parseStateOob<HireStateOob>(prev.state.stateOob)?.counterOffers?.toSet()
                return counterOffers != parseStateOob<HireStateOob>(new.state.stateOob)?.counterOffers?.toSet()
            }

            override fun toString(): String {
                return "CounterOffersChanged"
            }
        }

        data object DetailedNewStateChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Drops the CREATING to HIRE step even when `compare` reports NEW_STATE for it;
                // every other pair is decided by `compare`.
                if (prev.state.name == RHStateName.CREATING && new.state.name == RHStateName.HIRE) {
                    return false
                }
                return prev.state.compare(new.state).contains(StateChange.NEW_STATE)
            }

            override fun toString(): String {
                return "NewState"
            }
        }

        data object DetailedPriceChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Compares the formatted text, so two prices that format the same do not match. A
                // null price and a price with null text also compare equal.
                val priceFormatted = prev.state.price?.priceFormatted
                return priceFormatted != new.state.price?.priceFormatted
            }

            override fun toString(): String {
                return "PriceChanged"
            }
        }

        data object MivaRix : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Compares only the driver id: going from no driver to a driver matches, while two
                // driver objects with the same id do not.
                val id = prev.state.driver?.id
                return id != new.state.driver?.id
            }

            override fun toString(): String {
                return "DriverChanged"
            }
        }

        data object CalneRiaStateChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                return prev.state.compare(new.state).contains(StateChange.INAPP_CALL_STATE_CHANGED)
            }

            override fun toString(): String {
                return "CalneRiaStateChanged"
            }
        }

        data object JourneyCreated : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Returns false for exactly the CREATING to HIRE pair and true for every other
                // pair, including pairs with no change at all.
                return !(prev.state.name == RHStateName.CREATING && new.state.name == RHStateName.HIRE)
            }

            override fun toString(): String {
                return "JourneyCreated"
            }
        }

        data object NewLocationChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                return prev.state.compare(new.state).contains(StateChange.NEW_LOCATION)
            }

            override fun toString(): String {
                return "NewLocation"
            }
        }

        data object PaymentMethodChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Relies on the equality of the payment method type; two nulls compare equal.
                return prev.state.paymentMethod != new.state.paymentMethod
            }

            override fun toString(): String {
                return "PaymentMethodChanged"
            }
        }

        data object RouteChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                return prev.state.compare(new.state).contains(StateChange.ROUTE_CHANGED)
            }

            override fun toString(): String {
                return "RouteChanged"
            }
        }

        data object SharedLocationChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // The same map is parsed once as a hired payload and once as an arrived payload. A
                // failed parse gives null on that side.
                val shareRiderLocation = parseStateOob<HiredStateOob>(prev.state.stateOob)?.shareLocation
                if (shareRiderLocation == parseStateOob<HiredStateOob>(new.state.stateOob)?.shareLocation) {
                    val shareLocation = parseStateOob<ArrivedStateOob>(prev.state.stateOob)?.shareLocation
                    // False only when both share-location readings are equal across prev and new;
                    // a difference in either one falls through to true.
                    if (shareLocation == parseStateOob<ArrivedStateOob>(new.state.stateOob)?.shareLocation) {
                        return false
                    }
                }
                return true
            }

            override fun toString(): String {
                return "SharedLocationChanged"
            }
        }

        data object StopsChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                return prev.state.compare(new.state).contains(StateChange.STOPS_CHANGED)
            }

            override fun toString(): String {
                return "StopsChanged"
            }
        }

        data object TimeToAssignChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // As with the other hire-payload filters, two unreadable maps compare equal and do
                // not match.
                val assignTimeFormatted = parseStateOob<HireStateOob>(prev.state.stateOob)?.timeToAssign
                return assignTimeFormatted != parseStateOob<HireStateOob>(new.state.stateOob)?.timeToAssign
            }

            override fun toString(): String {
                return "TimeToAssignChanged"
            }
        }

        data object TipsChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Reads the map as a pickup payload; a map that cannot be read that way yields
                // null.
                val tipConfig = parseStateOob<PickupStateOob>(prev.state.stateOob)?.tipsConfig
                return tipConfig != parseStateOob<PickupStateOob>(new.state.stateOob)?.tipsConfig
            }

            override fun toString(): String {
                return "TipsChanged"
            }
        }

        data object TransitionInfoChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                // Only the transition id is compared, so other fields of the transition info can
                // change under the same id without a match.
                val transitionId = parseStateOob<HireStateOob>(prev.state.stateOob)?.transitionInfo?.id
                return transitionId != parseStateOob<HireStateOob>(new.state.stateOob)?.transitionInfo?.id
            }

            override fun toString(): String {
                return "TransitionInfoChanged"
            }
        }

        data object AlsalorChange : DetailedStateChange() {
            override fun matches(prev: TravelState.AlvaLinState, new: TravelState.AlvaLinState): Boolean {
                val alsalorConfiguration = parseStateOob<HireStateOob>(prev.state.stateOob)?.alsalorConfig
                return alsalorConfiguration != parseStateOob<HireStateOob>(new.state.stateOob)?.alsalorConfig
            }

            override fun toString(): String {
                return "AlsalorChanged"
            }
        }
    }

    /**
     * Filters over MibeNixState, which are compared through its flat state fields rather than OOB
     * payloads.
     */
    sealed class RideStateChange : StateChangeFilter<TravelState.MibeNixState>() {

        data object AllStateChanges : RideStateChange() {
            override fun matches(prev: TravelState.MibeNixState, new: TravelState.MibeNixState): Boolean {
                return true
            }

            override fun toString(): String {
                return "All"
            }
        }

        data object NewStateChange : RideStateChange() {
            override fun matches(prev: TravelState.MibeNixState, new: TravelState.MibeNixState): Boolean {
                return prev.state.stateName != new.state.stateName
            }

            override fun toString(): String {
                return "NewState"
            }
        }

        data object PriceStateChange : RideStateChange() {
            override fun matches(prev: TravelState.MibeNixState, new: TravelState.MibeNixState): Boolean {
                // Matches on either field: with the price text unchanged, a switch of
                // `shouldWaitForPrice` from true to false still matches.
                return prev.state.priceFormatted != new.state.priceFormatted || prev.state.shouldWaitForPrice != new.state.shouldWaitForPrice
            }

            override fun toString(): String {
                return "PriceChanged"
            }
        }
    }

    /**
     * Called with the earlier state first; the filters here are not symmetric only where a check
     * looks at names, such as CREATING to HIRE.
     */
    abstract fun matches(prev: T, new: T): Boolean

    /**
     * `||` short-circuits, so `other` is not evaluated when this filter already matches. The
     * result has no `toString` override and loses the labels. Chained calls nest, so a.or(b).or(c)
     * checks a, then b, then c.
     */
    fun or(other: StateChangeFilter<T>): StateChangeFilter<T> {
        return PredicateStateChange { prev, new -> matches(prev, new) || other.matches(prev, new) }
    }

    /**
     * Adapts any two-argument lambda into a filter so combined conditions can be passed wherever a
     * filter is expected.
     */
    class PredicateStateChange<T : TravelState>(val predicate: (T, T) -> Boolean) : StateChangeFilter<T>() {
        override fun matches(prev: T, new: T): Boolean {
            return predicate(prev, new)
        }
    }
}

/**
 * Re-serializes the raw state OOB map and reads it back as [T]; yields null when there is no map
 * or it cannot be read as [T].
 */
private inline fun <reified T : OobPayload> parseStateOob(stateOob: Map<*, *>?): T? {
    // A missing map reads as "no payload", which the callers treat as equal to another missing or
    // unreadable map.
    if (stateOob == null) {
        return null
    }
    // A new Gson is built on every call, and hire-payload filters call this twice per transition.
    val gson = Gson()
    return try {
        // Round-trips the loosely typed map through JSON text so the adapter for T can map keys
        // onto the payload's fields. Only the three caught exception types become null; any other
        // exception reaches the caller of `matches`.
        val reader = JsonReader(StringReader(gson.toJson(stateOob)))
        gson.getAdapter(TypeToken.get(T::class.java)).read(reader)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: JsonSyntaxException) {
        null
    } catch (e: IOException) {
        null
    }
}
