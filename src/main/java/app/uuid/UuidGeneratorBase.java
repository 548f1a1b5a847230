package app.uuid;

/**
 * Common base class for UUID generators.
 */
public abstract class UuidGeneratorBase {
}
