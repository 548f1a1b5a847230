/*
 * Renders one UITagModel as a clickable, selectable tag inside a flexbox list. inflateView creates
 * and keeps the binding. render then shows the bound content's label and selected state. A click
 * on the root passes that content to the selection callback, and growMode sets the item's flex
 * grow when its layout params are flexbox ones.
 */
package app.taglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TagItemBinding
import app.recycler.Renderer
import com.google.android.flexbox.FlexboxLayoutManager

class TagItemBinder(
    private val onElementSelected: ((UITagModel) -> Unit),
    private val growMode: Float
) : Renderer<UITagModel>() {
    /**
     * Assigned in inflateView; render reads it and would throw if called first.
     */
    private lateinit var binding: TagItemBinding

    override fun onInflated(rootView: View?) {
        // content is read when the click happens, so the callback gets whichever tag is bound at
        // that moment.
        rootView?.setOnClickListener { onElementSelected.invoke(content) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return TagItemBinding.inflate(inflater, parent, false).apply {
            binding = this
        }.root
    }

    override fun render() {
        binding.rootView.text = content.getLabel(context)
        binding.rootView.isSelected = content.isSelected
        (binding.rootView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
            flexGrow = growMode
        }
    }

    override fun setUpView(rootView: View?) {}
}
