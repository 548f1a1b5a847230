/*
 * Wraps the l array that l.f builds from the logs. Its size under ik0.a_2.a is computed once in
 * the constructor, and d writes the same array under the same key.
 */
package talderex;

import java.io.IOException;
import java.util.Collection;

import tj0.n_2;
import tj0.o_2;
import tj0.x_2;

import talderex.l;

import wk0.d_2;

public final class ResourceLogsListMarshaler extends o_2 {
    public final l[] resourceLogs;

    public ResourceLogsListMarshaler(l[] resourceLogs) {
        super(n_2.s(ik0.a_2.a, resourceLogs));
        this.resourceLogs = resourceLogs;
    }

    public static ResourceLogsListMarshaler create(Collection<d_2> logs) {
        return new ResourceLogsListMarshaler(l.f(logs));
    }

    @Override
    public void d(x_2 output) throws IOException {
        output.g1(ik0.a_2.a, this.resourceLogs);
    }
}
