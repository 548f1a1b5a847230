/*
 * Converts a StateRecord into an EventRecord6 by copying its scalar fields in order. The nested
 * policy snapshot is mapped through TimestampMapper.
 */
package com.alvotia.internal;

public final class RecordMapper implements Converter2 {
    public final TimestampMapper converter = new TimestampMapper();

    @Override
    public final Object convert(Object input) {
        StateRecord record = (StateRecord) input;
        // A null input maps to null rather than to an empty record.
        if (record == null) {
            return null;
        }
        long startTime = record.startTime;
        long endTime = record.endTime;
        int pollInterval = record.retryCount;
        int maxReads = record.maxItems;
        long tid = record.sequence;
        String stateLabel = record.label;
        String modeLabel = record.region;
        Boolean bool = record.enabled;
        DeviceSignalSnapshot extra = record.extra;

        SignalSnapshot policy = record.policy;
        // Only the policy is transformed here; the extra value is passed on as the same reference.
        SessionRecord3 mappedPolicy = TimestampMapper.toRecord(policy);

        return new EventRecord6(
                startTime,
                endTime,
                pollInterval,
                maxReads,
                tid,
                stateLabel,
                modeLabel,
                bool,
                extra,
                mappedPolicy);
    }
}
