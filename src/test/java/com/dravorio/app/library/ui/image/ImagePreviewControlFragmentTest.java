/*
 * Drives the preview of saved works through the app's real navigation under Robolectric. Each test
 * writes works into the save folder, opens the works grid, taps one tile and then presses a
 * preview button. setUp grants storage, installs a recording media store, clears the shared share
 * result and empties the save folder, so each test sees only the files it writes. The delete test
 * checks the confirmation dialog, the files on disk and the recorded media-store delete. The edit
 * test checks the navigation arguments, and the share test checks the chooser's MIME type.
 */
package com.dravorio.app.library.ui.image;

import static com.dravorio.app.library.ui.image.SaveTestKit.grantStorage;
import static com.dravorio.app.library.ui.image.SaveTestKit.savedFiles;
import static com.dravorio.app.library.ui.image.SaveTestKit.writeWork;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.gallery.share.RecordingMediaStore;
import app.gallery.share.ShareHelper;
import app.testing.AppDriver;

/** The preview of saved works, opened from the works grid: its title, edit, share and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SaveTestKit.AnsweringMediaScanner.class)
public class ImagePreviewControlFragmentTest {
    /**
     * Records the media-store deletes the preview makes. It is replaced in every setUp, so the
     * delete counts start at zero for each test.
     */
    private RecordingMediaStore store;

    @Before
    public void setUp() {
        grantStorage();
        store = RecordingMediaStore.install();
        // The share helper is a single shared instance, so a result left by an earlier test would
        // otherwise still be visible here.
        ShareHelper.INSTANCE.shareResult.setValue(null);
        // The grid lists every file in the save folder, so leftover files would change the
        // preview's image list and the tile lookup.
        for (File old : savedFiles()) {
            old.delete();
        }
    }

    /** Home, "my works", a tap on the work's tile: the preview. */
    private static ImagePreviewControlFragment preview(String name) {
        ImageFragment works = ImageFragmentTest.open();
        // The tile lookup only works once the grid's adapter holds data, so the helper polls until
        // it has at least one entry.
        AppDriver.await(() -> works.adapter.getData().size() > 0);
        ImageFragmentTest.tile(works, name).performClick();
        AppDriver.idle();
        // The cast throws if the tap did not leave the preview as the current fragment, which
        // makes that failure explicit.
        return (ImagePreviewControlFragment) AppDriver.current((com.lannelia.lanress.ui.lanressMainActivity) works.requireActivity());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndGoesBack() throws Exception {
        // The two works are 3,600,000 ms (one hour) apart in modified time. The expected list
        // below puts the newer one, doomed, first.
        File kept = writeWork("20260101_100000_edited.jpg", 1_767_261_600_000L);
        File doomed = writeWork("20260101_110000_edited.jpg", 1_767_265_200_000L);
        ImagePreviewControlFragment preview = preview(doomed.getName());
        assertArrayEquals(new String[]{doomed.getPath(), kept.getPath()}, preview.getImageUrls());
        // currentPath holds the bare file name, while getImageUrls holds full paths.
        assertEquals(doomed.getName(), preview.viewModel.currentPath.getValue());

        // In this screen doneText is the delete button. It only opens the confirmation dialog;
        // nothing is removed until the positive button is pressed.
        preview.binding.doneText.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        com.lannelia.lanress.ui.lanressMainActivity activity = (com.lannelia.lanress.ui.lanressMainActivity) preview.requireActivity();
        // A confirmed delete navigates back to the grid. Waiting for that also waits for the
        // deletion to finish before the file checks run.
        AppDriver.await(() -> AppDriver.current(activity) instanceof ImageFragment);
        assertFalse(doomed.exists());
        assertTrue(kept.exists());
        assertEquals(1, store.deletes.size());
        // The single delete goes through the external images content uri, which the media store
        // recorded.
        assertTrue(store.deletes.get(0).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void editOpensTheWorkInTheEditor() throws Exception {
        File work = writeWork("20260101_100000_edited.jpg", 1_767_261_600_000L);
        ImagePreviewControlFragment preview = preview(work.getName());
        com.lannelia.lanress.ui.lanressMainActivity activity = (com.lannelia.lanress.ui.lanressMainActivity) preview.requireActivity();

        // selectText is the edit button. It navigates to the editor with the work's full path as
        // the imagePath argument.
        preview.binding.selectText.performClick();
        AppDriver.idle();

        androidx.navigation.NavBackStackEntry entry = AppDriver.nav(activity).getCurrentBackStackEntry();
        assertEquals(com.lannelia.lanress.R.id.nav_edit, entry.getDestination().getId());
        assertEquals(work.getPath(), entry.getArguments().getString("imagePath"));
        // Waiting for inputBitmap shows that the editor actually loaded the file from imagePath,
        // not just that it navigated there.
        AppDriver.await(() -> ((com.dravorio.app.library.ui.edit.EditFragment) AppDriver.current(activity)).inputBitmap != null);
    }

    @Test
    public void shareOpensAChooserTypedByTheFile() throws Exception {
        File jpg = writeWork("20260101_120000_edited.jpg", 1_767_268_800_000L);
        // Only the name changes; the bytes stay JPEG. The expected image/png type therefore comes
        // from the file name, not from its content.
        File png = new File(jpg.getParent(), "20260101_120000_edited.png");
        assertTrue(jpg.renameTo(png));
        ImagePreviewControlFragment preview = preview(png.getName());

        // subtitleText is the share button. It starts a chooser that wraps a SEND intent.
        preview.binding.subtitleText.performClick();

        Intent chooser = shadowOf(preview.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Sharing must leave the file in place.
        assertTrue(png.exists());
    }
}
