/*
 * Common base for the events that close a sequence or a mapping.
 */
package yaml.events;

import mark.Mark;

public abstract class CollectionEndEvent extends Event {

    public CollectionEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }
}
