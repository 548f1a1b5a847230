/*
 * Keeps one Compose MutableState<String> per field id, seeded from the constructor map, so each
 * field's value can be observed and edited on its own. toMap reads every state's current value
 * into a plain map, and the companion saver stores that map and restores it by passing it back to
 * the constructor.
 */
package app.galnotro.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.mapSaver

@Stable
class FormFieldsState(initialFields: Map<String, String>) {

    /**
     * Insertion-ordered map from field id to its observable value; entries are added but never
     * removed.
     */
    private val fieldStates: MutableMap<String, MutableState<String>> = mutableMapOf()


    init {
        initialFields.forEach { (fieldName, value) ->
            fieldStates[fieldName] = mutableStateOf(value)
        }
    }

    fun getFieldState(id: String): MutableState<String> {
        // An unknown id gets a new empty-string state that is stored, so later calls and toMap
        // include it.
        return fieldStates.getOrPut(id) { mutableStateOf("") }
    }

    fun toMap(): Map<String, String> {
        return fieldStates.mapValues { (_, state) -> state.value }
    }

    companion object {
        fun saveFormFields(scope: SaverScope, item: FormFieldsState) : Map<String, String> {
            return item.toMap()
        }

        @Suppress("UNCHECKED_CAST")
        fun restoreFormFields(map: Map<String, Any?>) : FormFieldsState {
            // The map produced by saveFormFields holds only String values, which is why the
            // unchecked cast holds.
            return FormFieldsState(map as Map<String, String>)
        }

        val saver: Saver<FormFieldsState, Any> = mapSaver(
            save = { saveFormFields(this, it) },
            restore = { restoreFormFields(it) }
        )
    }
}
