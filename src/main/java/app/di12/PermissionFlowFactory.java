/*
 * A static helper that builds a PositionPermissionUseCase. It passes a PermissionRequester, a
 * DevicePositionResource and a SchedulerProvider2 to
 * DevicePositionModule.provideLocationPermissionChecker and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.chatroom.PositionPermissionUseCase;
import app.deviceposition.DevicePositionResource;
import com.cydaza.rider.permission.PermissionRequester;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class PermissionFlowFactory implements c_2<PositionPermissionUseCase> {
  public static PositionPermissionUseCase providePermissionFlow(DevicePositionModule instance,
      PermissionRequester permission, DevicePositionResource repository,
      SchedulerProvider2 scheduler) {
    return Preconditions2.checkProvidesReturn(instance.provideLocationPermissionChecker(permission, repository, scheduler));
  }
}
