/*
 * Holds an ordered list of Actions under a challenge type, validates them, stamps start times and
 * timeouts on every action, and parcels itself as type, count, then each action.
 */
package com.talbetro.vdphotoselfiecapture.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class Challenge (@SerializedName("class") var type: String, var actions: Array<Action>): Parcelable {

    /**
     * Only the exact type "sequential" passes; an empty actions array is valid.
     */
    fun isValid(): Boolean {
        if (!listOf("sequential").contains(type)) {
            return false
        }
        for (action in actions) {
            if (!action.isValid()) {
                return false
            }
        }
        return true
    }

    fun resetStartDetectionTime() {
        val now = Date().time
        for (action in actions) {
            action.apply {
                this.challengeStartDetectionTime = now
            }
        }
    }

    /**
     * The first action gets firstMovementTimeoutSeconds and every later one gets timeoutSeconds.
     */
    fun setTimeoutSeconds(firstMovementTimeoutSeconds: Int, timeoutSeconds: Int) {
        var i = 0
        for (action in actions) {
            action.apply {
                this.timeoutSeconds = if (i == 0) {
                    firstMovementTimeoutSeconds
                } else {
                    timeoutSeconds
                }
            }
            i++
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        var i: Int
        parcel.writeString(type)
        // The count goes before the actions so createFromParcel knows how many to read.
        i = actions.size
        parcel.writeInt(i)
        i = 0
        while (i != actions.size) {
            actions[i].writeToParcel(parcel, flags)
            i++
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ChallengeCreator: Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            val type = parcel.readString()!!
            val size = parcel.readInt()
            // Builds the elements in index order, so each one reads the next Action from the
            // parcel.
            val items = Array(size){Action.CREATOR.createFromParcel(parcel)}
            return Challenge(type, items)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = ChallengeCreator()
    }
}
