/*
 * Shows a screen where a button's elevation is raised or lowered one dp per tap and the current
 * value is printed in dp. On attach it takes its presenter and the host's collapsing layout
 * delegate. Once the view exists it collapses that layout and sets its title and subtitle. After
 * onPostViewCreated it writes the starting elevation and wires the minus, plus and button click
 * listeners.
 */
package app.components

import android.content.Context
import android.os.Bundle
import android.view.View
import app.imageloader.dpToPxInt
import app.imageloader.pxToDp
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentComponentsBinding
import javax.inject.Inject
import collapsing.CollapsingLayoutDelegate
import viewbinding.FragmentViewBindingProperty

public class UIComponentsFragment : BaseFragment2(), StatefulView {
    public final val binding: FragmentComponentsBinding by FragmentViewBindingProperty(this, FragmentComponentsBinding::bind);

    public lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate
        internal set

    @PresenterField @Inject public lateinit var presenter: UIComponentsPresenter

    public override fun getLayoutResId(): Int = R.layout.fragment_components

    public override fun onAttach(context: Context) {
        super.onAttach(context);
        // Replaces the injected presenter with the one findPresenter returns; a presenter of
        // another type makes this cast throw.
        this.presenter = this.findPresenter() as UIComponentsPresenter;
        // The host context must implement CollapsingLayoutDelegate, or this cast throws
        // ClassCastException during attach.
        this.collapsingLayoutDelegate = context as CollapsingLayoutDelegate;
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        this.setupCollapsingLayout();
    }

    private fun setupCollapsingLayout() {
        // Relies on onAttach having set the delegate; reading it earlier throws
        // UninitializedPropertyAccessException.
        val layout = this.collapsingLayoutDelegate.collapsingLayout;
        layout.collapse();
        layout.setTitle(R.string.ui_components_title);
        layout.setSubtitle(R.string.ui_components_subtitle);
    }

    public override fun onPostViewCreated() {
        super.onPostViewCreated();
        this.setUpListeners();
    }

    fun setUpListeners() {
        val binding = this.binding;
        // getElevation is in pixels; after pxToDp, toInt drops the fraction, so 2.75 shows as "2
        // dp".
        binding.buttonElevation.setText(binding.button.getElevation().pxToDp().toInt().toString() + " dp");
        binding.minus.setOnClickListener {
            val button = binding.button;
            // Elevation never drops below zero.
            button.setElevation((button.getElevation() - 1.dpToPxInt()).coerceAtLeast(0.0F));
            binding.buttonElevation.setText(binding.button.getElevation().pxToDp().toInt().toString() + " dp");
        };
        binding.plus.setOnClickListener {
            val button = binding.button;
            // No upper bound is applied when raising the elevation.
            button.setElevation(button.getElevation() + 1.dpToPxInt());
            binding.buttonElevation.setText(binding.button.getElevation().pxToDp().toInt().toString() + " dp");
        };
        binding.button.setOnClickListener {
            // Tapping the button only refreshes the label with its current elevation.
            binding.buttonElevation.setText(binding.button.getElevation().pxToDp().toInt().toString() + " dp");
        };
    }
}
