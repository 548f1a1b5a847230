/*
 * Base activity for a screen that carries a configuration. onCreate gets a view model from
 * ViewModelProvider built with ConfiguredViewModelFactory, loads the configuration from the
 * launching intent into it, and may apply a display orientation; it then fires onConfigured and
 * onCreated to the registered LifecycleListeners. The overrides from onCreate through onStop are
 * final and only forward to listeners through notifyListeners, so subclasses add behaviour by
 * adding listeners, usually from their constructors. Broadcast receivers registered through the
 * helper methods are tracked and unregistered on every pause. onDestroy clears the listeners, the
 * configuration and the view model.
 */
package app.lifecycle2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.config2.BaseConfiguration;
import app.display.ScreenOrientation;
import app.logging.Logger2;
import app.mvp.BroadcastHelper;
import app.mvp.ConfigurableViewModel;
import app.mvp.ConfiguredViewModelFactory;

import com.zenratro.config.InvalidDisplayOrientationException;
import com.zenratro.config.PropertyNameNotFoundException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity2<Config extends BaseConfiguration, Model extends ConfigurableViewModel<Config>> extends AppCompatActivity {
    public static final String logTag = "c";
    public Config configuration;
    public ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
    /**
     * Filled by registerReceiver and registerReceiverForActions. onPause passes this list to
     * unregisterReceivers, whose removeAll of the list from itself empties it, so receivers must
     * be registered again on each resume.
     */
    public List<BroadcastReceiver> receivers = new ArrayList();
    public LinkedList<LifecycleListener> listeners = new LinkedList<>();
    public Model viewModel;

    /**
     * Adds Intent.FLAG_ACTIVITY_NEW_TASK (268435456) so a non-activity context can start it, then
     * writes the configuration into the intent with store before starting it; the target reads it
     * back in loadConfiguration.
     */
    public static void startWithConfig(@NonNull Context context, @NonNull Intent intent, @NonNull BaseConfiguration documentConfiguration) {
        intent.addFlags(268435456);
        documentConfiguration.store(intent);
        context.startActivity(intent);
    }

    public static void startClassWithConfig(@NonNull Context context, @NonNull Class<?> cls, @NonNull BaseConfiguration documentConfiguration) {
        startWithConfig(context, new Intent(context, cls), documentConfiguration);
    }

    public void addListener(LifecycleListener lifecycleListener) {
        this.listeners.push(lifecycleListener);
    }

    public void startWithoutCallback(@NonNull Intent intent) {
        startWithCallback(intent, null);
    }

    public void startWithCallback(@NonNull Intent intent, @Nullable Runnable runnable) {
        BroadcastHelper.INSTANCE.sendPackageBroadcastOnUiThread(this, intent, runnable);
    }

    public abstract Class<?> configurationClass();

    /**
     * Looks only at the permissions the app's own package requests (getPackageInfo with
     * PackageManager.GET_PERMISSIONS, 4096), not at whether they are granted at runtime. It
     * returns false when nothing is requested, or when the package lookup fails, which is logged.
     */
    public boolean hasPermission(String str) {
        try {
            String packageName = getPackageName();
            String[] requestedPermissions = getPackageManager().getPackageInfo(packageName, 4096).requestedPermissions;
            if (requestedPermissions != null) {
                for (String str2 : requestedPermissions) {
                    if (str2.equals(str)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.e(logTag, e);
        }
        return false;
    }

    public interface Notifier {
        void accept(LifecycleListener lifecycleListener);
    }

    // Listeners are pushed to the front, so walking backwards notifies them in registration order.
    public final void notifyListeners(Notifier notifier) {
        // Walks a snapshot array, so a listener that adds or removes listeners during its callback
        // does not disturb the loop.
        Object[] array = this.listeners.toArray();
        // With A added before B, push makes the list [B, A]; index 1 gives A first, then index 0
        // gives B.
        for (int length = array.length - 1; length >= 0; length--) {
            notifier.accept((LifecycleListener) array[length]);
        }
    }

    public final void notifyConfigured(final Bundle bundle) {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onConfigured(BaseActivity2.this, bundle);
            }
        });
    }

    public final void notifyDestroying() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onDestroying(BaseActivity2.this);
            }
        });
    }

    public final void notifyStopping() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onStopping(BaseActivity2.this);
            }
        });
    }

    public final void notifyCreated(final Bundle bundle) {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onCreated(BaseActivity2.this, bundle);
            }
        });
    }

    public final void notifyDestroyed() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onDestroyed(BaseActivity2.this);
            }
        });
    }

    public final void notifyPaused() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onPaused(BaseActivity2.this);
            }
        });
    }

    public final void notifyRestarted() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onRestarted(BaseActivity2.this);
            }
        });
    }

    public final void notifyResumed() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onResumed(BaseActivity2.this);
            }
        });
    }

    public final void notifyStarted() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onStarted(BaseActivity2.this);
            }
        });
    }

    public final void notifyStopped() {
        notifyListeners(new Notifier() {
            @Override // app.lifecycle2.BaseActivity2.Notifier
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onStopped(BaseActivity2.this);
            }
        });
    }

    /**
     * Only valid from loadConfiguration in onCreate until onDestroy, so listeners may call it from
     * onConfigured and onCreated.
     */
    public Config getConfiguration() {
        Config config = this.configuration;
        if (config != null) {
            return config;
        }
        throw new NullPointerException("The configuration is null and not available before the onCreate and after onDestroy lifecycle events.");
    }

    /**
     * The default null makes applyOrientationFromKey do nothing; a subclass returns the
     * configuration property name that holds its orientation.
     */
    public String getOrientationKey() {
        return null;
    }

    /**
     * Acts only when NFC is requested in the manifest and the device has an adapter; the reader
     * callback ignores every discovered tag.
     */
    public void enableNfcReaderMode() {
        if (hasPermission("android.permission.NFC")) {
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
            if (defaultAdapter != null) {
                defaultAdapter.enableReaderMode(this, new NfcAdapter.ReaderCallback() {
                    @Override // android.nfc.NfcAdapter.ReaderCallback
                    public void onTagDiscovered(Tag tag) {
                    }
                }, 256, null);
            }
        }
    }

    /**
     * Requires initViewModel first. The view model's configuration object is filled from the
     * launch intent and set back on the view model, so both share the loaded values.
     */
    public final void loadConfiguration() {
        this.configuration = this.viewModel.getConfiguration();
        this.configuration.load(getIntent());
        this.viewModel.setConfiguration(this.configuration);
    }

    /**
     * Stores the orientation both here and on the view model. An invalid value or missing property
     * is logged and leaves orientation at its previous value, PORTRAIT at first.
     */
    public final void applyOrientationFromKey() {
        String orientationKey = getOrientationKey();
        if (orientationKey != null) {
            try {
                this.orientation = this.configuration.getDisplayOrientation(orientationKey);
                this.viewModel.setDisplayOrientation(this.orientation);
            } catch (InvalidDisplayOrientationException e) {
                Logger2.e(getClass().getSimpleName(), e);
            } catch (PropertyNameNotFoundException e2) {
                Logger2.e(getClass().getSimpleName(), e2);
            }
        }
    }

    /**
     * ViewModelProvider keyed on this activity hands back an existing instance across
     * configuration changes. The factory, given an empty Bundle, the configuration class and the
     * resources, only builds one when none exists.
     */
    public final void initViewModel() {
        Class<?> modelClass = viewModelClass();
        this.viewModel = (Model) new ViewModelProvider(this, new ConfiguredViewModelFactory(this, new Bundle(), configurationClass(), getResources())).get((Class<? extends ViewModel>) modelClass);
    }

    public abstract Class<?> viewModelClass();

    /**
     * Removes the same three window flags that keepScreenOn adds.
     */
    public void clearKeepScreenOn() {
        Window window = getWindow();
        window.clearFlags(128);
        window.clearFlags(524288);
        window.clearFlags(4194304);
    }

    /**
     * Adds FLAG_KEEP_SCREEN_ON (128), FLAG_SHOW_WHEN_LOCKED (524288) and FLAG_DISMISS_KEYGUARD
     * (4194304).
     */
    public void keepScreenOn() {
        Window window = getWindow();
        window.addFlags(128);
        window.addFlags(524288);
        window.addFlags(4194304);
    }

    /**
     * Registers against the application context through BroadcastHelper for a single action, and
     * tracks the receiver so onPause unregisters it.
     */
    public void registerReceiver(@NonNull BroadcastReceiver broadcastReceiver, @NonNull String str) {
        this.receivers.add(broadcastReceiver);
        BroadcastHelper.INSTANCE.registerReceiverForIntent(getApplicationContext(), broadcastReceiver, str);
    }

    public void registerReceiverForActions(@NonNull BroadcastReceiver broadcastReceiver, @NonNull List<String> list) {
        this.receivers.add(broadcastReceiver);
        BroadcastHelper.INSTANCE.registerReceiversForIntents(getApplicationContext(), broadcastReceiver, list);
    }

    /**
     * Unregisters one receiver and drops it from tracking, so the next onPause does not unregister
     * it a second time.
     */
    public void unregisterTrackedReceiver(@NonNull BroadcastReceiver broadcastReceiver) {
        BroadcastHelper.INSTANCE.unregisterReceiver(getApplicationContext(), broadcastReceiver);
        this.receivers.remove(broadcastReceiver);
    }

    public void unregisterReceivers(@NonNull List<BroadcastReceiver> list) {
        BroadcastHelper.INSTANCE.unregisterReceivers(getApplicationContext(), list);
        this.receivers.removeAll(list);
    }

    /**
     * Uses the fragment's class name as the back-stack name. When popping back to an entry with
     * that name changes the stack, that earlier fragment is reused; otherwise the new fragment
     * replaces the content of container i and is recorded under that name.
     */
    public void showFragment(int i, Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String name = fragment.getClass().getName();
        if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
            supportFragmentManager.beginTransaction().replace(i, fragment).addToBackStack(name).commit();
        }
    }

    /**
     * Order matters: the view model must exist before loadConfiguration reads it, and the
     * configuration must be loaded before the orientation step and the listeners, which may call
     * getConfiguration.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModel();
        loadConfiguration();
        applyOrientationFromKey();
        notifyConfigured(bundle);
        notifyCreated(bundle);
    }

    /**
     * On API 27 and up, requests SCREEN_ORIENTATION_BEHIND (3) before finishing. Listeners and
     * fields are cleared only after both destroy notifications, and after that getConfiguration
     * throws.
     */
    @Override
    public final void onDestroy() {
        notifyDestroying();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(3);
        }
        notifyDestroyed();
        super.onDestroy();
        this.listeners.clear();
        this.configuration = null;
        this.viewModel = null;
    }

    /**
     * Listeners hear onPaused while their receivers are still registered; then every tracked
     * receiver is unregistered.
     */
    @Override
    public final void onPause() {
        super.onPause();
        notifyPaused();
        unregisterReceivers(this.receivers);
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        notifyRestarted();
    }

    @Override
    public final void onResume() {
        super.onResume();
        notifyResumed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        notifyStarted();
    }

    /**
     * onStopping reaches listeners before the platform stop runs, and onStopped after it.
     */
    @Override
    public final void onStop() {
        notifyStopping();
        super.onStop();
        notifyStopped();
    }
}
