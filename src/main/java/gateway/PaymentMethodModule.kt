/*
 * Dagger module that binds the two sources the gateway flow uses. One is an AuthorizationSource
 * built as WebAuthorizationSource, the other a CallbackOutcomeSource built as
 * CallbackOutcomeResolver. Both get the environment's server API URL, and GrantCodeModule's
 * bindings are included.
 */
package gateway

import app.environment2.Environment2
import com.cydaza.rider.web.injector.GrantCodeModule
import dagger.Module
import dagger.Provides
import payment7.AuthorizationSource
import payment7.CallbackOutcomeResolver
import payment7.CallbackOutcomeSource
import payment7.WebAuthorizationSource
import scheduling.SchedulerProvider2
import webauthorization.GetWebAuthorizationConfig

@Module(includes = [GrantCodeModule::class])
class PaymentMethodModule {

    @Provides
    fun provideWebAuthorizationClient(
        environment: Environment2,
        getWebAuthorizationConfigUseCase: GetWebAuthorizationConfig
    ): AuthorizationSource = WebAuthorizationSource(environment.getServerApiUrl(), getWebAuthorizationConfigUseCase)

    /**
     * Bound to the CallbackOutcomeSource type that AddGatewayPresenter uses to classify each
     * started page URL.
     */
    @Provides
    fun provideWebViewManager(
        threadScheduler: SchedulerProvider2,
        environment: Environment2
    ): CallbackOutcomeSource = CallbackOutcomeResolver(threadScheduler, environment.getServerApiUrl())
}
