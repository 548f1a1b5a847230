/*
 * Generates time-based UUIDs. The constructor fixes the low 64 bits once from the clock sequence
 * and the node address, and nextUuid() builds the high 64 bits from each new timer timestamp, so
 * every UUID from one generator carries the same clock sequence.
 */
package app.uuid.generator;

import java.util.UUID;

import app.uuid.NodeAddress;
import app.uuid.UuidTimer;
import app.uuid.UuidGenerator;

public class TimeBasedUuidGenerator extends UuidGenerator {
    public final NodeAddress nodeAddress;
    public final long leastSigBits;
    public final UuidTimer timeSource;

    @Override
    public UUID nextUuid() {
        return fromTimestamp(this.timeSource.timestamp());
    }

    public TimeBasedUuidGenerator(NodeAddress nodeAddress, UuidTimer timeSource) {
        byte[] uuidBytes = new byte[16];
        NodeAddress address = nodeAddress != null ? nodeAddress : NodeAddress.defaultAddress();
        this.nodeAddress = address;
        address.writeTo(uuidBytes, 10);
        int clockSequence = timeSource.clockSequence();
        // Clock sequence 0x1234 gives byte 8 = 0x12 and byte 9 = 0x34; applyVariant later replaces
        // the top two bits of byte 8.
        uuidBytes[8] = (byte) (clockSequence >> 8);
        uuidBytes[9] = (byte) clockSequence;
        this.leastSigBits = UuidUtils.applyVariant(UuidUtils.readLong(uuidBytes, 8));
        this.timeSource = timeSource;
    }

    // Places the low 32 timestamp bits first, then swaps the 16-bit halves of the high part and sets version 1
    public UUID fromTimestamp(long timestamp) {
        int high = (int) (timestamp >>> 32);
        int low = (int) timestamp;
        // For timestamp 0x0123456789ABCDEF, high 0x01234567 swaps to 0x45670123; masking with
        // 0xFFFF0FFF and ORing 0x1000 gives 0x45671123, so the upper bits become
        // 0x89ABCDEF45671123.
        int timeHigh = ((high >>> 16) | (high << 16)) & (-61441) | 4096;
        // The shift pair zero-extends timeHigh, so its sign bit cannot spill into the bits taken
        // by low.
        return new UUID(((long) low << 32) | (((long) timeHigh << 32) >>> 32), this.leastSigBits);
    }
}
