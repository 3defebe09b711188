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
        if (layout.binding.colorList.getVisibility() == View.VISIBLE) {
            // -1 means nothing is picked, in which case the shade picker is reset to selectedIndex
            // and pendingState is left as it was.
            if (layout.binding.colorList.getSelectedPosition() != -1) {
                // selectedIndex keeps the shade picker position, not the category position, so a
                // later empty pick restores the shade.
                layout.selectedIndex = layout.binding.primaryList.getSelectedPosition();
                layout.pendingState.setSelectType((String) layout.binding.colorList.getTag());
                layout.pendingState.color = layout.binding.colorList.getSelectedData().arrayColors;
                layout.pendingState.angle = layout.binding.colorList.getSelectedData().angle;
            } else {
                // Nếu không có lựa chọn, khôi phục lựa chọn trước đó
                layout.binding.primaryList.setSelectedPosition(layout.selectedIndex);
            }
        } else if (layout.binding.secondaryList.getVisibility() == View.VISIBLE) {
            // Kiểm tra secondaryPicker để cập nhật thông tin
            if (layout.binding.secondaryList.getSelectedPosition() != -1) {
                // Secondary picks are always recorded as category "fullImage". selectedItem is set
                // only when the category exists and the position lies within its names.
                layout.pendingState.setSelectType("fullImage");
                BackgroundCategory category = layout.findCategory((String) layout.binding.secondaryList.getTag());
                if (category != null) {
                    ArrayList<String> names = category.items;
                    if (names != null && layout.binding.secondaryList.getSelectedPosition() != -1 && names.size() > layout.binding.secondaryList.getSelectedPosition()) {
                        layout.pendingState.imagePath = names.get(layout.binding.secondaryList.getSelectedPosition());
                    }
                }
            } else {
                // Nếu không có lựa chọn, khôi phục lựa chọn trước đó
                layout.binding.primaryList.setSelectedPosition(layout.selectedIndex);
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
