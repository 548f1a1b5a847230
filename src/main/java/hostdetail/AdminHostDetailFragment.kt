/*
 * Admin screen that shows and edits one host's settings, acting as the AdminHostDetailView for
 * HostDetailPresenter. Each text change in the name and host fields goes to the presenter. The
 * confirm item in the hosting activity's collapsing layout calls presenter.onMenuClicked. The
 * presenter pushes back the host, its derived URL fields, name errors, the loading state and
 * whether the menu is enabled. The URL, OAuth client, socket and user-agent fields are always
 * disabled and change only through showHost and showHostUrls. onAttach must run before any view
 * callback, because it sets both the presenter and the collapsing layout delegate.
 */
package hostdetail

import android.content.Context
import android.os.Bundle
import android.view.View
import app.imageloader.TextWrapper
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.utils.UpdateTrigger
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentAdminHostDetailBinding
import com.cydaza.rider.domain.admin.hostspanel.Host
import javax.inject.Inject
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import viewbinding.FragmentViewBindingProperty
import collapsing.CollapsingLayoutDelegate

class AdminHostDetailFragment : BaseFragment2(), AdminHostDetailView {

  /**
   * Although this field is injected, onAttach overwrites it with the result of findPresenter, so
   * the fragment uses that instance.
   */
  @PresenterField
  @Inject
  lateinit var presenter: HostDetailPresenter

  /**
   * Set in onAttach from the host Context. That Context must implement CollapsingLayoutDelegate,
   * otherwise the cast there throws ClassCastException.
   */
  lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

  //region UI Logic
  private fun setupCollapsingLayout() {
    // Configures the shared collapsing header for this screen: title, subtitle, and a confirm icon
    // wired to onMenuClicked. The menu item is shown and dragging is turned off.
    collapsingLayoutDelegate.collapsingLayout.apply {
      setTitle(R.string.admin_host_title)
      setSubtitle(R.string.admin_host_subtitle)
      updateMenu(R.drawable.ic_confirm)
      setMenuListener(::onMenuClicked)
      showMenuItem()
      disableDrag()
    }
  }

  private fun onMenuClicked() {
    presenter.onMenuClicked()
  }
  private fun onHostNameChanged(value: String) {
    presenter.onNameChanged(value)
  }

  private fun onHostHostChanged(value: String) {
    presenter.onHostChanged(value)
  }
  //endregion

  //region BaseFragment2
  val binding by FragmentViewBindingProperty(this, FragmentAdminHostDetailBinding::bind)
  override fun getLayoutResId(): Int = R.layout.fragment_admin_host_detail

  override fun onPostViewCreated() {
    super.onPostViewCreated()
    with(binding) {
      // Only the name and host fields forward their text, using UpdateTrigger.ALWAYS. The four
      // fields below are disabled, so the user cannot edit them.
      nameEditText.addTextInputListener(mode = UpdateTrigger.ALWAYS, onTextChangedBlock = ::onHostNameChanged)
      hostEditText.addTextInputListener(mode = UpdateTrigger.ALWAYS, onTextChangedBlock = ::onHostHostChanged)
      urlEditText.fieldEnabled = false
      oauthEditText.fieldEnabled = false
      socketEditText.fieldEnabled = false
      userAgentEditText.fieldEnabled = false
    }
  }
  //endregion

  //region AdminHostDetailView
  override fun showHost(host: Host) {
    with(binding) {
      nameEditText.setText(host.name)
      hostEditText.setText(host.host)
      urlEditText.setText(host.publicURL)
      oauthEditText.setText(host.oAuthClientId)
      socketEditText.setText(host.statesSocketUrl)
      userAgentEditText.setText(host.userAgent)
    }
  }

  override fun showLoading() {
    binding.progressView.show()
  }

  override fun hideLoading() {
    binding.progressView.hide()
  }

  override fun showUnknownError() {
    SnackbarHost.show(
      binding.rootView,
      SnackbarMessage(
        textWrapper = TextWrapper(R.string.admin_host_unknown_error),
        type = SnackbarType.ERROR)
    )
  }

  override fun setMenuEnabled(enabled: Boolean) {
    with(collapsingLayoutDelegate.collapsingLayout) {
      if (enabled) enableMenuItem() else disableMenuItem()
    }
  }

  override fun showNameError(message: TextWrapper) {
    binding.nameEditText.showError(message.resolve(context))
  }

  /**
   * Rewrites only the four derived fields. Name and host are not set here, so text the user is
   * typing in them is not replaced.
   */
  override fun showHostUrls(host: Host) {
    with(binding) {
      urlEditText.setText(host.publicURL)
      oauthEditText.setText(host.oAuthClientId)
      socketEditText.setText(host.statesSocketUrl)
      userAgentEditText.setText(host.userAgent)
    }
  }
  //endregion

  //region Lifecycle
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Replaces the injected instance. The cast throws if findPresenter returns any other type.
    presenter = findPresenter() as HostDetailPresenter
    collapsingLayoutDelegate = context as CollapsingLayoutDelegate
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching after super.onViewCreated means binding and the collapsing layout are ready before
    // the presenter calls back into the view.
    attachPresenter()
  }

  override fun attachPresenter() {
    super.attachPresenter()
    // Runs after the base attach, so the header, the confirm icon and its listener are set up
    // again each time the presenter is attached.
    setupCollapsingLayout()
  }
  //endregion
}
