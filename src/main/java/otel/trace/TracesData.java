/*
 * Holds a trace payload made of a list of ResourceSpans and converts it to and from protobuf
 * bytes, with field 1 carrying the repeated spans and any unrecognised fields kept as raw bytes.
 * Instances are built through Builder, and Adapter encodes and decodes them. Adapter's decode
 * fills a Builder field by field and then calls build.
 */
package otel.trace;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import app.lists.ListFacade;
import app.values.AnimatedProgressPair;
import app.values.AppIcons4;
import app.values.AssetMatcher;
import app.values.ColumnSpacer;
import app.values.CompanyDomainModule;

public final class TracesData extends Message<TracesData, TracesData.Builder> {
    public static final ProtoAdapter<TracesData> ADAPTER = new Adapter();

    /**
     * An array of ResourceSpans.
     */
    public final List<ResourceSpans> resourceSpans;

    public TracesData(List<ResourceSpans> resourceSpans, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.resourceSpans = ListFacade.requireImmutableList("resource_spans", resourceSpans);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TracesData)) return false;
        TracesData o = (TracesData) other;
        return unknownFields().equals(o.unknownFields())
                && resourceSpans.equals(o.resourceSpans);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose hash really is 0 is hashed again on each
        // call. Example: an unknown-fields hash of 2 and a list hash of 5 gives 2*37+5 = 79.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + resourceSpans.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!resourceSpans.isEmpty()) builder.append(", resource_spans=").append(resourceSpans);
        // Swaps the leading ", " for the type name. With no spans the builder is empty, so replace
        // inserts the name and the result is "TracesData{}".
        return builder.replace(0, 2, "TracesData{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<TracesData, Builder> {
        public List<ResourceSpans> resourceSpans = ListFacade.newMutableList();

        @Override
        public TracesData build() {
            return new TracesData(resourceSpans, super.buildUnknownFields());
        }

        /**
         * Rejects lists containing nulls and then keeps the given list itself. build passes it
         * through the constructor's requireImmutableList check.
         */
        public Builder setResourceSpans(List<ResourceSpans> resourceSpans) {
            ListFacade.checkNoNulls(resourceSpans);
            this.resourceSpans = resourceSpans;
            return this;
        }
    }

    public static final class Adapter extends ProtoAdapter<TracesData> {
        public Adapter() {
            super(AssetMatcher.LENGTH_DELIMITED, TracesData.class, "type.googleapis.com/opentelemetry.proto.trace.v1.TracesData", AppIcons4.PROTO_3, null, "opentelemetry/proto/trace/v1/trace.proto");
        }

        @Override
        public int encodedSize(TracesData value) {
            // The size is the tagged size of every element under tag 1 plus the raw length of the
            // unknown bytes.
            return ResourceSpans.ADAPTER.asRepeated().encodedSizeWithTag(1, value.resourceSpans)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(AnimatedProgressPair writer, TracesData value) throws IOException {
            ResourceSpans.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resourceSpans);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public void encode(ColumnSpacer writer, TracesData value) throws IOException {
            // This overload writes the unknown fields before the spans, the opposite order of the
            // overload above.
            writer.writeBytes(value.unknownFields());
            ResourceSpans.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resourceSpans);
        }

        @Override
        public TracesData decode(CompanyDomainModule reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Each tag-1 occurrence appends one element, so repeated entries keep their wire
            // order. Other tags are skipped, and a tag of -1 ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.resourceSpans.add(ResourceSpans.ADAPTER.decode(reader)); break;
                    default: reader.skipField(tag); break;
                }
            }
            // The bytes returned by endMessage for this token become the message's unknown fields.
            builder.addUnknownFields(reader.endMessage(token));
            return builder.build();
        }
    }
}
