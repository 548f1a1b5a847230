/*
 * Header view that binds a PlanHeader to a title, optional description, label, counter and image.
 * bind calls one helper per part and then sets the accessibility text. Each optional part is shown
 * when its field is non-null and hidden otherwise, so rebinding with fewer fields hides parts
 * shown earlier. Child views are looked up by id on each access rather than cached.
 */
package com.cydaza.rider.presentation.cabifygo.plan.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydaza.rider.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as n_2
import planstate.PlanHeader
import ui.extensions.toPxInt as dp
import com.cydaza.rider.presentation.utils.hide
import app.imageloader.load
import com.cydaza.rider.presentation.utils.show

class CydazaGoPlanHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each getter calls findViewById on every access, and !! throws if the inflated layout lacks
     * that id.
     */
    private val titleTextView: TextView
        get() = findViewById(R.id.planHeaderTitle)!!

    private val descriptionTextView: TextView
        get() = findViewById(R.id.planHeaderDescription)!!

    private val labelTextView: TextView
        get() = findViewById(R.id.planHeaderLabel)!!

    private val counterTextView: TextView
        get() = findViewById(R.id.planHeaderCounter)!!

    private val imageView: AppCompatImageView
        get() = findViewById(R.id.planHeaderImage)!!

    init {
        ViewGroup.inflate(context, R.layout.view_cydaza_go_plan_header, this)
    }

    /**
     * When isRounded is set, corners get a 4 dp radius converted to pixels; otherwise no
     * transformation is applied.
     */
    private fun bindImage(state: PlanHeader) {
        imageView.load(
            imageUrl = state.image,
            placeholder = state.imagePlaceholder,
            transformation = if (state.isRounded) n_2(dp(4)) else null
        )
    }

    private fun bindCounter(state: PlanHeader) {
        if (state.counter != null) {
            counterTextView.text = state.counter
            // A null counterColor falls back to black.
            counterTextView.setTextColor(state.counterColor ?: Color.BLACK)
            counterTextView.show()
        } else {
            counterTextView.hide()
        }
    }

    /**
     * The text is set only when the description is shown; hiding it leaves the previous text in
     * place.
     */
    private fun bindDescription(state: PlanHeader) {
        if (state.description != null) {
            descriptionTextView.show()
            descriptionTextView.text = state.description
        } else {
            descriptionTextView.hide()
        }
    }

    private fun bindLabel(state: PlanHeader) {
        if (state.label != null) {
            labelTextView.show()
            labelTextView.text = state.label
            labelTextView.setTextColor(state.labelColor ?: Color.BLACK)
            // mutate() keeps the tint from changing other drawables loaded from the same resource.
            if (state.labelTint != null) {
                labelTextView.background = ContextCompat.getDrawable(context, R.drawable.background_cydaza_go_plan_label)
                    ?.mutate()
                    ?.apply { setTint(state.labelTint) }
            } else {
                // Clearing the background stops a tint from a previous bind from lingering.
                labelTextView.background = null
            }
        } else {
            labelTextView.hide()
        }
    }

    /**
     * Title and title color are set on every bind, with no null fallback.
     */
    private fun bindTitle(state: PlanHeader) {
        titleTextView.text = state.title
        titleTextView.setTextColor(state.titleColor)
    }

    fun bind(state: PlanHeader) {
        bindTitle(state)
        bindDescription(state)
        bindLabel(state)
        bindCounter(state)
        bindImage(state)
        // With title "Go" and description "Unlimited" this gives "Go. Unlimited"; without a
        // description it is just the title.
        contentDescription = if (state.description != null) "${state.title}. ${state.description}" else "${state.title}"
    }

    companion object
}
