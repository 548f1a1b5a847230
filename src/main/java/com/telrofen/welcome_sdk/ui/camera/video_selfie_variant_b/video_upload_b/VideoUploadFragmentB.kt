/*
 * Runs the upload screen of variant B. onCreate reads the cancel flag from the arguments and
 * injects the presenter, onViewCreated starts the first upload, and the try again button and the
 * no-network retry action start it again. The presenter reports back through startNextStep,
 * showNetworkError and showError; the last two switch which of the uploading, failure and network
 * error containers is visible, and startNextStep turns the outcome into the result code handed to
 * the host.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoUploadBBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Uploads the recorded video selfie (variant B) through its presenter and tells the host when the
 * upload starts and how it ended. A failed upload can be tried again when the presenter allows it.
 * When the user cancelled the recording, what was recorded is still uploaded and the result says
 * the user cancelled.
 */
class VideoUploadFragmentB : FragmentWithListener<VideoUploadFragmentB.VideoUploadFragmentInterface>(),
    VideoUploadContractB.View {

    /** What the screen hosting the upload does with it. */
    interface VideoUploadFragmentInterface {
        fun onStartUpload()

        fun onFinishUpload(result: VideoSelfieResult)
    }

    @Inject
    lateinit var mPresenter: VideoUploadPresenterB

    /**
     * Held only between onCreateView and onDestroyView; the UI updates below skip their view work
     * when it is null.
     */
    private var binding: OnboardSdkFragmentVideoUploadBBinding? = null

    private var userCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as not cancelled.
        userCancelled = arguments?.getBoolean(KEY_USER_CANCELLED) ?: false
        // Injection has to happen here, before onViewCreated calls upload, which uses mPresenter.
        DaggerVideoUploadComponentB.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoUploadPresenterModuleB(VideoUploadPresenterModuleB(this))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardSdkFragmentVideoUploadBBinding.inflate(inflater, container)
        this.binding = binding
        binding.btnTryAgain.setOnClickListener { upload() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        upload()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The check avoids UninitializedPropertyAccessException if the fragment is destroyed
        // before injection has run.
        if (::mPresenter.isInitialized) {
            mPresenter.onDestroy()
        }
        super.onDestroy()
    }

    private fun upload() {
        binding?.let {
            it.containerUploading.visibility = View.VISIBLE
            it.containerFailure.visibility = View.GONE
            it.containerNetworkError.visibility = View.GONE
        }
        // The host hears onStartUpload on every attempt, retries included.
        getListener().onStartUpload()
        mPresenter.uploadVideo()
    }

    override fun startNextStep(success: Boolean) {
        // The cancel flag comes first: a cancelled recording whose upload succeeds still ends with
        // USER_CANCELLED.
        val resultCode = when {
            userCancelled -> ResultCode.USER_CANCELLED
            success -> ResultCode.SUCCESS
            else -> ResultCode.ERROR
        }
        getListener().onFinishUpload(VideoSelfieResult(resultCode))
    }

    override fun showNetworkError() {
        binding?.let {
            it.containerUploading.visibility = View.GONE
            it.containerFailure.visibility = View.GONE
            it.containerNetworkError.visibility = View.VISIBLE
        }
        showNoNetworkMessage(Runnable { upload() })
    }

    override fun showError(allowRetry: Boolean) {
        binding?.let {
            it.containerUploading.visibility = View.GONE
            it.containerNetworkError.visibility = View.GONE
            it.containerFailure.visibility = View.VISIBLE
            // Without retry, the failure container is shown with no way to start again from this
            // screen.
            it.btnTryAgain.visibility = if (allowRetry) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    override fun showNoNetworkMessage() {
        (activity as? BaseActivity)?.showNoNetworkMessage()
    }

    override fun showNoNetworkMessage(retryAction: Runnable) {
        (activity as? BaseActivity)?.showNoNetworkMessage(retryAction)
    }

    companion object {
        private const val KEY_USER_CANCELLED = "userCancelled"

        /**
         * JvmOverloads also gives Java callers a newInstance with no argument, which passes false.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(userCancelled: Boolean = false): VideoUploadFragmentB =
            VideoUploadFragmentB().apply {
                arguments = Bundle().apply { putBoolean(KEY_USER_CANCELLED, userCancelled) }
            }
    }
}
