/*
 * Handles selections from the common background picker on the matting screen. A background bean
 * copies its fields into the layout's settings and reapplies the background. A close listener is
 * stored, and if a background listener exists, a new MattingBackgroundCallback is handed to the
 * owner's picker callback.
 */
package app.ui.listeners;


import app.background.editor.model.AddBackgroundBean;
import app.ui.edit.listeners.MattingBackgroundCallback;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

public final class MattingBackgroundListener implements CommonBackgroundLayout.BackgroundSelectListener {
	public final MattingBackgroundLayout layout;

	public MattingBackgroundListener(MattingBackgroundLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onStateChanged(Object selection) {
		MattingBackgroundLayout target = layout;
		// Only these five fields are copied into the existing settings object, and its other state
		// is left as it was.
		if (selection instanceof AddBackgroundBean) {
			AddBackgroundBean bean = (AddBackgroundBean) selection;
			AddBackgroundBean settings = target.settings;
			settings.selectType = bean.selectType;
			settings.imagePath = bean.imagePath;
			settings.color = bean.color;
			settings.angle = bean.angle;
			settings.backgroundBitmap = bean.backgroundBitmap;
			target.applyBackground();
			return;
		}
		// Any other type of selection is ignored.
		if (selection instanceof CommonBackgroundLayout.CloseListener) {
			target.selectListener = (CommonBackgroundLayout.CloseListener) selection;
			if (target.backgroundListener != null) {
				MattingBackgroundCallback callback = new MattingBackgroundCallback(target);
				// backgroundListener must be the MattingCallback that MattingViewSwapTask set, or
				// this cast throws.
				MattingLayout.MattingCallback existing =
						((MattingCallback) target.backgroundListener).owner.callback;
				if (existing != null) {
					// The host (MattingListener) attaches the callback to the fragment and opens the picker.
					existing.onPickBackground(callback);
				}
			}
		}
	}
}
