package app.presentation.navigation

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.imageloader.findFragmentInContainer
import com.cydaza.rider.R
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.slideup.SlideUp
import com.cydaza.slideup.SliderContainer
import com.cydaza.slideup.SliderContainerState
import com.cydaza.slideup.SliderContent
import logging3.loggerOf

/**
 * This class combines two [SliderContainer] into one container whose sliders navigate through the bottom screens
 *
 * It can hold up to two fragments.
 */
class SliderContainerManager(
  oneSliderContainer: SliderContainer,
  otherSliderContainer: SliderContainer,
  private val fragmentManager: FragmentManager,
  private val hostView: ViewGroup
) : SlideUp.SlideUpListener {

  var listener: SliderPositionListener? = null

  private val oneSlider = createSlider(oneSliderContainer)
  private val otherSlider = createSlider(otherSliderContainer)
  private val sliders: List<SlideUp> = listOf(oneSlider, otherSlider)
  /**
   * Starts on otherSlider because every show path flips first, so the first fragment loads into
   * oneSlider.
   */
  var currentSlider: SlideUp = otherSlider
    private set

  /**
   * Both sliders report to this manager, so onShown, onHidden and onSlide fire for either one.
   */
  init {
    oneSlider.addListener(this)
    otherSlider.addListener(this)
  }

  /**
   * Pauses all sliders.
   */
  fun pauseAll() {
    // withSliderContent only reaches draggable sliders, so non-draggable ones get no lifecycle
    // callback here.
    for (slideUp in sliders) {
      slideUp.stopAndSnapToNearest()
      withSliderContent(slideUp) { it?.onCollapsed() }
    }
  }

  /**
   * Resumes all sliders.
   */
  fun resumeAll() {
    for (slideUp in sliders) {
      withSliderContent(slideUp) { it?.onSlideEnd() }
      slideUp.resetDragState()
    }
  }

  /**
   * General method to let the manager choose what slider to show
   *
   * @param  fragment       New fragment to be shown
   * @param  slideUpToHide  Slider to hide
   * @param  slideUpToShow  Slider to show
   * @param  showImmediate   Indicates if the new fragment should override the visible fragment state
   */
  fun <T> showFragmentInSlider(fragment: T, slideUpToHide: SlideUp, slideUpToShow: SlideUp, showImmediate: Boolean)
    where T : Fragment, T : SliderContent {

    val sliderContainerToShow = getSliderContainer(slideUpToShow)
    // Raised before loading so the incoming slider draws above the one being hidden.
    hostView.bringChildToFront(sliderContainerToShow)

    // The swap runs from runOnCommit, only after the replace has executed and sliderContent is
    // set.
    loadFragment(fragment, sliderContainerToShow) { switchSliders(slideUpToShow, slideUpToHide, showImmediate) }
  }

  /**
   * Sets the current slider to hold the new [fragment], and bring up the other slider to navigate over the already shown slider.
   *
   * @param  fragment       New fragment to be shown
   * @param  showImmediate  Indicates if the new fragment should override the visible fragment state
   */
  fun <T> showNewFragment(fragment: T, showImmediate: Boolean) where T : Fragment, T : SliderContent {
    loggerOf(this).info("fragment[${fragment::class.java.simpleName}] needs to be shown, [Immediate = $showImmediate]")
    // Flips currentSlider, so the fragment loads into the slider not on screen and the previously
    // shown one is hidden.
    saveCurrentSlider()
    val currentSlider = currentSlider
    val previousSlider = getOtherSlider()
    showFragmentInSlider(fragment, previousSlider, currentSlider, showImmediate)
  }

  /**
   * Brings up the show method with the already created [SlideUp] specified by [slideUp]
   *
   * It is assumed that [slideUp] has the fragment that needs to be shown and that the current slider is currently visible
   *
   * @param  slideUp        SlideUp to be shown
   * @param  showImmediate  indicates if the show animation has to be immediate
   */
  fun restoreFragment(slideUp: SlideUp, showImmediate: Boolean) {
    // Throws if the slider's container holds no SliderContent fragment; callers must ensure one is
    // there.
    val newFragment = getSliderContent(slideUp)!!
    loggerOf(this).info("fragment[${newFragment::class.java.simpleName}] could be restored, [currentSlider: ${currentSlider == slideUp}]")
    // With two sliders, flipping when slideUp is not current makes currentSlider equal slideUp.
    if (currentSlider != slideUp) {
      saveCurrentSlider()
      val sliderToUse = getSliderContainer(slideUp)
      hostView.bringChildToFront(sliderToUse)
    }
    // Re-attaches content from the fragment manager, since a restore candidate only matches when
    // sliderContent is null.
    currentSlider.sliderContainer.sliderContent = getSliderContent(slideUp) as SliderContent
    switchSliders(currentSlider, getOtherSlider(), showImmediate)
  }

  /**
   * Updates the current fragment with the new fragment that need to be shown on the currentSlider
   *
   * The difference between this method with it's similar [#showNewFragment] is that this fragment will be shown even if it's the same class than the current fragment.
   *
   * @param  fragment       New fragment to be shown
   * @param  showImmediate  Indicates if the new fragment should override the visible fragment state
   */
  fun <T> forceShowFragment(fragment: T, showImmediate: Boolean) where T : Fragment, T : SliderContent {
    loggerOf(this).info("fragment[${fragment::class.java.simpleName}] needs to be shown, [force] - [Immediate = $showImmediate]")
    // Same flip-and-load as showNewFragment; a same-class fragment is replaced because this path
    // skips the class checks.
    saveCurrentSlider()
    val currentSlider = currentSlider
    val previousSlider = getOtherSlider()
    showFragmentInSlider(fragment, previousSlider, currentSlider, showImmediate)
  }

  /**
   * Validates if both fragments are of the same class
   */
  fun isSameFragmentClass(old: Fragment, new: Fragment) = new::class.java == old::class.java

  fun collapseInactiveSliders() {
    // Non-draggable sliders are taken fully off screen.
    sliders.filterNot(SlideUp::beginDragMovement).forEach(SlideUp::hideInstant)
  }

  /**
   *
   * Logic to show another sheet:
   *
   * Cases handled:
   * - Force replace
   * - Show same already presented fragment
   * - It's already in the other slider
   * - New fragment => then show new slide
   *
   * @param forceReplaceCurrentFragment If true, the current fragment will be replaced by the new one
   */
  fun <T> showFragmentOrRestore(fragment: T, showImmediate: Boolean, forceReplaceCurrentFragment: Boolean) where T : Fragment, T : SliderContent =
    when {
      // Order matters: the hidden check must precede isCurrentFragment, which also matches a
      // hidden slider and would only log.
      forceReplaceCurrentFragment -> forceShowFragment(fragment, showImmediate)

      isCurrentlyHidden(fragment) -> showAlreadyPresentedOnHiddenSlider()

      // If the current fragment class == newFragment class -> no need to do anything
      isCurrentFragment(fragment) -> logAlreadyShowing()

      // If the current fragment class is already in the current slider
      isFragmentInSlider(fragment, getCurrentSlider()) -> restoreFragment(getCurrentSlider(), showImmediate)

      // If the current fragment class is already in the other slider
      isFragmentInSlider(fragment, getOtherSlider()) -> restoreFragment(getOtherSlider(), showImmediate)

      else -> showNewFragment(fragment, showImmediate)
    }

  /**
   * The fragment is already current, so the slider is only animated back in, with no reload.
   */
  private fun showAlreadyPresentedOnHiddenSlider() {
    val currentFragment = getCurrentFragment()!!
    loggerOf(this).info("fragment[${currentFragment::class.java.simpleName}] is already presented on a invisible slider")
    getCurrentSlider().beginSlideUpBeforeVisible()
  }

  private fun logAlreadyShowing() {
    val currentFragment = getCurrentFragment()!!
    loggerOf(this).info("fragment[${currentFragment::class.java.simpleName}] is already, no need to show it again")
  }

  private fun saveCurrentSlider() {
    // Toggles rather than stores; each call swaps between oneSlider and otherSlider.
    currentSlider = getOtherSlider()
  }

  private fun switchSliders(toShow: SlideUp, toHide: SlideUp, showImmediate: Boolean) {
    if (showImmediate) {
      swapSlidersNow(toShow, toHide)
    } else {
      swapSlidersDeferred(toShow, toHide)
    }
  }

  /**
   * Content is told it collapsed and loses its listener before the new slider settles.
   */
  private fun swapSlidersDeferred(toShow: SlideUp, toHide: SlideUp) {
    toHide.dragToEndInstant()
    toHide.sliderContainer.sliderContent?.onCollapsed()
    toHide.sliderContainer.sliderContent?.sliderListener = null

    toShow.beginSlideUpBeforeVisible()
    toShow.sliderContainer.sliderContent?.onSlideEnd()
    toShow.sliderContainer.sliderContent?.sliderListener = toShow
  }

  /**
   * Hides toHide completely before animating toShow in.
   */
  private fun swapSlidersNow(toShow: SlideUp, toHide: SlideUp) {
    toHide.sliderContainer.sliderContent?.onCollapsed()
    toHide.sliderContainer.sliderContent?.sliderListener = null
    toHide.hideInstant()


    toShow.sliderContainer.sliderContent?.onSlideEnd()
    toShow.sliderContainer.sliderContent?.sliderListener = toShow
    toShow.beginSlideUpBeforeVisible()
  }

  override fun onShown(slideUp: SlideUp) {
    val content = getSliderContainer(slideUp)
    loggerOf(this).debug("onShown fragment: ${content.sliderContent?.javaClass?.simpleName} class: ${getSliderContainer(slideUp).currentState}")
    // While shown, bottom-content changes re-settle the slider; onHidden swaps this for a no-op.
    withSliderContent(slideUp) { it?.setOnBottomContentChanged { slideUp.beginSlideUpBeforeVisible() } }
  }

  override fun onHidden(slideUp: SlideUp) {
    val content = getSliderContainer(slideUp)
    loggerOf(this).debug("onHidden fragment: ${content.sliderContent?.javaClass?.simpleName} class: ${getSliderContainer(slideUp).currentState}")
    withSliderContent(slideUp) { it?.setOnBottomContentChanged {} }

    val container = getSliderContainer(slideUp)

    val fragmentToRemove: Fragment? =
      // take the fragment from the container when it holds one
      if (container.sliderContent != null) {
        container.sliderContent as? Fragment
      } else {
        // While INITIALIZING, the fragment manager lookup is skipped and nothing is removed.
        if (container.currentState != SliderContainerState.INITIALIZING) {
          // Otherwise look it up in the fragment manager, unless the container is still initializing
          fragmentManager.findFragmentById(container.contentId)
        } else {
          null
        }
      }

    if (fragmentToRemove != null) {
      // Only logs an error; removal still goes ahead.
      checkViewDisappeared(fragmentToRemove)
    }

    fragmentToRemove?.let {
      loggerOf(this).debug("Removing fragment from container ${it::class.java.simpleName} container $container")
      try {
        // commitNow throws IllegalStateException, for example after the state is saved. The
        // fragment then stays attached and this is only logged.
        fragmentManager.beginTransaction().remove(it).commitNow()
      } catch (e: IllegalStateException) {
        loggerOf(this).debug("Fragment ${it::class.java.simpleName} could not be removed from container $container")
      }

    }
  }

  override fun onSlide(slideUp: SlideUp, contentPosition: Float, sliderPosition: Float) {
    listener?.onSliderMoved(slideUp, contentPosition, sliderPosition)
  }

  private fun isFragmentInSlider(fragment: Fragment, slider: SlideUp): Boolean {
    // A slider with sliderContent set never counts as a restore candidate. Only a fragment left in
    // the manager after sliderContent was cleared matches.
    if (isSliderEmpty(slider)) {
      // we have to fetch it from the fragment manager to make sure we have the latest fragment state
      val candidateFragment = getSliderFragment(slider)
      return candidateFragment != null && isSameFragmentClass(candidateFragment, fragment)
    }
    return false
  }

  private fun checkViewDisappeared(fragment: Fragment) {
    val mapView = (fragment.activity as? JourneyBaseActivity)?.findViewById<CydazaGoogleMapView>(R.id.map)
    // An error is logged if the map still uses this fragment as its drag listener when it is about
    // to be removed.
    if (mapView?.onMapDragListener == fragment) {
      loggerOf(this).error(
        track = LogTracking.ViewWillDisappearNotCalledBeforeDetachingFragment(),
        message = "Fragment ${fragment::class.java.simpleName} " +
          " viewWillDisappear has not been called by the time onHidden is being executed"
      )
    }
  }

  private fun createSlider(sliderContainer: SliderContainer): SlideUp {
    return SlideUp(sliderContainer)
  }

  private fun getSliderContainer(slideUp: SlideUp): SliderContainer {
    // Assumes every SlideUp wraps a SliderContainer; anything else throws ClassCastException.
    return slideUp.getSliderContainer<View>() as SliderContainer
  }

  private fun getCurrentFragment(): Fragment? {
    return getSliderFragment(getCurrentSlider())
  }

  @JvmName("currentSliderOf")
  private fun getCurrentSlider(): SlideUp {
    return currentSlider
  }

  private fun getOtherSlider(): SlideUp {
    return if (currentSlider == oneSlider) {
      otherSlider
    } else {
      oneSlider
    }
  }

  private fun getSliderFragment(slide: SlideUp): Fragment? {
    return fragmentManager.findFragmentInContainer(slide.sliderContainer.contentId)
  }

  private fun getSliderContent(slide: SlideUp): SliderContent? {
    return getSliderFragment(slide) as? SliderContent
  }

  private fun isSliderEmpty(slide: SlideUp): Boolean {
    return slide.sliderContainer.sliderContent == null
  }

  private fun isCurrentlyHidden(fragment: Fragment): Boolean {
    // Only INVISIBLE counts as hidden; GONE does not.
    return isCurrentFragment(fragment) && currentSlider.sliderContainer.visibility == View.INVISIBLE
  }

  private fun isCurrentFragment(fragment: Fragment): Boolean {
    val currentFragment = getCurrentFragment()
    // A fragment still in the manager while sliderContent is null is not treated as current.
    return currentFragment != null && isSameFragmentClass(currentFragment, fragment) && !isSliderEmpty(getCurrentSlider())
  }

  private fun withSliderContent(slide: SlideUp, block: (SliderContent?) -> Unit) {
    if (slide.beginDragMovement()) {
      block(getSliderContainer(slide).sliderContent)
    }
  }

  private fun <T> loadFragment(fragment: T, container: SliderContainer, onLoaded: () -> Unit) where T : Fragment, T : SliderContent {
    loggerOf(this).debug("loadFragment class: ${fragment::class.java.simpleName}, container: ${container.contentId}")
    // Cleared so the slider reads as empty until runOnCommit sets the new content. commitNow runs
    // onLoaded before this method returns.
    container.sliderContent = null
    fragmentManager.beginTransaction()
      .replace(container.contentId, fragment)
      .runOnCommit {
        container.sliderContent = fragment
        onLoaded()
      }
      .commitNow()
  }

  interface SliderPositionListener {
    fun onSliderMoved(slider: SlideUp, contentPosition: Float, sliderPosition: Float)
  }

  fun clearListener() {
    // Stops onSlide from forwarding positions.
    listener = null
  }
}
