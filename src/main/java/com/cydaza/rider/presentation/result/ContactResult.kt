package com.cydaza.rider.presentation.result

/**
 * The outcome a trusted-contact screen hands back to the screen that opened it (MiraTorResult is
 * one).
 */
interface ContactResult
