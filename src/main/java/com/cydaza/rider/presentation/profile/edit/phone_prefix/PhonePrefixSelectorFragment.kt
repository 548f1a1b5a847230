package com.cydaza.rider.presentation.profile.edit.phone_prefix

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetConfiguration
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetList
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetSection

class PhonePrefixSelectorFragment : BottomSheetList<PhonePrefixSelectorItem>(), PhonePrefixSelectorView {

    override val configuration = BottomSheetConfiguration(
        showClose = true,
        titleRes = R.string.profile_phone_prefix_bottom_sheet_title
    )

    @InjectPresenter
    override lateinit var presenter: PhonePrefixSelectorPresenter

    lateinit var listener: PhonePrefixSelectorView.OnPrefixSelectedListener

    // Initialization deferred until the fragment is resumed
    private var pendingExecutionInit: (() -> Unit)? = null

    override fun getItemClass(): Class<PhonePrefixSelectorItem> = PhonePrefixSelectorItem::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned here so the presenter exists before any deferred init can run, which only
        // happens once resumed.
        presenter = getInjectedPresenter() as PhonePrefixSelectorPresenter
    }

    override fun acceptPressedWithSelectedItems(selectedItems: List<PhonePrefixSelectorItem>) {
        // Reports only the first selected item; an empty list makes first() throw.
        listener.onPrefixSelected(selectedItems.first())
    }

    override fun showSelectionError(selectedItems: List<PhonePrefixSelectorItem>) {
        // Empty
    }

    override fun showPrefixes(cydazaCountries: BottomSheetSection<PhonePrefixSelectorItem>,
                              otherCountries: BottomSheetSection<PhonePrefixSelectorItem>) {
        showElements(cydazaCountries, otherCountries)
    }

    fun initWith(mobileData: MobileData, selected: String?) {
        // A later call replaces any init still pending, so only the latest data reaches the
        // presenter.
        pendingExecutionInit = {
            presenter.initWith(mobileData, selected)
        }

        executePendingInit()
    }

    override fun executePendingInit() {
        // When not resumed, the block stays pending for a later call; clearing it after running
        // keeps it from repeating.
        if (isResumed) {
            pendingExecutionInit?.invoke()
            pendingExecutionInit = null
        }
    }
}
