package app.uuid;

import java.util.UUID;

/**
 * Adds only the abstract nextUuid contract to the empty base.
 */
public abstract class UuidGenerator extends UuidGeneratorBase {

  /**
   * Generates the next UUID.
   */
  public abstract UUID nextUuid();
}
