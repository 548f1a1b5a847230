/*
 * Declares an empty final class that has no members or behavior.
 */
package notifications2;

public final class PushDependencies {}
