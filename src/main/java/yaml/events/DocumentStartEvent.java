package yaml.events;

import mark.Mark;
import yaml.DumperOptions;

import java.util.Map;

/**
 * Describes the start of a document.
 */
public final class DocumentStartEvent extends Event {
    public final boolean explicit;
    public final DumperOptions.Version version;
    public final Map<String, String> tags;

    /**
     * Document Start Event
     *
     * @param startMark where the event starts in the stream
     * @param endMark   where the event ends in the stream
     * @param explicit  whether the document start is explicit
     * @param version   the document's version
     * @param tags      the document's tags
     */
    public DocumentStartEvent(Mark startMark, Mark endMark, boolean explicit,
                              DumperOptions.Version version, Map<String, String> tags) {
        super(startMark, endMark);
        this.explicit = explicit;
        // Version and tags are not checked, so either may be null.
        this.version = version;
        // The map is stored as given, not copied, so later changes made by the caller show through
        // getTags.
        this.tags = tags;
    }

    @Override
    public ID getNodeId() {
        return ID.DocumentStart;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public DumperOptions.Version getVersion() {
        return version;
    }
}
