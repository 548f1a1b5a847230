/*
 * Carries out contact info navigation using one activity's support fragment manager. Detail
 * screens get their input from the view state sink, which is written before the fragment is shown
 * or the stack is popped. The flow's outcome is written to the state writer, keyed by the list
 * view class, just before the activity finishes. goBack pops one back stack entry, and once the
 * stack is empty it ends the flow as cancelled.
 */
package app.contactinfo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.contactinfo.detail.ContactInfoDetailFragment
import app.contactinfo.detail.ContactInfoDetailState
import app.contactinfo.detail.ContactInfoDetailView
import app.imageloader.popFirstBackStackEntry
import app.imageloader.showFragment
import app.profile.phoneprefix.CountryItem
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.profile.phoneprefix.PhonePrefixSelectorView
import app.state2.StateWriter
import viewstate.ViewStateSink
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.mobiledata.MobileData
import contactinfo.list.ContactInfoListFragment
import contactinfo.list.ContactInfoListView

class ContactInfoNavigatorImpl(
    private val activity: AppCompatActivity,
    private val viewStateSaver: ViewStateSink,
    private val resultStateSaver: StateWriter
) : ContactInfoNavigator {

    /**
     * Ends the flow as successful. The result is stored before finish, so it is already in place
     * when the activity closes.
     */
    override fun closeContactInfo() {
        resultStateSaver.putState(
            ContactInfoListView::class,
            ContactInfoResult.SuccessResult
        )
        activity.finish()
    }

    /**
     * The state is saved before goBack, so it is already stored when the previous screen shows
     * again or the flow is cancelled.
     */
    override fun returnResult(state: ContactInfoDetailState) {
        viewStateSaver.saveViewState(ContactInfoDetailView::class, state)
        goBack()
    }

    override fun showSelector(
        onSelectedAction: ((CountryItem) -> Unit)?,
        onDismissAction: (() -> Unit)?,
        mobileData: MobileData,
        selected: String?
    ) {
        PhonePrefixSelectorFragment().apply {
            setListener(object : PhonePrefixSelectorView.ItemListener {
                override fun onItemSelected(item: CountryItem) {
                    // A null callback is skipped, but the selector is still dismissed after each
                    // pick.
                    onSelectedAction?.invoke(item)
                    dismiss()
                }
            })
            onDismissCallback = onDismissAction
            show(this@ContactInfoNavigatorImpl.fragmentManager, PhonePrefixSelectorFragment::class.java.name)
            scheduleSelection(mobileData, selected)
        }
    }

    override fun showStop(stop: Stop, index: Int, navTitleResId: Int) {
        viewStateSaver.saveViewState(
            ContactInfoDetailView::class,
            ContactInfoDetailState(
                stop,
                index,
                navTitleResId
            )
        )

        fragmentManager.showFragment(
            ContactInfoDetailFragment::class.java.name,
            newLazyInstance = { ContactInfoDetailFragment() },
            container = R.id.container
        )
    }

    override fun showContactInfo() {
        fragmentManager.popFirstBackStackEntry()
        fragmentManager.showFragment(
            ContactInfoListFragment::class.java.name,
            false, false, { ContactInfoListFragment() }, R.id.container
        )
    }

    override fun goBack() {
        // With an empty back stack there is nothing to pop, so the flow ends with CancelResult.
        when (fragmentManager.backStackEntryCount > 0) {
            true -> {
                fragmentManager.popBackStackImmediate()
            }
            else -> {
                cancelFlow()
            }
        }
    }

    private fun cancelFlow() {
        resultStateSaver.putState(
            ContactInfoListView::class,
            ContactInfoResult.CancelResult
        )
        activity.finish()
    }

    /**
     * Read from the activity on every access rather than stored in a field.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager
}
