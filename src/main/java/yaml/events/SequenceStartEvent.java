package yaml.events;

import mark.Mark;
import yaml.DumperOptions;

public final class SequenceStartEvent extends CollectionStartEvent {

    /**
     * Create Sequence Start Event
     * @param anchor - anchor of the sequence
     * @param tag - tag of the sequence
     * @param implicit - whether the tag is implicit
     * @param startMark - where the Event starts in the stream
     * @param endMark - where the Event ends in the stream
     * @param flowStyle - flow or block style of sequence
     */
    public SequenceStartEvent(String anchor, String tag, boolean implicit,
                              Mark startMark, Mark endMark, DumperOptions.FlowStyle flowStyle) {
        // All checks, including the required flow style, run in CollectionStartEvent.
        super(anchor, tag, implicit, startMark, endMark, flowStyle);
    }

    @Override
    public ID getNodeId() {
        // This ID is the only thing that tells a sequence start apart from a mapping start.
        return ID.SequenceStart;
    }
}
