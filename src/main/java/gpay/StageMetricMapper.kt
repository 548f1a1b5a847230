/*
 * Maps each PaymentResult kind one-to-one onto its Google Pay stage metric. The when has no else
 * branch, so a new PaymentResult kind must be added here.
 */
package gpay

import gpay2.PaymentResult
import metrics.Metric

fun PaymentResult.stageMetricValue() =
    when (this) {
        is PaymentResult.Success -> Metric.GPayProcess.GPayStage.Success
        is PaymentResult.Error -> Metric.GPayProcess.GPayStage.Failed
        is PaymentResult.Cancelled -> Metric.GPayProcess.GPayStage.Cancelled
        is PaymentResult.Unknown -> Metric.GPayProcess.GPayStage.Unknown
    }
