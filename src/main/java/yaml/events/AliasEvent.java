/*
 * Event for a reference to an earlier anchored node. It requires the anchor that NodeEvent
 * otherwise allows to be null.
 */
package yaml.events;

import mark.Mark;

/**
 * Marks a reference to a previously anchored node.
 */
public final class AliasEvent extends NodeEvent {

    public AliasEvent(String anchor, Mark startMark, Mark endMark) {
        super(anchor, startMark, endMark);
        // The check runs after super stores the value, but a null anchor still aborts
        // construction.
        if (anchor == null) {
            throw new NullPointerException("anchor is not specified for alias");
        }
    }

    @Override
    public ID getNodeId() {
        return ID.Alias;
    }
}
