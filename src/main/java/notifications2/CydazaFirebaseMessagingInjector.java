/*
 * Writes dependencies straight into fields of a CydazaFirebaseMessagingService. The class is
 * abstract and declares only static methods, so callers invoke them directly and pass the service
 * instance. No call order is needed because each method touches a different field, and calling one
 * again replaces the earlier value.
 */
package notifications2;

import app.bundle.OptionalStringSource;
import app.notification.SyncDevicesUseCase;
import app.push.PushHandler;
import auth.events.AuthEventStream;
import com.cydaza.rider.push.CydazaFirebaseMessagingService;
import dagger.MembersInjector;
import device2.PushTokenInstallationProvider;
import java.util.Set;

/**
 * Each method sets exactly one field on the service. Parameter names differ from the fields they
 * fill; for example, sessionStore ends up in getPushToken and logger in notificationMetricManager.
 */
public abstract class CydazaFirebaseMessagingInjector
    implements MembersInjector<CydazaFirebaseMessagingService> {
  public static void injectSessionStore(
      CydazaFirebaseMessagingService instance, OptionalStringSource sessionStore) {
    instance.getPushToken = sessionStore;
  }

  /**
   * The handler set is stored by reference in messageProcessors, so later changes to that set are
   * seen through the service.
   */
  public static void injectPushTokens(
      CydazaFirebaseMessagingService instance, Set<PushHandler> pushTokens) {
    instance.messageProcessors = pushTokens;
  }

  public static void injectNotifier(
      CydazaFirebaseMessagingService instance, AuthEventStream notifier) {
    instance.notificationCenter = notifier;
  }

  public static void injectLogger(
      CydazaFirebaseMessagingService instance, ProcessorNameBuffer logger) {
    instance.notificationMetricManager = logger;
  }

  /**
   * The PushTokenInstallationProvider goes into savePushToken, and the SyncDevicesUseCase below
   * goes into sendDeviceInformationForAllUsers.
   */
  public static void injectPushRegistrar(
      CydazaFirebaseMessagingService instance, PushTokenInstallationProvider pushRegistrar) {
    instance.savePushToken = pushRegistrar;
  }

  public static void injectMessageHandler(
      CydazaFirebaseMessagingService instance, SyncDevicesUseCase messageHandler) {
    instance.sendDeviceInformationForAllUsers = messageHandler;
  }
}
