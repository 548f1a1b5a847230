package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The video selfie's face did not match after the last allowed retry. */
@Keep
class SelfieNotMatchedException : VideoSelfieException("Selfie not matched")
