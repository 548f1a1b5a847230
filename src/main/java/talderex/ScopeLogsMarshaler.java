/*
 * Sizes and writes one scope together with its list of log records, handing each record to
 * LogRecordSerializer. b builds the r_2 for the scope and stores it; a reads it back with
 * context.e(r_2.class) instead of rebuilding it, so b must run with the same context before a.
 */
package talderex;

import java.io.IOException;
import java.util.List;

import tj0.e0_2;
import tj0.k;
import tj0.n_2;
import tj0.x_2;
import tj0.y_2;

import uj0.r_2;

import wk0.d_2;

public final class ScopeLogsMarshaler implements y_2<sk0.g, List<d_2>> {
    public static final ScopeLogsMarshaler INSTANCE = new ScopeLogsMarshaler();

    @Override
    public int b(sk0.g scope, List<d_2> logs, k context) {
        r_2 scopeMarshaler = r_2.e(scope);
        // Kept in the context so that serialization can reuse it.
        context.b(scopeMarshaler);
        int size = n_2.n(mk0.c_2.a, scopeMarshaler);
        return size + e0_2.q(mk0.c_2.b, logs, LogRecordSerializer.INSTANCE, context) + e0_2.s(mk0.c_2.c, scope.f(), context);
    }

    @Override
    public void a(x_2 output, sk0.g scope, List<d_2> logs, k context) throws IOException {
        output.P0(mk0.c_2.a, context.e(r_2.class));
        output.j1(mk0.c_2.b, logs, LogRecordSerializer.INSTANCE, context);
        output.r1(mk0.c_2.c, scope.f(), context);
    }
}
