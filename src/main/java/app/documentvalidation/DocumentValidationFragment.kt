package app.documentvalidation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import com.airbnb.lottie.LottieAnimationView
import com.cydaza.rider.R

/**
 * The document validation step of the onboarding flow: shows the state its presenter sets through
 * setScreenConfiguration (uploading, verifying, upload error).
 */
class DocumentValidationFragment : BaseFragment2(), DocumentValidationScreen {

    @PresenterField
    lateinit var presenter: UploadPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_document_validation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as UploadPresenter
    }

    override fun setScreenConfiguration(
        config: ScreenConfig,
        onMainButtonClicked: (() -> Unit)?,
        onSecondaryButtonClick: (() -> Unit)?,
    ) {
        val view = requireView()
        view.requireViewById<TextView>(R.id.title).text = config.title.getText(context)
        view.requireViewById<TextView>(R.id.subtitle).text = config.subtitle.getText(context)
        view.requireViewById<View>(R.id.progressBar).visibility = if (config.showProgressBar) View.VISIBLE else View.GONE
        view.requireViewById<View>(R.id.closeButton).run {
            visibility = if (config.showCloseButton) View.VISIBLE else View.GONE
            setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        view.requireViewById<ImageView>(R.id.image).run {
            visibility = if (config.image != null) View.VISIBLE else View.GONE
            config.image?.let { setImageResource(it) }
        }
        view.requireViewById<LottieAnimationView>(R.id.animationView).run {
            visibility = if (config.animationRes != null) View.VISIBLE else View.GONE
            config.animationRes?.let {
                setAnimation(it)
                playAnimation()
            }
        }
        view.requireViewById<Button>(R.id.mainButton).bind(config.mainButtonText, onMainButtonClicked)
        view.requireViewById<Button>(R.id.secondaryButton).bind(config.secondaryButtonText, onSecondaryButtonClick)
    }

    private fun Button.bind(text: Int?, onClick: (() -> Unit)?) {
        visibility = if (text != null) View.VISIBLE else View.GONE
        text?.let { setText(it) }
        setOnClickListener { onClick?.invoke() }
    }
}
