package yaml.events;

import mark.Mark;
import yaml.DumperOptions;

/**
 * Base for the events that open a sequence or a mapping. It adds a tag, an implicit flag and a
 * flow style, and the flow style must not be null.
 */
public abstract class CollectionStartEvent extends NodeEvent {
    public final String tag;
    public final boolean implicit;
    public final DumperOptions.FlowStyle flowStyle;

    public CollectionStartEvent(String anchor, String tag, boolean implicit,
                                Mark startMark, Mark endMark, DumperOptions.FlowStyle flowStyle) {
        super(anchor, startMark, endMark);
        this.tag = tag;
        this.implicit = implicit;
        if (flowStyle == null) {
            throw new NullPointerException("Flow style must be provided.");
        }
        this.flowStyle = flowStyle;
    }

    @Override
    public String describe() {
        // Extends the anchor text from NodeEvent, so the output reads as anchor, then tag, then
        // implicit.
        return super.describe() + ", tag=" + tag + ", implicit=" + implicit;
    }

    public boolean isImplicit() {
        return implicit;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFlow() {
        // True only for FLOW. Any other style gives false, and the constructor already rules out
        // null.
        return DumperOptions.FlowStyle.FLOW == flowStyle;
    }
}
