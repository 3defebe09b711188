/*
 * Turns the folder list into dropdown rows, each showing a cover thumbnail loaded with Glide, the
 * folder name and its imageNum. A row view is inflated only once, and its child views are cached
 * in a ViewHolder stored as the view's tag. The list is kept by reference, so whoever changes it
 * must call notifyDataSetChanged for the rows to update.
 */
package app.picker.selector.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class FolderAdapter extends BaseAdapter {
    public final Context context;
    /**
     * This is the caller's own list, not a copy, and every count and lookup reads it live.
     */
    public final List<LocalMediaFolder> folders;

    public FolderAdapter(Context context, List<LocalMediaFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their holder is built. Recycled rows take their holder from
        // the tag instead of searching for the views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.image_view);
            holder.nameView = convertView.findViewById(R.id.text_folder_name);
            holder.countView = convertView.findViewById(R.id.tv_content_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LocalMediaFolder item = folders.get(position);
        // A null entry is skipped, so a recycled row keeps whatever it showed before.
        if (item != null) {
            // 缩略图按 0.33 倍加载
            RequestBuilder<Drawable> request = Glide.with(holder.imageView).load(item.firstImagePath);
            request.thumbnail(0.33f);
            request.into(holder.imageView);
            holder.nameView.setText(item.name);
            // Shows imageNum, which need not equal data.size().
            holder.countView.setText(String.valueOf(item.imageNum));
        }
        return convertView;
    }

    /**
     * Caches the three child views of one row.
     */
    public static class ViewHolder {
        public TextView nameView;
        public TextView countView;
        public ImageView imageView;
    }
}
