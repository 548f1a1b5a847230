/*
 * Empty final class. ComponentBuilder's public constructor accepts one and ignores it.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

public final class GatewayInjectorStub {
}
