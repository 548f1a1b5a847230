/*
 * Maps a question's input type and optional predefined type to the kind of text it takes;
 * isSingleLine tells the field whether to keep input on one line.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** The kind of text a text question takes: it decides the keyboard, the hint and the check. */
enum class TextInputType(val isSingleLine: Boolean) {
    /**
     * TEXT is the only kind that allows several lines.
     */
    TEXT(false),
    NUMBER(true),
    CPF(true),
    EMAIL(true),
    CAPITALIZED_TEXT(true);

    companion object {
        /**
         * A predefined type wins over the input type. For example, NUMBER with predefined CPF
         * gives CPF. With no predefined type, NUMBER gives NUMBER, EMAIL gives EMAIL, and any
         * other type falls back to TEXT.
         */
        fun from(type: DynamicForms.InputType, predefinedType: DynamicForms.PredefinedInputType?): TextInputType =
            when (predefinedType) {
                DynamicForms.PredefinedInputType.CPF -> CPF
                DynamicForms.PredefinedInputType.EMAIL -> EMAIL
                DynamicForms.PredefinedInputType.CAPITALIZED_TEXT -> CAPITALIZED_TEXT
                null -> when (type) {
                    DynamicForms.InputType.NUMBER -> NUMBER
                    DynamicForms.InputType.EMAIL -> EMAIL
                    else -> TEXT
                }
            }
    }
}
