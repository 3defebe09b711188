package app.ui.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.background.editor.model.AddBackgroundBean;
import app.main.edit.listener.MattingListener;
import app.util3.AppUtilKt;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

/**
 * Handles two kinds of selection: a background bean to apply, or a close listener that can start
 * navigation.
 */
public final class MattingBackgroundListener implements CommonBackgroundLayout.BackgroundSelectListener {
	public final MattingBackgroundLayout layout;

	public MattingBackgroundListener(MattingBackgroundLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onStateChanged(Object selection) {
		MattingBackgroundLayout target = layout;
		// Copies the values into the layout's existing settings object rather than replacing it,
		// and applies them only after all five fields are set.
		if (selection instanceof AddBackgroundBean) {
			AddBackgroundBean bean = (AddBackgroundBean) selection;
			AddBackgroundBean settings = target.settings;
			settings.colorValue = bean.colorValue;
			settings.imagePath = bean.imagePath;
			settings.shade = bean.shade;
			settings.tile = bean.tile;
			settings.alpha = bean.alpha;
			target.applyBackground();
			return;
		}
		if (selection instanceof CommonBackgroundLayout.CloseListener) {
			target.selectListener = (CommonBackgroundLayout.CloseListener) selection;
			if (target.backgroundListener != null) {
				MattingBackgroundCallback callback = new MattingBackgroundCallback(target);
				// backgroundListener must be a MattingBackgroundPickListener here, or this cast
				// throws.
				MattingLayout.MattingCallback existing =
						((MattingBackgroundPickListener) target.backgroundListener).owner.mattingLayout.capturedLayout.callback;
				if (existing != null) {
					EditFragment fragment =
							((MattingListener) existing).fragment;
					// The callback is attached to the fragment before navigating, so it is in
					// place when the destination opens.
					fragment.mattingBackgroundListener = callback;
					NavController navController = NavHostFragment.findNavController(fragment);
					int requestId = ImageSelectControlFragment.defaultFlag;
					navController.navigate(AppUtilKt.navigationFor("matting"));
				}
			}
		}
	}
}
