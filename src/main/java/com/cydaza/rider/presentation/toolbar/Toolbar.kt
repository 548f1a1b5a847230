/*
 * The presenter drives this view through the ToolbarView callbacks. Each avatar callback replaces
 * an immutable avatar model held in Compose state, and the avatar content built in onCreate
 * recomposes from it. The lifecycle methods forward to the presenter and need onCreate to have run
 * first. Back-button taps and the menu's enabled state go to an optional bubble listener.
 */
package com.cydaza.rider.presentation.toolbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import app.binding.ToolbarBinding
import app.ui.base.PresenterProvider
import app.ui.base.UiState2
import com.cydaza.rider.domain.user.DomainUser
import components.avatar.Avatar
import components.avatar.AvatarAlphaBadge
import components.avatar.AvatarBubble
import components.avatar.AvatarCorpBadge
import app.imageloader.setVisible
import theme.AppTheme

/**
 * The journey screens' toolbar: the rider's avatar (with the menu bubble, the corporate badge and
 * the development mode mark) or a back/close button, as its ToolbarConfig says. setContainer and
 * onCreate must run before any other call; the presenter comes from the container.
 */
class Toolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ToolbarView {

    /**
     * Lateinit: onCreate throws UninitializedPropertyAccessException if setContainer was not
     * called first.
     */
    private lateinit var container: PresenterProvider
    /**
     * Set only in onCreate, so onResume, onPause or onDestroy called before it throw.
     */
    private lateinit var presenter: ToolbarPresenter
    /**
     * Every use goes through a safe call, so anything before setListener or after onDestroy is
     * simply skipped.
     */
    private var listener: ToolbarView.BubbleListener? = null
    private val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts from the model's defaults; each callback below swaps in a copy with one field
     * changed, and the avatar content reads it.
     */
    private var avatar by mutableStateOf(ToolbarAvatarUIModel())

    override var state: UiState2 = UiState2.LongLivedState()

    fun setContainer(container: PresenterProvider) {
        this.container = container
    }

    fun onCreate(savedInstanceState: Bundle?) {
        setUpAvatar()
        // Both back buttons only ask the listener to clear the bubble; this view does no
        // navigation itself.
        binding.backArrow.setOnClickListener { listener?.clearBubble() }
        binding.floatingBack.setOnClickListener { listener?.clearBubble() }
        // The presenter is looked up by this class as the key; the cast throws if the container
        // maps that key to another presenter type.
        presenter = container.getPresenterFor(Toolbar::class.java) as ToolbarPresenter
        // attachView comes first so the presenter already has this view when onViewAttached and
        // loadAccountRolesSummary run.
        presenter.attachView(this)
        presenter.onViewAttached()
        presenter.loadAccountRolesSummary()
    }

    fun onResume() {
        presenter.onResumePresenter()
    }

    fun onPause() {
        presenter.onPausePresenter()
    }

    fun onDestroy() {
        presenter.onDestroyPresenter()
        // Dropping the listener means later back taps and setMenuEnabled calls reach nothing.
        listener = null
    }

    fun setListener(listener: ToolbarView.BubbleListener) {
        this.listener = listener
    }

    fun setMenuEnabled(enabled: Boolean) {
        // Disables taps on the avatar and tells the bubble listener the same enabled state.
        binding.riderAvatar.isEnabled = enabled
        listener?.setBubbleEnabled(enabled)
    }

    /**
     * Ends any running animation of the toolbar's buttons, leaving them where they are.
     */
    fun stopAnimation() {
        binding.riderAvatar.animate().cancel()
        binding.floatingBack.animate().cancel()
        binding.backArrow.animate().cancel()
    }

    fun setToolbarConfiguration(configuration: ToolbarConfig) {
        val left = configuration.leftConfig
        // Each button shows for its own left type: AVATAR shows only the avatar, and SIMPLE only
        // the back arrow. FLOATING and FLOATING_CROSS both show the floating back button. Any
        // other type hides all three.
        binding.riderAvatar.setVisible(left == ToolbarConfig.LeftButtonType.AVATAR)
        binding.backArrow.setVisible(left == ToolbarConfig.LeftButtonType.SIMPLE)
        binding.floatingBack.setVisible(
            left == ToolbarConfig.LeftButtonType.FLOATING || left == ToolbarConfig.LeftButtonType.FLOATING_CROSS
        )
        binding.toolbar.touchableToolbar = configuration.isTouchable
    }

    override fun setAccountSignsVisible(isVisible: Boolean) {
        avatar = avatar.copy(corpBadgeVisible = isVisible)
    }

    override fun showUser(user: DomainUser) {
        avatar = avatar.copy(avatarUrl = user.avatarURL)
    }

    override fun setBubbleImportanceLevel(importanceLevel: ToolbarView.BubbleImportanceLevel?) {
        avatar = avatar.copy(bubbleImportanceLevel = importanceLevel)
    }

    override fun setDevelopmentModeVisible(isEnabled: Boolean) {
        avatar = avatar.copy(isDevelopmentMode = isEnabled)
    }

    /**
     * Nothing is stored.
     */
    override fun putStateProvider(name: String, state: () -> Any?) {
        // no-op
    }

    /**
     * Always null, so this view never has saved state to restore.
     */
    override fun getState2(name: String): String? = null

    private fun setUpAvatar() {
        binding.riderAvatar.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Reading the state inside composition subscribes this content to every avatar
                    // replacement.
                    val model = avatar
                    Avatar(
                        modifier = Modifier.size(48.dp),
                        imageUrl = model.avatarUrl,
                        badge = {
                            when {
                                // The development mark wins over the corporate badge: with both
                                // flags true, only the alpha badge is drawn at the bottom end.
                                model.isDevelopmentMode -> AvatarAlphaBadge(Modifier.align(Alignment.BottomEnd))
                                model.corpBadgeVisible -> AvatarCorpBadge(Modifier.align(Alignment.BottomEnd))
                            }
                            if (model.bubbleImportanceLevel != null) {
                                Box(Modifier.align(Alignment.TopEnd)) { AvatarBubble() }
                            }
                        }
                    )
                }
            }
        }
    }
}
