package detection

/**
 * Common parent of the document library's detector configurations (template, cascade/xml and the
 * per-document base configuration). The subclasses carry every setting; callers use this type only
 * to accept any of them.
 */
abstract class BaseDetectorConfiguration
