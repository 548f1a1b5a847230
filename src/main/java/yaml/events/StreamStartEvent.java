package yaml.events;

import mark.Mark;

/**
 * Data stream start marker.
 *
 */
public final class StreamStartEvent extends Event {

    /**
     * Stream start Event
     *
     * @param startMark - where the Event starts in the stream
     * @param endMark - where the Event ends in the stream
     */
    public StreamStartEvent(Mark startMark, Mark endMark) {
        // A stream start carries nothing but its positions; the ID identifies it.
        super(startMark, endMark);
    }

    @Override
    public ID getNodeId() {
        return ID.StreamStart;
    }
}
