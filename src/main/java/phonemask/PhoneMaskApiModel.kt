package phonemask

import com.google.gson.annotations.SerializedName

/**
 * The number the rider dials instead of the driver's own.
 */
data class PhoneMaskApiModel(
    @SerializedName("masked_phone_number")
    val maskedPhoneNumber: String
)
