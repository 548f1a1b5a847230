package com.cydaza.rider.presentation.vouchers

import app.di15.CacheModule2
import app.injection.SystemClock2
import com.cydaza.rider.presentation.vouchers.injector.DiscountsApiModule
import com.cydaza.rider.presentation.vouchers.injector.DiscountsRepositoryModule
import com.cydaza.rider.presentation.vouchers.injector.VoucherUseCaseModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnStub

/** Job 29 (vouchers): a promo code claimed on the add screen shows up in the rider's discount list. */
@RunWith(RobolectricTestRunner::class)
class VouchersClaimTest {

    @Test
    fun claimedCodeJoinsTheDiscountList() {
        val rider = RiderOnStub.signUp()
        val apiModule = DiscountsApiModule()
        val repositoryModule = DiscountsRepositoryModule()
        val resource = repositoryModule.provideDiscountsResource(
            apiModule.provideDiscountsApi(apiModule.provideDiscountsApiDefinition(rider.environment, rider.apiClient)),
            repositoryModule.provideDiscountsCache(CacheModule2().provideDiscountCache(SystemClock2()))
        )
        val discounts = repositoryModule.provideGetDiscountsUseCase(resource)
        assertEquals(emptyList<Any>(), discounts.execute().blockingGet())

        VoucherUseCaseModule().provideClaimVoucherUseCase(resource).redeem("welcome10").blockingAwait()

        val list = discounts.execute().blockingGet()
        assertEquals(listOf("10% off your next rides"), list.map { it.title })
        assertEquals(3, list.single().useLimit)
    }
}
