package yaml.events;

import mark.Mark;

/**
 * Base of the parser events: where the event starts and ends in the stream, and its kind.
 */
public abstract class Event {

    /**
     * The kinds of event, one per concrete event class.
     */
    public enum ID {
        Alias, Comment, DocumentEnd, DocumentStart, MappingEnd, MappingStart, Scalar, SequenceEnd,
        SequenceStart, StreamEnd, StreamStart
    }

    public final Mark startMark;
    public final Mark endMark;

    public Event(Mark startMark, Mark endMark) {
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public String toString() {
        return "<" + this.getClass().getName() + "(" + describe() + ")>";
    }

    public Mark getStartMark() {
        return startMark;
    }

    public Mark getEndMark() {
        return endMark;
    }

    /**
     * The event's own fields as text for toString; subclasses extend it.
     */
    public String describe() {
        return "";
    }

    public boolean is(ID id) {
        return getNodeId() == id;
    }

    public abstract ID getNodeId();
}
