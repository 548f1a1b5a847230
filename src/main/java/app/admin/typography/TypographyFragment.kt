/*
 * Shows an admin screen from fragment_admin_typography and sets up the shared collapsing toolbar
 * for it. onAttach takes the presenter from findPresenter and the host context as the toolbar
 * delegate, so it must run before onViewCreated, which collapses and titles that toolbar.
 */
package app.admin.typography

import android.content.Context
import android.os.Bundle
import android.view.View
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.base.StatefulView
import collapsing.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import javax.inject.Inject

class TypographyFragment : BaseFragment2(), StatefulView {

  @PresenterField @Inject lateinit var presenter: TypographyPresenter
  private val layoutResId: Int = R.layout.fragment_admin_typography

  lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

  override fun getLayoutResId(): Int = layoutResId

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Replaces the injected presenter with the one findPresenter returns; the cast throws if that
    // presenter is another type.
    presenter = findPresenter() as TypographyPresenter
    // The host context must implement CollapsingLayoutDelegate, or attaching throws
    // ClassCastException.
    collapsingLayoutDelegate = context as CollapsingLayoutDelegate
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindCollapsingLayout()
  }

  private fun bindCollapsingLayout() {
    val layout: CollapsingLayout = collapsingLayoutDelegate.collapsingLayout
    layout.collapse()
    layout.setTitle("Typography test")
    layout.setSubtitle("")
  }
}
