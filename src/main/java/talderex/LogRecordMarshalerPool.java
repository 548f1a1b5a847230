package talderex;

import java.util.Collection;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.BiFunction;

import wk0.d_2;

/**
 * Produces the marshaler for a batch of logs, reusing pooled instances only under REUSABLE_DATA.
 */
public class LogRecordMarshalerPool {
    public final tk0.b_2 exporterConfig;
    public final BiFunction<tj0.f, Integer, sk0.e_2> marshalerFactory;
    /**
     * A concurrent deque lets createMarshaler run on several threads at once. The pool grows to
     * the largest number of talderex in use at the same time.
     */
    public final Deque<LogsRequestMarshaler> pool = new ConcurrentLinkedDeque<>();

    public LogRecordMarshalerPool(tk0.b_2 exporterConfig, BiFunction<tj0.f, Integer, sk0.e_2> marshalerFactory) {
        this.exporterConfig = exporterConfig;
        this.marshalerFactory = marshalerFactory;
    }

    public sk0.e_2 createMarshaler(Collection<d_2> logs) {
        if (this.exporterConfig != tk0.b_2.REUSABLE_DATA) {
            // A new ResourceLogsListMarshaler is built for every batch, with nothing pooled.
            return this.marshalerFactory.apply(ResourceLogsListMarshaler.create(logs), logs.size());
        }
        // Takes from the head of the pool; when the pool is empty, a new marshaler is made.
        LogsRequestMarshaler polled = this.pool.poll();
        if (polled == null) {
            polled = new LogsRequestMarshaler();
        }
        LogsRequestMarshaler marshaler = polled;
        marshaler.load(logs);
        // The reusable marshaler goes back to the pool once it has been released.
        return this.marshalerFactory.apply(marshaler, logs.size()).n(() -> {
            // Reset runs before the marshaler is re-added, so the next poll never sees this
            // batch's state. It must not be used after release.
            marshaler.reset();
            this.pool.add(marshaler);
        });
    }

    public tk0.b_2 getExporterConfig() {
        return this.exporterConfig;
    }
}
