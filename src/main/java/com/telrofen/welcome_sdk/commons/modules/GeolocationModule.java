/*
 * Dagger module that chooses the device's location backend and builds the GeolocationManager
 * around it, with both bindings annotated ApplicationScope. providesILocationFetcher checks Google
 * services first and Huawei second, returning the matching fetcher or null.
 * providesGeolocationManager accepts that possibly null fetcher.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class GeolocationModule {
  private static int counterA = 0;
  private static int counterB = 1;

  @Provides
  @ApplicationScope
  @Nullable
  public LocationFetcher providesILocationFetcher(Application application) {
    int i = counterB + 45;
    counterA = i % 128;
    boolean googleServicesAvailable = GoogleUtils.isGoogleServicesAvailable(application);
    if (i % 2 != 0) {
      int i1 = 91 / 0;
    }
    // Google location services are preferred, Huawei is the fallback
    if (!googleServicesAvailable) {
      // Reached only when Google services are absent. For example, a device with Huawei services
      // but no Google services gets a HuaweiLocationFetcherImpl.
      if (HuaweiUtils.isHuaweiServicesAvailable(application)) {
        return new HuaweiLocationFetcherImpl(application);
      }
      // When neither service is available the result is null, which is why this method and the
      // fetcher parameter of providesGeolocationManager are both marked Nullable.
      return null;
    }
    GoogleLocationFetcherImpl googleLocationFetcherImpl = new GoogleLocationFetcherImpl(application);
    counterB = (counterA + 95) % 128;
    return googleLocationFetcherImpl;
  }

  @Provides
  @ApplicationScope
  public GeolocationManager providesGeolocationManager(Application application, @Nullable LocationFetcher aLocationFetcher) {
    GeolocationManager geolocationManager = new GeolocationManager(application, aLocationFetcher);
    int i = counterB + 17;
    counterA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return geolocationManager;
  }
}
