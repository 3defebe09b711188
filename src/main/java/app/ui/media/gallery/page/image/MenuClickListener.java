package app.ui.media.gallery.page.image;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.MutableLiveData;

import com.dravorio.app.library.ui.image.ImageFragment;
import com.lannelia.lanress.R;

/**
 * The select-mode menu: delete or share the selected works. Each choice raises its trigger
 * (downloadState = delete, deleteState = share) and lowers it again at once, so an observer added
 * later does not see a stale request.
 */
public final class MenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final ImageFragment fragment;

    public MenuClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.getMenu().add(0, R.id.save_menu_delete, 0, R.string.save_delete);
        menu.getMenu().add(0, R.id.save_menu_share, 1, R.string.save_share);
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MutableLiveData<Boolean> trigger;
        if (item.getItemId() == R.id.save_menu_delete) {
            trigger = fragment.launchViewModel.downloadState;
        } else if (item.getItemId() == R.id.save_menu_share) {
            trigger = fragment.launchViewModel.deleteState;
        } else {
            return false;
        }
        trigger.setValue(true);
        trigger.setValue(false);
        return true;
    }
}
