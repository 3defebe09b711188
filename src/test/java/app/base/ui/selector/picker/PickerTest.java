/*
 * Drives the image picker opened from home-screen tiles under Robolectric, against a
 * TestMediaProvider that is seeded before each test with six PNGs in three folders plus three rows
 * the picker must leave out. Every test reaches the picker through tile() and openPicker(): these
 * launch the app, get past the first-run policy dialog, click the tile and wait until folders and
 * grid have loaded. Taps go through gridItem() and idle(), so the main looper runs each click's
 * effects before the test asserts. The store is shut down after every test, which closes its
 * database.
 */
package app.base.ui.selector.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.pridelor.libbase.ui.LocalMediaFolder;
import app.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picker from the home tiles, over a media store the test fills: folders and the multi-pick
 * limit (the single pick into the editor is in EditorTest, the hand-off to the free collage in
 * FreeCollageTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PickerTest {

    /**
     * Seeded fresh in seedMediaStore and shut down in closeMediaStore; a test that adds images
     * later uses it to change the store under the open picker.
     */
    TestMediaProvider store;
    /**
     * The three folders the seed images go into; each becomes a bucket named after its last path
     * segment.
     */
    File camera;
    File download;
    File screenshots;

    @After
    public void closeMediaStore() {
        store.shutdown();
    }

    @Before
    public void seedMediaStore() throws Exception {
        // Storage permissions are granted before anything is launched, so the app finds them
        // already held when it opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        store = TestMediaProvider.install();
        File ext = Environment.getExternalStorageDirectory();
        camera = new File(ext, "DCIM/Camera");
        download = new File(ext, "Download");
        screenshots = new File(ext, "Pictures/Screenshots");
        // Insertion order is interleaved across folders, so any grouping the picker shows comes
        // from the folder and not from insertion order; per folder this gives Camera 3, Download
        // 2, Screenshots 1.
        store.addImage(camera, "c1.png");
        store.addImage(download, "d1.png");
        store.addImage(camera, "c2.png");
        store.addImage(screenshots, "s1.png");
        store.addImage(download, "d2.png");
        store.addImage(camera, "c3.png");
        // Left out by the query: a GIF, an empty file and a video.
        store.addRow(new File(camera, "anim.gif"), "image/gif", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 100);
        // A zero _size marks this PNG as empty, while its MIME type and media type stay those of a
        // valid image.
        store.addRow(new File(download, "empty.png"), "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0);
        store.addRow(new File(camera, "clip.mp4"), "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 100);
    }

    @Test
    public void foldersAreListedBiggestFirstUnderTheAllImagesFolder() {
        // openPicker returns only after folders and grid have loaded, so the lists read below are
        // complete.
        BaseFragment picker = openPicker(tile(R.string.ge));

        List<String> names = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (LocalMediaFolder folder : picker.folderList) {
            names.add(folder.name);
            counts.add(folder.imageNum);
        }
        // The first entry is the all-images folder, whose name comes from a string in the picker;
        // the real folders follow by descending count 3, 2, 1. The three skipped rows count
        // nowhere, so the total is 6, not 9.
        assertEquals(Arrays.asList("\u6700\u8fd1\u6dfb\u52a0", "Camera", "Download", "Screenshots"), names);
        assertEquals(Arrays.asList(6, 3, 2, 1), counts);
        // The grid shows the first folder, the all-images one, so it holds all six images.
        assertEquals(6, grid(picker).getAdapter().getItemCount());
        // The folder popup row shows the name and the count.
        View row = picker.folderAdapter.getView(1, null, new android.widget.FrameLayout(picker.requireContext()));
        assertEquals("Camera", ((TextView) row.findViewById(com.pridelor.libbase.R.id.text_folder_name)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(com.pridelor.libbase.R.id.tv_content_count)).getText().toString());
    }

    @Test
    public void aMultiPickPastTheLimitIsRefused() {
        BaseFragment picker = openPicker(tile(R.string.dg));
        assertEquals(15, picker.limitCount);

        // Sixteen taps cycle over grid positions 0 to 5 (0..5, 0..5, 0..3), so images repeat; the
        // sixteenth tap is one past the limit of 15.
        for (int i = 0; i < 16; i++) {
            tapGridItem(picker, i % 6);
        }

        // Repeats count toward the limit: one path is kept per accepted tap, duplicates included,
        // and the refused tap shows the limit toast with the count formatted as "15".
        assertEquals(15, picker.selectedPaths.size());
        assertEquals(picker.getString(com.pridelor.libbase.R.string.image_selected_limit_count, "15"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatsCountOnTheBadgeAndTheStripRemovesOneAtATime() {
        BaseFragment picker = openPicker(tile(R.string.dg));
        // The test expects grid position 0 to be c3.png, the last image seeded.
        String c3 = new File(camera, "c3.png").getAbsolutePath();
        tapGridItem(picker, 0);
        tapGridItem(picker, 0);
        // Two taps on the same image give one map entry with count 2, and the grid item's count
        // badge reads "2".
        assertEquals(Integer.valueOf(2), picker.selectedCounts.get(c3));
        assertEquals("2", ((TextView) gridItem(picker, 0).findViewById(com.pridelor.libbase.R.id.tv_count)).getText().toString());

        RecyclerView strip = picker.requireView().findViewById(com.pridelor.libbase.R.id.rv_selected_list);
        // The strip must be laid out before it has view holders to look up.
        AppDriver.layout(strip);
        // Removing strip position 0 drops only one of the two c3 picks, leaving one path and a
        // count of 1 rather than clearing the image.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(com.pridelor.libbase.R.id.iv_remove).performClick();
        idle();

        assertEquals(Arrays.asList(c3), picker.selectedPaths);
        assertEquals(Integer.valueOf(1), picker.selectedCounts.get(c3));
    }

    @Test
    public void aNewImageInTheStoreReloadsThePicker() throws Exception {
        BaseFragment picker = openPicker(tile(R.string.ge));

        // The picker does not see the new row until the content resolver is notified on the images
        // URI, which the next line does.
        store.addImage(screenshots, "s2.png");
        picker.requireContext().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        // The reload happens asynchronously, so the test waits until the all-images folder counts
        // 7: the six seeded images plus s2.png.
        AppDriver.await(() -> picker.folderList.get(0).imageNum == 7);
        LocalMediaFolder shots = null;
        for (LocalMediaFolder folder : picker.folderList) {
            if ("Screenshots".equals(folder.name)) {
                shots = folder;
            }
        }
        // After the reload, Screenshots has gone from 1 image to 2.
        assertEquals(2, shots.imageNum);
    }

    // ---- the app, as the user reaches it ----

    /** The home screen's tile with the given title, after the app has started. */
    static View tile(int titleRes) {
        lanressMainActivity home = AppDriver.launch().get();
        // A first run: the user agrees to the policy, then uses the home screen.
        DialogFragment policy = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        if (policy != null) {
            policy.requireView().findViewById(R.id.tv_agree).performClick();
            idle();
        }
        // The decor view is laid out before the search, so the tiles have been measured and
        // placed.
        AppDriver.layout(home.getWindow().getDecorView());
        String title = home.getString(titleRes);
        View text = AppDriver.findText(home.getWindow().getDecorView(), title);
        assertNotNull("home tile " + title, text);
        // The tile is the parent of its title text, and the click is sent to that parent.
        return (View) text.getParent();
    }

    static BaseFragment openPicker(View tile) {
        tile.performClick();
        idle();
        // home() walks from the tile's context back to the activity, whose fragment manager holds
        // the picker now shown.
        Fragment current = AppDriver.current(home(tile));
        assertTrue("picker open: " + current, current instanceof BaseFragment);
        BaseFragment picker = (BaseFragment) current;
        // Folder loading is asynchronous; the picker is handed back only once it has at least one
        // folder and a non-empty grid.
        AppDriver.await(() -> !picker.folderList.isEmpty() && grid(picker).getAdapter().getItemCount() > 0);
        return picker;
    }

    static lanressMainActivity home(View view) {
        android.content.Context context = view.getContext();
        // A view's context may wrap the activity in ContextWrapper layers; getBaseContext is
        // unwrapped until the activity appears, and a chain without it ends in a
        // ClassCastException.
        while (!(context instanceof lanressMainActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (lanressMainActivity) context;
    }

    static RecyclerView grid(BaseFragment picker) {
        return picker.requireView().findViewById(com.pridelor.libbase.R.id.gallery);
    }

    static View gridItem(BaseFragment picker, int position) {
        RecyclerView grid = grid(picker);
        // Laying the grid out first lets the holder at the position be bound; a position still
        // off-screen gives null and fails the assert.
        AppDriver.layout(grid);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("grid item " + position, holder);
        return holder.itemView;
    }

    static void tapGridItem(BaseFragment picker, int position) {
        gridItem(picker, position).performClick();
        idle();
    }

    static void idle() {
        // Runs main-looper tasks due within the next 50 ms of looper time, which covers posted
        // click handling and short delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
