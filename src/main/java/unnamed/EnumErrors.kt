package unnamed

import android.util.Log

/**
 * What the enum-like classes do when constants of two different enums are compared: the mismatch
 * goes to the platform log and the caller carries on.
 */
object EnumErrors {

    private const val TAG = "BackwardsCompatibleEnum"

    @JvmStatic
    fun report() {
        Log.w(TAG, "Compared constants of different enum types")
    }
}
