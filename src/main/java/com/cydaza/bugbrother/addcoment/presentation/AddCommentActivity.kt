/*
 * Lets the user type or edit a piece of text and hands it back to the calling activity as a
 * result. A caller builds the launch intent with createIntent, which stores the starting text
 * under a private extra key. onCreate inflates the form, pads the root for the system bars and
 * fills the input from that extra. The keyboard is raised only after the enter animation has
 * finished. The button sends the current text back with RESULT_OK and closes the screen.
 */
package com.cydaza.bugbrother.addcoment.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.postOnAnimationDelayed
import app.ui.binding.InputFormBinding
import com.cydaza.bugbrother.util.applySystemBarsPadding
import com.cydaza.bugbrother.util.hideKeyboard
import com.cydaza.bugbrother.util.showKeyboard

internal class AddCommentActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the click listener and onEnterAnimationComplete read it, and both only
     * run after onCreate has finished.
     */
    private lateinit var binding: InputFormBinding

    private fun bindButtonListener() {
        binding.button.setOnClickListener {
            // submitResult is handed to hideKeyboard as a callback instead of being called
            // directly on click.
            binding.button.hideKeyboard { submitResult() }
        }
    }

    private fun getInitialText(): String {
        // A missing extra becomes an empty string, so the input starts blank rather than receiving
        // null.
        return intent.getStringExtra(EXTRA_TEXT).orEmpty()
    }

    private fun setInitialText(text: String?) {
        binding.textInput.setText(text)
    }

    private fun focusTextInput() {
        binding.textInput.showKeyboard()
    }

    private fun submitResult() {
        val resultIntent = Intent().apply {
            // The text is read at submit time, so it holds whatever the user typed, converted from
            // the editable to a String.
            putExtra(RESULT_TEXT, binding.textInput.text.toString())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        // Finishing this way lets an activity transition run in reverse before the screen closes.
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the transparent, light-styled status bar is set up
        // before the window is used.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        setInitialText(getInitialText())
        bindButtonListener()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Content draws behind the system bars. This runs for every inflated view, so the root
        // gets their insets as padding in onCreate instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Waiting 250 ms after the enter animation keeps the keyboard from opening while the
        // transition is still running.
        binding.textInput.postOnAnimationDelayed(250) { focusTextInput() }
    }

    companion object {
        private const val EXTRA_TEXT = "extra_text"
        private const val RESULT_TEXT = "result_text"

        fun createIntent(activity: Activity, initialText: String): Intent {
            return Intent(activity, AddCommentActivity::class.java).apply {
                putExtra(EXTRA_TEXT, initialText)
            }
        }
    }
}
