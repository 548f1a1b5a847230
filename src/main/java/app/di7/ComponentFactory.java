/*
 * Assembles the ApplicationStartup by passing twenty-one bootstraps and a SchedulerProvider2 to
 * ApplicationBootstrapModule.provideApplicationBootstraps, then passes the result through
 * Preconditions2.checkProvidesReturn. Every bootstrap parameter type here is the return type of
 * one of the other app.di7 factories, for instance AdjustBootstrap from ConfigFactory and
 * AlvotiaBootstrap from MapperFactory. This call therefore sits at the top of that graph.
 */
package app.di7;

import app.bootstrap.AdjustBootstrap;
import app.bootstrap.AdmobBootstrap;
import app.bootstrap.AnalyticsLifecycleBootstrap;
import app.bootstrap.AppBuildGuard;
import app.bootstrap.BrazeBootstrap;
import app.bootstrap.BugBrotherBootstrap;
import app.bootstrap.DeprecationBootstrap;
import app.bootstrap.FirstOpenBootstrap;
import app.bootstrap.HermesBootstrap;
import app.bootstrap.IncodeBootstrap;
import app.bootstrap.AlvotiaBootstrap;
import app.bootstrap.LifecycleApplicationBootstrap;
import app.bootstrap.LoggingBootstrap;
import app.bootstrap.ObservabilityBootstrap;
import app.bootstrap.OkHttpBootstrap;
import app.bootstrap.PlacesBootstrap;
import app.bootstrap.PushTokenBootstrap;
import app.bootstrap.ReachabilityBootstrap;
import app.bootstrap.RxErrorHandlerBootstrap;
import app.bootstrap.WebViewDebugBootstrap;
import app.bootstrap.ZendeskBootstrap;
import app.startup.ApplicationStartup;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

/**
 * The class is declared abstract and holds only a static method, so it is not instantiated
 * directly; callers use provideComponent.
 */
public abstract class ComponentFactory implements c_2<ApplicationStartup> {
  /**
   * The parameter order is the order of the module call below. Adding or removing a bootstrap
   * means changing this signature, the forwarded call and provideApplicationBootstraps together.
   */
  public static ApplicationStartup provideComponent(ApplicationBootstrapModule instance,
      AdjustBootstrap adjustBootstrap, AppBuildGuard appBuildGuard,
      AnalyticsLifecycleBootstrap analyticsLifecycleBootstrap, BrazeBootstrap brazeBootstrap,
      BugBrotherBootstrap bugBrotherBootstrap, FirstOpenBootstrap firstOpenBootstrap,
      OkHttpBootstrap okHttpBootstrap, PlacesBootstrap placesBootstrap,
      IncodeBootstrap incodeBootstrap,
      LifecycleApplicationBootstrap lifecycleApplicationBootstrap,
      LoggingBootstrap loggingBootstrap, ReachabilityBootstrap reachabilityBootstrap,
      DeprecationBootstrap deprecationBootstrap, PushTokenBootstrap pushTokenBootstrap,
      WebViewDebugBootstrap webViewDebugBootstrap, ZendeskBootstrap zendeskBootstrap,
      RxErrorHandlerBootstrap rxErrorHandlerBootstrap, AdmobBootstrap admobBootstrap,
      HermesBootstrap hermesBootstrap, ObservabilityBootstrap observabilityBootstrap,
      AlvotiaBootstrap alvotiaBootstrap, SchedulerProvider2 schedulerProvider) {
    // The arguments pass through positionally and unchanged, with the scheduler provider last.
    return Preconditions2.checkProvidesReturn(instance.provideApplicationBootstraps(adjustBootstrap, appBuildGuard, analyticsLifecycleBootstrap, brazeBootstrap, bugBrotherBootstrap, firstOpenBootstrap, okHttpBootstrap, placesBootstrap, incodeBootstrap, lifecycleApplicationBootstrap, loggingBootstrap, reachabilityBootstrap, deprecationBootstrap, pushTokenBootstrap, webViewDebugBootstrap, zendeskBootstrap, rxErrorHandlerBootstrap, admobBootstrap, hermesBootstrap, observabilityBootstrap, alvotiaBootstrap, schedulerProvider));
  }
}
