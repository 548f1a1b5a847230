/*
 * Immutable weighted metering rectangle, validated in the constructor against a coordinate space
 * running from -1000 to 1000 on each axis. equals and hashCode compare all five fields, so regions
 * with the same bounds and weight behave as the same key in sets and maps.
 */
package app.camera2;

@SuppressWarnings("unused")
public class MeteringRegion {
    public final int height;
    public final int weight;
    public final int width;
    public final int x;
    public final int y;

    /**
     * Each check throws IllegalArgumentException naming the offending value, and no field is
     * assigned until every check has passed.
     */
    public MeteringRegion(int x, int y, int width, int height, int weight) {
        if (x < -1000 || x > 1000) {
            throw new IllegalArgumentException(String.format(
                    "X (%d) is out of range (%d..%d)", x,
                    -1000, 1000));
        }

        if (width < 1 || width > 2000) {
            throw new IllegalArgumentException(String.format(
                    "Width (%d) is out of range (%d..%d)", width,
                    1, 2000));
        }

        // The right edge is checked against 2000, not 1000. For example, x = 500 with width = 1500
        // gives 2000 and passes, while x = 600 with width = 1500 gives 2100 and throws.
        if (x + width > 2000) {
            throw new IllegalArgumentException(String.format(
                    "Right edge = (%d) is out of range (%d..%d)", x + width,
                    1, 2000));
        }

        if (y < -1000 || y > 1000) {
            throw new IllegalArgumentException(String.format(
                    "Y (%d) is out of range (%d..%d)", y,
                    -1000, 1000));
        }

        if (height < 1 || height > 2000) {
            throw new IllegalArgumentException(String.format(
                    "Height (%d) is out of range (%d..%d)", height,
                    1, 2000));
        }

        // The bottom edge follows the same rule: y = -1000 with height = 2000 gives 1000 and
        // passes.
        if (y + height > 2000) {
            throw new IllegalArgumentException(String.format(
                    "Bottom edge (%d) is out of range (%d..%d)", y + height,
                    1, 2000));
        }

        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException(String.format(
                    "Weight (%d) is out of range (%d..%d)", weight,
                    1, 1000));
        }

        this.height = height;
        this.weight = weight;
        this.width = width;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MeteringRegion that = (MeteringRegion) obj;

        return x == that.x && y == that.y && width == that.width && height == that.height && weight == that.weight;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order x, y, width, height, weight, multiplying by 500527 at each
        // step. Int overflow simply wraps, so the result stays deterministic and consistent with
        // equals.
        int result = -1284303899 + x;
        result = 500527 * result + y;
        result = 500527 * result + width;
        result = 500527 * result + height;
        result = 500527 * result + weight;
        return result;
    }
}
