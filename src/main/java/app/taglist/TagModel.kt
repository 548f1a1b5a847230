/*
 * Makes TagModel another name for UITagModel, interchangeable everywhere.
 */
package app.taglist

typealias TagModel = UITagModel
