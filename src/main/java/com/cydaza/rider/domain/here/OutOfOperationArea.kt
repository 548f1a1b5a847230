/*
 * Throwable for a location outside an operation area; the area detail is optional and defaults to
 * null.
 */
package com.cydaza.rider.domain.here

import com.cydaza.rider.domain.here.area.OperationAreaDetail

class OutOfOperationArea(val area: OperationAreaDetail? = null) : Throwable()
