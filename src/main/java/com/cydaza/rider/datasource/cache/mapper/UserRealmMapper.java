/*
 * Turns a cached UserRealm record into a LoggedUser domain object. resolve first converts the
 * realm's payment-method and credit records into their plain counterparts through the two private
 * helpers. It then feeds those results and the realm's scalar fields into the LoggedUser builder.
 * The mapper keeps no state, so one instance can serve any number of calls.
 */
package com.cydaza.rider.datasource.cache.mapper;

import android.support.annotation.NonNull;

import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.datasource.cache.models.AvailableCreditRealm;
import com.cydaza.rider.datasource.cache.models.PaymentMethodRealm;
import com.cydaza.rider.datasource.cache.models.UserRealm;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.io.payment_methods.PaymentMethod;
import com.cydaza.rider.io.promotions.AvailableCredit;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class UserRealmMapper {

    public UserRealmMapper() {
    }

    /**
     * The realm must be non-null, and its payment-method and credit lists are iterated directly,
     * so a null list throws a NullPointerException instead of yielding an empty collection.
     */
    public LoggedUser resolve(@NonNull UserRealm userRealm) {
        PaymentMethodCollection methodCollection = new PaymentMethodCollection();
        List<PaymentMethod> paymentMethods = transformPaymentMethods(userRealm.getPaymentMethods());
        // Payment methods are added in the order the realm list holds them, so the collection
        // keeps the cached order.
        for (PaymentMethod paymentMethod : paymentMethods) {
            methodCollection.add(paymentMethod);
        }

        // The builder takes the id and auth token up front, and each remaining realm field is
        // passed through its own builder call.
        LoggedUser loggedUser = new LoggedUser.LoggedUserBuilder(userRealm.getId(), userRealm.getAuthToken())
                .isActive(userRealm.isActive())
                .isChargeCodedRequired(userRealm.isChargeCodeRequired())
                .isPaymentMethodRequited(userRealm.isPaymentMethodRequired())
                .withAvailableCredit(transformAvailableCredits(userRealm.getCredits()))
                .withAvatarUrl(userRealm.getAvatarUrl())
                .withChargeCodeFormat(userRealm.getChargeCodeFormat())
                .withCountry(userRealm.getCountry())
                .withEmail(userRealm.getEmail())
                .withGcmToken(userRealm.getGcmToken())
                .withInvitationCode(userRealm.getInvitationCode())
                .withInvitationValue(userRealm.getInvitationValue())
                .withMobileCC(userRealm.getMobileCc())
                .withMobileNum(userRealm.getMobileNum())
                .withName(userRealm.getName())
                .withPhoneNumber(userRealm.getPhoneNumber())
                .withSelectedPaymentMethodId(userRealm.getSelectedPaymentMethodId())
                .withSurname(userRealm.getSurname())
                .withPaymentMethods(methodCollection).build();
        return loggedUser;
    }

    /**
     * Builds a new list with one AvailableCredit per realm entry, carrying only its currency and
     * amount; an empty realm list gives an empty list.
     */
    private List<AvailableCredit> transformAvailableCredits(List<AvailableCreditRealm> creditsRealm) {
        List<AvailableCredit> credits = new ArrayList<>();

        for (AvailableCreditRealm realmCredits : creditsRealm) {
            AvailableCredit credit = new AvailableCredit(realmCredits.getCurrency(), realmCredits.getCredit());
            credits.add(credit);
        }

        return credits;
    }

    /**
     * Creates one PaymentMethod per realm entry; token, gateway type and currency go to the
     * constructor, and the other values are set afterwards.
     */
    private List<PaymentMethod> transformPaymentMethods(List<PaymentMethodRealm> paymentsRealm) {
        List<PaymentMethod> paymentMethods = new ArrayList<>();

        for (PaymentMethodRealm realmPayment : paymentsRealm) {
            PaymentMethod paymentMethod = new PaymentMethod(realmPayment.getToken(), realmPayment.getGatewayType(), realmPayment.getCurrency());
            paymentMethod.setName(realmPayment.getName());
            paymentMethod.setId(realmPayment.getPaymentMethodId());
            paymentMethod.setDescription(realmPayment.getDescription());
            paymentMethod.setVariant(realmPayment.getVariant());
            paymentMethod.setActive(realmPayment.isActive());
            paymentMethod.setHolderName(realmPayment.getHolderName());
            paymentMethod.setExpiresAt(realmPayment.getExpiresAt());
            paymentMethod.setMonth(realmPayment.getMonth());
            paymentMethod.setYear(realmPayment.getYear());
            // The stored expiry value is wrapped in a Joda DateTime before being set, alongside
            // the separate expiresAt, month and year values copied above.
            DateTime expiryDate = new DateTime(realmPayment.getExpiryDate());
            paymentMethod.setExpiryDate(expiryDate);

            paymentMethods.add(paymentMethod);
        }

        return paymentMethods;
    }
}
