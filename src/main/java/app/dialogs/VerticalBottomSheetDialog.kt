/*
 * Displays a bottom sheet built from a BottomSheetDialogConfiguration. It shows a title, a message
 * with clickable links, an optional and optionally rounded image, a RecyclerView of options and an
 * optional extra button. onAttach dismisses the sheet when the configuration is missing.
 * onPreSetup then binds the content, fills the list, applies cancelability and wires the extra
 * button. Choosing an option or the extra button runs its onClicked with its actionId and then
 * dismisses. If the options overflow their scroll container after layout, the image shrinks by the
 * overflow or is hidden.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VerticalBottomSheetDialogBinding
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.imageloader.dpToPxInt
import app.imageloader.hide
import app.imageloader.setImage
import app.imageloader.setVisible
import app.imageloader.show
import app.imageloader.whenResumed
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.RendererListAdapter
import app.ui.utils.runOnNextLayoutChange
import app.util.isNotNull
import app.util.isNotNullOrBlank
import com.cydaza.rider.R
import logging3.loggerOf
import ui.decoration.BottomSheetItemDecoration
import viewbinding.FragmentViewBindingProperty

/**
 * In dp; converted to pixels once through peekHeightLazy.
 */
private const val PEEK_HEIGHT_DP = 64

/**
 * A bottom sheet dialog fragment that displays a title, a message, an optional image,
 * a list of options and an optional extra button.
 */
class VerticalBottomSheetDialog : BaseBottomSheetFragment() {

    /**
     * The image's unshrunk height, captured the first time the options overflow, so the shrink is
     * always measured from the original size.
     */
    private var imageHeight: Int? = null

    companion object Factory {
        val factory: Factory get() = this

        /**
         * Lets callers write VerticalBottomSheetDialog(configuration) instead of calling create.
         */
        operator fun invoke(configuration: BottomSheetDialogConfiguration): VerticalBottomSheetDialog = create(configuration)

        /**
         * Computed on the first read of peekHeight and reused after that.
         */
        private val peekHeightLazy = lazy { PEEK_HEIGHT_DP.dpToPxInt() }

        // Smallest height the image may shrink to before it is hidden
        val peekHeight: Int
            get() = peekHeightLazy.value

        internal fun create(configuration: BottomSheetDialogConfiguration): VerticalBottomSheetDialog {
            return VerticalBottomSheetDialog().apply {
                this.configuration = configuration
            }
        }
    }

    /**
     * Not saved in the arguments Bundle, so it is null after the system recreates the fragment.
     */
    private var configuration: BottomSheetDialogConfiguration? = null

    override fun getLayoutResId() = R.layout.vertical_bottom_sheet_dialog

    private val binding by FragmentViewBindingProperty(this, VerticalBottomSheetDialogBinding::bind)
    private val adapter: RendererListAdapter<BottomSheetDynamicOptionItem> =
        RendererListAdapter(DynamicOptionViewHolder(::onListItemClick))

    /**
     * bindContent sets the image's visibility first; setupList's layout listener later reads and
     * resizes that image.
     */
    override fun onPreSetup() {
        super.onPreSetup()
        bindContent()
        setupList()
        configureCancelable()
        setupExtraButton()
    }

    /**
     * Check if a NestedScrollview is scrollable or not
     * @param nestedScrollView cannot be null
     */
    fun isScrollable(nestedScrollView: NestedScrollView): Boolean {
        // A NestedScrollView with no child has nothing to scroll.
        if (nestedScrollView.childCount == 0) {
            return false
        }
        // The height > 0 check excludes a view that is not laid out yet. Example: a view 300 px
        // high whose child is 420 px high gives true.
        return nestedScrollView.height > 0 && nestedScrollView.height < nestedScrollView.getChildAt(0).height
    }

    fun onListItemClick(item: BottomSheetDynamicOptionItem) {
        // The callback runs before dismiss, while the fragment is still attached.
        item.onClicked.invoke(item.actionId)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (configuration == null) {
            loggerOf(this).log("configuration is null")
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogTheme)
    }

    private fun setupList() {

        binding.recyclerView.layoutManager = LinearLayoutManager(context!!)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(BottomSheetItemDecoration(context!!))
        adapter.setItems(configuration!!.actions)
        binding.recyclerView.adapter = adapter

        // Once the options overflow, shrink the image by the overflow or hide it if it gets too small
        binding.recyclerView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val  optionsScrollView = binding.nestedScrollOptionsContainer
                    // Until the options overflow, the listener stays registered and runs on every
                    // layout pass.
                    if (isScrollable(optionsScrollView)) {
                        if (imageHeight == null) {
                            imageHeight = binding.dynamicBottomSheetImage.height
                        }
                        val scrollViewHeight = binding.nestedScrollOptionsContainer.height
                        val recyclerViewHeight = binding.recyclerView.height
                        // Example: with a scroll view of 300 and a list of 420, the difference is
                        // 120. An image of 200 gives 80, which is kept if it is at least
                        // peekHeight. An image of 150 gives 30, which hides the image when
                        // peekHeight is 64.
                        val heightDifference = recyclerViewHeight - scrollViewHeight
                        val neededHeight = imageHeight!! - heightDifference

                        if (neededHeight < peekHeight) {
                            binding.dynamicBottomSheetImage.hide()
                        } else {
                            binding.dynamicBottomSheetImage.show()
                            val imageLayoutParams = binding.dynamicBottomSheetImage.layoutParams
                            imageLayoutParams.height = neededHeight
                            binding.dynamicBottomSheetImage.layoutParams = imageLayoutParams
                        }
                        // Removed after one adjustment so that the image resize does not trigger
                        // another pass.
                        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
    }

    private fun bindContent() {
        // With a null configuration nothing is bound and the views keep their layout defaults.
        configuration?.let { configuration ->
            binding.bottomSheetCard.clipToOutline = true
            binding.dynamicBottomSheetTitle.text = configuration.title
            binding.dynamicBottomSheetTitle.isVisible = configuration.title.isNotNullOrBlank()
            binding.dynamicBottomSheetMessage.text = configuration.description
            binding.dynamicBottomSheetMessage.isVisible = configuration.description.isNullOrBlank().not()
            // Makes links in the message text respond to taps.
            binding.dynamicBottomSheetMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.dynamicBottomSheetImage.isVisible = configuration.image.isNotNull()
            // The block skips work once the view is gone. For rounded images it waits for the next
            // layout change and the resumed state, then sets the radius to half the measured
            // height (120 px gives 60).
            binding.dynamicBottomSheetImage.setImage(configuration.image, configuration.placeHolder) {
                if (view != null && configuration.roundedImage) {
                    binding.dynamicBottomSheetImage.runOnNextLayoutChange {
                        whenResumed {
                            binding.dynamicBottomSheetImage.radius = binding.dynamicBottomSheetImage.height / 2
                        }
                    }
                }
            }
        }
    }

    private fun configureCancelable() {
        // The !! throws if the configuration is missing, even though onAttach has already started
        // dismissing.
        isCancelable = configuration!!.dialogCancellable
        // When dialog is null, no listener is set. Otherwise, on show the default background of
        // the design_bottom_sheet container is cleared so that only the card's own background
        // shows, and then expandSheet runs.
        dialog?.setOnShowListener {
            dialog
                ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.background = null
            expandSheet()
        }
    }

    private fun setupExtraButton() {
        // The container is shown only when extraAction is present.
        binding.extraButtonContainer.setVisible(configuration?.extraAction.isNotNull())
        configuration?.extraAction?.let { action ->
            binding.extraButton.text = action.text
            val extraButtonColor = ContextCompat.getColor(
                requireContext(),
                when (action.style) {
                    ActionStyle.PRIMARY, ActionStyle.SECONDARY, ActionStyle.TERTIARY -> R.color.default_action_primary
                    ActionStyle.DESTRUCTIVE -> R.color.default_action_negative
                }
            )
            binding.extraButton.setTextColor(extraButtonColor)
            // Routing through onListItemClick means the extra button also runs onClicked with its
            // actionId and then dismisses.
            binding.extraButton.setOnClickListener {  onListItemClick(action) }
        }
    }

}
