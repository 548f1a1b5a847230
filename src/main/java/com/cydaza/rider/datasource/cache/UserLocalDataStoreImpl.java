/*
 * Persists logged-in users in the default Realm database, turning domain LoggedUser objects into
 * UserRealm records with nested credit and payment-method objects, and reading them back through
 * the injected UserRealmMapper. Saving looks a user up by id first: a new id creates a record, and
 * an existing one is handed to updateLoggedUser, which rewrites it in place. Each write method
 * opens and commits its own transaction on the single Realm instance opened in the constructor, so
 * writes run one after another and never inside an outer transaction. Reads return mapped domain
 * objects, and getAllLoggedUsers reuses one shared list.
 */
package com.cydaza.rider.datasource.cache;

import android.content.Context;

import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.datasource.cache.models.AvailableCreditRealm;
import com.cydaza.rider.datasource.cache.models.PaymentMethodRealm;
import com.cydaza.rider.datasource.cache.models.UserRealm;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.payment_methods.PaymentMethod;
import com.cydaza.rider.io.promotions.AvailableCredit;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class UserLocalDataStoreImpl implements UserLocalDataStore {

   /**
    * Default Realm instance opened once in the constructor and shared by every method; Realm
    * instances are tied to the thread that opened them, so this store is used from that thread.
    */
   Realm realm;
   /**
    * Converts stored UserRealm records into LoggedUser domain objects for the read methods.
    */
   UserRealmMapper mapper;
   /**
    * Result buffer for getAllLoggedUsers, cleared and refilled on each call, so the same list
    * object is returned every time and its contents change on the next call.
    */
   List<LoggedUser> users;

   /**
    * Rejects a null context or mapper with an IllegalArgumentException before any Realm setup
    * runs.
    */
   public UserLocalDataStoreImpl(Context context, UserRealmMapper mapper) {
      if(context == null)
         throw new IllegalArgumentException("Invalid arguments, you must provide a valid context");
      if(mapper == null)
         throw new IllegalArgumentException("Invalid arguments, you must provide a valid realmMapper");

      // Realm.init must run before getDefaultInstance, which opens the database with the default
      // configuration.
      Realm.init(context);
      this.realm = Realm.getDefaultInstance();
      this.mapper = mapper;

      users = new ArrayList<>();
   }

   /**
    * Fetches the first UserRealm whose id equals the given id and maps it. When no record matches,
    * findFirst yields null and that null goes to the mapper unchecked, unlike in getActiveUser.
    */
   @Override public LoggedUser getLoggedUser(String id) {
      LoggedUser user = null;

          /*Retrieve logged user from Realm*/
      UserRealm userRealm = realm.where(UserRealm.class).equalTo("id", id).findFirst();
      user = mapper.resolve(userRealm);

      return user;
   }

   /**
    * Inserts a user record or, when one with the same id already exists, delegates to
    * updateLoggedUser. String fields are copied only when non-null, so missing values keep the
    * Realm field default, while the boolean flags are always copied.
    */
   @Override public void saveLoggedUser(LoggedUser user) {

      List<AvailableCredit> credits;
      PaymentMethodCollection collection;

      /*Make sure we don't override an user with a null user var*/
      if (user == null) {
         // A null user is ignored and nothing is written.
         return;
      }

      /*Check if User already exists in the database*/
      UserRealm realmUser = realm.where(UserRealm.class).equalTo("id", user.getId()).findFirst();

      /*Since user already exist we update all attributes and return*/
      if (realmUser != null) {
         // The lookup and this hand-off happen before beginTransaction because updateLoggedUser
         // opens its own transaction, and Realm does not allow one transaction inside another.
         updateLoggedUser(user, realmUser);
         return;
      }

      /*create new user instance*/
      realm.beginTransaction();
      // Everything from here to commitTransaction, including the nested credit and payment
      // objects, is written in one transaction, so a new user becomes visible together with its
      // children.
      UserRealm userRealm = realm.createObject(UserRealm.class);

      userRealm.setId(user.getId());

      if (user.getName() != null) {
         userRealm.setName(user.getName());
      }
      if (user.getSurname() != null) {
         userRealm.setSurname(user.getSurname());
      }
      if (user.getEmail() != null) {
         userRealm.setEmail(user.getEmail());
      }
      if (user.getPhoneNumber() != null) {
         userRealm.setPhoneNumber(user.getPhoneNumber());
      }
      if (user.getMobileCC() != null) {
         userRealm.setMobileCc(user.getMobileCC());
      }
      if (user.getMobileNum() != null) {
         userRealm.setMobileNum(user.getMobileNum());
      }
      if (user.getAvatarUrl() != null) {
         userRealm.setAvatarUrl(user.getAvatarUrl());
      }
      if (user.getCountry() != null) {
         userRealm.setCountry(user.getCountry());
      }
      if (user.getInvitationCode() != null) {
         userRealm.setInvitationCode(user.getInvitationCode());
      }
      if (user.getInvitationValueFormatted() != null) {
         userRealm.setInvitationValue(user.getInvitationValueFormatted());
      }
      if (user.getAuthToken() != null) {
         userRealm.setAuthToken(user.getAuthToken());
      }
      if (user.getGcmToken() != null) {
         userRealm.setGcmToken(user.getGcmToken());
      }
      userRealm.setPaymentMethodRequired(user.isPaymentMethodRequired());
      if (user.getSelectedPaymentMethodId() != null){
         userRealm.setSelectedPaymentMethodId(user.getSelectedPaymentMethodId());
      }
      userRealm.setChargeCodeRequired(user.isChargeCodeRequired());
      if (user.getChargeCodeFormat() != null) {
         userRealm.setChargeCodeFormat(user.getChargeCodeFormat());
      }
      userRealm.setActive(user.isActive());

      // Each AvailableCredit becomes a new AvailableCreditRealm linked to the user; on a freshly
      // created record, clearing the list just starts it empty. Example: two credits on the domain
      // user give two new credit objects and a credits list of size two.
      credits = user.getAvailableCredits();
      userRealm.getCredits().clear();
      for (AvailableCredit credit : credits) {
         AvailableCreditRealm creditRealm = realm.createObject(AvailableCreditRealm.class);
         if (credit.getCredit() != null) {
            creditRealm.setCredit(credit.getCredit());
         }
         if (credit.getCurrency() != null) {
            creditRealm.setCurrency(credit.getCurrency());
         }
         userRealm.getCredits().add(creditRealm);
      }
      collection = user.getPaymentMethodCollection();
      userRealm.getPaymentMethods().clear();
      // Each PaymentMethod in the collection is copied field by field into a new
      // PaymentMethodRealm, skipping null fields. The domain id is stored as paymentMethodId, and
      // the expiry date is stored through toDate().
      for (PaymentMethod creditCard : collection.get()) {
         PaymentMethodRealm paymentMethodRealm = realm.createObject(PaymentMethodRealm.class);
         paymentMethodRealm.setActive(creditCard.getActive());
         if (creditCard.getCurrency() != null) {
            paymentMethodRealm.setCurrency(creditCard.getCurrency());
         }
         if (creditCard.getDescription() != null) {
            paymentMethodRealm.setDescription(creditCard.getDescription());
         }
         if (creditCard.getExpiresAt() != null) {
            paymentMethodRealm.setExpiresAt(creditCard.getExpiresAt());
         }
         if (creditCard.getExpiryDate() != null) {
            paymentMethodRealm.setExpiryDate(creditCard.getExpiryDate().toDate());
         }
         if (creditCard.getGatewayType()!=null) {
            paymentMethodRealm.setGatewayType(creditCard.getGatewayType());
         }
         if (creditCard.getHolderName()!=null){
            paymentMethodRealm.setHolderName(creditCard.getHolderName());
         }
         if (creditCard.getMonth() != null){
            paymentMethodRealm.setMonth(creditCard.getMonth());
         }
         if (creditCard.getName() != null) {
            paymentMethodRealm.setName(creditCard.getName());
         }
         if (creditCard.getNumber() != null) {
            paymentMethodRealm.setNumber(creditCard.getNumber());
         }
         if (creditCard.getId() != null) {
            paymentMethodRealm.setPaymentMethodId(creditCard.getId());
         }
         if (creditCard.getToken() != null) {
            paymentMethodRealm.setToken(creditCard.getToken());
         }
         if (creditCard.getVariant() != null) {
            paymentMethodRealm.setVariant(creditCard.getVariant());
         }
         if (creditCard.getYear() != null) {
            paymentMethodRealm.setYear(creditCard.getYear());
         }
         userRealm.getPaymentMethods().add(paymentMethodRealm);
      }
      realm.commitTransaction();

   }

   /**
    * Overwrites an existing stored record in place from the domain user, inside its own
    * transaction. Fields that are null on the domain user leave the stored value untouched, so
    * this acts as a merge: a stored email of a@x with an incoming null email keeps a@x. The
    * boolean flags are always overwritten.
    */
   @Override public void updateLoggedUser(LoggedUser original, UserRealm updated) {
      List<AvailableCredit> credits;
      PaymentMethodCollection collection;

      realm.beginTransaction();

      // The id is copied too; when reached from saveLoggedUser, it already matches the stored id.
      if (original.getId() != null) {
         updated.setId(original.getId());
      }

      if (original.getName() != null) {
         updated.setName(original.getName());
      }
      if (original.getSurname() != null) {
         updated.setSurname(original.getSurname());
      }
      if (original.getEmail() != null) {
         updated.setEmail(original.getEmail());
      }
      if (original.getPhoneNumber() != null) {
         updated.setPhoneNumber(original.getPhoneNumber());
      }
      if (original.getMobileCC() != null) {
         updated.setMobileCc(original.getMobileCC());
      }
      if (original.getMobileNum() != null) {
         updated.setMobileNum(original.getMobileNum());
      }
      if (original.getAvatarUrl() != null) {
         updated.setAvatarUrl(original.getAvatarUrl());
      }
      if (original.getCountry() != null) {
         updated.setCountry(original.getCountry());
      }
      if (original.getInvitationCode() != null) {
         updated.setInvitationCode(original.getInvitationCode());
      }
      if (original.getInvitationValueFormatted() != null) {
         updated.setInvitationValue(original.getInvitationValueFormatted());
      }
      if (original.getAuthToken() != null) {
         updated.setAuthToken(original.getAuthToken());
      }
      if (original.getGcmToken() != null) {
         updated.setGcmToken(original.getGcmToken());
      }
      updated.setPaymentMethodRequired(original.isPaymentMethodRequired());
      if (original.getSelectedPaymentMethodId() != null){
         updated.setSelectedPaymentMethodId(original.getSelectedPaymentMethodId());
      }
      updated.setChargeCodeRequired(original.isChargeCodeRequired());
      if (original.getChargeCodeFormat() != null) {
         updated.setChargeCodeFormat(original.getChargeCodeFormat());
      }
      updated.setActive(original.isActive());

      // Unlike the insert path, the old credit objects are deleted from the database with
      // deleteAllFromRealm rather than just unlinked, so replaced credits do not linger as
      // unreferenced records. New ones are then built from the domain list.
      credits = original.getAvailableCredits();
      updated.getCredits().deleteAllFromRealm();
      for (AvailableCredit credit : credits) {
         AvailableCreditRealm creditRealm = realm.createObject(AvailableCreditRealm.class);
         if (credit.getCredit() != null) {
            creditRealm.setCredit(credit.getCredit());
         }
         if (credit.getCurrency() != null) {
            creditRealm.setCurrency(credit.getCurrency());
         }
         updated.getCredits().add(creditRealm);
      }

      collection = original.getPaymentMethodCollection();
      // Payment methods are replaced the same way: all stored ones for this user are deleted, then
      // recreated from the domain collection. A collection of three therefore yields exactly three
      // linked objects, however many existed before.
      updated.getPaymentMethods().deleteAllFromRealm();
      for (PaymentMethod creditCard : collection.get()) {
         PaymentMethodRealm paymentMethodRealm = realm.createObject(PaymentMethodRealm.class);
         paymentMethodRealm.setActive(creditCard.getActive());
         if (creditCard.getCurrency() != null) {
            paymentMethodRealm.setCurrency(creditCard.getCurrency());
         }
         if (creditCard.getDescription() != null) {
            paymentMethodRealm.setDescription(creditCard.getDescription());
         }
         if (creditCard.getExpiresAt() != null) {
            paymentMethodRealm.setExpiresAt(creditCard.getExpiresAt());
         }
         if (creditCard.getExpiryDate() != null) {
            paymentMethodRealm.setExpiryDate(creditCard.getExpiryDate().toDate());
         }
         if (creditCard.getGatewayType()!=null) {
            paymentMethodRealm.setGatewayType(creditCard.getGatewayType());
         }
         if (creditCard.getHolderName()!=null){
            paymentMethodRealm.setHolderName(creditCard.getHolderName());
         }
         if (creditCard.getMonth() != null){
            paymentMethodRealm.setMonth(creditCard.getMonth());
         }
         if (creditCard.getName() != null) {
            paymentMethodRealm.setName(creditCard.getName());
         }
         if (creditCard.getNumber() != null) {
            paymentMethodRealm.setNumber(creditCard.getNumber());
         }
         if (creditCard.getId() != null) {
            paymentMethodRealm.setPaymentMethodId(creditCard.getId());
         }
         if (creditCard.getToken() != null) {
            paymentMethodRealm.setToken(creditCard.getToken());
         }
         if (creditCard.getVariant() != null) {
            paymentMethodRealm.setVariant(creditCard.getVariant());
         }
         if (creditCard.getYear() != null) {
            paymentMethodRealm.setYear(creditCard.getYear());
         }
         updated.getPaymentMethods().add(paymentMethodRealm);
      }
      realm.commitTransaction();
   }

   /**
    * Matches every record with the given id, so duplicates are all removed. Realm does not cascade
    * deletes, so each user's credits and payment methods are deleted first, and then the matched
    * users are cleared, all in one transaction.
    */
   @Override public void deleteLoggedUser(String id) {
      RealmResults<UserRealm> realmUser = realm.where(UserRealm.class).equalTo("id",id).findAll();
      if (realmUser != null) {
         realm.beginTransaction();
         for (UserRealm u : realmUser) {
            u.getCredits().deleteAllFromRealm();
            u.getPaymentMethods().deleteAllFromRealm();
         }
         realmUser.clear();
         realm.commitTransaction();
      }
   }

   @Override public void deleteAllLoggedUsers() {
      RealmResults<UserRealm> realmUsers = realm.where(UserRealm.class).findAll();
      if (realmUsers != null) {
         realm.beginTransaction();
         // This removes every stored user. Nested credits and payment objects are deleted first.
         for (UserRealm u : realmUsers) {
            u.getCredits().deleteAllFromRealm();
            u.getPaymentMethods().deleteAllFromRealm();
         }
         // Clearing the results after the child deletions keeps both steps in the same
         // transaction, so they commit together.
         realmUsers.clear();
         realm.commitTransaction();
      }
   }

   /**
    * Returns the first record flagged active, or null when none is. If several are flagged, only
    * the first in query order is returned.
    */
   @Override public LoggedUser getActiveUser() {
      UserRealm realmUser = realm.where(UserRealm.class).equalTo("active", true).findFirst();
      return (realmUser == null)?null:mapper.resolve(realmUser);
   }

   /**
    * Maps every stored UserRealm into the shared users field and returns that field itself; an
    * empty table gives an empty list.
    */
   @Override public List<LoggedUser> getAllLoggedUsers() {
      LoggedUser aux;
      RealmQuery<UserRealm> query = realm.where(UserRealm.class);
      RealmResults<UserRealm> result = query.findAll();
      users.clear();
      for (UserRealm user:result){
         aux = mapper.resolve(user);
         users.add(aux);
      }
      return users;
   }

   /**
    * The parameter shadows the users field, so the loop iterates the given collection. Each user
    * goes through saveLoggedUser in its own transaction, so if one save fails, users saved before
    * it stay committed; null entries are skipped.
    */
   @Override public void saveAllLoggedUser(LoggedUserCollection users) {
      for (LoggedUser loggedUser:users) {
         saveLoggedUser(loggedUser);
      }
   }
}
