package com.cydaza.rider.domain.here.area

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * The operation area an OutOfOperationArea error may carry. No code reads its contents yet, so
 * it carries no fields.
 */
@DontObfuscate
class OperationAreaDetail
