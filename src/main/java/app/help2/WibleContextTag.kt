/*
 * A single fixed query parameter that always sends context_tag=wible.
 */
package app.help2

object WibleContextTag : QueryParam("context_tag", "wible")
