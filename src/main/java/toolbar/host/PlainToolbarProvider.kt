/*
 * Contract for anything that can hand out a PlainToolbar instance.
 */
package toolbar.host

import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

interface PlainToolbarProvider {

    val toolbar: PlainToolbar

}
