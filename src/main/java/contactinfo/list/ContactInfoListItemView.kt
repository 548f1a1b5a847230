package contactinfo.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.ContextResources
import com.cydaza.rider.R
import app.binding.ContactInfoListItemBinding

/**
 * Row view for one stop. It inflates its layout into itself, styles itself at construction, and
 * renders a ContactInfoListItemState into a title, a subtitle and an icon. bindState skips
 * rendering when an equal state is bound again.
 */
class ContactInfoListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ContactInfoListItemBinding.inflateInto(LayoutInflater.from(context), this)
    lateinit var state: ContactInfoListItemState
        private set

    init {
        applyStyle()
    }

    /**
     * The first bind always renders. Later binds render only when the data-class state differs, so
     * rebinding an equal state leaves the views untouched.
     */
    fun bindState(state: ContactInfoListItemState) {
        if (!::state.isInitialized) {
            render(state)
        } else if (state != this.state) {
            render(state)
        }
        this.state = state
    }

    fun applyStyle() {
        setBackgroundResource(ContextResources.resolveAttributeResourceId(context, R.drawable.background_selectable_rounded))
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.list_item_content_vertical_padding),
            0,
            resources.getDimensionPixelSize(R.dimen.list_item_content_vertical_padding)
        )
    }

    fun render(state: ContactInfoListItemState) {
        val stop = state.stop
        binding.titleView.text = stop.name ?: stop.address
        // Without a contact summary the subtitle asks the user to add data. The title above
        // prefers the stop name over its address.
        binding.subtitleView.text = stop.contact?.contactSummary() ?: context.getText(R.string.delivery_contact_add_data)
        binding.leftIcon.setImageResource(stopTypeIcon(stop.type))
    }
}
