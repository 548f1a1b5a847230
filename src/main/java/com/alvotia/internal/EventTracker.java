/*
 * Keeps the event bus, result handlers and a set of mappers, and runs tracking work only while a
 * feature flag is on. When the flag is on, trackGuarded runs the caller's block and then publishes
 * a signal of the given kind. When it is off, the block is skipped and, if the global switch is
 * set, a warning is logged.
 */
package com.alvotia.internal;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventTracker {
    public final FeatureFlagChecker featureFlags;
    public final EventBus eventBus;
    public final CachedValueHolder dispatcher;
    public final CachedResultHandler resultHandler;
    public final PendingResultProvider pendingProvider;
    public final ResultDispatcher2 resultDispatcher;
    public final LatestValueSource latestSource;
    public final EventBuilder eventBuilder;
    public final EventAddressMapper eventAddressMapper;
    public final SessionTimer sessionTimer;
    public final AddressMapper addressMapper;
    public final PaymentMethodMapper paymentMethodMapper;
    public final PaymentCouponMapper couponMapper;
    public final PaymentValueConverter valueConverter;

    public EventTracker(EventBus eventBus, CachedValueHolder cachedValueHolder, CachedResultHandler cachedResultHandler, PendingResultProvider pendingResultProvider, ResultDispatcher2 resultDispatcher2, LatestValueSource latestValueSource, FeatureFlagChecker featureFlagChecker) {
        this.eventBus = eventBus;
        this.dispatcher = cachedValueHolder;
        this.resultHandler = cachedResultHandler;
        this.pendingProvider = pendingResultProvider;
        this.resultDispatcher = resultDispatcher2;
        this.latestSource = latestValueSource;
        this.featureFlags = featureFlagChecker;
        // The builder and the mappers are created here rather than passed in, so each tracker gets
        // its own set.
        this.eventBuilder = new EventBuilder();
        this.eventAddressMapper = new EventAddressMapper();
        this.sessionTimer = new SessionTimer();
        // The address mapper receives this tracker's own event address mapper, so that mapper must
        // be created first.
        this.addressMapper = new AddressMapper(this.eventAddressMapper);
        this.paymentMethodMapper = new PaymentMethodMapper();
        this.couponMapper = new PaymentCouponMapper();
        this.valueConverter = new PaymentValueConverter();
    }

    public final void trackGuarded(SignalKind kind, Function0<Unit> block) {
        if (this.featureFlags.isEnabled()) {
            // The block runs first. If it throws, the exception propagates and nothing is
            // published.
            block.invoke();
            this.eventBus.publish(new KeyIdentityWrapper(kind), false);
        } else {
            // On this path the block never runs. The warning is logged under the DeviceSdk tag
            // only when the global switch is on.
            if (GlobalSwitch.enabled.get()) {
                String warning = (String) LazyStringCatalog.disabledWarning.getValue();
                Log.w("DeviceSdk", warning);
            }
        }
    }
}
