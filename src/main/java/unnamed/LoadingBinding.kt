package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cydaza.rider.R

/**
 * Typed access to the rows that share this binding: each row passes its views in the
 * order it looks them up, and reads them back under its own names.
 */
class LoadingBinding(
    private val rootView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): LoadingBinding {
            val root = inflater.inflate(R.layout.loading, parent, false)
            return LoadingBinding(root)
        }
    }
}
