/*
 * Turns event payloads into tagged records and hands them to an event batcher. When the batcher
 * finishes, only its success flag is passed on to the caller's callback.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionsKt2;

public final class BatchSender {
    public interface CompletionCallback {
        void onComplete(boolean success);
    }

    public static final String batchTag = ((String) LazyStringCatalog.batchTagLazy.getValue());
    public final EventBatcher requester;

    public BatchSender(EventBatcher eventBatcher) {
        this.requester = eventBatcher;
    }

    public final void sendBatch(List<EventPayload> events, Variant source, CompletionCallback onComplete) {
        // The initial capacity comes from the events collection, with 10 as the default.
        ArrayList<EventRecord4> records = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(events, 10));
        for (EventPayload eventPayload : events) {
            // Each record carries the shared tag, the payload's JSON form, and that payload's own
            // timestamp and label.
            records.add(new EventRecord4(batchTag, PayloadParser.toJson(eventPayload), eventPayload.timestamp, eventPayload.label));
        }
        this.requester.enqueue(records, source, (success, results) -> notifyComplete(onComplete, success, results));
    }

    /**
     * The per-record results are dropped here. A null callback is allowed and is simply skipped.
     */
    public static final void notifyComplete(CompletionCallback onComplete, boolean success, List results) {
        if (onComplete != null) {
            onComplete.onComplete(success);
        }
    }
}
