/*
 * Base for events that may carry an anchor. Here the anchor may be null; subclasses such as
 * AliasEvent add a stricter check.
 */
package yaml.events;

import mark.Mark;

/**
 * Base of the events that carry an anchor.
 */
public abstract class NodeEvent extends Event {
    public final String anchor;

    public NodeEvent(String anchor, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        this.anchor = anchor;
    }

    @Override
    public String describe() {
        // Reports only the anchor and prints null as the word null. Subclasses append their own
        // fields to this text.
        return "anchor=" + anchor;
    }

    public String getAnchor() {
        return anchor;
    }
}
