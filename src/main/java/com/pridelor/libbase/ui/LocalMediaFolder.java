package com.pridelor.libbase.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the picker: its media, their count and the path of the image that stands for it.
 */
public class LocalMediaFolder implements Serializable {
    public String name;
    public String firstImagePath;
    public int imageNum;
    public long bucketId = -1L;
    public int ofAllType = -1;
    public boolean isAllFolder;
    public List<LocalMedia> data = new ArrayList<>();
}
