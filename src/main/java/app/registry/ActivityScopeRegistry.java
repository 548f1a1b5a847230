/*
 * Caches one ScopeFactory per activity class name, building it lazily through a provider function,
 * and returns it after applying select, checkSize, stop or update. The public constructor creates
 * one AtomicReference that every factory built by this registry shares as its id holder.
 */
package app.registry;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import carrier.CarrierIdStore;
import instrumentation.InstrumentationConfig;
import rum.screens.RumScreenTracker;
import tracing.Tracer;

public class ActivityScopeRegistry {

	public final Function<Activity, ScopeFactory> factoryProvider;
	/**
	 * Keyed by the fully qualified class name, so two live instances of the same activity class
	 * share one factory.
	 */
	public final Map<String, ScopeFactory> factories = new HashMap<>();

	public ActivityScopeRegistry(
			Tracer tracer,
			RumScreenTracker rumScreenTracker,
			CarrierIdStore carrierIdStore,
			InstrumentationConfig instrumentationConfig
	) {
		// A fresh, empty holder is created here, so the transaction id is shared across activities
		// of this registry only.
		this(tracer, rumScreenTracker, new AtomicReference<>(), carrierIdStore, instrumentationConfig);
	}

	@VisibleForTesting
	public ActivityScopeRegistry(
			Tracer tracer,
			RumScreenTracker rumScreenTracker,
			AtomicReference<String> txnIdHolder,
			CarrierIdStore carrierIdStore,
			InstrumentationConfig instrumentationConfig
	) {
		// The provider reads the instrumentation config for the specific activity at creation
		// time; later config changes do not reach factories already cached.
		this(
				activity -> ScopeFactory.builder(activity)
						.config(instrumentationConfig.configFor(activity))
						.idHolder(txnIdHolder)
						.tracer(tracer)
						.carrierIdStore(carrierIdStore)
						.screenTracker(rumScreenTracker)
						.build()
		);
	}

	@VisibleForTesting
	public ActivityScopeRegistry(Function<Activity, ScopeFactory> factoryProvider) {
		this.factoryProvider = factoryProvider;
	}

	public ScopeFactory getByKey(
			Activity activity,
			String activityKey
	) {
		return getOrCreate(activity).select(activityKey);
	}

	// One instance per activity class, created on first use
	public final ScopeFactory getOrCreate(Activity activity) {
		ScopeFactory scopeFactory = factories.get(activity.getClass().getName());
		if (scopeFactory == null) {
			scopeFactory = factoryProvider.apply(activity);
			factories.put(activity.getClass().getName(), scopeFactory);
		}
		return scopeFactory;
	}

	public ScopeFactory getWithSizeCheck(
			Activity activity
	) {
		// The size is read before getOrCreate, so with only A cached a first call for B passes
		// false and then inserts B; a later call passes true.
		boolean threadStackSizeChange = factories.size() > 1;
		return getOrCreate(activity).checkSize(threadStackSizeChange);
	}

	public ScopeFactory getStopped(
			Activity activity
	) {
		return getOrCreate(activity).stop();
	}

	public ScopeFactory getWithKey(
			Activity activity,
			String activityKey
	) {
		return getOrCreate(activity).update(activityKey);
	}
}
