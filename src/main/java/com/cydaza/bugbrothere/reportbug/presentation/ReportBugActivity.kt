/*
 * Hosts the bug report screen: a presenter from PresenterProvider drives it through the
 * ReportBugView callbacks for loading, the field error, the discard dialog and closing. The
 * screenshot path is held in PathStore, falling back to the launch extra. Comment and screenshot
 * edits happen in separate activities started through result launchers with shared-element
 * transitions, and their results update the comment text and the stored path. Coroutines run in
 * the repository scope's context with a SupervisorJob added, cancelled in onDestroy.
 */
package com.cydaza.bugbrothere.reportbug.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.cydaza.bugbrothere.addcoment.presentation.AddCommentActivity
import com.cydaza.bugbrothere.editscreenshot.presentation.EditScreenshotActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ReportBugBinding
import di.PresenterProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import presenter.PathStore
import presenter.ReportBugPresenter
import presenter.ReportBugView
import repository.ReportRepository
import repository.ReportRepositoryImpl
import resources.ReportIds
import resources.ReportLayouts

class ReportBugActivity : AppCompatActivity(), ReportBugView, CoroutineScope {
    lateinit var binding: ReportBugBinding
    lateinit var presenter: ReportBugPresenter

    val reportRepository: ReportRepository = ReportRepositoryImpl()
    /**
     * Adding SupervisorJob replaces the repository scope's Job in this context, and it has no
     * parent. A failing child therefore does not cancel its siblings, and cancelling this context
     * in onDestroy leaves the repository's own job untouched.
     */
    override val coroutineContext by lazy {
        reportRepository.scope.coroutineContext + SupervisorJob()
    }

    private val pathStore = PathStore(activity = this)

    /**
     * A path in pathStore wins; only when it is null is the launch extra used, and a missing extra
     * gives an empty string.
     */
    val reportedPath: String
        get() = pathStore.path
            ?: intent.getStringExtra("extra_path").orEmpty()

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val commentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAddCommentResult(result = result)
    }
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEditScreenshotResult(result = result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReportBugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created after setContentView because the view callbacks the presenter may invoke all
        // touch binding.
        presenter = PresenterProvider.get(activity = this).createPresenter(
            view = this,
            context = this,
        )

        // The screenshot is restored before presenter.start so the path is in place before the
        // presenter begins.
        restoreScreenshot()
        bindClickListeners()
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancel()
    }

    fun bindClickListeners() {
        binding.submitButton.setOnClickListener {
            presenter.submit(
                path = reportedPath,
                comment = binding.commentText.text.toString(),
            )
        }
        // With no key listener the comment field cannot be typed into; its text only changes
        // through the AddCommentActivity result.
        binding.commentText.keyListener = null
        binding.addCommentButton.setOnClickListener {
            val intent = AddCommentActivity.createIntent(
                activity = this,
                comment = binding.commentText.text.toString()
            )
            // The error is hidden while the comment screen is open; onAddCommentResult decides
            // whether to show it again.
            binding.fieldError.visibility = View.GONE
            commentLauncher.launch(intent, buildCommentTransitionOptions())
        }
        binding.screenshot.setOnClickListener {
            val intent = EditScreenshotActivity.createIntent(
                activity = this,
                path = reportedPath,
            )
            editLauncher.launch(intent, buildScreenshotTransitionOptions())
        }
    }

    fun onAddCommentResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val comment = result.data?.extras?.getString("result_text").orEmpty()
        binding.commentText.setText(comment)

        // Deferred to the next animation frame, so the check runs against the text set just above.
        binding.fieldError.postOnAnimation {
            // Re-evaluate the empty-comment error on the next animation frame
            val isEmpty = binding.commentText.text.toString().isBlank()
            binding.fieldError.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    fun onEditScreenshotResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // If the extras lack "result_path", the current reportedPath is used as the default, so
        // the shown image stays the same.
        val path = result.data?.extras?.getString("result_path", reportedPath)
        pathStore.path = path
        // Clearing first makes the view reload even when the returned URI equals the one already
        // shown, as when the saved file overwrote the same path.
        binding.screenshot.setImageURI(null)
        binding.screenshot.setImageURI(Uri.parse(path))
    }

    /**
     * Each pair uses the view's own transitionName, so the launched layout needs views with
     * matching names for the shared-element animation to link them.
     */
    fun buildCommentTransitionOptions(): ActivityOptionsCompat {
        val commentLayoutPair = Pair
            .create<View, String>(binding.commentLayout, binding.commentLayout.transitionName)
        val commentLabelPair = Pair
            .create<View, String>(binding.commentLabel, binding.commentLabel.transitionName)
        val submitPair = Pair
            .create<View, String>(binding.submitButton, binding.submitButton.transitionName)

        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            commentLayoutPair,
            commentLabelPair,
            submitPair,
        )
    }

    fun buildScreenshotTransitionOptions(): ActivityOptionsCompat {
        val screenshotPair = Pair
            .create<View, String>(binding.screenshot, binding.screenshot.transitionName)
        val submitPair = Pair
            .create<View, String>(binding.submitButton, binding.submitButton.transitionName)

        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            screenshotPair,
            submitPair,
        )
    }

    /**
     * Writing the resolved path back means later reads of reportedPath come from pathStore, not
     * the extra.
     */
    fun restoreScreenshot() {
        pathStore.path = reportedPath
        binding.screenshot.setImageURI(Uri.parse(reportedPath))
    }

    /**
     * Disabling submit while loading stops a second submit before the first finishes.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.submitButton.isEnabled = !isLoading
    }

    override fun showFieldError(isVisible: Boolean) {
        binding.fieldError.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showDiscardDialog() {
        // Inflated with a null root because the dialog supplies the parent; non-cancelable, so
        // only the two buttons close it.
        val contentView = LayoutInflater.from(this).inflate(ReportLayouts.discardDialog, null)
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(contentView)
            .setCancelable(false)
            .create()
        contentView.findViewById<TextView>(ReportIds.cancel)?.setOnClickListener {
            // Dismiss
            dialog.dismiss()
        }
        contentView.findViewById<TextView>(ReportIds.discard)?.setOnClickListener {
            // Discard
            presenter.discard()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        /**
         * Stores the path under "extra_path", the key reportedPath falls back to.
         */
        fun createIntent(activity: Activity, imagePath: String): Intent {
            return Intent(activity, ReportBugActivity::class.java).apply {
                putExtra("extra_path", imagePath)
            }
        }
    }
}
