package com.pridelor.libbase.ui;

/**
 * The picker's query settings, one shared instance. chooseMode: 0 all media, 1 images, 2 videos,
 * 3 audio. filterFileSize is in MB, the second and duration limits in their units; 0 means none.
 */
public class PictureSelectionConfig {
    public int chooseMode;
    public boolean isGif;
    public String mimeTypeFilter;
    public float filterFileSize;
    public int videoMinSecond;
    public int videoMaxSecond;
    public long minDurationLimit;
    public long maxDurationLimit;
    public boolean useParentFolder;

    public static class InstanceHolder {
        public static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();
    }
}
