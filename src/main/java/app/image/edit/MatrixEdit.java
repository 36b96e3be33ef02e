/*
 * Pairs an image state, a matrix and an operation kind, but the constructor keeps none of them.
 */
package app.image.edit;

import android.graphics.Matrix;

public class MatrixEdit {

    public MatrixEdit(ImageState old, Matrix matrix, Operation op) {

    }

    public enum Operation {
        NEW, ADD, DELETE
    }

}
