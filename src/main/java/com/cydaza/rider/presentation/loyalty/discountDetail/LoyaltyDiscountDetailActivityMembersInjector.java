/*
 * Writes the discount-detail view-model factory into the viewModelFactoryBuilder field of a
 * LoyaltyDiscountDetailActivity. The detail component's injectActivity calls the static
 * injectPresenter with a factory it has just built.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail;

import dagger.MembersInjector;

public final class LoyaltyDiscountDetailActivityMembersInjector implements MembersInjector<LoyaltyDiscountDetailActivity> {

    @Override
    public void injectMembers(LoyaltyDiscountDetailActivity instance) {
        injectPresenter(instance, null);
    }

    public static void injectPresenter(LoyaltyDiscountDetailActivity instance, LoyaltyDiscountDetailViewModel.DiscountDetailFactory viewModelFactoryBuilder) {
        instance.viewModelFactoryBuilder = viewModelFactoryBuilder;
    }
}
