/*
 * Lists every stop of the journey draft with its contact. Pick-up stops go into the senders
 * container and all others into the receivers container. The presenter is looked up in onAttach
 * and drives the screen through ContactInfoListView: showStops rebuilds both containers, and
 * clicks on a row, the back arrow or the order button are forwarded to the presenter. If contacts
 * are incomplete the presenter asks for a dialog whose confirm action saves all contacts.
 */
package contactinfo.list

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.PresenterField
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.presentation.base.BaseFragment2
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentContactInfoListBinding
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.presentation.utils.whenResumed
import viewbinding.FragmentViewBindingProperty

class ContactInfoListFragment: BaseFragment2(), ContactInfoListView {

    override fun getLayoutResId() = R.layout.fragment_contact_info_list

    val binding by FragmentViewBindingProperty(this, FragmentContactInfoListBinding::bind)

    @PresenterField
    lateinit var presenter: ContactInfoListPresenter

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // Toolbar back goes through onBackPressed, so it uses the same presenter navigation as the
        // system back.
        binding.listToolbar.setOnBackPressedListener { onBackPressed() }
        binding.btnOrder.setOnClickListener { presenter.onContinue() }
    }

    override fun showStops(viewState: ContactInfoListViewState) {
        // Both containers are cleared first because the presenter calls showStops on every resume;
        // otherwise rows would pile up.
        binding.sendersContainer.removeAllViews()
        binding.receiversContainer.removeAllViews()
        // index is the position in the full ordered list, not within one container, so the
        // presenter can map it back to the stop.
        viewState.stops.forEachIndexed { index, stop ->
            if (stop.type == Stop.Type.PICK_UP) {
                addPickUpStop(stop, index)
            } else {
                addOtherStop(stop, index)
            }
        }
    }

    fun addPickUpStop(stop: Stop, index: Int) {
        createStopView(stop, index)?.let { stopView ->
            binding.sendersContainer.addView(stopView)
        }
    }

    fun addOtherStop(stop: Stop, index: Int) {
        createStopView(stop, index)?.let { stopView ->
            binding.receiversContainer.addView(stopView)
        }
    }

    override fun showIncompleteFormDialog() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    VerticalBottomSheetDialog.factory.create(
                        BottomSheetDialogConfiguration(
                            title = getString(R.string.delivery_sender_receiver_contact_info_dialog_incomplete_form_title),
                            description = getString(R.string.delivery_sender_receiver_contact_info_dialog_incomplete_form_text),
                            image = null,
                            actions = listOf(BottomSheetDynamicOptionItem(text = getString(R.string.accessibility_settings_alert_button_navigate_to_settings), style = ActionStyle.TERTIARY, onClicked = { presenter.saveAllContacts() })),
                            extraAction = BottomSheetDynamicOptionItem(text = getString(R.string.delivery_sender_receiver_contact_info_dialog_incomplete_form_action_cancel), style = ActionStyle.DESTRUCTIVE),
                        )
                    ).show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be set here, before the listeners wired in onPostViewCreated call it.
        presenter = findPresenter() as ContactInfoListPresenter
    }

    override fun onBackPressed(): Boolean {
        presenter.navigateBack()
        // Returns true to report the back press as handled, while the presenter decides where to
        // go.
        return true
    }

    fun createStopView(stop: Stop, index: Int): ContactInfoListItemView? {
        // Returns null when the fragment has no context, and the callers then add no row.
        context?.let { context ->
            val stopInfoView = ContactInfoListItemView(context)
            stopInfoView.bindState(ContactInfoListItemState(stop, index))
            stopInfoView.setOnClickListener { onStopClicked(stop, index) }
            return stopInfoView
        }
        return null
    }

    fun onStopClicked(stop: Stop, index: Int) {
        presenter.selectStop(stop, index)
    }
}
