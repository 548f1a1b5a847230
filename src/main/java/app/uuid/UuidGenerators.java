package app.uuid;

import app.uuid.generator.TimeBasedUuidGenerator;

import java.io.IOException;
import java.util.Random;

public class UuidGenerators {

  /**
   * Shared default timer, created lazily.
   */
  public static UuidTimer defaultTimer;

  /**
   * Synchronized so that concurrent first calls create only one shared timer.
   */
  public static synchronized UuidTimer getDefaultTimer() {
    if (defaultTimer == null) { // lazy init
      try {
        // The Random is seeded with the current time, and null is passed as the second argument.
        defaultTimer = new UuidTimer(new Random(System.currentTimeMillis()), null);
      } catch (IOException e) {
        // The checked IOException from the timer constructor is rethrown unchecked, keeping the
        // cause.
        throw new IllegalArgumentException("Failed to create UUIDTimer with specified synchronizer: "
                + e.getMessage(), e);
      }
    }
    return defaultTimer;
  }

  /**
   * @return Generator using the default address and the default timer.
   */
  public static TimeBasedUuidGenerator newGenerator() {
    return newGeneratorFor(null);
  }

  /**
   * @param addressOrNull Node address to use; or null to denote "default".
   *
   * @return Generator that uses specified address and the default timer
   */
  public static TimeBasedUuidGenerator newGeneratorFor(NodeAddress addressOrNull) {
    return newGeneratorWithTimer(addressOrNull, null);
  }

  /**
   * @param addressOrNull Node address to use; or null to denote "default"
   * @param timerOrNull Timer to use; or null to use the shared default timer
   *
   * @return Generator that uses specified address and timer
   */
  public static TimeBasedUuidGenerator newGeneratorWithTimer(NodeAddress addressOrNull,
                                                             UuidTimer timerOrNull) {
    // A null timer means every generator built here shares the one default timer.
    if (timerOrNull == null) {
      timerOrNull = getDefaultTimer();
    }
    return new TimeBasedUuidGenerator(addressOrNull, timerOrNull);
  }
}
