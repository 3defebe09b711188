/*
 * Holds the background chosen for an image: its mode, colours, aspect ratio, image path, bitmap
 * and gradient angle. setSelectType switches the mode and clears the state the new mode does not
 * use.
 */
package app.background.editor.model;

import android.graphics.Bitmap;

import java.util.Arrays;

public class AddBackgroundBean {

    /**
     * custom:自定义
     * blur:模糊
     * shadecolor:渐变
     * onlycolor:纯色
     * fullImage:原图
     */
    public String selectType = "blur";
    /**
     * Empty means no colour is set; the colour modes fill it, the others reset it.
     */
    public int[] color = {};
    public String ratio;

    public String imagePath;
    public Bitmap backgroundBitmap;


    public int angle;

    /**
     * Blur clears colours, bitmap and path; the two colour modes keep colours but drop bitmap and
     * path; custom keeps the bitmap but clears colours and path; fullImage keeps the path but
     * drops colours and bitmap; any other value only sets the mode.
     */
    public void setSelectType(String item) {
        selectType = item;
        if ("blur".equals(item)) {
            color = new int[]{};
            // Recycling frees the bitmap's pixel memory, and nulling the field stops later code
            // from drawing a recycled bitmap.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            imagePath = "";
        } else if ("onlycolor".equals(item) || "shadecolor".equals(item)) {
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            imagePath = "";
        } else if ("custom".equals(item)) {
            color = new int[]{};
            imagePath = "";
        } else if ("fullImage".equals(item)) {
            color = new int[]{};
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
        }
    }

    @Override
    public String toString() {
        // The image path is left out of this text.
        return "AddBackgroundBean{" +
                "selectType='" + selectType + '\'' +
                ", color=" + Arrays.toString(color) +
                ", ratio='" + ratio + '\'' +
                ", backgroundImageBitmap=" + backgroundBitmap +
                ", angle=" + angle +
                '}';
    }

}
