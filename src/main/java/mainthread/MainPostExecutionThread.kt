/*
 * Makes app.concurrency.MainPostExecutionThread available under the mainthread package.
 */
package mainthread

typealias MainPostExecutionThread = app.concurrency.MainPostExecutionThread
