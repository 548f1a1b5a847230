/*
 * Empty class; BuilderImpl takes one as a constructor argument it never uses.
 */
package com.cydaza.rider.presentation.vouchers.injector;

public final class VouchersInjectorHolder {}
