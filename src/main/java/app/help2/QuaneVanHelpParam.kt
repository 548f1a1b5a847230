/*
 * A query parameter that sends a state name under the journey_state key.
 */
package app.help2

data class QuaneVanHelpParam(val quaneVanName:String) : QueryParam("journey_state", quaneVanName)
