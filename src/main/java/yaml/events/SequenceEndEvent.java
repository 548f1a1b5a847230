package yaml.events;

import mark.Mark;

public final class SequenceEndEvent extends CollectionEndEvent {

    /**
     * Create Sequence End
     *
     * @param startMark - where the Event starts in the stream
     * @param endMark   - where the Event ends in the stream
     */
    public SequenceEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public ID getNodeId() {
        // Both end classes share one base, so this ID is what marks a sequence end.
        return ID.SequenceEnd;
    }
}
