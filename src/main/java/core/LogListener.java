/*
 * Logging sink with four levels; warning and error also carry a Throwable.
 */
package core;

public interface LogListener {

  void verbose(String tag);

  void debug(String tag);

  void warning(String tag, Throwable throwable);

  void error(String tag, Throwable throwable);
}
