/*
 * Holds an r_2 value, a byte array and a list of tj0.f, sizes them once at construction and writes
 * them under the mk0.c_2 keys. sizeOf adds its terms in a different order than d writes them,
 * which leaves the sum unchanged.
 */
package talderex;

import java.io.IOException;
import java.util.List;

import tj0.n_2;
import tj0.o_2;
import tj0.x_2;

import uj0.r_2;

public final class ResourceMarshaler extends o_2 {
    public final byte[] body;
    public final List<tj0.f> warnings;
    public final r_2 resource;

    public ResourceMarshaler(r_2 resource, byte[] body, List<tj0.f> warnings) {
        super(sizeOf(resource, body, warnings));
        this.resource = resource;
        this.body = body;
        this.warnings = warnings;
    }

    public static int sizeOf(r_2 resource, byte[] body, List<tj0.f> warnings) {
        int size = n_2.n(mk0.c_2.a, resource);
        return size + n_2.g(mk0.c_2.c, body) + n_2.r(mk0.c_2.b, warnings);
    }

    @Override
    public void d(x_2 output) throws IOException {
        output.P0(mk0.c_2.a, this.resource);
        output.f1(mk0.c_2.b, this.warnings);
        output.q1(mk0.c_2.c, this.body);
    }
}
