/*
 * Renders one SectionItem into the section preferences row and forwards taps on the whole row to
 * the click callback. The binding is created in inflateView. onInflated then sets the visibility
 * of the icon, subtitle and right indicator from the SectionItemConfig. render fills the title,
 * subtitle and icon from the current data. Subclasses can replace any of the bind steps.
 */
package app.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SectionPreferencesItemBinding
import app.imageloader.hide
import app.imageloader.load
import app.imageloader.show
import app.ui.base.PositionedRenderer
import app.ui.utils.applyInsetsListener

abstract class SectionViewHolder<ITEM : SectionItem>(
    protected val sectionItemConfig: SectionItemConfig,
    val onClick: (ITEM) -> Unit
) : PositionedRenderer<ITEM>() {

    /**
     * Set in inflateView; any step reading it before then throws, since the property is lateinit.
     */
    protected lateinit var binding: SectionPreferencesItemBinding

    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = SectionPreferencesItemBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun onViewReady(rootView: View) {
        rootView.setOnClickListener { handleRootClick() }
    }

    /**
     * Widens clone to public so holders can be copied from outside the hierarchy; it only
     * delegates.
     */
    @Suppress("RedundantOverride")
    public override fun clone(): Any = super.clone()

    override fun render() {
        bindTitle()
        bindSubtitleText()
        bindIcon()
    }

    override fun onInflated(rootView: View) {
        updateIcon(sectionItemConfig)
        updateSubtitle(sectionItemConfig)
        updateRightIndicator(sectionItemConfig)
    }

    open fun bindTitle() {
        binding.title.text = data.title.resolve(context)
    }

    open fun bindSubtitleText() {
        // A null subtitle clears the text; whether the view shows is set separately by the config.
        binding.subtitle.text = data.subtitle?.resolve(context)
    }

    /**
     * An idRes wins even when a URL is also present; a null icon leaves the ImageView untouched.
     */
    open fun bindIcon() {
        with(data.icon) {
            when {
                this?.idRes != null -> binding.icon.setImageResource(this.idRes)
                // Without a resource id the icon is expected to carry an image URL
                this != null -> {
                    binding.icon.load(this.imageURL!!)
                }
            }
        }
    }

    /**
     * If hasRightIndicator is overridden to true without a default drawable, the indicator shows
     * whatever image the layout already holds.
     */
    private fun updateRightIndicator(sectionItemConfig: SectionItemConfig) {
        if (sectionItemConfig.hasRightIndicator) {
            binding.rightIndicator.show()
            sectionItemConfig.defaultRightIndicator?.let {
                binding.rightIndicator.setImageResource(it)
            }
        } else {
            binding.rightIndicator.hide()
        }
    }

    private fun updateSubtitle(sectionItemConfig: SectionItemConfig) {
        if (sectionItemConfig.showSubtitle) binding.subtitle.show() else binding.subtitle.hide()
    }

    private fun updateIcon(sectionItemConfig: SectionItemConfig) {
        if (sectionItemConfig.showIcon) binding.icon.show() else binding.icon.hide()
    }

    private fun handleRootClick() {
        onClick(data)
    }
}
