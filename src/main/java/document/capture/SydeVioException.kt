/*
 * Throwable type with no message or cause, carrying no data.
 */
package document.capture

class SydeVioException : Throwable()
