/*
 * Empty class with an empty companion object that extension members can attach to.
 */
package http.response

class Singletons {
    companion object
}
