/*
 * Builds a LoggedUser from a User once, in the constructor, and hands out that same instance from
 * getLoggedUser.
 */
package com.cydaza.rider.datasource.entity.mapper;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.io.User;

public class UserEntityMapper {

    private User mUser;
    private LoggedUser mLoggedUser;

    public UserEntityMapper(User user) {
        mUser = user;
        mLoggedUser = bindUserData(mUser);
    }

    /**
     * Copies the User's profile, contact, payment, credit and creation fields into the builder;
     * the id and auth token are the builder's required arguments.
     */
    private LoggedUser bindUserData(User user) {
        return new LoggedUser.LoggedUserBuilder(user.getId(), user.getAuthToken())
                .withAvatarUrl(user.getAvatarUrl())
                .withCountry(user.getCountry())
                .withEmail(user.getEmail())
                .withInvitationCode(user.getInvitationCode())
                .withInvitationValue(user.getInvitationValueFormatted())
                .withSurname(user.getSurname())
                .withName(user.getName())
                .withMobileCC(user.getMobileCc())
                .withMobileNum(user.getMobileNum())
                .withPhoneNumber(user.getPhoneNumber())
                .isPaymentMethodRequited(user.isPaymentMethodRequired())
                .withSelectedPaymentMethodId(user.getSelectedPaymentMethodId())
                .isChargeCodedRequired(user.isChargeCodeRequired())
                .withChargeCodeFormat(user.getChargeCodeFormat())
                .withAvailableCredit(user.getAvailableCredits())
                .withPaymentMethods(user.getPaymentMethodCollection())
                .withCreatedAt(user.getCreatedAt())
        .build();
    }

    /**
     * Returns the instance built at construction, so repeated calls give the same object and the
     * User is not read again.
     */
    public LoggedUser getLoggedUser() {
        return mLoggedUser;
    }
}
