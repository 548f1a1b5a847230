/*
 * Returns wall-clock milliseconds. A shared instance exists, but the public constructor still
 * allows others.
 */
package app.uuid;

/**
 * Reads time from the system clock.
 */
public class SystemTimeSource
{
  public final static SystemTimeSource instance = new SystemTimeSource();
  public SystemTimeSource() { }
  public static SystemTimeSource getInstance() { return instance; }

  public long currentMillis()
  {
    return System.currentTimeMillis();
  }
}
