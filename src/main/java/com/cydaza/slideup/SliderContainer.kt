/*
 * Hosts a slide-up sheet's content under a banner and a drag handle, and moves them with
 * translationY. The content frame's offset is the sheet position, and the banner and shadow sit
 * one banner height above it. Assigning sliderContent applies its handle state and style at once.
 * After a post it subscribes to the host's stop strategy, which goes to the banner presenter, and
 * to handle-state updates. Both subscriptions are held in one DisposeBag that is cleared on each
 * reassignment. Past touch slop, intercepted touches are either left to children or passed to
 * onMovementDelegate as a drag, and drag ends become a SHOWN state with a target stop.
 */
package com.cydaza.slideup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.cydaza.rider.R
import app.binding.SliderContentWrapperBinding
import app.disposal.DisposeBag
import app.disposal.addTo
import app.ui.utils.runOnNextLayoutChange
import app.sliderbanner.BannerState
import app.sliderbanner.BannerViewContent
import app.sliderbanner.SliderBannerPresenter
import app.slideup.SheetStyle
import app.slideup.SlideStops
import app.slideup.Velocity
import ui.extensions.toPxFloat
import app.imageloader.dpToPx
import app.imageloader.makeInvisible
import app.imageloader.measureHeight
import app.imageloader.show
import app.imageloader.visibleHeight
import kotlin.math.abs

class SliderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Maps the view's tag to one of two fixed content ids, so two containers in one layout get
     * distinct ids. Any other tag yields -1, which the first init block assigns to the content
     * holder.
     */
    private val idFromTag: Int
        get() {
            return when (tag) {
                "1" -> R.id.slider_content_1
                "2" -> R.id.slider_content_2
                else -> -1
            }
        }

    /**
     * Handle bar description. applyHandlerState maps each field to a visibility, the tip text or
     * the frame's corner radius in dp.
     */
    data class HandlerState(
        val isVisible: Boolean = false,
        val cornerRadius: Float = 0f,
        val text: CharSequence? = null,
        val showDivider: Boolean = false
    )

    /**
     * Receives the drag events this view forwards and each banner repositioning, given as content
     * and banner translationY values.
     */
    interface MovementDelegate {
        fun onTouchEvent(event: MotionEvent)
        fun onPositionChanged(contentPosition: Float, sliderPosition: Float)
    }

    /**
     * Outcome of resolveTouchAction for one event. onInterceptTouchEvent turns it into a return
     * value and decides whether the delegate sees the event.
     */
    enum class TouchInterceptAction {
        DELEGATE_SCROLL_EVENT_AS_SLIDE_EVENT,
        CONSUME_SLIDE_ON_CHILDREN,
        IGNORE_EVENT
    }

    var onMovementDelegate: MovementDelegate? = null

    /**
     * The getter yields null once the host is detached, so every use below then behaves as if no
     * content were set.
     */
    var sliderContent: SlideUpHost? = null
        get() = field?.takeIf { it.isAttached }
        set(value) {
            field = value
            // A null host hides the handle and sets the corner radius to 0. A null style falls
            // back to the rounded background with shadow.
            applyHandlerState(value?.events?.getValueSync())
            applyConfiguration(value?.layout)

            // The previous host's subscriptions are disposed before new ones are added, so it
            // stops feeding stops and handle state into this view.
            clearSubscriptions()
            value?.post {
                subscribeToStops(value)
                subscribeToHandlerState(value)
            }
        }


    /**
     * Changed only by resolveNextStop and resolveStopPosition, and read by isExpanded.
     */
    var currentState: SliderContainerState = SliderContainerState.INITIALIZING

    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent. Slop and direction are measured
     * from it.
     */
    internal var initialY: Float = 0.0f
    private val binding = SliderContentWrapperBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read synchronously from the host's stateFlow. It is null without an attached host, which
     * turns the stop checks below into no-ops or false.
     */
    private val stopsStrategy: SlideStops?
        get() = sliderContent?.stateFlow?.getValueSync()

    private val sliderContainerFrame = binding.sliderContainerFrame
    private val sliderContentHolder = binding.sliderContentHolderContent
    private val subscriptions = DisposeBag()

    private fun subscribeToStops(it: SlideUpHost) {
        it.stateFlow
            .asObservable()
            .subscribe { stops -> setStopsStrategy(stops) }
            .addTo(subscriptions)
    }

    private fun subscribeToHandlerState(it: SlideUpHost) {
        it.events
            .asObservable()
            .subscribe { state -> onHandlerStateChanges(state) }
            .addTo(subscriptions)
    }

    internal fun resetBannerController() {
        bannerController.clearContent()
    }

    internal fun clearSubscriptions() {
        subscriptions.dispose()
    }

    fun setBannerContent(bannerContent: BannerViewContent?) {
        if (bannerContent == null) bannerController.clearContent() else bannerController.updateContent(bannerContent)
    }

    fun hasBannerContent() = binding.sliderBanner.hasContent

    internal fun isSliderAttached(): Boolean {
        return sliderContent?.isAttached ?: false
    }

    /**
     * Property initialisers and init blocks run in declaration order, so this block runs before
     * bannerController exists and must not use it.
     */
    init {
        sliderContentHolder.id = idFromTag

        binding
            .sliderBanner
            .applyOffset(resources.getDimensionPixelSize(R.dimen.banner_hidden_offset))
    }

    /**
     * Created after the first init block, so only the later init block and methods can rely on it.
     */
    private val bannerController = SliderBannerPresenter(binding.sliderBanner, this)

    /**
     * The banner height is queried inside post, after construction, and places the banner at its
     * hidden-state height above the frame.
     */
    init {
        binding
            .sliderBanner
            .post {
                applyBannerHeight(bannerController.heightFor(BannerState.HIDDEN))
            }
    }

    /**
     * Stop changes reach only the banner presenter here. stopsStrategy reads the flow directly
     * when needed.
     */
    private fun setStopsStrategy(strategy: SlideStops) {
        bannerController.setStopsStrategy(strategy)
    }

    val contentPositionY: Float
        get() = binding.sliderContainerFrame.translationY

    val sliderPositionY: Float
        get() = binding.sliderBanner.translationY

    /**
     * Distance from the banner's top to the content's top. For example, a frame at 600 and a
     * banner at 520 give 80. Setting it moves the banner and shadow but not the frame.
     */
    var bannerHeight: Float
        get() = binding.sliderContainerFrame.translationY - binding.sliderBanner.translationY
        set(value) = applyBannerHeight(value)

    /**
     * Notifies the host first. When the handle is visible, it passes false to setState exactly
     * when the truncated position equals lastStopOffset, so 300.7 matches a last stop of 300.
     */
    internal fun updateSliderPosition(position: Float, fromSwipe: Boolean) {
        sliderContent?.let { container ->
            container.onPositionChanged(position, fromSwipe)
            val lastStop = position.toInt() == container.stateFlow.getValueSync().lastStopOffset
            if (container.events.getValueSync().isVisible) binding.handlerContainer.setState(!lastStop)
        }
    }

    /**
     * Banner and shadow are placed relative to the frame's current translationY, so this must run
     * after the frame moves. The delegate then receives both positions.
     */
    private fun applyBannerHeight(heightOverSlider: Float) {
        binding.sliderBanner.translationY = binding.sliderContainerFrame.translationY - heightOverSlider
        binding.sliderShadow.translationY = binding.sliderContainerFrame.translationY - heightOverSlider
        onMovementDelegate?.onPositionChanged(contentPositionY, sliderPositionY)
    }

    /**
     * The !! throws NullPointerException when no attached host is set, so callers need a host.
     * isExpanded checks sliderContent first.
     */
    internal fun getStopPosition(stop: Int): Float {
        return sliderContent?.getStopPosition(stop)?.toFloat()!!
    }

    internal fun setSliderTouchListener(touchListener: OnTouchListener) {
        binding.handlerContainer.setOnTouchListener(touchListener)
    }

    /**
     * The host gets availableHeight minus position. With height 1000, a 40 px handle and position
     * 600, it receives 360.
     */
    fun setSliderPosition(position: Float) {
        binding.sliderContainerFrame.translationY = position
        sliderContent?.onVisibleHeightChanged(availableHeight - position)
        bannerController.setSliderPosition(position)
    }

    /**
     * A null style counts as the default: rounded background, visible shadow and 8 dp card
     * elevation.
     */
    private fun applyConfiguration(configuration: SheetStyle?) {
        when {
            configuration == null || configuration.defaultBackground -> {
                sliderContentHolder.setBackgroundResource(R.drawable.background_rounded_slider)
            }
            else -> {
                sliderContentHolder.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        when {
            configuration == null || configuration.hasShadow -> {
                binding.sliderShadow.show()
                binding.sliderContainerFrame.setCardElevation(toPxFloat(8f))
            }
            else -> {
                binding.sliderShadow.makeInvisible()
                binding.sliderContainerFrame.setCardElevation(toPxFloat(0f))
            }
        }
    }

    /**
     * A null state hides the handle, its text and divider and sets the radius to 0. Tip text is
     * replaced only when non-null, so older text stays set behind a hidden text view.
     */
    private fun applyHandlerState(state: HandlerState?) {

        binding.handlerContainer.setVisibility(if (state?.isVisible == true) View.VISIBLE else View.GONE)

        binding.handlerContainer.setTextVisible(if (state?.text != null) View.VISIBLE else View.GONE)

        val showDivider = state?.showDivider ?: false
        binding.handlerContainer.setBottomDividerVisibility(if (showDivider) View.VISIBLE else View.GONE)

        state?.text?.let{ text ->
            binding.handlerContainer.setTipText(text)
        }

        binding.sliderContainerFrame.setRadius(state?.cornerRadius?.dpToPx() ?: 0f)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the handle keeps its space and availableHeight does not
     * change.
     */
    fun setHandlerIconVisibility(isVisible: Boolean) {
        binding.handlerContainer.setHandlerIconVisibility(
            if (isVisible) View.VISIBLE else View.INVISIBLE
        )
    }

    val lastBannerState: BannerState
        get() = bannerController.currentState

    /**
     * Read once at construction, after the first init block assigned the tag-based id.
     */
    val contentId = sliderContentHolder.id

    /**
     * ACTION_DOWN resets initialY first, so the down event is within slop and goes to the delegate
     * without being intercepted. Once this returns true, later events of the gesture go to this
     * view's onTouchEvent instead.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
            }
        }

        val result = resolveTouchAction(ev)
        return when(result) {
            TouchInterceptAction.DELEGATE_SCROLL_EVENT_AS_SLIDE_EVENT -> {
                onMovementDelegate?.onTouchEvent(ev)
                true
            }
            TouchInterceptAction.CONSUME_SLIDE_ON_CHILDREN -> {
                false
            }
            TouchInterceptAction.IGNORE_EVENT -> {
                onMovementDelegate?.onTouchEvent(ev)
                false
            }
        }
    }

    /**
     * Slop is checked first, so a move shorter than the system touch slop is never taken from
     * children.
     */
    private fun resolveTouchAction(ev: MotionEvent): TouchInterceptAction {
        return when {
            isWithinTouchSlop(ev) -> TouchInterceptAction.IGNORE_EVENT
            shouldInterceptSlide(ev) -> TouchInterceptAction.CONSUME_SLIDE_ON_CHILDREN
            else -> TouchInterceptAction.DELEGATE_SCROLL_EVENT_AS_SLIDE_EVENT
        }
    }

    private fun isWithinTouchSlop(ev: MotionEvent): Boolean {
        return abs(initialY - ev.y) < ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * A true result leaves the gesture to children. This happens when the pointer's y grew since
     * the down while the host reports swipe disabled, or when y shrank while the frame sits
     * exactly at the first stop. For example, a down at 200 and a move to 260 counts as
     * isSwipingUp.
     */
    private fun shouldInterceptSlide(ev: MotionEvent): Boolean {
        val isUpSwipe = isSwipingUp(ev)
        val isDownSwipe = isSwipingDown(ev)

        val shouldInterceptUp = isUpSwipe && !contentScrollIsAtTop
        // Exact float comparison. Without a stops strategy the right side is null, so this is
        // false.
        val notMovedPastFirstStop = contentPositionY == (stopsStrategy?.firstStopOffset?.toFloat())
        val shouldInterceptDown =  isDownSwipe && notMovedPastFirstStop

        return shouldInterceptUp || shouldInterceptDown
    }

    /**
     * False without an attached host, so a growing-y move is then left to children.
     */
    private val contentScrollIsAtTop
        get() = sliderContent?.isSwipeEnabled() ?: false

    private fun isSwipingDown(ev: MotionEvent) = initialY - ev.y > 0

    private fun isSwipingUp(ev: MotionEvent) = initialY - ev.y < 0

    /**
     * Moves to SHOWN at the strategy's initialOffset. Without a strategy or offset, the previous
     * state is returned unchanged.
     */
    internal fun resolveNextStop(): SliderContainerState {
        stopsStrategy?.initialOffset?.let { initialStop ->
            currentState = showStateAt(initialStop)
        }
        return currentState
    }

    /**
     * Drag positions are truncated to Int before offsetAfterFling picks a target. A null target
     * keeps currentState.
     */
    internal fun resolveStopPosition(startDragPosition: Float, endDragPosition: Float, velocity: Velocity): SliderContainerState {
        stopsStrategy?.offsetAfterFling(startDragPosition.toInt(), endDragPosition.toInt(), velocity)?.let {
            currentState = showStateAt(it)
        }
        return currentState
    }


    /**
     * Every listener set on this view passes through wrapTouchListener before it is installed.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        super.setOnTouchListener(wrapTouchListener(l))
    }

    // A press that starts above the banner is not passed on to the listener.
    private fun wrapTouchListener(l: OnTouchListener?): OnTouchListener? {
        return if (l != null) {
            OnTouchListener { view, event ->
                return@OnTouchListener if (event.y < binding.sliderBanner.translationY && event.action == MotionEvent.ACTION_DOWN) {
                    false
                } else {
                    l.onTouch(view, event)
                }
            }
        } else {
            null
        }
    }


    fun resetSlider() {
        resetBannerController()
    }

    /**
     * View height minus the handle's visible height. setSliderPosition and onHandlerStateChanges
     * derive the host's visible height from it.
     */
    val availableHeight
        get() = height - handlerHeight

    val handlerHeight: Int
        get() = binding.handlerContainer.visibleHeight()

    /**
     * Shown and moved above the first stop.
     */
    fun isExpanded(): Boolean =
        currentState == SliderContainerState.SHOWN && sliderContent != null && contentPositionY < getStopPosition(0)

    /**
     * Compares the handle's height before and after the new state. Growth of d is subtracted from
     * availableHeight minus contentPositionY, so a handle 20 px taller with 360 px visible reports
     * 340. onSlideStart waits for the handle's next layout change.
     */
    private fun onHandlerStateChanges(state: HandlerState) {
        val initialSize = binding.handlerContainer.height

        applyHandlerState(state)

        val finalSize = binding.handlerContainer.measureHeight()

        if (initialSize != finalSize) {
            val sliderPositionNewOffset = availableHeight - contentPositionY - (finalSize - initialSize)
            sliderContent?.onVisibleHeightChanged(sliderPositionNewOffset)
            binding.handlerContainer.runOnNextLayoutChange {
                sliderContent?.onSlideStart()
            }
        }
    }

    /**
     * Returns the SHOWN constant after storing the target position on it through setPosition.
     */
    internal fun showStateAt(sliderFuturePosition: Int): SliderContainerState {
        return SliderContainerState.SHOWN.apply {
            setPosition(sliderFuturePosition)
        }
    }

}
