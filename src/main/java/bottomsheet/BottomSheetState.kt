package bottomsheet

import androidx.annotation.ColorInt

/**
 * Input state of [BottomSheetDialogView].
 */
data class BottomSheetState(
    val messageText: String = "",
    val actionText: String = "",
    val duration: Long = 5000,
    val showBottomSheet: Boolean = false,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val messageTextColor: Int? = null,
    @ColorInt val actionTextColor: Int? = null,
)
