/*
 * Shows preference options in a bottom-sheet list, with its configuration and change listener
 * supplied through the constructor. Item clicks and the accept action are passed on to the
 * presenter, which is fetched from the base class in onAttach. The presenter answers through
 * showOptionList, notifyPreferenceUpdated and closeView.
 */
package com.cydaza.rider.presentation.preferences

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.ViewIds
import com.cydaza.rider.di.Inject2
import com.cydaza.rider.domain.preferences.ui.PreferenceUI
import com.cydaza.rider.extensions.withInitialLayout
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetConfiguration
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetList
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.BottomSheetSection

class PreferencePickerFragment(
  override val configuration: BottomSheetConfiguration,
  private val listener: PreferencesNavigator.PreferenceChangeListener
) : BottomSheetList<PreferenceOptionUI>(), PreferencePickerView {

  override fun getItemClass(): Class<PreferenceOptionUI> = PreferenceOptionUI::class.java

  @Inject2
  override lateinit var presenter: PreferencePickerPresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    presenter = getInjectedPresenter() as PreferencePickerPresenter
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun closeView() {
    dismiss()
  }

  override fun showOptionList(options: List<PreferenceOptionUI>) {
    showElements(BottomSheetSection(items = options))
    // Scrolling waits for the list's first layout, so the selected option is brought into view
    // after the rows exist. If the view or the RecyclerView is absent, nothing scrolls.
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.withInitialLayout {
      scrollToSelected()
    }
  }

  /**
   * Selection errors produce no feedback here.
   */
  override fun showSelectionError(selectedItems: List<PreferenceOptionUI>) = Unit

  override fun acceptPressedWithSelectedItems(selectedItems: List<PreferenceOptionUI>) {
    // The selected items are not passed on; the presenter gets each choice through
    // onOptionSelected instead.
    presenter.onAcceptPressed()
  }

  override fun notifyPreferenceUpdated(preference: PreferenceUI) {
    listener.onPreferenceChanged(preference)
  }

  override fun onListItemClick(item: PreferenceOptionUI) {
    // The base list handles the click first, then the presenter is told which option was picked.
    super.onListItemClick(item)
    presenter.onOptionSelected(item)
  }
}
