/*
 * Marker type: implementers take part in standard Java serialization.
 */
package app.contracts;

import java.io.Serializable;

public interface Snapshot extends Serializable {}
