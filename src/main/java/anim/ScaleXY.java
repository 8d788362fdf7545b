package anim;

/**
 * Mutable pair of scale factors. Both fields can be changed in place after construction.
 */
public final class ScaleXY {

    /**
     * The scale factor along X.
     */
    public float scaleX;

    /**
     * The scale factor along Y.
     */
    public float scaleY;

    /**
     * Constructs and initializes a scale factor with the specified
     * x and y values.
     *
     * @param x the scale factor along X.
     * @param y the scale factor along Y.
     */
    public ScaleXY(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    /**
     * Constructs and initializes a scale factor of (1,1) as default.
     */
    public ScaleXY() {
        this(1f, 1f);
    }

    @Override
    public final String toString() {
        // Prints like 1.0x1.0 for the default scale.
        return this.scaleX + "x" + this.scaleY;
    }
}
