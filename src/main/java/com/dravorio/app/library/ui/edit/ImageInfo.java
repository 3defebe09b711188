package com.dravorio.app.library.ui.edit;

import androidx.lifecycle.ViewModel;

/**
 * The edit screen's own save options: the image type ("png", "jpg" or the extension of the
 * opened file) that edited copies in cacheDir/edit are written with.
 */
public class ImageInfo extends ViewModel {
    public String type;
}
