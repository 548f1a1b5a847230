/*
 * Implements flow navigation inside one activity by driving its support fragment manager. Most
 * forward steps first save a view state in the ViewStateSink, keyed by the target view's class,
 * and then call showFragment with the fragment's class name as tag and R.id.container as the
 * container. Backward steps either pop one back stack entry or pop back to a tag. Results are
 * written through the StateWriter before navigating. UrlNavigator calls are delegated to
 * webNavigator.
 */
package fenrevik

import androidx.fragment.app.FragmentManager
import app.documents.DocumentsView
import app.documents.DocumentStateFragment
import app.documents.DocumentStateViewState
import app.documents.DocumentsView.AddNextDocument
import app.documents.onboarding.DocumentOnBoardingFragment
import app.documents.onboarding.DocumentOnBoardingMarker
import app.documents.onboarding.DocumentOnBoardingViewState as DocumentOnboardingViewState
import app.documents.verification.VerificationProfile
import app.documentvalidation2.SelectCountryFragment
import app.documentvalidation2.SelectCountryView
import app.documentvalidation2.SelectCountryViewState
import app.tordatro.selectdocumentkind.SelectDocumentKindFragment
import app.tordatro.selectdocumentkind.SelectDocumentKindView
import app.tordatro.selectdocumentkind.SelectDocumentKindViewState
import app.imageloader.TextWrapper
import app.imageloader.popBackStackToTag
import app.imageloader.showFragment
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import app.state2.StateWriter
import analytics2.AnalyticsEvent
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.R
import document.DocumentType2
import document.capture.SydeVioFragment
import document.capture.SydeVioView
import document.capture.ZenratroSydeVioViewState as SydeVioViewState
import identity.documents.SupportedDocument
import ralbezo.ZenratroPhotoRalbeZoFragment
import viewstate.ViewStateSink

/**
 * The activity supplies the fragment manager and finish(), and activityNavigator is used only to
 * finish with a successful result.
 */
internal class TordaTroNavigatorImpl(
  private val activity: TordaTroActivity,
  private val activityNavigator: Navigator2,
  private val viewStateSaver: ViewStateSink,
  private val resultStateSaver: StateWriter,
  private val webNavigator: UrlNavigator
) : TordaTroNavigator,
  UrlNavigator by webNavigator {
  override fun finishWithSuccess() {
    // The SUCCESS result is put before finishing, so it is already stored when the flow ends.
    resultStateSaver.putState(
      TordaTroView::class,
      TordaTroView.TordaTroResult.SUCCESS
    )

    activityNavigator.finishWithSuccessfulResult()
  }

  /**
   * Forwards a bare URL to webNavigator.openUrl, passing it as a named argument.
   */
  fun openUrl(url: String) {
    webNavigator.openUrl(url = url)
  }

  /**
   * Saves DocumentStateViewState(profile, source) under DocumentsView before showing
   * DocumentStateFragment, so the state is already stored when that screen is shown.
   */
  override fun openTordaTro(
    profile: VerificationProfile,
    source: DocumentSource
  ) {
    viewStateSaver.saveViewState(
      DocumentsView::class,
      DocumentStateViewState(
        profile,
        source
      )
    )

    getFragmentManager().showFragment(
      fragmentTag = DocumentStateFragment::class.java.name,
      newLazyInstance = { DocumentStateFragment() },
      container = R.id.container
    )
  }

  /**
   * Saves the country, document type, profile and supported documents under SelectDocumentKindView
   * before SelectDocumentKindFragment is shown.
   */
  override fun openCountryDocuments(
    countryCode: String,
    documentType: DocumentType2,
    profile: VerificationProfile,
    supportedDocuments: List<SupportedDocument>
  ) {
    viewStateSaver.saveViewState(
      SelectDocumentKindView::class,
      SelectDocumentKindViewState(
        countryCode,
        documentType,
        profile,
        supportedDocuments
      )
    )

    getFragmentManager().showFragment(
      fragmentTag = SelectDocumentKindFragment::class.java.name,
      newLazyInstance = { SelectDocumentKindFragment() },
      container = R.id.container
    )
  }

  /**
   * AddNextDocument is put under DocumentsView before popping back to the DocumentStateFragment
   * tag, so the result is already stored when that screen is returned to.
   */
  override fun popToValidation(documentType: DocumentType2) {
    resultStateSaver.putState(
      DocumentsView::class,
      AddNextDocument(documentType)
    )

    getFragmentManager().popBackStackToTag(
      fragmentTag = DocumentStateFragment::class.java.name
    )
  }

  /**
   * Unlike the other forward steps, no view state is saved here, and the capture fragment is shown
   * directly.
   */
  override fun openCameraCapture() {
    getFragmentManager().showFragment(
      fragmentTag = ZenratroPhotoRalbeZoFragment::class.java.name,
      newLazyInstance = { ZenratroPhotoRalbeZoFragment() },
      container = R.id.container
    )
  }

  /**
   * With a count of 2, one entry is popped and 1 remains. With a count of 1 or 0, nothing is
   * popped and the activity is finished instead.
   */
  override fun goBack() {
    if (getFragmentManager().backStackEntryCount > 1) {
      getFragmentManager().popBackStack()
    } else {
      activity.finish()
    }
  }

  override fun goToOnBoarding(
    profile: VerificationProfile,
    documentType: DocumentType2,
    countryCode: String?,
    supportedDocument: SupportedDocument?,
    shouldClearFragment: Boolean
  ) {
    viewStateSaver.saveViewState(
      DocumentOnBoardingMarker::class,
      DocumentOnboardingViewState(profile, documentType, countryCode, supportedDocument)
    )
    // By default onboarding is shown on top of the current screen.
    if (!shouldClearFragment) {
      getFragmentManager().showFragment(
        fragmentTag = DocumentOnBoardingFragment::class.java.name,
        newLazyInstance = { DocumentOnBoardingFragment() },
        container = R.id.container
      )
    } else {
      // When clearing, the current top entry is popped first, and then onboarding is shown with
      // the same tag and container as in the other branch.
      getFragmentManager().popBackStack()

      getFragmentManager().showFragment(
        fragmentTag = DocumentOnBoardingFragment::class.java.name,
        newLazyInstance = { DocumentOnBoardingFragment() },
        container = R.id.container
      )
    }
  }

  /**
   * Returns to the onboarding screen by popping back to its tag.
   */
  override fun closeDocumentPreview() {
    getFragmentManager().popBackStackToTag(
      fragmentTag = DocumentOnBoardingFragment::class.java.name
    )
  }

  /**
   * Returns to the document state screen by popping back to its tag.
   */
  override fun closeValidation() {
    getFragmentManager().popBackStackToTag(
      fragmentTag = DocumentStateFragment::class.java.name
    )
  }

  /**
   * Forwards title, URL, authentication flag and the open and close analytics events, in that
   * order, to webNavigator.openUrl.
   */
  fun openWebPage(
    title: TextWrapper?,
    url: String,
    authenticated: Boolean,
    eventOnOpen: AnalyticsEvent?,
    eventOnClose: AnalyticsEvent?
  ) {
    webNavigator.openUrl(
      title,
      url,
      authenticated,
      eventOnOpen,
      eventOnClose
    )
  }

  /**
   * Saves SelectCountryViewState(documentType, profile) under SelectCountryView before
   * SelectCountryFragment is shown.
   */
  override fun openUploadFlow(documentType: DocumentType2, profile: VerificationProfile) {
    viewStateSaver.saveViewState(
      SelectCountryView::class,
      SelectCountryViewState(documentType, profile)
    )
    getFragmentManager().showFragment(
      fragmentTag = SelectCountryFragment::class.java.name,
      newLazyInstance = { SelectCountryFragment() },
      container = R.id.container
    )
  }

  /**
   * Finishes the activity regardless of the back stack, unlike goBack.
   */
  override fun finishActivity() {
    activity.finish()
  }

  /**
   * The state is saved under SydeVioView and then SydeVioFragment is shown.
   */
  override fun openCountryPicker(documentType: DocumentType2, supportedIds: List<String>?) {
    // supportedIds may be null and is passed unchanged into SydeVioViewState.
    viewStateSaver.saveViewState(
      SydeVioView::class,
      SydeVioViewState(documentType, supportedIds)
    )

    getFragmentManager().showFragment(
      fragmentTag = SydeVioFragment::class.java.name,
      newLazyInstance = { SydeVioFragment() },
      container = R.id.container
    )
  }

  /**
   * Each call reads the activity's supportFragmentManager, so every navigation step acts on that
   * activity's back stack.
   */
  fun getFragmentManager(): FragmentManager = activity.supportFragmentManager
}
