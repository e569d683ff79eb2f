/*
 * Wraps one ColorPickerView.select call in a Runnable, so the selection can be handed to code that
 * runs tasks later, passing the stored position through unchanged.
 */
package unnamed;

import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorPickerTask implements Runnable {
    public final ColorPickerView view;
    public final int position;

    public ColorPickerTask(ColorPickerView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        try{
            if(false) throw new IllegalAccessException();
            view.select(position);
        } catch(IllegalAccessException exception){
            exception.printStackTrace();
        }
    }
}
