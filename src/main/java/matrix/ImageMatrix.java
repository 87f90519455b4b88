package matrix;

/**
 * A 3x3 matrix kept as nine row-major values, in the order android.graphics.Matrix#getValues
 * gives them; {@link #inverse()} returns its inverse.
 */
public class ImageMatrix {
    private final float[] values;

    /**
     * @param values nine values, row-major (copied)
     */
    public ImageMatrix(float[] values) {
        this.values = new float[9];
        // Copies the values, so later changes to the caller's array do not alter this matrix; an
        // array shorter than nine throws.
        System.arraycopy(values, 0, this.values, 0, 9);
    }

    /**
     * Returns the inverse matrix, computed as the adjugate divided by the determinant.
     * A singular matrix (determinant 0) gives infinite or NaN values.
     */
    public ImageMatrix inverse() {
        // Worked in double to reduce rounding before the results are narrowed back to float.
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];

        // Cofactors of the first row give the determinant by expansion.
        double c00 = e * i - f * h;
        double c01 = -(d * i - f * g);
        double c02 = d * h - e * g;
        double det = a * c00 + b * c01 + c * c02;

        // Inverse = transpose of the cofactor matrix / det.
        float[] inv = new float[9];
        // Example: a=2, e=2, i=1, translation c=4, f=6 gives det 4, inverse scale 0.5 and
        // translation -2, -3.
        inv[0] = (float) (c00 / det);
        inv[1] = (float) (-(b * i - c * h) / det);
        inv[2] = (float) ((b * f - c * e) / det);
        inv[3] = (float) (c01 / det);
        inv[4] = (float) ((a * i - c * g) / det);
        inv[5] = (float) (-(a * f - c * d) / det);
        inv[6] = (float) (c02 / det);
        inv[7] = (float) (-(a * h - b * g) / det);
        inv[8] = (float) ((a * e - b * d) / det);
        return new ImageMatrix(inv);
    }

    /**
     * Returns a copy of the nine row-major values.
     */
    public float[] getValues() {
        // Returns a copy, so callers cannot change the stored values.
        float[] copy = new float[9];
        System.arraycopy(values, 0, copy, 0, 9);
        return copy;
    }
}
