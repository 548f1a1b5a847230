/*
 * Dagger module for the verification capture screen. The navigator is built from the activity and
 * then handed, together with the same activity, to the presenter.
 */
package verificationcaptureinjector

import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.presentation.verificationCapture.VerificationCaptureActivity
import com.cydaza.rider.presentation.verificationCapture.VerificationCaptureNavigator
import com.cydaza.rider.presentation.verificationCapture.VerificationCapturePresenter
import dagger.Module
import dagger.Provides

/** The verification capture screen's own presenter: the activity as its view and navigator. Nothing is scoped. */
@Module
class CaptureModule {

    @Provides
    fun provideVerificationCaptureNavigator(activity: AppCompatActivity): VerificationCaptureNavigator =
        VerificationCaptureNavigator(activity)

    /**
     * Casting to VerificationCaptureActivity means any other AppCompatActivity in the component
     * throws ClassCastException here.
     */
    @Provides
    fun provideVerificationCapturePresenter(activity: AppCompatActivity, navigator: VerificationCaptureNavigator): VerificationCapturePresenter =
        VerificationCapturePresenter(activity as VerificationCaptureActivity, navigator)
}
