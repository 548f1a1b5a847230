/*
 * Lets app.picture code name camera.picture.Picture without importing it.
 */
package app.picture

typealias Picture = camera.picture.Picture
