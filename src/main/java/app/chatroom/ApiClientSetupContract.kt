/*
 * Gives ApiSetup a second name; both denote one type.
 */
package app.chatroom

typealias ApiClientSetupContract = ApiSetup
