package com.cydaza.rider.presentation.loadstate

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.StringRes
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_loading_status.*

abstract class LoadWithStateFragment : BaseFragment(), LoadWithStateView {

    // Length in milliseconds of both the fade-out and the fade-in, so an animated subtitle change
    // takes about 600 ms in total.
    private val duration: Long = 300L

    override val layoutRes: Int
        get() = R.layout.fragment_loading_status

    override fun setTitle(titleText: String) {
        title.text = titleText
    }

    override fun setTitle(titleRes: Int) {
        val title: String = getString(titleRes)
        setTitle(title)
    }

    // When animated is false the text is set at once. When it is true, the new text is applied
    // only after the old subtitle has faded out. A null subtitle view skips the update either way.
    override fun setSubtitle(subtitleText: String, animated: Boolean) {
        when (animated) {
            false -> subtitle?.run { text = subtitleText }
            true -> animateSubtitle {
                subtitle?.run { text = subtitleText }
            }
        }
    }

    override fun setSubtitle(
        @StringRes subtitleRes: Int,
        animated: Boolean
    ) {
        setSubtitle(getString(subtitleRes), animated)
    }

    private fun animateOut(onComplete: () -> Unit) {
        subtitle?.let {
            // The view is reset to fully visible and at rest first, so the fade-out always starts
            // from the same state.
            it.alpha = 1.0f
            it.translationY = 0.0f
            // The text slides down by twice the view's height while fading; a 40 px tall subtitle
            // moves 80 px.
            it.animate().alpha(0.0f).translationY(it.height * 2.0f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction(onComplete)
                .start()
        } ?: run {
            // With no subtitle view, the callback still runs at once, so the change and fade-in
            // steps are not left pending.
            onComplete()
        }
    }

    private fun animateIn() {
        subtitle?.let {
            it.alpha = 0.0f
            // The new text starts twice its height above its resting place and drops in from the
            // top.
            it.translationY = it.height * -2.0f
            it.animate().alpha(1.0f).translationY(0.0f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    override fun onPause() {
        subtitle.clearAnimation()
        super.onPause()
    }

    // Fades the subtitle out, applies the change, then fades it back in
    private fun animateSubtitle(changeBlock: () -> Unit) {
        animateOut {
            changeBlock()
            animateIn()
        }
    }
}
