/*
 * Models one axis of a size as either a positive pixel count or the shared Undefined marker for an
 * axis with no fixed length. Pixels compares and hashes by its px value.
 */
package app.layout;

public abstract class Dimension {
    public static final class Pixels extends Dimension {
        public final int px;

        public Pixels(int px) {
            this.px = px;
            // Zero and negative counts are rejected, so any Pixels that is constructed holds at
            // least 1. The constructor throws, so the half-built object is never handed out.
            if (px <= 0) throw new IllegalArgumentException("px must be > 0.");
        }

        @Override
        public final boolean equals(Object other) {
            return this == other
                    || (other instanceof Pixels && this.px == ((Pixels) other).px);
        }

        @Override
        public final int hashCode() {
            return this.px;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.px);
        }
    }

    public static final class Undefined extends Dimension {
        /**
         * Undefined does not override equals, so only this shared instance compares equal to
         * itself.
         */
        public static final Undefined INSTANCE = new Undefined();

        @Override
        public final String toString() {
            return "Dimension.Undefined";
        }
    }
}
