/*
 * Tests the "my works" screen, opened from the home tile, against saved files written with set
 * modification times. setUp clears the saved files, the recorded media store and any earlier share
 * result, so each test starts from an empty screen. Each test waits for the scan to end, then
 * reads tiles through the adapter data and acts through the edit button, grid taps and the
 * overflow menu, checking the tiles, the files on disk, the share intents and the empty view.
 */
package com.dravorio.app.library.ui.image;

import static com.dravorio.app.library.ui.image.SaveTestKit.grantStorage;
import static com.dravorio.app.library.ui.image.SaveTestKit.savedFiles;
import static com.dravorio.app.library.ui.image.SaveTestKit.writeWork;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppDriver;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.lannelia.lanress.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gallery.share.RecordingMediaStore;
import app.gallery.share.ShareHelper;
import app.sticker.model.CacheKey;

/** "My works": the grid of saved files, select mode, delete and share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SaveTestKit.AnsweringMediaScanner.class)
public class ImageFragmentTest {

    /**
     * ShareHelper.INSTANCE is shared across tests, so its share result is reset here. Deleting the
     * saved files leaves only the files each test writes itself.
     */
    @Before
    public void setUp() {
        grantStorage();
        RecordingMediaStore.install();
        ShareHelper.INSTANCE.shareResult.setValue(null);
        for (File old : savedFiles()) {
            old.delete();
        }
    }

    /** The home screen's "my works" tile (dj): the works screen, once its scan has ended. */
    static ImageFragment open() {
        // Boolean.FALSE.equals stays false while scanning is still null, so the wait cannot end
        // before the first scan has set a value.
        com.lannelia.lanress.ui.lanressMainActivity home = AppDriver.launchAgreed().get();
        AppDriver.tapTile(home, R.string.dj);
        ImageFragment fragment = (ImageFragment) AppDriver.current(home);
        AppDriver.await(() -> Boolean.FALSE.equals(fragment.viewModel.scanning.getValue()));
        return fragment;
    }

    /**
     * Adapter keys without an item are skipped, so only file tiles are listed, by file name, in
     * adapter order.
     */
    private static List<String> tiles(ImageFragment fragment) {
        List<String> names = new ArrayList<>();
        for (CacheKey key : fragment.adapter.getData()) {
            if (key.item != null) {
                names.add(new File(key.item.name).getName());
            }
        }
        return names;
    }

    /**
     * Tiles are matched by a name suffix. The grid is scrolled and laid out so the tile's holder
     * is bound before its view is returned.
     */
    static View tile(ImageFragment fragment, String name) {
        RecyclerView grid = fragment.binding.recyclerView;
        List<CacheKey> data = fragment.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).item != null && data.get(i).item.name.endsWith(name)) {
                grid.scrollToPosition(i);
                AppDriver.layout(grid);
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * The popup menu's click listener is called directly with the menu item found by its id,
     * rather than by tapping the item on screen.
     */
    private void chooseFromMenu(ImageFragment fragment, int item) {
        fragment.binding.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void twoSavedFilesShowTwoTilesNewestFirst() throws Exception {
        // The second file's modification time is 3,600,000 ms (one hour) later, so it must be
        // listed first.
        writeWork("20260101_100000_edited.jpg", 1_767_261_600_000L);
        writeWork("20260101_110000_edited.jpg", 1_767_265_200_000L);
        ImageFragment fragment = open();
        assertEquals(Arrays.asList("20260101_110000_edited.jpg", "20260101_100000_edited.jpg"), tiles(fragment));
        assertEquals(View.VISIBLE, fragment.binding.contentLayout.getVisibility());
    }

    @Test
    public void selectOneAndDeleteLeavesOne() throws Exception {
        writeWork("20260101_100000_edited.jpg", 1_767_261_600_000L);
        writeWork("20260101_110000_edited.jpg", 1_767_265_200_000L);
        ImageFragment fragment = open();
        AppDriver.await(() -> tiles(fragment).size() == 2);

        // The edit button enters select mode, and the bottom bar becoming visible shows that the
        // mode is on.
        fragment.binding.editButton.performClick();
        AppDriver.await(() -> fragment.binding.bottomBar.getVisibility() == View.VISIBLE);
        tile(fragment, "110000_edited.jpg").performClick();
        AppDriver.await(() -> fragment.binding.countText.getText().toString().contains("1"));

        chooseFromMenu(fragment, R.id.save_menu_delete);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button confirms the delete.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        AppDriver.await(() -> tiles(fragment).size() == 1);
        assertEquals(Arrays.asList("20260101_100000_edited.jpg"), tiles(fragment));
        // The selected file is also gone from disk, and the unselected one remains.
        assertEquals(1, savedFiles().length);
        assertEquals("20260101_100000_edited.jpg", savedFiles()[0].getName());
    }

    @Test
    public void shareOfTwoOpensOneSendMultipleWithBoth() throws Exception {
        writeWork("20260101_100000_edited.jpg", 1_767_261_600_000L);
        writeWork("20260101_110000_edited.jpg", 1_767_265_200_000L);
        ImageFragment fragment = open();
        AppDriver.await(() -> tiles(fragment).size() == 2);

        fragment.binding.editButton.performClick();
        AppDriver.await(() -> fragment.binding.bottomBar.getVisibility() == View.VISIBLE);
        tile(fragment, "100000_edited.jpg").performClick();
        tile(fragment, "110000_edited.jpg").performClick();
        AppDriver.await(() -> fragment.binding.countText.getText().toString().contains("2"));

        chooseFromMenu(fragment, R.id.save_menu_share);
        // Sharing two selected files starts exactly one chooser that wraps one SEND_MULTIPLE
        // intent with both streams; no second activity follows.
        Intent chooser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(null, shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void noFilesShowTheEmptyView() throws Exception {
        ImageFragment fragment = open();
        // The empty text is set on the view model, so the test waits for it before checking the
        // views.
        AppDriver.await(() -> "No works yet".equals(fragment.viewModel.emptyText.getValue()));
        View root = fragment.getView();
        TextView text = root.findViewById(R.id.save_empty_text);
        assertEquals(View.VISIBLE, ((View) text.getParent()).getVisibility());
        assertEquals("No works yet", text.getText().toString());
        // With no files, only the text's container shows: the prompt and the content layout are
        // both gone.
        assertEquals(View.GONE, root.findViewById(R.id.save_empty_prompt).getVisibility());
        assertEquals(View.GONE, fragment.binding.contentLayout.getVisibility());
        assertEquals(0, tiles(fragment).size());
    }
}
