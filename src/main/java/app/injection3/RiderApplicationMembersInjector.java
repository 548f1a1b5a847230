/*
 * Assigns dependency maps and collaborators to the fields of a RiderApplication. injectMembers
 * changes nothing, so each static inject method must be called to fill its one field. Three maps,
 * keyed by Activity, Service and BroadcastReceiver class, hold Providers of injector builders. The
 * other two methods set a startup coordinator and a permission flow controller.
 */
package app.injection3;

import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.appcompat.app.AppCompatActivity;

import app.component.ActivityInjectorBuilder;
import receiver.injection.ReceiverInjectorBuilder;
import service.ServiceInjectorBuilder;
import app.startup.ApplicationStartup;
import app.permission.PermissionFlowController;

import com.cydaza.rider.RiderApplication;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class RiderApplicationMembersInjector implements MembersInjector<RiderApplication> {

    /**
     * A RiderApplication passed only through this method keeps whatever values its fields already
     * held.
     */
    @Override
    public void injectMembers(RiderApplication instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * The map reference itself is stored and not copied, so later changes to the caller's map show
     * through the field.
     */
    public static void injectActivityInjectors(
            RiderApplication instance,
            Map<Class<? extends AppCompatActivity>, Provider<ActivityInjectorBuilder<?, ?, ?>>> activityInjectors) {
        instance.activityComponentBuilders = activityInjectors;
    }

    public static void injectServiceInjectors(
            RiderApplication instance,
            Map<Class<? extends Service>, Provider<ServiceInjectorBuilder<?, ?, ?>>> serviceInjectors) {
        instance.serviceComponentBuilders = serviceInjectors;
    }

    public static void injectReceiverInjectors(
            RiderApplication instance,
            Map<Class<? extends BroadcastReceiver>, Provider<ReceiverInjectorBuilder<?, ?, ?>>>
                    receiverInjectors) {
        instance.receiverComponentBuilders = receiverInjectors;
    }

    /**
     * The argument is stored in applicationBootstrapCoordinator.
     */
    public static void injectApplicationModule(
            RiderApplication instance, ApplicationStartup applicationBootstrapCoordinator) {
        instance.applicationBootstrapCoordinator = applicationBootstrapCoordinator;
    }

    /**
     * The PermissionFlowController argument is stored in the bugManager field.
     */
    public static void injectBugManager(RiderApplication instance, PermissionFlowController bugManager) {
        instance.bugManager = bugManager;
    }
}
