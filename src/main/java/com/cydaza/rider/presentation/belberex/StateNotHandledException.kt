/*
 * Exception with no message or cause, carrying no data beyond its type.
 */
package com.cydaza.rider.presentation.belberex

class StateNotHandledException : Exception()
