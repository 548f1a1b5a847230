/*
 * Shows a screenshot, taken from a file path, in an editable view so the user can draw on it, and
 * returns the path of the saved result. The caller passes the path through createIntent. onCreate
 * loads that path into the view, turns editing on and wires plain layout views as buttons for
 * undo, clear and five stroke colours. Saving renders the view through ViewScreenshotSaver under
 * the original file's name, reloads the saved image, clears the strokes and returns the new path
 * with RESULT_OK. Back clears the strokes and leaves without setting a result.
 */
package com.cydaza.bugbrother.editscreenshot.presentation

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
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import palette.EditorColors
import app.screenshot2.ViewScreenshotSaver
import app.ui.binding.BugBrotherBinding
import com.cydaza.bugbrother.util.applySystemBarsPadding

internal class EditScreenshotActivity : AppCompatActivity() {
    private lateinit var binding: BugBrotherBinding

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener { saveScreenshot() }
        // These layout views act as buttons: the corner image undoes, the bug image clears all
        // strokes, and the next five each pick one of EditorColors FIRST to FIFTH.
        binding.cornerImage.setOnClickListener { binding.screenshot.undo() }
        binding.bugImage.setOnClickListener { binding.screenshot.clearStrokes() }
        binding.headerDivider.setOnClickListener { setEditorColor(EditorColors.FIRST) }
        binding.topSeparator.setOnClickListener { setEditorColor(EditorColors.SECOND) }
        binding.footerDivider.setOnClickListener { setEditorColor(EditorColors.THIRD) }
        binding.overlayView.setOnClickListener { setEditorColor(EditorColors.FOURTH) }
        binding.bottomSeparator.setOnClickListener { setEditorColor(EditorColors.FIFTH) }
    }

    private fun loadScreenshot(path: String) {
        binding.screenshot.setImageURI(path.toUri())
        binding.screenshot.editable = true
    }

    private fun setEditorColor(colorResId: Int) {
        // colorResId is a colour resource id, resolved here to an ARGB int using this activity's
        // theme before it is set on the view.
        binding.screenshot.color = ContextCompat.getColor(this, colorResId)
    }

    private fun saveScreenshot() {
        val newPath = ViewScreenshotSaver.saveScreenshot(
            context = this,
            view = binding.screenshot,
            fileName = getScreenshotPath().toUri().lastPathSegment ?: getScreenshotPath()
        )
        // Clearing to null first makes the view reload even when the saver returns the same URI,
        // because setImageURI skips an identical URI.
        binding.screenshot.setImageURI(null)
        // If the saver returns null, the view stays empty and null is also sent back as the result
        // path.
        binding.screenshot.setImageURI(newPath?.toUri())
        // Strokes are cleared only after the saver has read the view.
        binding.screenshot.clearStrokes()
        finishWithResult(newPath)
    }

    private fun finishWithResult(newPath: String?) {
        val resultIntent = Intent().apply {
            putExtra(RESULT_PATH, newPath)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        supportFinishAfterTransition()
    }

    override fun onBackPressed() {
        // No result is set on this path, so the caller receives RESULT_CANCELED.
        binding.screenshot.clearStrokes()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        binding = BugBrotherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        loadScreenshot(getScreenshotPath())
        bindClickListeners()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * A missing extra yields an empty string; both loadScreenshot and saveScreenshot read it
     * through here.
     */
    private fun getScreenshotPath(): String = intent.getStringExtra(EXTRA_PATH).orEmpty()

    companion object {
        private const val EXTRA_PATH = "extra_path"
        private const val RESULT_PATH = "result_path"

        fun createIntent(activity: Activity, path: String): Intent {
            return Intent(activity, EditScreenshotActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
            }
        }
    }
}
