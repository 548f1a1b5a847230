/*
 * Shows the screenshot named by the launch extra in a drawable view, lets the user pick a stroke
 * colour, undo or clear strokes, and on save writes the image through ImageEditor.save and returns
 * the saved path to the caller. Save is the only path that sets RESULT_OK with a "result_path"
 * extra; back clears the strokes and leaves the result unset.
 */
package com.cydaza.bugbrothere.editscreenshot.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import databinding.EditScreenshotBinding
import editor.ImageEditor
import resources.ToolColors

class EditScreenshotActivity : AppCompatActivity() {

    lateinit var binding: EditScreenshotBinding

    /**
     * Read from the intent on every access; a missing extra yields an empty string rather than
     * null.
     */
    val screenshotPath: String
        get() = intent.getStringExtra("extra_path").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditScreenshotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showScreenshot(screenshotPath)
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.saveButton.setOnClickListener { saveScreenshot() }
        binding.undoButton.setOnClickListener { binding.screenshot.undo() }
        binding.clearButton.setOnClickListener { binding.screenshot.clearDrawing() }
        binding.colorAButton.setOnClickListener { setDrawColor(ToolColors.colorA) }
        binding.colorBButton.setOnClickListener { setDrawColor(ToolColors.colorB) }
        binding.colorCButton.setOnClickListener { setDrawColor(ToolColors.colorC) }
        binding.colorDButton.setOnClickListener { setDrawColor(ToolColors.colorD) }
        binding.colorEButton.setOnClickListener { setDrawColor(ToolColors.colorE) }
    }

    /**
     * colorRes is a colour resource id, so it is resolved to a packed colour int before the view
     * receives it.
     */
    private fun setDrawColor(colorRes: Int) {
        val color = ContextCompat.getColor(this, colorRes)
        binding.screenshot.color = color
    }

    fun showScreenshot(path: String) {
        binding.screenshot.setImageURI(Uri.parse(path))
        binding.screenshot.editable = true
    }

    fun saveScreenshot() {
        // lastPathSegment is null when the parsed URI has no path segments, in which case the
        // whole path string is passed as the name.
        val originalName = Uri.parse(screenshotPath).lastPathSegment
        val savedPath = ImageEditor.save(
            context = this,
            originalImage = binding.screenshot,
            originalName = originalName ?: screenshotPath,
        )
        // Clear the image first so the view reloads it from the saved path
        binding.screenshot.setImageURI(null)
        binding.screenshot.setImageURI(Uri.parse(savedPath))
        // Strokes are dropped only after the saved file is shown, so the save has already read
        // them.
        binding.screenshot.clearDrawing()
        finishWithPath(savedPath)
    }

    /**
     * The "result_path" key is what ReportBugActivity.onEditScreenshotResult reads;
     * supportFinishAfterTransition plays the shared-element return transition before finishing.
     */
    fun finishWithPath(path: String) {
        val result = Intent().apply {
            putExtra("result_path", path)
        }
        setResult(Activity.RESULT_OK, result)
        supportFinishAfterTransition()
    }

    /**
     * No result is set here, so the caller receives RESULT_CANCELED and keeps its previous
     * screenshot.
     */
    override fun onBackPressed() {
        binding.screenshot.clearDrawing()
        super.onBackPressed()
    }

    companion object {
        /**
         * The extra key must match the one read by screenshotPath.
         */
        fun createIntent(activity: Activity, path: String): Intent {
            return Intent(activity, EditScreenshotActivity::class.java).apply {
                putExtra("extra_path", path)
            }
        }
    }
}
