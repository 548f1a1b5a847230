/*
 * Base fragment that builds an activity-scoped view model and its configuration in onCreate, then
 * passes each lifecycle event on to registered callbacks. Subclasses supply the configuration and
 * view model classes. Every lifecycle override is final and only calls super and dispatch methods,
 * so behaviour is added through FragmentLifecycleCallbacks and ErrorHandler objects placed in the
 * two lists. Each dispatch copies its list to an array and walks it oldest first. Dialogs and
 * popups held in the two registries are dismissed on every pause.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.lifecycle3.DialogManager;
import app.lifecycle3.DialogRegistry;
import app.lifecycle3.PopupManager;
import app.lifecycle3.PopupRegistry;

import java.util.LinkedList;

import app.config2.BaseConfiguration;

import app.display.DisplayUtils;

import app.mvp.ConfigurableViewModel;
import app.mvp.BroadcastHelper;
import app.mvp.ConfiguredViewModelFactory;

import app.logging.Logger2;

public abstract class BaseFragment2<C extends BaseConfiguration, V extends ConfigurableViewModel<C>> extends Fragment {
    /**
     * Log tag used by runOnUiThread when the activity is gone.
     */
    public static final String TAG = "g";

    /**
     * Public and filled with push, so the newest handler sits at the head and dispatch reverses
     * that; this class never clears it.
     */
    public LinkedList<ErrorHandler> errorHandlers = new LinkedList<>();
    /**
     * Cleared at the end of onDestroy, after the post-destroy callbacks have run.
     */
    public LinkedList<FragmentLifecycleCallbacks> lifecycleCallbacks = new LinkedList<>();

    /**
     * Both registries are emptied with dismissAll at the start of every onPause, before
     * super.onPause.
     */
    public DialogRegistry releasable = new DialogManager();
    public PopupRegistry cleanupHook = new PopupManager();

    /**
     * Both fields are null until onCreate assigns them; requireConfiguration guards the second.
     */
    public V viewModel;
    public C configuration;


    /**
     * Applied to one callback at a time. The two subinterfaces fix its type, so each dispatch
     * method can cast the array elements to the matching callback type.
     */
    public interface Action2<L extends Callback2> {
        void apply(L l);
    }

    public interface ErrorHandlerAction extends Action2<ErrorHandler> {
    }

    public interface LifecycleAction extends Action2<FragmentLifecycleCallbacks> {
    }

    /**
     * Handed to the view model factory on each onCreate.
     */
    public abstract Class<C> createConfigurationClass();

    /**
     * Used as the ViewModelProvider key, so fragments of the same activity that ask for the same
     * class share one instance.
     */
    public abstract Class<V> createViewModelClass();

    /**
     * Must run after createViewModel. Takes the configuration object held by the view model, lets
     * it read from the hosting activity's intent and stores it back, so every onCreate reloads it
     * from the intent.
     */
    private void loadConfiguration() {
        configuration = viewModel.getConfiguration();
        Intent intent = getActivity().getIntent();
        configuration.load(intent);
        viewModel.setConfiguration(configuration);
    }

    /**
     * Scoped to the activity rather than the fragment, so ViewModelProvider keeps the instance
     * across activity recreation and uses the factory only when none of that class exists yet;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    private void createViewModel() {
        FragmentActivity activity = requireActivity();
        Class<V> viewModelClass = createViewModelClass();
        ViewModelProvider.Factory factory = new ConfiguredViewModelFactory(activity, new Bundle(), createConfigurationClass(), getResources());
        viewModel = new ViewModelProvider(activity, factory).get(viewModelClass);
    }

    /**
     * push inserts at the head and does not check for duplicates, so adding a handler twice means
     * it is called twice per dispatch.
     */
    public void addErrorHandler(ErrorHandler errorHandler) {
        errorHandlers.push(errorHandler);
    }

    public void addLifecycleCallbacks(FragmentLifecycleCallbacks callbacks) {
        lifecycleCallbacks.push(callbacks);
    }

    /**
     * Same as launchIntentWithCallback with no callback.
     */
    public void launchIntent(@NonNull Intent intent) {
        launchIntentWithCallback(intent, null);
    }

    /**
     * requireActivity throws before the helper is reached if the fragment is detached.
     */
    public void launchIntentWithCallback(@NonNull Intent intent, @Nullable Runnable callback) {
        BroadcastHelper.INSTANCE.sendPackageBroadcastOnUiThread(requireActivity(), intent, callback);
    }

    // Handlers are pushed to the front, so walking backwards visits them in registration order.
    public final void dispatchToErrorHandlers(ErrorHandlerAction action) {
        // A snapshot, so handlers added or removed by a handler during this loop don't change the
        // current pass. Example: after adding A then B the list is [B, A], so index 1 calls A
        // first and index 0 then calls B.
        Object[] handlers = errorHandlers.toArray();
        for (int index = handlers.length - 1; index >= 0; index--) {
            action.apply((ErrorHandler) handlers[index]);
        }
    }

    /**
     * Same order and snapshot rule as dispatchToErrorHandlers.
     */
    public final void dispatchToLifecycleCallbacks(LifecycleAction action) {
        Object[] callbacks = lifecycleCallbacks.toArray();
        for (int index = callbacks.length - 1; index >= 0; index--) {
            action.apply((FragmentLifecycleCallbacks) callbacks[index]);
        }
    }

    /**
     * Each dispatch method wraps one FragmentLifecycleCallbacks method in a LifecycleAction. The
     * private ones are reached only from the final overrides below; the public ones are also
     * called there but can be called from elsewhere too.
     */
    private void dispatchPreCreate(Bundle savedInstanceState) {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPreCreate(BaseFragment2.this, savedInstanceState);
            }
        });
    }

    public final void dispatchActivityCreated() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onActivityCreated(BaseFragment2.this);
            }
        });
    }

    private void dispatchPreDestroy() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPreDestroy(BaseFragment2.this);
            }
        });
    }

    public final void dispatchPrePause() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPrePause(BaseFragment2.this);
            }
        });
    }

    public final void dispatchPreResume() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPreResume(BaseFragment2.this);
            }
        });
    }

    private void dispatchPreStop() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPreStop(BaseFragment2.this);
            }
        });
    }

    private void dispatchPostCreate(Bundle savedInstanceState) {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostCreate(BaseFragment2.this, savedInstanceState);
            }
        });
    }

    private void dispatchPostDestroy() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostDestroy(BaseFragment2.this);
            }
        });
    }

    private void dispatchPostPause() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostPause(BaseFragment2.this);
            }
        });
    }

    public final void dispatchPauseEnd() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPauseEnd(BaseFragment2.this);
            }
        });
    }

    public final void dispatchResumeEnd() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onResumeEnd(BaseFragment2.this);
            }
        });
    }

    private void dispatchPostResume() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostResume(BaseFragment2.this);
            }
        });
    }

    private void dispatchPostStart() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostStart(BaseFragment2.this);
            }
        });
    }

    private void dispatchPostStop() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostStop(BaseFragment2.this);
            }
        });
    }

    public final void dispatchAttach(Context context) {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onAttach(BaseFragment2.this, context);
            }
        });
    }

    public final void dispatchPostDetach() {
        dispatchToLifecycleCallbacks(new LifecycleAction() {
            @Override
            public void apply(FragmentLifecycleCallbacks callback) {
                callback.onPostDetach(BaseFragment2.this);
            }
        });
    }

    /**
     * Calls every registered handler in registration order with this fragment and the throwable;
     * nothing happens if no handler is registered.
     */
    public void dispatchError(Throwable throwable) {
        dispatchToErrorHandlers(new ErrorHandlerAction() {
            @Override
            public void apply(ErrorHandler receiver) {
                receiver.onError(BaseFragment2.this, throwable);
            }
        });
    }

    /**
     * Throws instead of returning null before onCreate has set the field.
     */
    public C requireConfiguration() {
        if (configuration == null) {
            throw new NullPointerException("The configuration is null and not available before the onCreate and after onDestroy lifecycle events.");
        }
        return configuration;
    }

    // Window / Display metrics.

    public Point getDisplaySize() {
        // Uses the application context's display together with the orientation held in the view
        // model; getActivity() is null when detached, so call this only while attached.
        return DisplayUtils.getDisplaySize(DisplayUtils.getDisplay(getActivity().getApplicationContext()), viewModel.getDisplayOrientation());
    }

    public int getScreenMetric() {
        // Width taken from the application context's display metrics, with the same attached-only
        // precondition.
        return DisplayUtils.getScreenWidth(DisplayUtils.getDisplayMetrics(getActivity().getApplicationContext()));
    }

    /**
     * Unlike the two methods above, this fails with a descriptive NullPointerException naming
     * whichever of activity, window manager or display is missing.
     */
    public int getRotation() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException("Activity is null.");
        }
        WindowManager window = activity.getWindowManager();
        if (window == null) {
            throw new NullPointerException("Window manager is null.");
        }
        Display display = window.getDefaultDisplay();
        if (display == null) {
            throw new NullPointerException("Display is null.");
        }
        // One of the Surface.ROTATION_* constants, 0 to 3.
        int rotation = display.getRotation();
        return rotation;
    }

    public int getRotationDegrees() {
        // Maps the quarter-turn index to degrees, so 2 gives 180; any value outside 0 to 3 falls
        // to default and yields 0.
        switch (getRotation()) {
            default:
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
        }
    }

    /**
     * When the fragment is detached the action is logged and dropped, not queued.
     */
    public final void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        } else {
            Logger2.log(TAG, "Intent to run a runnable on the activity while the activity does (no longer) exist.");
        }
    }

    @Deprecated
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // dispatchActivityCreated runs after the platform call.
        super.onActivityCreated(savedInstanceState);
        dispatchActivityCreated();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        dispatchAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the view model must exist before loadConfiguration reads from it. Both
        // the pre-create and post-create callbacks run after super.onCreate and after loading, so
        // they can already use requireConfiguration.
        createViewModel();
        loadConfiguration();
        dispatchPreCreate(savedInstanceState);
        dispatchPostCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // The pre callback runs before super.onDestroy and the post callback after it. Clearing
        // the list last means the post-destroy event still reaches every callback.
        dispatchPreDestroy();
        super.onDestroy();
        dispatchPostDestroy();

        lifecycleCallbacks.clear();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Only a post callback here; it runs after super.onDetach.
        dispatchPostDetach();
    }

    @Override
    public final void onPause() {
        // Dialogs and popups are dismissed first, before super.onPause and before any pause
        // callback.
        releasable.dismissAll();
        cleanupHook.dismissAll();

        super.onPause();
        // All three pause callbacks run after super.onPause, in this fixed order.
        dispatchPrePause();
        dispatchPostPause();
        dispatchPauseEnd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All resume callbacks run after super.onResume, in the order pre, post, end.
        dispatchPreResume();
        dispatchPostResume();
        dispatchResumeEnd();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Start has only a post callback.
        dispatchPostStart();
    }

    @Override
    public final void onStop() {
        // Like onDestroy, the platform call sits between a pre and a post callback.
        dispatchPreStop();
        super.onStop();
        dispatchPostStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Final and adds nothing, so subclasses cannot hook view creation here.
        super.onViewCreated(view, savedInstanceState);
    }
}
