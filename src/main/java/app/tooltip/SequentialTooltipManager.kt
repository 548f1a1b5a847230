/*
 * Steps through a fixed list of tooltips one at a time, keeping the position in Compose int state
 * where -1 means no tooltip is current. showNext and showPrevious dismiss the current tooltip,
 * move the index by one and show the new one, and reset to -1 once the step leaves the list.
 */
package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList

@Stable
class SequentialTooltipManager(private val tooltips: ImmutableList<Tooltip>) {
    private val currentIndex = mutableIntStateOf(-1)

    fun reset() {
        hideCurrent()
        setCurrentIndex(-1)
    }

    fun hideCurrent() {
        tooltips.getOrNull(getCurrentIndex())?.dismiss()
    }

    fun getCurrentIndex(): Int {
        return currentIndex.intValue
    }

    fun showNext() {
        hideCurrent()
        val nextIndex = getCurrentIndex() + 1
        setCurrentIndex(nextIndex)

        // From the last tooltip, say index 2 of 3, the index becomes 3, fails this check and
        // resets to -1.
        if (getCurrentIndex() < tooltips.size) {
            showCurrent()
        } else {
            setCurrentIndex(-1)
        }
    }

    fun showPrevious() {
        hideCurrent()
        val nextIndex = getCurrentIndex() - 1
        setCurrentIndex(nextIndex)

        if (getCurrentIndex() >= 0) {
            showCurrent()
        } else {
            setCurrentIndex(-1)
        }
    }

    fun setCurrentIndex(newIndex: Int) {
        currentIndex.intValue = newIndex
    }

    fun showCurrent() {
        tooltips.getOrNull(getCurrentIndex())?.show()
    }
}

@Composable
fun rememberSequentialTooltipManager(tooltips: ImmutableList<Tooltip>) =
    remember { SequentialTooltipManager(tooltips) }
