/*
 * Acts as a named source whose dispatch runs a certificate fetch on the injected executor and
 * passes results to a ResultHandler that wraps the callback. The name comes from PrefKeyLookup,
 * computed once on first use.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncSubscriber implements Callbacks<NamedList2> {
   public final KeyStoreCertificateFetcher fetcher;
   public final TaskExecutor executor;
   public final Lazy nameLazy;

   public AsyncSubscriber(KeyStoreCertificateFetcher fetcher, TaskExecutor handler) {
      super();
      this.fetcher = fetcher;
      this.executor = handler;
      // Lazy defers the PrefKeyLookup call until the first getName and caches its result for later
      // calls.
      this.nameLazy = LazyKt.lazy(() -> PrefKeyLookup.INSTANCE.invoke());
   }

   @Override
   public final String getName() {
      return (String)this.nameLazy.getValue();
   }

   @Override
   public final void dispatch(GuardedCheckRunner runner, RetryCallback callback) {
      this.executor.execute(() -> fetchAndDeliver(this, callback));
   }

   public static void fetchAndDeliver(AsyncSubscriber subscriber, Function1 callback) {
      try {
         subscriber.fetcher.fetchCertificates(new ResultHandler(subscriber, callback));
      } catch (Throwable th) {
         // Throwables from fetchCertificates are caught here, so none escapes the executor task.
         ResultKt.createFailure(th);
      }
   }
}
