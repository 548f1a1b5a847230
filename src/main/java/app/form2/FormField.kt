/*
 * Lets this package use vv.FormField under the name FormField.
 */
package app.form2

typealias FormField = vv.FormField
