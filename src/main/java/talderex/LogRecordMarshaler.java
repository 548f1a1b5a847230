/*
 * Captures one log record as final, precomputed values and writes them as eleven fields keyed by
 * mk0.a_2. fromLogData reads the record, maps its severity and converts its attributes and
 * optional value. The constructor fixes the total size through sizeOf, and d later writes the same
 * fields in key order a through k.
 */
package talderex;

import java.io.IOException;

import ji0.h;

import li0.r_2;
import li0.s_2;

import tj0.n_2;
import tj0.o_2;
import tj0.p_2;
import tj0.x_2;

import uj0.w_2;

import wk0.d_2;

public final class LogRecordMarshaler extends o_2 {
    /**
     * Both sentinels come from static calls in the static block below; fromLogData compares the
     * span context's ids with them and stores null on a match.
     */
    public static final String EMPTY_SPAN_ID;
    public static final String EMPTY_TRACE_ID;
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * fromLogData stores the span context's d() value here, or null when it equals EMPTY_SPAN_ID.
     */
    public final String body;
    public final w_2[] attributes;
    public final p_2 severityNumber;
    public final r_2 resource;
    /**
     * fromLogData stores the trace id here, or null when it equals EMPTY_TRACE_ID.
     */
    public final String eventName;
    /**
     * Null when the record's g() is null; then key e is left out of both sizeOf and d.
     */
    public final o_2 droppedAttributes;
    public final long observedTimeUnixNano;
    /**
     * Set by fromLogData to b() minus the number of attributes; for example, 5 and 3 give 2.
     */
    public final int flags;
    public final byte[] severityText;
    /**
     * Holds the extra bytes of an xk0.a_2 record, otherwise EMPTY_BYTES, so the last field written
     * is never a null array.
     */
    public final byte[] traceId;
    public final long timeUnixNano;

    static {
        EMPTY_TRACE_ID = s_2.b();
        EMPTY_SPAN_ID = li0.o_2.b();
    }

    public LogRecordMarshaler(long timeUnixNano, long observedTimeUnixNano, p_2 severityNumber, byte[] severityText, o_2 droppedAttributes, w_2[] attributes, int flags, r_2 resource, String eventName, String body, byte[] traceId) {
        super(sizeOf(timeUnixNano, observedTimeUnixNano, severityNumber, severityText, droppedAttributes, attributes, flags, resource, eventName, body, traceId));
        this.timeUnixNano = timeUnixNano;
        this.observedTimeUnixNano = observedTimeUnixNano;
        this.eventName = eventName;
        this.body = body;
        this.resource = resource;
        this.severityNumber = severityNumber;
        this.severityText = severityText;
        this.droppedAttributes = droppedAttributes;
        this.attributes = attributes;
        this.flags = flags;
        this.traceId = traceId;
    }

    public static int sizeOf(long timeUnixNano, long observedTimeUnixNano, p_2 severityNumber, byte[] severityText, o_2 droppedAttributes, w_2[] attributes, int flags, r_2 resource, String eventName, String body, byte[] traceId) {
        // Adds one n_2 term per field, using the same key that d writes it under. A field added to
        // d without a matching term here makes the stored size disagree with the bytes written.
        int size = n_2.l(mk0.a_2.a, timeUnixNano) + n_2.l(mk0.a_2.b, observedTimeUnixNano) + n_2.j(mk0.a_2.c, severityNumber) + n_2.g(mk0.a_2.d, severityText);
        if (droppedAttributes != null) {
            size += n_2.n(mk0.a_2.e, droppedAttributes);
        }
        return size + n_2.s(mk0.a_2.f, attributes) + n_2.y(mk0.a_2.g, flags) + n_2.f(mk0.a_2.h, resource.d()) + n_2.x(mk0.a_2.i, eventName) + n_2.w(mk0.a_2.j, body) + n_2.g(mk0.a_2.k, traceId);
    }

    public static LogRecordMarshaler fromLogData(d_2 logData) {
        w_2[] attributeTalderex = w_2.h(logData.getAttributes());
        o_2 valueMarshaler = logData.g() == null ? null : uj0.a_2.a(logData.g());
        li0.m_2 spanContext = logData.a();
        // Invalid trace and span ids are left out; extended records carry extra bytes.
        return new LogRecordMarshaler(logData.e(), logData.d(), toSeverityNumber(logData.getSeverity()), n_2.z(logData.f()), valueMarshaler, attributeTalderex, logData.b() - logData.getAttributes().size(), spanContext.g(), spanContext.getTraceId().equals(EMPTY_TRACE_ID) ? null : spanContext.getTraceId(), spanContext.d().equals(EMPTY_SPAN_ID) ? null : spanContext.d(), logData instanceof xk0.a_2 ? n_2.z(((xk0.a_2) logData).h()) : EMPTY_BYTES);
    }

    /**
     * Maps each of the 24 named levels to its own mk0.d_2 constant in case order; for example,
     * WARN gives n and ERROR2 gives s. A null severity makes the switch throw
     * NullPointerException.
     */
    public static p_2 toSeverityNumber(h severity) {
        switch (severity) {
            case TRACE:
                return mk0.d_2.b;
            case TRACE2:
                return mk0.d_2.c;
            case TRACE3:
                return mk0.d_2.d;
            case TRACE4:
                return mk0.d_2.e;
            case DEBUG:
                return mk0.d_2.f;
            case DEBUG2:
                return mk0.d_2.g;
            case DEBUG3:
                return mk0.d_2.h;
            case DEBUG4:
                return mk0.d_2.i;
            case INFO:
                return mk0.d_2.j;
            case INFO2:
                return mk0.d_2.k;
            case INFO3:
                return mk0.d_2.l;
            case INFO4:
                return mk0.d_2.m;
            case WARN:
                return mk0.d_2.n;
            case WARN2:
                return mk0.d_2.o;
            case WARN3:
                return mk0.d_2.p;
            case WARN4:
                return mk0.d_2.q;
            case ERROR:
                return mk0.d_2.r;
            case ERROR2:
                return mk0.d_2.s;
            case ERROR3:
                return mk0.d_2.t;
            case ERROR4:
                return mk0.d_2.u;
            case FATAL:
                return mk0.d_2.v;
            case FATAL2:
                return mk0.d_2.w;
            case FATAL3:
                return mk0.d_2.x;
            case FATAL4:
                return mk0.d_2.y;
            // UNDEFINED_SEVERITY_NUMBER and any constant not listed share the fallback mk0.d_2.a.
            case UNDEFINED_SEVERITY_NUMBER:
            default:
                return mk0.d_2.a;
        }
    }

    @Override
    public void d(x_2 output) throws IOException {
        output.D0(mk0.a_2.a, this.timeUnixNano);
        output.D0(mk0.a_2.b, this.observedTimeUnixNano);
        output.k0(mk0.a_2.c, this.severityNumber);
        output.q1(mk0.a_2.d, this.severityText);
        o_2 valueMarshaler = this.droppedAttributes;
        if (valueMarshaler != null) {
            output.P0(mk0.a_2.e, valueMarshaler);
        }
        output.g1(mk0.a_2.f, this.attributes);
        output.u1(mk0.a_2.g, this.flags);
        output.w(mk0.a_2.h, this.resource.d());
        output.s1(mk0.a_2.i, this.eventName);
        output.o1(mk0.a_2.j, this.body);
        output.q1(mk0.a_2.k, this.traceId);
    }
}
