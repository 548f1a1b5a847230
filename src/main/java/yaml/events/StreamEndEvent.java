package yaml.events;

import mark.Mark;

/**
 * Marks the end of a data stream.
 *
 */
public final class StreamEndEvent extends Event {

    /**
     * Stream end event
     *
     * @param startMark - where the Event starts in the stream
     * @param endMark - where the Event ends in the stream
     */
    public StreamEndEvent(Mark startMark, Mark endMark) {
        // A stream end carries nothing but its positions; the ID identifies it.
        super(startMark, endMark);
    }

    @Override
    public ID getNodeId() {
        return ID.StreamEnd;
    }
}
