/*
 * Exposes an ImageView's image matrix as an animatable Property of type Matrix. The getter copies
 * into one reused Matrix, and the setter passes the value to setImageMatrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix tempMatrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        tempMatrix = new Matrix();
    }

    @Override
    public final Object get(Object obj) {
        ImageView view = (ImageView) obj;
        // The same tempMatrix is returned by every get, so the next read overwrites a matrix a
        // caller still holds.
        Matrix m = tempMatrix;
        m.set(view.getImageMatrix());
        return m;
    }

    @Override
    public final void set(Object obj, Object value) {
        ImageView view = (ImageView) obj;
        Matrix m = (Matrix) value;
        view.setImageMatrix(m);
    }
}
