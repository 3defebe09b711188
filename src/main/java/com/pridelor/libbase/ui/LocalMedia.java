package com.pridelor.libbase.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;

/**
 * One media row of the picker: path is what loads the thumbnail (a content URI on API 29+),
 * realPath the file path on disk.
 */
public class LocalMedia implements Serializable {
    public long id;
    public String path;
    public String realPath;
    public String fileName;
    public String parentFolderName;
    public long duration;
    public int chooseModel;
    public String mimeType;
    public int width;
    public int height;
    public long size;
    public long bucketId;

    public LocalMedia(long id, String path, String realPath, String fileName, String parentFolderName, long duration,
                      int chooseModel, String mimeType, int width, int height, long size, long bucketId) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.fileName = fileName;
        this.parentFolderName = parentFolderName;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
        this.bucketId = bucketId;
    }

    /**
     * Rows are the same item when their ids match, and unchanged when their paths match too.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<LocalMedia> {
        @Override
        public boolean areItemsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return TextUtils.equals(oldItem.path, newItem.path) && TextUtils.equals(oldItem.realPath, newItem.realPath);
        }
    }
}
