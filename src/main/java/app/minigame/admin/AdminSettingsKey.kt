/*
 * Shows an admin screen for previewing the mini game under each seasonal theme. The fragment takes
 * its presenter and the host's collapsing layout in onAttach, then wires the spinner and header
 * once the view exists. The presenter fills the spinner with theme keys and sends configs to the
 * game view. Picking an entry sends its text back to the presenter, which answers with a new
 * config.
 */
package app.minigame.admin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.NorveZoBinding
import app.lifecycle.PresenterField as InjectPresenter
import app.presentation.base.BaseFragment2
import collapsing.CollapsingLayoutDelegate
import app.norvezo.NorveZoConfig
import com.cydaza.rider.R
import viewbinding.FragmentViewBindingProperty

class AdminSettingsKey : BaseFragment2(), MiniGameAdminView {
    override fun getLayoutResId() = R.layout.fragment_admin_minigame

    val binding by FragmentViewBindingProperty(this, NorveZoBinding::bind)

    @InjectPresenter
    lateinit var presenter: MiniGameAdminPresenter

    lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    fun setupSpinner() {
        binding.themeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Reads the spinner's selected entry rather than using position; the cast holds
                // because showThemes fills the adapter with strings.
                val selectedItem = binding.themeSpinner.selectedItem
                presenter.selectTheme(selectedItem as String)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    private fun setupCollapsingLayout() {
        with(collapsingLayoutDelegate.collapsingLayout) {
            collapse()
            setTitle("Mini Game test")
            setSubtitle("Check here all supported themes")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as MiniGameAdminPresenter
        // The host activity must implement CollapsingLayoutDelegate, or this cast throws on
        // attach.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The game view observes this fragment's view lifecycle, so it receives its lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(binding.norveZoView)

        setupSpinner()
        setupCollapsingLayout()
    }

    override fun showConfig(config: NorveZoConfig) {
        // Stops the game view before reconfiguring it with the new theme's config.
        binding.norveZoView.stop2()
        binding.norveZoView.configure(config)
    }

    override fun showThemes(list: List<String>) {
        // Skipped while detached because the adapter needs a context, so the themes are then not
        // shown.
        context?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, list).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.themeSpinner.adapter = adapter
            }
        }
    }
}
