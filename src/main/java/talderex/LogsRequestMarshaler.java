/*
 * Reusable request body. load groups the logs by resource and then by scope, keeps the map and
 * caches its size; a() returns that size and d writes the map, and all of them use one writer
 * context. LogRecordMarshalerPool calls load before handing an instance out and reset before
 * pooling it again, so load must come before a() and d.
 */
package talderex;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tj0.e0_2;
import tj0.k;
import tj0.x_2;

import talderex.m_2;

import wk0.d_2;

public final class LogsRequestMarshaler extends tj0.f {
    public static final k.b_2 RESOURCE_DEFAULTS;
    public static final k.b_2 SCOPE_DEFAULTS;
    public Map<nl0.c_2, Map<sk0.g, List<d_2>>> resourceLogsMap;
    public int size;
    public final k writer = new k();

    static {
        RESOURCE_DEFAULTS = k.n();
        SCOPE_DEFAULTS = k.n();
    }

    public static int sizeOf(k context, Map<nl0.c_2, Map<sk0.g, List<d_2>>> map) {
        return e0_2.r(ik0.a_2.a, map, m_2.a, context, RESOURCE_DEFAULTS);
    }

    public static Map<nl0.c_2, Map<sk0.g, List<d_2>>> groupByResourceAndScope(k context, Collection<d_2> logs) {
        // An empty collection yields an empty map without calling e0_2.k.
        return logs.isEmpty() ? Collections.emptyMap() : e0_2.k(logs, d_2::getResource, d_2::c, context);
    }

    @Override
    public int a() {
        return this.size;
    }

    @Override
    public void d(x_2 output) throws IOException {
        k context = this.writer;
        // Calls r() on the same context that load used for sizing, then writes.
        context.r();
        output.k1(ik0.a_2.a, this.resourceLogsMap, m_2.a, context, SCOPE_DEFAULTS);
    }

    public void load(Collection<d_2> logs) {
        Map<nl0.c_2, Map<sk0.g, List<d_2>>> grouped = groupByResourceAndScope(this.writer, logs);
        this.resourceLogsMap = grouped;
        this.size = sizeOf(this.writer, grouped);
    }

    public void reset() {
        this.writer.q();
    }
}
