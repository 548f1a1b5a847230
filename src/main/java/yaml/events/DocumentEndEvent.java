package yaml.events;

import mark.Mark;

/**
 * Marks the end of a document.
 */
public final class DocumentEndEvent extends Event {

    /**
     * Set once at construction and reported unchanged by isExplicit.
     */
    public final boolean explicit;

    /**
     * Create Document End Event.
     *
     * @param startMark where the event starts in the stream
     * @param endMark   where the event ends in the stream
     * @param explicit  whether the document end is explicit
     */
    public DocumentEndEvent(Mark startMark, Mark endMark, boolean explicit) {
        super(startMark, endMark);
        this.explicit = explicit;
    }

    @Override
    public ID getNodeId() {
        return ID.DocumentEnd;
    }

    public boolean isExplicit() {
        return explicit;
    }
}
