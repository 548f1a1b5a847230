package fenrevik

import app.documents.verification.VerificationProfile
import app.ui.presenter.BasePresenter
import com.google.gson.Gson
import viewstate.ViewStateLookup
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TordaTroPresenter(
  private val tordaTroNavigator: TordaTroNavigator,
  private val viewStateLoader: ViewStateLookup
) : BasePresenter<TordaTroView>() {

  // Restored from the view's saved state, else from the loader, else a default for all profiles.
  // Once loaded, the view is given a provider so the current value can be saved again.
  private val viewState: DocumentValidationViewState by object : ReadWriteProperty<Any?, DocumentValidationViewState> {
    private lateinit var value: DocumentValidationViewState

    private fun ensureLoaded(property: KProperty<*>) {
      if (!::value.isInitialized) {
        // For example, the key is "fenrevik.TordaTroView.viewState": the
        // view's class name plus the delegated property's name.
        val key = TordaTroView::class.java.name + "." + property.name
        value = view?.getState2(key)?.let { Gson().fromJson(it, DocumentValidationViewState::class.java) }
          ?: viewStateLoader.popViewState<DocumentValidationViewState>(TordaTroView::class)
          ?: DocumentValidationViewState(VerificationProfile.All.rawValue, DocumentSource.EMPTY)
        // The provider reads value when the state is saved, so a later setValue is what gets
        // saved.
        view?.putStateProvider(key) { value }
      }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): DocumentValidationViewState {
      ensureLoaded(property)
      return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: DocumentValidationViewState) {
      // The state is loaded first, so the provider gets registered even when the first access is a
      // write.
      ensureLoaded(property)
      this.value = value
    }
  }

  /**
   * This is computed once from the first viewState read. Later changes to viewState do not update
   * it.
   */
  private val profile: VerificationProfile by lazy {
    VerificationProfile.fromRawValue(viewState.profile)
  }

  override fun onViewCreated() {
    super.onViewCreated()
    showDocuments()
    tordaTroNavigator.openTordaTro(profile, viewState.source)
  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
    hideDocuments()
  }

  private fun showDocuments() {
    if (profile == VerificationProfile.All) {
      view?.showAllDocuments()
    } else {
      view?.showProfileDocuments()
    }
  }

  /**
   * This mirrors the branch in showDocuments, and the lazy profile guarantees that both see the
   * same value.
   */
  private fun hideDocuments() {
    if (profile == VerificationProfile.All) {
      view?.hideAllDocuments()
    } else {
      view?.hideProfileDocuments()
    }
  }
}
