package verificationcaptureinjector

import androidx.appcompat.app.AppCompatActivity
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import com.cydaza.rider.data.payment.verification.PaymentMethodVerificationApiDefinition
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.verificationCapture.VerificationCaptureNavigator
import com.cydaza.rider.presentation.verificationCapture.camera.VerificationCameraCapturePresenter
import com.cydaza.rider.presentation.verificationCapture.camera.VerificationCameraCaptureView
import dagger.Module
import dagger.Provides
import scheduling.ThreadScheduler
import javax.inject.Provider

/**
 * The document camera's presenter, on the rider's client: the verification API at the environment's server, the
 * camera fragment (the activity's fragment showing VerificationCameraCaptureView) as its view. Nothing is scoped.
 */
@Module
class VerificationCaptureCameraModule {

    @Provides
    fun providePaymentMethodVerificationApi(environment: Environment2, client: ApiClient): PaymentMethodVerificationApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(PaymentMethodVerificationApiDefinition::class)

    @Provides
    fun provideVerificationCameraCapturePresenter(
        view: VerificationCameraCaptureView,
        api: PaymentMethodVerificationApiDefinition,
        navigator: VerificationCaptureNavigator,
        scheduler: ThreadScheduler,
    ): VerificationCameraCapturePresenter = VerificationCameraCapturePresenter(view, api, navigator, scheduler)

    /** The presenters of the views the activity shows, by view type; each is made when its view (attached by then) asks. */
    @Provides
    fun providePresenters(
        activity: AppCompatActivity,
        api: PaymentMethodVerificationApiDefinition,
        navigator: VerificationCaptureNavigator,
        scheduler: ThreadScheduler,
    ): Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>> = mapOf(
        VerificationCameraCaptureView::class.java to Provider<BasePresenter<*>> {
            val view = activity.supportFragmentManager.fragments.filterIsInstance<VerificationCameraCaptureView>().first()
            provideVerificationCameraCapturePresenter(view, api, navigator, scheduler)
        }
    )
}
