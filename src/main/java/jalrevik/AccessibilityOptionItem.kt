package jalrevik

import com.google.gson.annotations.SerializedName

/**
 * A tokenization answer that holds the stored payment method inside its transaction.
 */
data class AccessibilityOptionItem(
    @SerializedName("transaction") val transaction: JalrevikCreditCardApiModel
)
