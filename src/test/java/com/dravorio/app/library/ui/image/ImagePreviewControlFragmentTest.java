package com.dravorio.app.library.ui.image;

import static com.dravorio.app.library.ui.image.SaveTestKit.waitFor;
import static com.dravorio.app.library.ui.image.SaveTestKit.writeWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.navigation.NavController;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.lannelia.lanress.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.gallery.share.RecordingMediaStore;
import app.gallery.share.ShareHelper;

/** The preview of saved works: its title, share and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SaveTestKit.AnsweringMediaScanner.class)
public class ImagePreviewControlFragmentTest {
    private NavHostActivity activity;
    private RecordingMediaStore store;

    @Before
    public void setUp() {
        store = RecordingMediaStore.install();
        ShareHelper.INSTANCE.shareResult.setValue(null);
    }

    private static Bundle args(File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("images", paths);
        bundle.putString("selectImage", paths[0]);
        return bundle;
    }

    private ImagePreviewControlFragment shown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (ImagePreviewControlFragment) activity.host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndGoesBack() throws Exception {
        File kept = writeWork("20260101_100000_edited.jpg", 1_767_261_600_000L);
        File doomed = writeWork("20260101_110000_edited.jpg", 1_767_265_200_000L);
        activity = Robolectric.buildActivity(NavHostActivity.class).setup().get();
        NavController nav = activity.start(R.id.nav_preview, args(kept));
        nav.navigate(R.id.q6, args(doomed));
        ImagePreviewControlFragment preview = shown();
        assertEquals(doomed.getName(), preview.viewModel.currentPath.getValue());

        preview.binding.doneText.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        waitFor("back to the first preview", () -> shown() != preview);
        assertFalse(doomed.exists());
        assertTrue(kept.exists());
        assertEquals(1, store.deletes.size());
        assertTrue(store.deletes.get(0).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertEquals(kept.getName(), shown().viewModel.currentPath.getValue());
    }

    @Test
    public void shareOpensAChooserTypedByTheFile() throws Exception {
        File png = new File(writeWork("20260101_120000_edited.jpg", 1_767_268_800_000L).getParent(), "20260101_120000_edited.png");
        assertTrue(new File(png.getParent(), "20260101_120000_edited.jpg").renameTo(png));
        activity = Robolectric.buildActivity(NavHostActivity.class).setup().get();
        activity.start(R.id.nav_preview, args(png));
        ImagePreviewControlFragment preview = shown();

        preview.binding.subtitleText.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue(png.exists());
    }
}
