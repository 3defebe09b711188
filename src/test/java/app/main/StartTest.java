/*
 * Checks a first launch of the main activity through AppDriver. The privacy dialog is found by its
 * tag, and the home list has one tile per string of the array resource, with the first tile's
 * title checked against a string resource. Tapping the dialog's agree view writes isShowPrivacy as
 * false to MMKV and sets privacyPassed on the activity's launch view model. A recreate afterward
 * must not bring the dialog back.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.image.save.core.databinding.PuzzleListBinding;
import app.testing.AppDriver;

import com.dravorio.app.library.ui.MainFragment;
import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunShowsThePolicyOverTheHomeTilesAndAgreeingKeepsItAway() {
        ActivityController<lanressMainActivity> controller = AppDriver.launch();
        lanressMainActivity activity = controller.get();
        // Looks the dialog up by tag; null here would mean no dialog was added on this launch.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        assertNotNull("the policy dialog is shown on a first run", dialog);

        MainFragment home = (MainFragment) AppDriver.current(activity);
        // The home fragment's binding is cast to PuzzleListBinding to reach its list of tiles.
        RecyclerView tiles = ((PuzzleListBinding) home.binding).recyclerView;
        assertEquals(activity.getResources().getStringArray(R.array.y).length, tiles.getAdapter().getItemCount());
        TextView firstTitle = tiles.getChildAt(0).findViewById(R.id.u4);
        assertEquals(activity.getString(R.string.ge), firstTitle.getText().toString());

        dialog.requireView().findViewById(R.id.tv_agree).performClick();
        AppDriver.idle();
        // With true as the default, this passes only if agreeing actually wrote false under the
        // key.
        assertFalse(MMKV.defaultMMKV().decodeBool("isShowPrivacy", true));
        assertTrue(activity.launchViewModel.privacyPassed);

        // recreate rebuilds the activity in the same process, so the stored flag decides whether
        // the dialog is shown again.
        controller.recreate();
        AppDriver.idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"));
    }
}
