package yaml.events;

import mark.Mark;

public final class MappingEndEvent extends CollectionEndEvent {

    /**
     * Create Mapping End
     *
     * @param startMark - where the Event starts in the stream
     * @param endMark   - where the Event ends in the stream
     */
    public MappingEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public ID getNodeId() {
        // Both end classes share one base, so consumers tell them apart by this ID.
        return ID.MappingEnd;
    }
}
