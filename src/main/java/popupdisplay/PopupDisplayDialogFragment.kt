package popupdisplay

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.load
import app.lifecycle.PresenterField
import app.ui.base.BaseDialogFragment
import app.ui.base.PresenterProvider
import app.ui.base.RendererListAdapter
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

/**
 * The popup display as a dialog. Its presenter and its state are both bound to PopupDisplayView,
 * not to this class.
 */
class PopupDisplayDialogFragment : BaseDialogFragment(), PopupDisplayView {

  @PresenterField
  lateinit var presenter: PopupDisplayPresenter

  override fun getLayoutResId(): Int = R.layout.fragment_verification_popupdisplay

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Set before the view exists, so the linker finds it when the view is created.
    presenter = (context as PresenterProvider).getPresenterFor(PopupDisplayView::class.java) as PopupDisplayPresenter
  }

  fun initWith(popupDisplay: PopupDisplayModel) {
    val view = requireView()
    view.findViewById<ImageView>(R.id.icon)!!.load(popupDisplay.iconUrl)
    view.findViewById<TextView>(R.id.title)!!.text = popupDisplay.title
    view.findViewById<BrandButton>(R.id.actionButton)!!.apply {
      text = popupDisplay.dismissButtonText
      setOnClickListener { close() }
    }
    val adapter = RendererListAdapter(PopupDisplayItem())
    view.findViewById<RecyclerView>(R.id.recyclerview)!!.apply {
      layoutManager = LinearLayoutManager(context)
      // The list does not hand its scroll gestures to a scrolling parent.
      isNestedScrollingEnabled = false
      this.adapter = adapter
    }
    adapter.setItems(popupDisplay.items)
  }

  fun close() {
    dismiss()
  }
}
