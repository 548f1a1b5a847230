package app.uuid;

import java.io.IOException;

/**
 * Abstract class used to allow access to time.
 */
public abstract class TimeSource
{
  /**
   * Reads the current time.
   */
  public abstract long readTime() throws IOException;

  
  /**
   * Advances the current time as necessary.
   * 
   * @param msec Millisecond timestamp value that clock needs to advance to
   */
  public abstract long advanceTime(long msec) throws IOException;
}
