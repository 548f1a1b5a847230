package com.telrofen.welcome_sdk.data

/**
 * Where the face template getFaceTemplate asks for is taken from. The approval step names no
 * origin: defaultOrigin() sends the field empty, so the server answers with its default.
 */
class TemplateOrigin private constructor() {
    companion object {
        fun defaultOrigin(): String? = null
    }
}
