package app.ui.editor.listeners;

import android.view.View;

import app.background.editor.model.BackgroundCategory;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

import java.util.ArrayList;

public final class ApplyClickListener implements View.OnClickListener {
    public final CommonBackgroundLayout layout;

    @Override
    public final void onClick(View v) {
        // Lấy đối tượng lớp chứa ApplyClickListener
        CommonBackgroundLayout layout = this.layout;

        // Kiểm tra categoryPicker để cập nhật thông tin background
        if (layout.pickers.categoryPicker.getVisibility() == View.VISIBLE) {
            // -1 means nothing is picked, in which case the shade picker is reset to selectedIndex
            // and pendingState is left as it was.
            if (layout.pickers.categoryPicker.getSelectedPosition() != -1) {
                // selectedIndex keeps the shade picker position, not the category position, so a
                // later empty pick restores the shade.
                layout.selectedIndex = layout.pickers.shadePicker.getSelectedPosition();
                layout.pendingState.setCategory((String) layout.pickers.categoryPicker.getTag());
                layout.pendingState.selectedId = layout.pickers.categoryPicker.getSelectedData().id;
                layout.pendingState.selectedPath = layout.pickers.categoryPicker.getSelectedData().path;
            } else {
                // Nếu không có lựa chọn, khôi phục lựa chọn trước đó
                layout.pickers.shadePicker.setSelectedPosition(layout.selectedIndex);
            }
        } else if (layout.pickers.secondaryPicker.getVisibility() == View.VISIBLE) {
            // Kiểm tra secondaryPicker để cập nhật thông tin
            if (layout.pickers.secondaryPicker.getSelectedPosition() != -1) {
                // Secondary picks are always recorded as category "fullImage". selectedItem is set
                // only when the category exists and the position lies within its names.
                layout.pendingState.setCategory("fullImage");
                BackgroundCategory category = layout.findCategory((String) layout.pickers.secondaryPicker.getTag());
                if (category != null) {
                    ArrayList<String> names = category.names;
                    if (names != null && layout.pickers.secondaryPicker.getSelectedPosition() != -1 && names.size() > layout.pickers.secondaryPicker.getSelectedPosition()) {
                        layout.pendingState.selectedItem = names.get(layout.pickers.secondaryPicker.getSelectedPosition());
                    }
                }
            } else {
                // Nếu không có lựa chọn, khôi phục lựa chọn trước đó
                layout.pickers.shadePicker.setSelectedPosition(layout.selectedIndex);
            }
        }

        // Backgrounds are cleared in every branch before pendingState is dispatched, even when
        // nothing was picked.
        layout.clearBackgrounds();

        // Gửi trạng thái xuống
        layout.dispatchState(layout.pendingState);
    }

    public ApplyClickListener(CommonBackgroundLayout layout) {
        this.layout = layout;
    }
}
