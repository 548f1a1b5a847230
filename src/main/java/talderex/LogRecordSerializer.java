/*
 * Sizes and writes a log record straight from wk0.d_2 with a shared context k, without building a
 * LogRecordMarshaler. b returns the size and a writes the fields; both use the same mk0.a_2 keys
 * and the same conditions, so any change must be made to both. Unlike LogRecordMarshaler, a
 * missing id or a plain record leaves its key out entirely instead of passing null or empty bytes
 * to the writer.
 */
package talderex;

import java.io.IOException;

import li0.o_2;
import li0.s_2;

import tj0.e0_2;
import tj0.k;
import tj0.n_2;
import tj0.x_2;
import tj0.z_2;

import wk0.d_2;

public final class LogRecordSerializer implements z_2<d_2> {
    public static final LogRecordSerializer INSTANCE = new LogRecordSerializer();
    /**
     * Taken from the same calls as EMPTY_TRACE_ID and EMPTY_SPAN_ID in LogRecordMarshaler, and
     * compared with the trace id and span id.
     */
    public static final String SCHEMA_URL = s_2.b();
    public static final String SCOPE_NAME = o_2.b();

    @Override
    public int b(d_2 logData, k context) {
        int size = n_2.l(mk0.a_2.a, logData.e()) + n_2.l(mk0.a_2.b, logData.d()) + n_2.j(mk0.a_2.c, LogRecordMarshaler.toSeverityNumber(logData.getSeverity())) + e0_2.s(mk0.a_2.d, logData.f(), context);
        if (logData.g() != null) {
            size += e0_2.n(mk0.a_2.e, logData.g(), uj0.b_2.a_6, context);
        }
        int withAttributes = size + e0_2.o(mk0.a_2.f, logData.getAttributes(), uj0.k.a_6, context);
        // The count written under key g is b() minus the attribute count; for example, 5 and 3
        // give 2.
        int droppedCount = logData.b() - logData.getAttributes().size();
        withAttributes += n_2.y(mk0.a_2.g, droppedCount);
        li0.m_2 spanContext = logData.a();
        int total = withAttributes + n_2.k(mk0.a_2.h, spanContext.g().d());
        if (!spanContext.getTraceId().equals(SCHEMA_URL)) {
            total += n_2.x(mk0.a_2.i, spanContext.getTraceId());
        }
        if (!spanContext.d().equals(SCOPE_NAME)) {
            total += n_2.w(mk0.a_2.j, spanContext.d());
        }
        // Only xk0.a_2 records add the key k term, matching the final instanceof check in a.
        return logData instanceof xk0.a_2 ? total + e0_2.s(mk0.a_2.k, ((xk0.a_2) logData).h(), context) : total;
    }

    @Override
    public void a(x_2 output, d_2 logData, k context) throws IOException {
        output.D0(mk0.a_2.a, logData.e());
        output.D0(mk0.a_2.b, logData.d());
        output.k0(mk0.a_2.c, LogRecordMarshaler.toSeverityNumber(logData.getSeverity()));
        output.r1(mk0.a_2.d, logData.f(), context);
        if (logData.g() != null) {
            output.b1(mk0.a_2.e, logData.g(), uj0.b_2.a_6, context);
        }
        output.h1(mk0.a_2.f, logData.getAttributes(), uj0.k.a_6, context);
        int droppedCount = logData.b() - logData.getAttributes().size();
        output.u1(mk0.a_2.g, droppedCount);
        li0.m_2 spanContext = logData.a();
        output.z0(mk0.a_2.h, spanContext.g().d());
        if (!spanContext.getTraceId().equals(SCHEMA_URL)) {
            output.t1(mk0.a_2.i, spanContext.getTraceId(), context);
        }
        if (!spanContext.d().equals(SCOPE_NAME)) {
            output.p1(mk0.a_2.j, spanContext.d(), context);
        }
        if (logData instanceof xk0.a_2) {
            output.r1(mk0.a_2.k, ((xk0.a_2) logData).h(), context);
        }
    }
}
