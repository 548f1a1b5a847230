package com.telrofen.welcome_sdk.data

/**
 * The kind of face template getFaceTemplate asks the server for. The approval step asks for no
 * kind in particular: defaultType() sends the field empty, so the server answers with its default.
 */
class TemplateType private constructor() {
    companion object {
        fun defaultType(): String? = null
    }
}
