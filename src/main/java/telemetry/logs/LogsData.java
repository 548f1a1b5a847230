/*
 * Holds a list of CheckoutEvent entries as an immutable message value and converts it to and from
 * a tagged field stream through its adapter. Values are made by Builder.build, which passes the
 * builder's list and super.c() to the constructor; the adapter's read loop fills a Builder from
 * field 1 and then builds. Equality and the hash both combine the list with the result of b().
 */
package telemetry.logs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import app.lists.ListFacade;
import app.values.AnimatedProgressPair;
import app.values.AppIcons4;
import app.values.ColumnSpacer;
import app.values.CompanyDomainModule;
import app.values.FieldEncoding;

public final class LogsData extends Message<LogsData, LogsData.Builder> {
  public static final ProtoAdapter<LogsData> ADAPTER = new LogsDataAdapter();

  public final List<CheckoutEvent> resourceLogs;

  public LogsData(List<CheckoutEvent> resourceLogs, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list goes through ListFacade.requireImmutableList together with its field name before it
    // is stored in the public final field.
    this.resourceLogs = ListFacade.requireImmutableList("resource_logs", resourceLogs);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogsData)) return false;
    LogsData o = (LogsData) other;
    return b().equals(o.b())
        && resourceLogs.equals(o.resourceLogs);
  }

  @Override
  public int hashCode() {
    // The hash is cached in c, and zero means not yet computed, so a value whose hash really is
    // zero is recomputed on every call; for a b() hash h and list hash L the result is h*37+L.
    int result = c;
    if (result == 0) {
      result = b().hashCode();
      result = result * 37 + resourceLogs.hashCode();
      c = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!resourceLogs.isEmpty()) builder.append(", resource_logs=").append(resourceLogs);
    // Each part starts with a two-character separator, which replace swaps for the prefix, giving
    // LogsData{resource_logs=[...]}; with an empty list the builder is empty, replace just inserts
    // the prefix, and the result is LogsData{}.
    return builder.replace(0, 2, "LogsData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogsData, Builder> {
    public List<CheckoutEvent> resourceLogs;

    public Builder() {
      resourceLogs = ListFacade.emptyImmutableList();
    }

    /**
     * Replaces the resource logs; the list must not contain nulls.
     */
    public Builder setResourceLogs(List<CheckoutEvent> resourceLogs) {
      // The check runs before the assignment, so the builder takes the new list only if the check
      // returns.
      ListFacade.checkNoNulls(resourceLogs);
      this.resourceLogs = resourceLogs;
      return this;
    }

    @Override
    public LogsData build() {
      return new LogsData(resourceLogs, super.c());
    }
  }

  public static final class LogsDataAdapter extends ProtoAdapter<LogsData> {
    public LogsDataAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LogsData.class, "type.googleapis.com/opentelemetry.proto.logs.v1.LogsData", AppIcons4.PROTO_3, null, "opentelemetry/proto/logs/v1/logs.proto");
    }

    @Override
    public int l(LogsData value) {
      // The size is the encoded size of field 1 over every list entry plus D() of b().
      return CheckoutEvent.h.b().m(1, value.resourceLogs)
          + value.b().D();
    }

    @Override
    public void h(AnimatedProgressPair writer, LogsData value) throws IOException {
      CheckoutEvent.h.b().j(writer, 1, value.resourceLogs);
      writer.a(value.b());
    }

    @Override
    public void i(ColumnSpacer writer, LogsData value) throws IOException {
      // This writer gets b() first and field 1 after, the reverse of the order used in h.
      writer.i(value.b());
      CheckoutEvent.h.b().k(writer, 1, value.resourceLogs);
    }

    @Override
    public LogsData d(CompanyDomainModule reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.a();
      // A tag of -1 ends the loop; each tag 1 appends one decoded entry, so repeated fields keep
      // stream order, and any other tag goes to reader.h.
      for (int tag; (tag = reader.c()) != -1;) {
        switch (tag) {
          case 1: builder.resourceLogs.add(CheckoutEvent.h.d(reader)); break;
          default: {
            reader.h(tag);
            break;
          }
        }
      }
      // reader.b(token) is called only after the loop, pairing with the token from reader.a()
      // taken before reading began.
      builder.b(reader.b(token));
      return builder.build();
    }
  }
}
