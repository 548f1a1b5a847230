package app.trace.mapping;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogAttributes;
import app.trace.attributes.KeyValue;
import app.trace.builder.SpanDataBuilder;
import app.trace.context.SpanContext;
import app.trace.context.SpanKind;
import app.trace.context.SpanStatusCode;
import app.trace.context.TraceFlags;
import app.trace.context.TraceState;
import app.trace.context.TraceStateCodec;
import app.trace.model.EventData;
import app.trace.model.InstrumentationScope;
import app.trace.model.LinkData;
import app.trace.model.Resource;
import app.trace.model.SpanData;
import app.trace.model.StatusData;

import otel.trace.Span;
import otel.trace.Status;

/**
  Converts between the span message objects (otel.trace.*) and the internal span model.
  <p>
  Ids are converted with {@link HexCodec}, link flags with {@link FlagsCodec} and trace state
  with {@link TraceStateCodec}.
 */
public final class OtelConverter {

    /**
     * Shared instance returned by getInstance.
     */
    public static final OtelConverter INSTANCE = new OtelConverter();

    /**
     * Used by the instance methods; the static helpers call HexCodec.getInstance() directly.
     */
    public final HexCodec hexIdCodec = HexCodec.getInstance();

    /**
      Returns the shared instance.
    
      @return instance.
     */
    public static OtelConverter getInstance() {
        return INSTANCE;
    }

    /**
      Converts a Protobuf Span to a {@link SpanData} model.
    
      @param span Protobuf Span.
      @param resource internal Resource.
      @param scope internal InstrumentationScope.
    
      @return internal SpanData.
     */
    public SpanData fromSpanProto(Span span, Resource resource, InstrumentationScope scope) {
        SpanDataBuilder.Builder builder = SpanDataBuilder.newBuilder();
        builder.setName(span.name);
        builder.setStartEpochNanos(span.startTimeUnixNano);
        builder.setEndEpochNanos(span.endTimeUnixNano);
        // span.events and span.links must be non-null, because both lists are iterated without a
        // check.
        builder.setEvents(fromEventMessages(span.events));
        builder.setLinks(fromLinkProtos(span.links));
        builder.setFlags(span.flags);
        builder.setKind(fromSpanKindProto(span.kind));
        // Status is set only when the message carries one; otherwise the builder keeps its
        // default.
        if (span.status != null) {
            builder.setStatus(fromStatusProto(span.status));
        }
        // Attributes, resource, scope, both contexts and the total counts are filled last.
        fillSpanBuilder(span, builder, resource, scope);

        return builder.build();
    }

    /**
      Converts an internal SpanData model to a Protobuf Span.
    
      @param spanData internal SpanData.
    
      @return Protobuf Span.
     */
    public Span toSpanProto(SpanData spanData) {
        Span.Builder builder = new Span.Builder();
        builder.setName(spanData.getName());
        builder.setTraceId(hexIdCodec.encode(spanData.getTraceId()));
        builder.setSpanId(hexIdCodec.encode(spanData.getSpanId()));
        builder.setParentSpanId(hexIdCodec.encode(spanData.getParentSpanId()));
        builder.setStartTimeUnixNano(spanData.getStartEpochNanos());
        builder.setEndTimeUnixNano(spanData.getEndEpochNanos());
        // A null events or links list is skipped, leaving the message lists empty.
        if (spanData.getEvents() != null) {
            for (EventData event : spanData.getEvents()) {
                builder.events.add(toEventMessage(event));
            }
        }

        if (spanData.getLinks() != null) {
            for (LinkData link : spanData.getLinks()) {
                builder.links.add(toLinkProto(link));
            }
        }

        // Span flags are taken from the trace flags byte of the span context.
        builder.setFlags(spanData.getSpanContext().getTraceFlags().asByte());
        builder.setKind(toSpanKindProto(spanData.getKind()));
        // getStatus must be non-null, because toStatusMessage reads it without a check.
        builder.setStatus(toStatusMessage(spanData.getStatus()));
        // Runs after events and links are added; the dropped counts are computed from the totals
        // and the kept lists.
        copySpanCounts(spanData, builder);

        return builder.build();
    }

    /**
      Fills a SpanData.Builder with contextual and aggregated data from a Protobuf Span
      plus provided resource and instrumentation scope.
    
      @param span source Protobuf span
      @param builder target span data builder
      @param resource internal resource
      @param scope internal instrumentation scope
     */
    public static void fillSpanBuilder(Span span, SpanDataBuilder.Builder builder, Resource resource, InstrumentationScope scope) {
        // Converted once and reused for both the attributes and the total count.
        LogAttributes attributes = toAttributes(span.attributes);
        builder.setAttributes(attributes);
        builder.setResource(resource);
        builder.setScope(scope);
        String traceId = HexCodec.getInstance().decode(span.traceId);
        builder.setSpanContext(SpanContext.create(
            traceId,
            HexCodec.getInstance().decode(span.spanId),
            toTraceFlags(span.traceFlags),
            parseTraceState(span.traceState)
        ));
        // The parent context reuses the span's trace id and gets default flags and state, because
        // the message carries only the parent span id.
        builder.setParentContext(SpanContext.create(
            traceId,
            HexCodec.getInstance().decode(span.parentSpanId),
            TraceFlags.getDefault(),
            TraceState.getDefault()
        ));

        // Each total is kept plus counted: 3 attributes with attributesCount 2 give 5. Events and
        // links follow the same rule.
        builder.setTotalAttributeCount(span.attributesCount + attributes.size());
        builder.setTotalEventCount(sum(span.eventsCount, span.events.size()));
        builder.setTotalLinkCount(sum(span.linksCount, span.links.size()));
    }

    /**
      Copies attributes, dropped counters and trace state from a source {@link SpanData}
      into the supplied Protobuf span builder.
    
      @param spanData source internal span data
      @param builder target Protobuf span builder being populated
     */
    public static void copySpanCounts(SpanData spanData, Span.Builder builder) {
        builder.attributes.addAll(toKeyValues(spanData.getAttributes()));
        // A dropped count is total minus kept: a total of 7 with 5 attributes gives 2.
        // getAttributes must be non-null.
        builder.setDroppedAttributesCount(spanData.getTotalAttributeCount() - spanData.getAttributes().size());
        // A null events or links list counts as zero kept, so the whole total is reported as
        // dropped.
        builder.setDroppedEventsCount(spanData.getTotalEventCount() - sizeOrZero(spanData.getEvents()));
        builder.setDroppedLinksCount(spanData.getTotalLinkCount() - sizeOrZero(spanData.getLinks()));
        builder.setTraceState(formatTraceState(spanData.getSpanContext().getTraceState()));
    }

    /**
      Converts an internal {@link EventData} into its Protobuf {@link Span.Event} representation.
    
      @param eventData internal event data to convert
    
      @return Protobuf event message
     */
    public static Span.Event toEventMessage(EventData eventData) {
        Span.Event.Builder builder = new Span.Event.Builder();
        builder.setTimeUnixNano(eventData.getTimeUnixNano());
        builder.setName(eventData.getName());
        // The dropped count is copied unchanged; the attributes are added after it.
        builder.setDroppedAttributesCount(eventData.getDroppedAttributesCount());
        copyEventAttributes(eventData, builder);

        return builder.build();
    }

    /**
      Converts a Protobuf {@link Span.Event} into the internal {@link EventData} representation.
    
      @param eventProto source Protobuf event
    
      @return internal event data
     */
    public static EventData fromEventMessage(Span.Event eventProto) {
        LogAttributes attributes = toAttributes(eventProto.attributes);
        // The total is kept plus dropped: 4 attributes with 1 dropped give 5.
        int totalAttributes = attributes.size() + eventProto.droppedAttributesCount;

        return EventData.create(eventProto.name, eventProto.timeUnixNano, attributes, totalAttributes);
    }

    /**
      Converts a list of Protobuf events into a list of internal {@link EventData} objects.
    
      @param eventProtos list of Protobuf events (must not be null)
    
      @return list of internal event data objects
     */
    public static List<EventData> fromEventMessages(List<Span.Event> eventProtos) {
        // Sized to the input, which must be non-null; events keep their order.
        List<EventData> events = new ArrayList<>(eventProtos.size());
        for (Span.Event eventProto : eventProtos) {
            events.add(fromEventMessage(eventProto));
        }

        return events;
    }

    /**
      Adds all event attributes from the internal {@link EventData} to the Protobuf event builder.
    
      @param eventData internal event data providing attributes
      @param builder target Protobuf event builder
     */
    public static void copyEventAttributes(EventData eventData, Span.Event.Builder builder) {
        builder.attributes.addAll(toKeyValues(eventData.getAttributes()));
    }

    /**
      Converts a Protobuf {@link Span.Link} into the internal {@link LinkData} representation.
    
      @param linkProto source Protobuf link
    
      @return internal link data
     */
    public static LinkData fromLinkProto(Span.Link linkProto) {
        LogAttributes attributes = toAttributes(linkProto.attributes);
        // The trace id, flags and trace state come from the link itself, not from the span that
        // holds it.
        SpanContext spanContext = SpanContext.create(
            HexCodec.getInstance().decode(linkProto.traceId),
            HexCodec.getInstance().decode(linkProto.spanId),
            toTraceFlags(linkProto.flags),
            parseTraceState(linkProto.traceState)
        );

        // As for events, the total attribute count is kept plus dropped.
        return LinkData.create(spanContext, attributes, attributes.size() + linkProto.droppedAttributesCount);
    }

    /**
      Converts a list of Protobuf links into a list of internal {@link LinkData} objects.
    
      @param linkProtos list of Protobuf links (must not be null)
    
      @return list of internal link data objects
     */
    public static List<LinkData> fromLinkProtos(List<Span.Link> linkProtos) {
        List<LinkData> links = new ArrayList<>(linkProtos.size());
        for (Span.Link linkProto : linkProtos) {
            links.add(fromLinkProto(linkProto));
        }

        return links;
    }

    /**
      Converts an internal {@link LinkData} into its Protobuf {@link Span.Link} representation.
    
      @param linkData internal link data to convert
    
      @return Protobuf link message
     */
    public static Span.Link toLinkProto(LinkData linkData) {
        Span.Link.Builder builder = new Span.Link.Builder();
        builder.setTraceId(HexCodec.getInstance().encode(linkData.getSpanContext().getTraceId()));
        builder.setSpanId(HexCodec.getInstance().encode(linkData.getSpanContext().getSpanId()));
        // Unlike the span's flags, link flags pass through FlagsCodec before they are set.
        builder.flags = FlagsCodec.encode(linkData.getSpanContext().getTraceFlags().asByte());
        builder.attributes.addAll(toKeyValues(linkData.getAttributes()));
        builder.setDroppedAttributesCount(linkData.getDroppedAttributesCount());
        builder.setTraceState(formatTraceState(linkData.getSpanContext().getTraceState()));

        return builder.build();
    }

    /**
      Maps a Protobuf SpanKind enum value to the internal {@link SpanKind} representation.
    
      @param kind Protobuf span kind
    
      @return internal span kind (non-null)
     */
    public static SpanKind fromSpanKindProto(Span.SpanKind kind) {
        // A null kind throws NullPointerException at the switch; a constant not listed falls
        // through to the exception below.
        switch (kind) {
        case SPAN_KIND_INTERNAL:
            return SpanKind.INTERNAL;
        case SPAN_KIND_SERVER:
            return SpanKind.SERVER;
        case SPAN_KIND_CLIENT:
            return SpanKind.CLIENT;
        case SPAN_KIND_PRODUCER:
            return SpanKind.PRODUCER;
        case SPAN_KIND_CONSUMER:
            return SpanKind.CONSUMER;
        }

        throw new IllegalArgumentException("Unexpected enum constant: " + kind);
    }

    /**
      Maps an internal {@link SpanKind} to the corresponding Protobuf enum constant.
    
      @param spanKind internal span kind
    
      @return Protobuf span kind (non-null)
     */
    public static Span.SpanKind toSpanKindProto(SpanKind spanKind) {
        // A null kind throws NullPointerException; a constant not listed reaches the exception
        // below.
        switch (spanKind) {
        case INTERNAL:
            return Span.SpanKind.SPAN_KIND_INTERNAL;
        case SERVER:
            return Span.SpanKind.SPAN_KIND_SERVER;
        case CLIENT:
            return Span.SpanKind.SPAN_KIND_CLIENT;
        case PRODUCER:
            return Span.SpanKind.SPAN_KIND_PRODUCER;
        case CONSUMER:
            return Span.SpanKind.SPAN_KIND_CONSUMER;
        }

        throw new IllegalArgumentException("Unexpected enum constant: " + spanKind);
    }

    /**
      Maps a Protobuf status code to the internal {@link SpanStatusCode} representation.
    
      @param statusCode Protobuf status code
    
      @return internal status code (non-null)
     */
    public static SpanStatusCode toStatusCodeModel(Status.StatusCode statusCode) {
        // A null code throws NullPointerException; a constant not listed reaches the exception
        // below.
        switch (statusCode) {
        case STATUS_CODE_UNSET:
            return SpanStatusCode.UNSET;
        case STATUS_CODE_OK:
            return SpanStatusCode.OK;
        case STATUS_CODE_ERROR:
            return SpanStatusCode.ERROR;
        }

        throw new IllegalArgumentException("Unexpected enum constant: " + statusCode);
    }

    /**
      Maps an internal {@link SpanStatusCode} to the corresponding Protobuf enum constant.
    
      @param statusCode internal status code
    
      @return Protobuf status code (non-null)
     */
    public static Status.StatusCode toStatusCodeProto(SpanStatusCode statusCode) {
        // A null code throws NullPointerException; a constant not listed reaches the exception
        // below.
        switch (statusCode) {
        case UNSET:
            return Status.StatusCode.STATUS_CODE_UNSET;
        case OK:
            return Status.StatusCode.STATUS_CODE_OK;
        case ERROR:
            return Status.StatusCode.STATUS_CODE_ERROR;
        }

        throw new IllegalArgumentException("Unexpected enum constant: " + statusCode);
    }

    /**
      Converts a Protobuf {@link Status} into the internal {@link StatusData} representation.
    
      @param statusProto source Protobuf status
    
      @return internal status data
     */
    public static StatusData fromStatusProto(Status statusProto) {
        // statusProto.statusCode must be one of the three mapped codes, or this throws.
        return StatusData.create(toStatusCodeModel(statusProto.statusCode), statusProto.description);
    }

    /**
      Converts internal {@link StatusData} into a Protobuf {@link Status} message.
    
      @param statusData internal status data
    
      @return Protobuf status message
     */
    public static Status toStatusMessage(StatusData statusData) {
        Status.Builder builder = new Status.Builder();
        builder.setDescription(statusData.getDescription());
        builder.setStatusCode(toStatusCodeProto(statusData.getStatusCode()));

        return builder.build();
    }

    public static LogAttributes toAttributes(List<KeyValue> keyValues) {
        return AttributeMapper.getInstance().fromKeyValues(keyValues);
    }

    /**
      Converts internal {@link LogAttributes} into a list of key-value pairs.
    
      @param attributes internal attributes
    
      @return list of key-value pairs
     */
    public static List<KeyValue> toKeyValues(LogAttributes attributes) {
        return AttributeMapper.getInstance().toKeyValues(attributes);
    }

    /**
      Converts a raw TraceFlags byte into the internal {@link TraceFlags} instance.
    
      @param traceFlags raw byte flags
    
      @return internal trace flags
     */
    public static TraceFlags toTraceFlags(int traceFlags) {
        // Only the low 8 bits are kept: 0x101 becomes 0x01.
        return TraceFlags.fromByte((byte) (traceFlags & 0xFF));
    }

    /**
      Parses a trace state header representation into an internal {@link TraceState}.
    
      @param traceState encoded header form
    
      @return parsed internal trace state
     */
    public static TraceState parseTraceState(String traceState) {
        // Null and empty input both give the default state, so the codec never sees them.
        if (traceState == null || traceState.isEmpty()) {
            return TraceState.getDefault();
        }

        return TraceStateCodec.parse(traceState);
    }

    /**
      Formats an internal {@link TraceState} into header style string.
    
      @param traceState internal trace state
    
      @return header representation
     */
    public static String formatTraceState(TraceState traceState) {
        // traceState must be non-null. An empty state gives an empty string without calling the
        // codec.
        if (traceState.isEmpty()) {
            return "";
        }

        return TraceStateCodec.format(traceState);
    }

    /**
      Returns the size of the provided list or zero if the list is {@code null}.
    
      @param nullableList list (may be {@code null})
    
      @return list size or 0 for {@code null} input
     */
    public static int sizeOrZero(List<?> nullableList) {
        if (nullableList == null) {
            return 0;
        }

        return nullableList.size();
    }

    /**
      Sums two integer counters.
    
      @param first first counter component
      @param second second counter component
    
      @return sum of both counters
     */
    public static int sum(int first, int second) {
        // Plain int addition: a sum past Integer.MAX_VALUE wraps to a negative number.
        return first + second;
    }
}
