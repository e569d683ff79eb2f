package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Color picker.
 */
public final class ColorPickerSection extends SectionBase {

    public static final int GRAY_COLOR = Color.rgb(204, 204, 204);
    
    public static final int BLUE_COLOR = Color.rgb(12, 174, 206);

    public final String title;


    public final ArrayList<SectionItem> items;


    public final ArrayList<SectionItem> visibleItems;


    public final int defaultColor;


    public final int selectedColor;

    public final int textSize;

    public final int width;


    public final int height;
    
    /**
     * @param title - title instance
     * @param data - data instance
     * @param colorId - color
     * @param selectedColorId - selected color identifier
     * @param textSize - text size
     * @param width - item width
     * @param height - item height
     */
    public ColorPickerSection(final String title, final List data, final Integer colorId, final Integer selectedColorId, final Integer textSize, final int width, final int height) {
        // Both lists start with the same elements but are separate lists, so removing from
        // visibleItems leaves items intact. Each element must be a SectionItem or the cast throws
        // ClassCastException.
        this.items = new ArrayList<SectionItem>();
        this.visibleItems = new ArrayList<SectionItem>();
        this.title = title;
        for (int i2 = 0; i2 < data.size(); ++i2) {
            final SectionItem v1 = (SectionItem)data.get(i2);
            items.add(v1);
            visibleItems.add(v1);
        }
        // Null arguments fall back to defaults: gray (204, 204, 204), blue (12, 174, 206) and text
        // size 12.
        this.defaultColor = ((colorId != null) ? colorId : GRAY_COLOR);
        this.selectedColor = ((selectedColorId != null) ? selectedColorId : BLUE_COLOR);
        this.textSize = ((textSize != null) ? textSize : 12);
        this.width = width;
        this.height = height;
    }

    /**
     * @return - all visible items
     */
    @Override
    public ArrayList<SectionItem> getVisibleItems() {
        // Returns the live list, so changes by the caller affect this section.
        return visibleItems;
    }
    
    /**
     * @return - section title
     */
    @Override
    public String getTitle() {
        return title;
    }
}
