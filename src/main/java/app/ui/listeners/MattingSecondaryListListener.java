package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

/**
 * While the background panel shows its own list (with its own close / confirm), the cut-out
 * panel's close and confirm buttons are hidden; dismissing the list shows them again.
 */
public class MattingSecondaryListListener implements CommonBackgroundLayout.SecondaryListListener {
    public final MattingBackgroundLayout layout;

    public MattingSecondaryListListener(MattingBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        layout.mBinding.backButton.setVisibility(View.INVISIBLE);
        layout.mBinding.yesButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismiss() {
        layout.mBinding.backButton.setVisibility(View.VISIBLE);
        layout.mBinding.yesButton.setVisibility(View.VISIBLE);
    }
}
