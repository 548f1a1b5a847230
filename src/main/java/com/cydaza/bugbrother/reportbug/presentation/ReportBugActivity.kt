/*
 * Shows a bug-report form with a screenshot and a read-only comment field, and sends both through
 * the presenter when the user confirms. The screenshot path comes from the launching intent, is
 * stored in pathRepository, and is replaced when EditScreenshotActivity returns a new one. Comment
 * text comes back from AddCommentActivity. The presenter reports back through the BugReportView
 * callbacks: upload progress, errors, success and closing. The presenter must exist before
 * setupListeners, because every click handler after that point can reach it.
 */
package com.cydaza.bugbrother.reportbug.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import com.cydaza.bugbrother.addcoment.presentation.AddCommentActivity
import com.cydaza.bugbrother.editscreenshot.presentation.EditScreenshotActivity
import com.cydaza.bugbrother.util.applySystemBarsPadding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.coroutines3.DefaultDispatcherProvider
import app.coroutines3.DispatcherProvider
import app.bugreport2.BugReportPathStore
import app.bugreport2.BugReportPresenter
import app.bugreport2.BugReportView
import app.ui.binding.FrameFormBinding
import di.bugbrother.bugBrotherInjector
import bugbrother.R

class ReportBugActivity : AppCompatActivity(), BugReportView, CoroutineScope {

    /**
     * Lazy because component is declared below this property, so it is still unassigned while the
     * fields are being initialised. The SupervisorJob keeps one failed child coroutine from
     * cancelling the others.
     */
    override val coroutineContext by lazy {
        component.scope.immediate + SupervisorJob()
    }

    private val component: DispatcherProvider = DefaultDispatcherProvider()
    private lateinit var binding: FrameFormBinding
    private lateinit var presenter: BugReportPresenter
    /**
     * Holds the screenshot path, which getCurrentPath prefers over the intent extra once it is
     * set.
     */
    private val pathRepository = BugReportPathStore(this)
    /**
     * Launchers must be registered before the activity is started, so they are created as fields
     * rather than inside click handlers.
     */
    private val addCommentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddCommentResult(result)
        }

    private val editScreenshotLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditScreenshotResult(result)
        }

    private fun onAddCommentResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // If the result has no "result_text", the field is cleared to an empty string.
        binding.fieldInput.setText(
            result.data?.extras?.getString("result_text").orEmpty()
        )
        // Runs on the next animation frame, then shows the error view only when the new text is
        // blank.
        binding.fieldError.postOnAnimation { updateFieldErrorVisibility() }
    }

    private fun onEditScreenshotResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // When "result_path" is absent, the current path is kept as the default.
        val updatedPath = result.data?.extras?.getString(
            "result_path",
            getCurrentPath(),
        )
        pathRepository.path = updatedPath
        // Clearing the image first makes the view reload even if the edited file keeps the same
        // path.
        binding.photoView.setImageURI(null)
        binding.photoView.setImageURI(Uri.parse(updatedPath))
    }

    companion object {
        fun createIntent(activity: Activity, imagePath: String): Intent {
            // The "extra_path" key is what getCurrentPath falls back to.
            return Intent(activity, ReportBugActivity::class.java)
                .putExtra("extra_path", imagePath)
        }
    }

    // region View Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. Because of this, the root gets explicit system-bar padding
        // below.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        binding = FrameFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        // The activity is passed to the injector twice, once for each of the two parameters.
        presenter = bugBrotherInjector.createReportBugViewModel(this, this)
        showScreenshot()
        setupListeners()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Called for every view the inflater creates, so the padding goes once on the root in
        // onCreate instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines launched in this activity's scope when the screen is destroyed.
        coroutineContext.cancel()
    }

    // endregion

    // region ViewState

    override fun onUploadSuccess() {
        // The caller receives the code 1001, not RESULT_OK, so it must check for this exact value.
        setResult(1001)
        close()
    }

    override fun setUploadInProgress(isVisible: Boolean) {
        // Disabling confirm while the upload runs stops the user from sending the same report
        // twice.
        binding.confirmButton.isEnabled = !isVisible
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.fieldError.isVisible = isVisible
    }

    override fun showError(path: String, message: String) {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_upload_error, null)
        val dialogBuilder = MaterialAlertDialogBuilder(
            this
        )
            .setView(dialogView)
            .setCancelable(false)
        val dialog = dialogBuilder.create()
        dialogView.findViewById<TextView?>(R.id.retry_button)?.setOnClickListener {
            // Retries with the path and message that were captured when this error was shown.
            presenter.uploadBug(path, message)
            dialog.dismiss()
        }
        dialogView.findViewById<TextView?>(R.id.cancel_button)?.setOnClickListener {
            // Leaving goes through the presenter, which decides whether to call close.
            presenter.closeView()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun close() {
        finish()
    }

    // endregion

    // region Private

    private fun setupListeners() {
        binding.backButton.setOnClickListener(::onCancelClicked)
        binding.confirmButton.setOnClickListener(::onSendClicked)
        // Read-only: the comment is edited in AddCommentActivity
        binding.fieldInput.keyListener = null
        binding.headerLayout.setOnClickListener(::onAddCommentClicked)
        binding.photoView.setOnClickListener(::onEditScreenshotClicked)
    }

    private fun showScreenshot() {
        // Stores the resolved path, so later results and sends all use one value.
        pathRepository.path = getCurrentPath()
        binding.photoView.setImageURI(Uri.parse(getCurrentPath()))
    }

    private fun onCancelClicked(view: View) {
        close()
    }

    private fun onSendClicked(view: View) {
        val path = getCurrentPath()
        // Sends the current path and comment text to the presenter.
        presenter.updateUploadState(path, binding.fieldInput.text.toString())
    }

    private fun onAddCommentClicked(view: View) {
        val intent = AddCommentActivity.createIntent(this, binding.fieldInput.text.toString())
        // Hides the error while the comment is being edited. updateFieldErrorVisibility re-checks
        // it when a result comes back.
        binding.fieldError.isVisible = false
        addCommentLauncher.launch(intent, makeAddCommentTransitionOptions())
    }

    private fun onEditScreenshotClicked(view: View) {
        val intent = EditScreenshotActivity.createIntent(this, getCurrentPath())
        editScreenshotLauncher.launch(intent, makeEditScreenshotTransitionOptions())
    }

    private fun updateFieldErrorVisibility() {
        val hasText = binding.fieldInput.text.toString().isNotBlank()
        binding.fieldError.isVisible = !hasText
    }

    /**
     * Each shared element is matched by its transitionName, so the target layout needs the same
     * names for the transition to animate.
     */
    private fun makeAddCommentTransitionOptions(): ActivityOptionsCompat =
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair.create(binding.fieldLayout, binding.fieldLayout.transitionName),
            Pair.create(binding.subtitleView, binding.subtitleView.transitionName),
            Pair.create(binding.confirmButton, binding.confirmButton.transitionName),
        )

    private fun makeEditScreenshotTransitionOptions(): ActivityOptionsCompat =
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair.create(binding.photoView, binding.photoView.transitionName),
            Pair.create(binding.confirmButton, binding.confirmButton.transitionName),
        )

    /**
     * The stored path takes priority over the intent extra. If neither is present, the result is
     * an empty string.
     */
    private fun getCurrentPath() =
        pathRepository.path ?: intent.getStringExtra("extra_path").orEmpty()

    // endregion
}
