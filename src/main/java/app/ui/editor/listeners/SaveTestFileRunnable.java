/*
 * Runnable that asks FilterLayout.ensureDirectory for a test folder under the app's cache
 * directory and, when it returns a File, passes that path to FileUtils.scanFile with the layout's
 * context; a null result skips the scan.
 */
package app.ui.editor.listeners;

import com.rennelia.imagelibrary.view.FilterLayout;

import app.imageeditor.core.files.FileUtils;

import java.io.File;

public final class SaveTestFileRunnable implements Runnable {
    public final FilterLayout layout;

    public SaveTestFileRunnable(FilterLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        File file = FilterLayout.ensureDirectory(this.layout.getContext().getCacheDir().getAbsolutePath() + File.separator + "test");
        if (file != null) {
            FileUtils.scanFile(this.layout.getContext(), file.getAbsolutePath());
        }
    }
}
