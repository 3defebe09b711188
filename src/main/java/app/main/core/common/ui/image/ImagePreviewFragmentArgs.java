/*
 * Navigation arguments for the image preview screen. fromBundle reads a required string array
 * images and a required string selectImage from a Bundle into a map, and the getters cast them
 * back out. Equality, hashing and toString all read through those getters.
 */
package app.main.core.common.ui.image;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class ImagePreviewFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names and filled only by fromBundle in this class.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ImagePreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImagePreviewFragmentArgs __result = new ImagePreviewFragmentArgs();
        // Gives the Bundle this class's loader before any value is read from it.
        bundle.setClassLoader(ImagePreviewFragmentArgs.class.getClassLoader());
        // Both arguments are required: a missing key or a null value throws
        // IllegalArgumentException, so a returned instance holds both.
        if (bundle.containsKey("images")) {
            String[] images;
            images = bundle.getStringArray("images");
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("images", images);
        } else {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectImage")) {
            String selectImage = bundle.getString("selectImage");
            if (selectImage == null) {
                throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectImage", selectImage);
        } else {
            throw new IllegalArgumentException("Required argument \"selectImage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String[] getImages() {
        return (String[]) arguments.get("images");
    }

    @NonNull
    public String getSelectImage() {
        return (String) arguments.get("selectImage");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ImagePreviewFragmentArgs.class != object.getClass()) {
            return false;
        }
        ImagePreviewFragmentArgs that = (ImagePreviewFragmentArgs) object;
        // Two instances differ if only one of them has the key, before any value is compared.
        if (arguments.containsKey("images") != that.arguments.containsKey("images")) {
            return false;
        }
        if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
            return false;
        }
        if (arguments.containsKey("selectImage") != that.arguments.containsKey("selectImage")) {
            return false;
        }
        if (getSelectImage() != null ? !getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the array contents. For an empty images array and selectImage
        // "a": 31*1+1 = 32, then 31*32+97 = 1089.
        result = 31 * result + Arrays.hashCode(getImages());
        result = 31 * result + (getSelectImage() != null ? getSelectImage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImagePreviewControlFragmentArgs{" +
                "images=" + getImages() +
                ", selectImage=" + getSelectImage() +
                "}";
    }
}
