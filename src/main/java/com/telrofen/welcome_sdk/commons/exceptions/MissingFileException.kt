package com.telrofen.welcome_sdk.commons.exceptions

/** The image or document file a stored module points to is no longer on the device. */
class MissingFileException : Exception()
