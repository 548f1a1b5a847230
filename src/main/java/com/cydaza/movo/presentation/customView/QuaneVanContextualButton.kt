/*
 * ImageView whose icon and visibility follow a MovoMenuMode. Assigning mode calls changeMode,
 * which records the mode in _mode and then sets the close or burger icon and shows the view, or
 * hides it for Hidden. Writing _mode directly changes only the stored value, not the image or
 * visibility.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.cydaza.movo.domain.menu.MovoMenuMode
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

class QuaneVanContextualButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {
    var _mode: MovoMenuMode = MovoMenuMode.Close

    private fun changeMode(mode: MovoMenuMode) {
        _mode = mode
        when (mode) {
            MovoMenuMode.Close -> {
                setImageResource(R.drawable.ic_close_big)
                show()
            }
            // Hidden keeps the previous image, and the other two branches set their own image
            // before showing again.
            MovoMenuMode.Hidden -> hide()
            MovoMenuMode.Burger -> {
                setImageResource(R.drawable.ic_burger)
                show()
            }
        }
    }

    var mode: MovoMenuMode
        get() = _mode
        set(newMode) {
            changeMode(newMode)
        }
}
