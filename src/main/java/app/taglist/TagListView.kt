/*
 * Shows selectable tags in a RecyclerView laid out by a FlexboxLayoutManager. Construction reads
 * the allowMultiSelection and singleLine attributes, then builds the adapter. A click goes from
 * TagItemBinder to onSelectedItem, which toggles selection and hands the list to setTags. setTags
 * refreshes the adapter and recomputes selectedItems, which fires onSelectionChanged when the
 * selection differs.
 */
package app.taglist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.R
import app.binding.TagListBinding
import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

open class TagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    tagList: List<UITagModel> = emptyList()
) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding = TagListBinding.inflate(LayoutInflater.from(context), this, true)
    private var tags = tagList

    private lateinit var adapter: DelegationAdapter<UITagModel>

    var selectedItems: List<UITagModel> = emptyList()
        set(value) {
            // Uses list equality, so an equal list in the same order does not fire the callback.
            if (field != value) {
                onSelectionChanged?.invoke(value)
            }
            field = value
        }

    var onSelectionChanged: ((List<UITagModel>) -> Unit)? = null

    var singleLine = false
        set(value) {
            field = value
            // Wrap mode and grow value are read only when the adapter is built, so it is rebuilt.
            setupAdapter()
        }

    var allowMultiSelection: Boolean = true
        set(value) {
            // Acts only on a switch from true to false. With an empty selection nothing changes.
            if (field && !value) {
                // Only the first selected tag stays selected.
                selectedItems.firstOrNull()?.let { first -> setTags(tags.onEach { it.isSelected = it.key == first.key }) }
            }
            field = value
        }

    private fun configureFlex(flexboxLayoutManager: FlexboxLayoutManager): FlexboxLayoutManager {
        if (singleLine) {
            flexboxLayoutManager.flexWrap = FlexWrap.NOWRAP
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        } else {
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        }
        return flexboxLayoutManager
    }

    protected open fun getRendererBuilder(): DelegationAdapterBuilder<UITagModel> {
        return DelegationAdapterBuilder<UITagModel>(TagItemBinder(::onSelectedItem, growMode()))
    }

    /**
     * Single line gives grow 1, so tags share the row width. Wrapped rows use grow 0 with natural
     * widths, centred.
     */
    protected fun growMode(): Float {
        return if (singleLine) {
            1f
        } else {
            0f
        }
    }

    private fun setupAdapter() {
        adapter = TagListAdapter(getRendererBuilder())
        adapter.setItems(tags)
        binding.tagList.layoutManager = configureFlex(FlexboxLayoutManager(context))
        binding.tagList.adapter = adapter
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.TagListView)
            allowMultiSelection = a.getBoolean(R.styleable.TagListView_allowMultiSelection, true)
            singleLine = a.getBoolean(R.styleable.TagListView_singleLine, false)
            a.recycle()
        }
        // Runs even without attrs, so adapter exists before setTags uses it. With attrs, the
        // singleLine setter has already built one.
        setupAdapter()
    }

    /**
     * Mutates the models in place. Example with multi off: A is selected and B is clicked, so B
     * becomes selected and A is cleared. With multi on, A stays selected.
     */
    private fun List<UITagModel>.toggleItem(item: UITagModel, allowMultiSelection: Boolean) = map {
        it.apply {
            if (key == item.key) {
                isSelected = isSelected.not()
            } else {
                // takeIf returns null when multi-selection is off, so every other tag is cleared.
                isSelected = it.isSelected.takeIf { allowMultiSelection } ?: false
            }
        }
    }

    fun onSelectedItem(item: UITagModel) {
        setTags(tags.toggleItem(item, allowMultiSelection))
    }

    fun setTags(tags: List<UITagModel>) {
        this.tags = tags
        adapter.setItems(tags)
        adapter.notifyDataSetChanged()
        selectedItems = this.tags.filter { it.isSelected }
    }

    /**
     * Comes after the property initializers, so binding, tags and selectedItems already exist when
     * the setters run.
     */
    init {
        readAttributes(context, attrs)
    }
}
