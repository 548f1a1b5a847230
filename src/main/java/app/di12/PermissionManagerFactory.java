/*
 * A static helper that gets a PermissionRequester from
 * ApplicationModule2.providePermissionChecker(context) and returns it through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import android.content.Context;
import com.cydaza.rider.permission.PermissionRequester;
import di.c_2;
import di.Preconditions2;

public abstract class PermissionManagerFactory implements c_2<PermissionRequester> {
  public static PermissionRequester providePermissionManager(ApplicationModule2 instance,
      Context context) {
    return Preconditions2.checkProvidesReturn(instance.providePermissionChecker(context));
  }
}
