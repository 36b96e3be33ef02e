/*
 * Holds one bitmap with its base, copy and saved matrices and a modified flag.
 */
package app.image.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageState {

    public Bitmap bitmap;
    public Matrix baseMatrix;
    public Matrix copyMatrix = null;
    public Matrix savedMatrix = null;
    public boolean modified;

    public ImageState(Bitmap bit) {
        this.bitmap = bit;
    }

    /**
     * Builds a new Matrix from the argument, so later changes to the caller's matrix leave
     * copyMatrix unchanged.
     */
    public void setMatrixCopy(Matrix m) {
        copyMatrix = new Matrix(m);
    }

}
