/*
 * Contract for reporting an exception together with a message describing it.
 */
package app.network.logging;

public interface ErrorLogger {

	void log(Exception exception, String message);
}
