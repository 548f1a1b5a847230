/*
 * UserResource and UserRepository name the same type; either can be used.
 */
package app.user3

typealias UserResource = UserRepository
