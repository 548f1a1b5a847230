package unnamed

import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDynamicOptionItem

/** An option row of a vertical bottom-sheet dialog: its text and its action style. */
typealias BottomSheetItem = BottomSheetDynamicOptionItem

typealias BottomSheetItemStyle = ActionStyle

/**
 * Told which option of a vertical bottom-sheet dialog was tapped.
 */
interface BottomSheetItemListener {
    fun onItemClickListener(item: BottomSheetItem)
}
