/*
 * Holds the settings that InputBottomSheet.show copies into the sheet: title, subtitle, fields,
 * and the add and close callbacks. The base init supplies an empty field list and do-nothing
 * callbacks. Subclasses overwrite these values in their own init blocks, which run after the base
 * init.
 */
package app.inputsheet

import androidx.compose.runtime.internal.StabilityInferred
import collections.ListUtils
import collections.Lists
import app.imageloader.TextWrapper
import com.cydaza.rider.R

@StabilityInferred(parameters = 0)
sealed class InputBottomSheetConfigurator {
    var onAddButtonClicked: (fragment: InputBottomSheet, fieldTexts: Map<Int, String>) -> Unit
    var onClosed: (fragment: InputBottomSheet) -> Unit
    var inputs: List<InputBottomField>
    var title: Int? = null
    var subtitle: Int? = null

    init {
        inputs = Lists.of()
        onAddButtonClicked = { _, _ -> }
        onClosed = {}
    }

    @StabilityInferred(parameters = 0)
    class ChargeCodeConfigurator(
        chargeCode: String?,
        chargeCodeFormat: String?,
        onChargeCodeAdded: (chargeCode: String) -> Unit,
        onDialogClosed: () -> Unit
    ) : InputBottomSheetConfigurator() {
        init {
            title = R.string.vehicle_selection_charge_code_title

            // The field's tag is the string resource id also used for its label, so the code is
            // read back by that id; with no entry, onChargeCodeAdded is not called.
            fun notifyChargeCode(fieldTexts: Map<Int, String>) {
                fieldTexts[R.string.vehicle_selection_charge_code_code_field]?.let {
                    onChargeCodeAdded(it)
                }
            }
            // Adding and closing both go through onFirstFieldDone, so the keyboard is hidden and
            // the sheet dismissed before the caller is notified.
            onAddButtonClicked = { fragment, fieldTexts ->
                fragment.onFirstFieldDone {
                    notifyChargeCode(fieldTexts)
                }
            }

            onClosed = { fragment ->
                fragment.onFirstFieldDone(onDialogClosed)
            }

            // One field only: a null chargeCodeFormat leaves just the non-blank check for the add
            // button, and a null chargeCode starts the field empty.
            inputs = ListUtils.listOf(
                InputBottomField(
                    tag = R.string.vehicle_selection_charge_code_code_field,
                    label = TextWrapper(R.string.vehicle_selection_charge_code_code_field),
                    hint = TextWrapper(""),
                    text = chargeCode?.let { TextWrapper(it) },
                    textFormatRegex = chargeCodeFormat
                )
            )
        }
    }
}
