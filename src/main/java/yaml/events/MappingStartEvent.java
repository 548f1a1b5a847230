package yaml.events;

import mark.Mark;
import yaml.DumperOptions;

public final class MappingStartEvent extends CollectionStartEvent {

    /**
     * Create Mapping Start Event
     * @param anchor - anchor of the mapping
     * @param tag - tag of the mapping
     * @param implicit - whether the tag is implicit
     * @param startMark - where the Event starts in the stream
     * @param endMark - where the Event ends in the stream
     * @param flowStyle - flow or block style of mapping
     */
    public MappingStartEvent(String anchor, String tag, boolean implicit,
                             Mark startMark, Mark endMark, DumperOptions.FlowStyle flowStyle) {
        // All checks, including the required flow style, run in CollectionStartEvent.
        super(anchor, tag, implicit, startMark, endMark, flowStyle);
    }

    @Override
    public ID getNodeId() {
        // This ID is the only thing that tells a mapping start apart from a sequence start.
        return ID.MappingStart;
    }
}
