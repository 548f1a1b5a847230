/*
 * Models a proto3 message whose only declared field, number 1, is a repeated list of
 * AnalyticsService2 entries, together with an adapter that reads and writes it and a builder that
 * gathers entries first. Decoding fills a Builder's list one tag-1 entry at a time and ends with
 * build(), which passes that list and the reader's leftover bytes to the constructor. Encoding
 * emits the tag-1 list plus the bytes from b(), and encodedSize adds the same two parts.
 */
package proto.metrics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import app.lists.Internal;
import app.values.FieldEncoding;
import app.values.ProtoReader;
import app.values.ProtoWriter;
import app.values.ReverseProtoWriter;
import app.values.Syntax;

public final class MetricsData extends Message<MetricsData, MetricsData.Builder> {
    public static final ProtoAdapter<MetricsData> ADAPTER;

    static {
        ADAPTER = new MetricsDataAdapter();
    }

    public final List<AnalyticsService2> resourceMetrics;

    public MetricsData(List<AnalyticsService2> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.resourceMetrics = Internal.e("resource_metrics", list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MetricsData)) {
            return false;
        }
        MetricsData other = (MetricsData) obj;
        // Two instances are equal only when both b() and the entry lists match, so identical lists
        // with differing b() values compare unequal.
        if (b().equals(other.b()) && this.resourceMetrics.equals(other.resourceMetrics)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A stored c of zero means not yet computed; a hash that happens to come out as zero is
        // recomputed on every call.
        int i = this.c;
        if (i == 0) {
            i = (b().hashCode() * 37) + this.resourceMetrics.hashCode();
            this.c = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.resourceMetrics.isEmpty()) {
            stringBuilder.append(", resource_metrics=");
            stringBuilder.append(this.resourceMetrics);
        }
        // Replacing the first two characters swaps the leading ", " for the opening, giving
        // "MetricsData{resource_metrics=[...]}"; with an empty list the builder is empty, the end
        // index is clamped, and the result is "MetricsData{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "MetricsData{");
        replace.append('}');
        return replace.toString();
    }

    public static final class MetricsDataAdapter extends ProtoAdapter<MetricsData> {
        public MetricsDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MetricsData.class,
                    "type.googleapis.com/opentelemetry.proto.metrics.v1.MetricsData",
                    Syntax.PROTO_3, null, "opentelemetry/proto/metrics/v1/metrics.proto");
        }

        @Override
        public MetricsData decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.a();
            while (true) {
                int nextTag = protoReader.c();
                // A tag of -1 ends the loop and is the only exit, so the message is built only
                // after the reader runs out of fields.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.b(beginMessage));
                    return builder.build();
                } else if (nextTag != 1) {
                    // Tags other than resource_metrics are handed back to the reader.
                    protoReader.h(nextTag);
                } else {
                    // Each tag-1 occurrence appends one decoded entry, so repeated entries keep
                    // their wire order.
                    builder.resourceMetrics.add(AnalyticsService2.ADAPTER.decode(protoReader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, MetricsData value) throws IOException {
            AnalyticsService2.ADAPTER.b().encodeWithTag(writer, 1, value.resourceMetrics);
            writer.writeBytes(value.b());
        }

        @Override
        public void encode(ReverseProtoWriter writer, MetricsData value) throws IOException {
            // This writer receives the same two pieces as the other encode, but in the opposite
            // order.
            writer.writeBytes(value.b());
            AnalyticsService2.ADAPTER.b().encodeWithTag(writer, 1, value.resourceMetrics);
        }

        @Override
        public int encodedSize(MetricsData value) {
            // This size must equal what encode writes: the tagged list plus the byte count of b().
            return AnalyticsService2.ADAPTER.b().encodedSizeWithTag(1, value.resourceMetrics) + value.b().size();
        }
    }

    public static final class Builder extends Message.Builder<MetricsData, Builder> {
        public List<AnalyticsService2> resourceMetrics = Internal.newMutableList();

        public MetricsData build() {
            return new MetricsData(this.resourceMetrics, buildUnknownFields());
        }

        public Builder setResourceMetrics(List<AnalyticsService2> list) {
            Internal.a(list);
            // The list is kept as passed, so later changes to it before build() show up in the
            // built message.
            this.resourceMetrics = list;
            return this;
        }
    }
}
