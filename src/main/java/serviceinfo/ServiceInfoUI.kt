/*
 * One title and value row; needAttention switches its text to the error colour.
 */
package serviceinfo

data class ServiceInfoUI(val title: String, val value: String, val needAttention: Boolean)
