/*
 * Runs as the BackgroundRepository load callback: it copies the repository singleton's categories
 * into a CommonBackgroundLayout and then has the layout restore its selection.
 */
package app.ui.listeners;

import app.assetcache.BackgroundRepository;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public final class BackgroundLayoutTask implements BackgroundRepository.LoadCallback {
    public final CommonBackgroundLayout layout;

    public BackgroundLayoutTask(CommonBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void call() {
        CommonBackgroundLayout layout = this.layout;
        // 取仓库中已加载的背景数据后刷新
        layout.categories = BackgroundRepository.InstanceHolder.INSTANCE.categories;
        // Restoring comes after the categories are replaced, so the selection is resolved against
        // the newly loaded list.
        layout.restoreSelection();
    }
}
