/*
 * Shows loyalty programs in a list bottom sheet, with an added entry for having no program. The
 * hosting context must implement the selection listener, and the presenter is created in onAttach.
 * The presenter sends the programs to showLoyaltyPrograms, which appends the no-program entry
 * before display. When the user accepts, the first selected item goes to the listener.
 */
package com.cydaza.rider.presentation.profile.edit.loyalty_selector

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.domain.options.OptionItem
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetConfiguration
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetList
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetSection

class LoyaltySelectorFragment : BottomSheetList<LoyaltySelectorItem>(), LoyaltySelectorView {

    @Inject
    override lateinit var presenter: LoyaltySelectorPresenter

    lateinit var listener: LoyaltySelectorView.OnLoyaltySelectedListener

    override val configuration: BottomSheetConfiguration = BottomSheetConfiguration(
        showTitle = true,
        titleRes = R.string.profile_loyalty_bottom_sheet_title
    )

    override fun getItemClass(): Class<LoyaltySelectorItem> = LoyaltySelectorItem::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or this cast throws ClassCastException when the
        // fragment attaches.
        listener = context as LoyaltySelectorView.OnLoyaltySelectedListener
        presenter = createPresenter() as LoyaltySelectorPresenter
    }

    override fun showSelectionError(selectedItems: List<LoyaltySelectorItem>) {
        // nothing
    }

    override fun acceptPressedWithSelectedItems(selectedItems: List<LoyaltySelectorItem>) {
        // first() throws NoSuchElementException if the selection is empty.
        listener.onLoyaltySelected(selectedItems.first())
    }

    /**
     * Example: the programs [A, B] with none selected become [A, B, no program], and the
     * no-program entry is marked selected. If B was selected, the result is [A, B, no program]
     * with only B still selected.
     */
    private fun addNoProgramOptionToList(loyaltyPrograms: BottomSheetSection<LoyaltySelectorItem>): BottomSheetSection<LoyaltySelectorItem> {
        val listWithoutProgram = loyaltyPrograms.items.toMutableList()

        listWithoutProgram.add(
            LoyaltySelectorItem(
                optionItem = OptionItem(
                    id = LoyaltySelectorItem.noProgramId,
                    label = getString(R.string.profile_loyalty_bottom_sheet_no_program),
                    iconUrl = ""
                ),
                isSelected = false
            )
        )

        // The newly added entry is the last item, so it becomes the default only when no program
        // is already selected.
        if (listWithoutProgram.find { it.isSelected } == null) {
            listWithoutProgram.last().isSelected = true
        }

        return BottomSheetSection(items = listWithoutProgram)
    }

    override fun showLoyaltyPrograms(loyaltyPrograms: BottomSheetSection<LoyaltySelectorItem>) {
        showElements(addNoProgramOptionToList(loyaltyPrograms))
    }

}
