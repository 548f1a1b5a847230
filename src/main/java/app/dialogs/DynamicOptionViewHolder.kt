/*
 * Renders one option row of a bottom sheet. f inflates the binding, and h sets the row's text and
 * colour from the BottomSheetDynamicOptionItem that b() returns. A click on the row passes that
 * item to the listener given to the constructor.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BottomSheetOptionBinding
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.imageloader.resolveColor
import com.cydaza.rider.R
import app.recycler.e_2

class DynamicOptionViewHolder(
    private val interactionListener: (BottomSheetDynamicOptionItem) -> Unit
) : e_2<BottomSheetDynamicOptionItem>() {
    /**
     * Assigned only in f, so f must run before h; otherwise h throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetOptionBinding

    override fun e(rootView: View) {
        // b() is read when the click happens, not when the listener is set.
        rootView.setOnClickListener { interactionListener.invoke(b()) }
    }

    override fun f(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = BottomSheetOptionBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun h() {
        binding.bottomSheetListOption.text = b().text
        // The when has no else, so adding an ActionStyle value will not compile until it is mapped
        // here.
        val textColor = when (b().style) {
            ActionStyle.PRIMARY, ActionStyle.SECONDARY, ActionStyle.TERTIARY -> R.color.default_action_primary
            ActionStyle.DESTRUCTIVE -> R.color.default_action_negative
        }
        binding.bottomSheetListOption.setTextColor(c().resolveColor(textColor))
    }

}
