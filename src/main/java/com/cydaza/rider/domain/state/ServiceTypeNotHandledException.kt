/*
 * Signals a ServiceType value that the calling code does not handle.
 */
package com.cydaza.rider.domain.state

import app.journey.state2.ServiceType

class ServiceTypeNotHandledException(serviceType: ServiceType) : IllegalStateException("ServiceType $serviceType not handled")
