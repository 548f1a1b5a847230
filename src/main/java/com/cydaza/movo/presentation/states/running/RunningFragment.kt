/*
 * Shows the running stage of a journey over a map: a time readout, a hint list during preparation,
 * an out-of-area notice and at most one error pop-up. The presenter, cast from the injected one in
 * onAttach, drives the screen through render, the two time updates and the hint and message
 * methods. render picks the preparation or running layout, then after the next layout pass
 * recomputes the stops and moves slideUp, and recentres the map on the journey asset. Time updates
 * wait while the data container's layout transition is running.
 */
package com.cydaza.movo.presentation.states.running

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cydaza.movo.domain.configuration.MovoHint
import com.cydaza.movo.domain.state.ui.MovoJourneyUI
import com.cydaza.movo.presentation.states.base.MovoStateFragment
import com.cydaza.movo.presentation.states.journeyTime
import com.cydaza.movo.presentation.states.toTimeParts
import com.cydaza.rider.R
import app.ui.utils.runOnNextGlobalLayout as afterLayout
import com.cydaza.rider.extensions.getColorFromAttr
import com.cydaza.rider.injector.PresenterInject
import com.cydaza.rider.presentation.customviews.alert.VerticalAlertDialog
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.customviews.map.MapPadding
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapZoomMode
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.loadUrl
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.fragment_movo_running.*
import kotlinx.android.synthetic.main.renderer_movo_advice.view.*

class RunningFragment : MovoStateFragment(), RunningView {

  @field:PresenterInject
  override lateinit var presenter: RunningPresenter

  // Holds the error dialog currently shown, or null when none is; showPopUpError reads it to allow
  // only one at a time.
  private var popUp: VerticalAlertDialog? = null

  // MAP
  private val journeyStates =
      listOf(MapMarkerIdentifier.JOURNEY_START, MapMarkerIdentifier.JOURNEY_END)
  // The map framing covers only the journey start and end markers.
  override val bounds = MapMarkerIdentifierBounds(journeyStates, MapPadding.create())

  override val layoutRes = R.layout.fragment_movo_running

  // A getter, so each read uses the current viewHeight, unlike initialVisibleHeight, which keeps
  // the first value it reads.
  override val stops: List<Int>
    get() = listOf(viewHeight)

  override val initialVisibleHeight: Int by lazy { viewHeight }

  override fun onAttach(context: Context): Unit {
    super.onAttach(context)
    // Must run before any presenter call, since the lateinit field is unset until here.
    presenter = injectedPresenter as RunningPresenter
  }

  override fun setupViews(): Unit {
    super.setupViews()
    finishButton.setOnClickListener {
      presenter.onFinishClicked()
    }
  }

  override fun updatePreparationTime(currentTime: Long): Unit {
    // Writing the text while the container animates would change it mid-transition, so showTime is
    // deferred until a transition ends.
    dataContainer.executeWhenAnimationStoped {
      showTime(currentTime)
    }
  }

  override fun updateRunningTime(currentTime: Long): Unit {
    dataContainer.executeWhenAnimationStoped {
      showTime(currentTime)
    }
  }

  override fun render(viewState: RunningViewState): Unit {
    if (viewState is RunningViewState.Preparation) {
      showPreparationView()
    } else if (viewState is RunningViewState.Running) {
      showRunningView()
    }
    // With no journey, only the title and hint visibility change; time and map stay as they were.
    viewState.journeyUI?.let {
      renderMarker(it)
      centerMapToPosition(MapPoint(it.asset.location.loc))
    }
  }

  fun showPreparationView(): Unit {
    timeTitle.setText(R.string.running_preparation_free_time_title)
    hintList.show()
    // Showing the hint list changes the content height, so the stops are recomputed only after the
    // new layout is measured.
    runAfterLayoutTransition()
  }

  fun showRunningView(): Unit {
    timeTitle.setText(R.string.running_journey_time_title)
    hintList.hide()
    runAfterLayoutTransition()
  }

  fun runAfterLayoutTransition(): Unit {
    // updateStopsStrategy runs before moveTo so the position is taken from the freshly computed
    // stops.
    runningRootView.afterLayout {
      updateStopsStrategy()
      slideUp?.moveTo(futurePositionStrategy.currentPosition())
    }
  }

  fun drawMarkers(markers: Collection<MapMarker>): Unit {
    // The completion callback is empty, so nothing waits on the markers being added.
    map.addMarkers(markers) {}
  }

  override fun showOutOfAreaMessage(tip: TextWrapper): Unit {
    outOfAreaDescription.text = tip.getText(context)
    outOfAreaLine.show()
  }

  override fun hideOutOfAreaMessage(): Unit {
    outOfAreaLine.hide()
  }

  override fun removePreviousHints(): Unit {
    hintList.removeAllViews()
  }

  fun renderMarker(journeyUI: MovoJourneyUI): Unit {
    showTime(journeyTime(journeyUI))
  }

  /**
   * Shows [currentTime] as hours and minutes when it spans at least one hour,
   * otherwise as minutes and seconds.
   */
  fun showTime(currentTime: Long): Unit {
    // With hours 0, minutes 4 and seconds 30 from toTimeParts, the minutes format gets 4 and 30;
    // with hours 1 and minutes 5, the hours format gets 1 and 5 and seconds are dropped.
    val (seconds, minutes, hours) = toTimeParts(currentTime)
    if (hours.toInt() != 0) {
      timeValue.text = getString(R.string.running_time_hours, hours, minutes)
    } else {
      timeValue.text = getString(R.string.running_time_minutes, minutes, seconds)
    }
  }

  override fun centerMapToPosition(mapPoint: MapPoint, animated: Boolean): Unit {
    // Centring is queued until the map is ready, so calls made before then still take effect.
    addOnMapReadyCallback {
      it.centerTo(mapPoint, MapZoomMode.DEFAULT, animated)
    }
  }

  override fun addHintView(hint: MovoHint): Unit {
    val hintView =
        activity!!.layoutInflater.inflate(R.layout.renderer_movo_advice, null)
    hintView.adviseTitle.text = hint.title
    hintView.adviseDescription.text = hint.subtitle
    hintView.adviseImage.loadUrl(hint.iconUrl)
    hintList.addView(hintView)
  }

  override fun showPopUpError(
    image: String,
    title: String,
    subtitle: String,
    actionText: String
  ): Unit {
    // With the fragment detached there is no context, so the pop-up is dropped rather than queued.
    val context = context ?: return
    // Only one error dialog at a time; while popUp is set, later calls show nothing. It is reset
    // to null when the dialog's action dismisses it.
    if (popUp == null) {
      val titleWrapper = TextWrapper(text = title)
      val subtitleWrapper = TextWrapper(text = subtitle)
      val actionWrapper = TextWrapper(text = actionText)
      val markers = context.getColorFromAttr(R.attr.accentRegular)
      popUp =
          VerticalAlertDialog(context = context, imageUrl = image, title = titleWrapper,
              subtitle = subtitleWrapper, actionText = actionWrapper,
              listener = { it.dismiss(); popUp = null },
              statusBarColor = markers, cancelable = true)
      popUp?.show()
    }
  }

  private fun ViewGroup.executeWhenAnimationStoped(block: () -> Unit): Unit {
    // If no transition is running, the block runs at once on the calling thread.
    if (!layoutTransition.isRunning) {
      block()
    } else {
      layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
        override fun startTransition(transition: LayoutTransition?, container: ViewGroup?,
            view: View?,
            transitionType: Int): Unit {
        }

        override fun endTransition(transition: LayoutTransition, container: ViewGroup,
            view: View, transitionType: Int): Unit {
          // The listener removes itself after its first endTransition, so the block runs once.
          block()
          layoutTransition.removeTransitionListener(this)
        }
      })
    }
  }
}
