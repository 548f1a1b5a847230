package app.uuid;

import java.io.IOException;
import java.util.Random;

/**
 * Gives time-based UUIDs their timestamps (100 ns steps since 1582-10-15) and their clock
 * sequence. Timestamps never repeat: within one millisecond a counter adds the steps.
 */
public class UuidTimer {
  /**
   * 100 ns steps between 1582-10-15 and 1970-01-01.
   */
  private static final long UUID_EPOCH_OFFSET = 0x01B21DD213814000L;

  private final TimeSource timeSource;
  private final int clockSequence;
  private long lastTimestamp;

  /**
   * @param timeSource clock to read; null reads the system clock
   */
  public UuidTimer(Random random, TimeSource timeSource) throws IOException {
    this.timeSource = timeSource;
    this.clockSequence = random.nextInt() & 0xFFFF;
    this.lastTimestamp = toTimestamp(timeSource != null ? timeSource.readTime() : System.currentTimeMillis());
  }

  public int clockSequence() {
    return clockSequence;
  }

  public synchronized long timestamp() {
    long millis;
    try {
      millis = timeSource != null ? timeSource.readTime() : System.currentTimeMillis();
    } catch (IOException e) {
      throw new IllegalStateException("Failed to read time: " + e.getMessage(), e);
    }
    long timestamp = toTimestamp(millis);
    lastTimestamp = timestamp > lastTimestamp ? timestamp : lastTimestamp + 1;
    return lastTimestamp;
  }

  private static long toTimestamp(long millis) {
    return millis * 10000L + UUID_EPOCH_OFFSET;
  }
}
