package app.invitations2

import account.CurrentUserRepository
import androidx.appcompat.app.AppCompatActivity
import app.di15.CacheModule2
import app.injection.SystemClock2
import app.strings.AndroidStringProvider
import com.cydaza.rider.presentation.invitations.injector.InvitationsDataModule
import com.cydaza.rider.presentation.vouchers.injector.DiscountsApiModule
import com.cydaza.rider.presentation.vouchers.injector.DiscountsRepositoryModule
import com.cydaza.rider.presentation.vouchers.injector.VoucherUseCaseModule
import invitations.InvitationState
import invitations2.InvitationsRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateSink

/** Job 31 (invite friends): the home screen's share text carries the rider's code, and a friend who used it is listed. */
@RunWith(RobolectricTestRunner::class)
class InvitationsHomeViewModelTest {

    @Test
    fun friendWhoUsedTheCodeIsListedAsPending() {
        val inviter = RiderOnStub.signUp("Ana")
        val friend = RiderOnStub.signUp("Berta")
        val discounts = DiscountsApiModule()
        VoucherUseCaseModule().provideClaimVoucherUseCase(DiscountsRepositoryModule().provideDiscountsResource(
            discounts.provideDiscountsApi(discounts.provideDiscountsApiDefinition(friend.environment, friend.apiClient)),
            DiscountsRepositoryModule().provideDiscountsCache(CacheModule2().provideDiscountCache(SystemClock2()))
        )).redeem(inviter.invitationCode).blockingAwait()

        val module = InvitationsDataModule()
        val source = module.provideInvitationsRepository(InPlaceSchedulers, module.provideInvitationResource(
            module.provideInvitationsApi(module.provideInvitationsApiDefinition(inviter.environment, inviter.apiClient))
        ))
        val router = InvitationsRouter(Robolectric.buildActivity(AppCompatActivity::class.java).get(),
            object : ViewStateSink { override fun saveViewState(view: kotlin.reflect.KClass<*>, viewState: viewstate.ViewState) {} })
        val noUserRead = object : CurrentUserRepository {
            override fun getCurrentUser() = error("not on this path")
            @Deprecated("Deprecated") override fun fetchUser() = error("not on this path")
        }
        val viewModel = InvitationsHomeViewModel(router, noUserRead, source, AndroidStringProvider(RuntimeEnvironment.getApplication()), quietAnalytics)

        viewModel.onRetryClicked()

        val state = viewModel.currentState
        assertTrue(state.shareMessage, state.shareMessage.contains(inviter.invitationCode))
        val invite = state.invitations.single()
        assertEquals("Berta Test", invite.receiverName)
        assertEquals(InvitationState.PENDING, invite.state)
    }
}
