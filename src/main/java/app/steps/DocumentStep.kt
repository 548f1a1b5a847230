/*
 * Visitor type for steps that act on a DocumentDetectionContext.
 */
package app.steps

import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

interface DocumentStep: DetectionContextVisitor<DocumentDetectionContext>
