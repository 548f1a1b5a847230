/*
 * Plain Throwable subclass with no message or cause of its own.
 */
package gpay2

class GPayException : Throwable()
