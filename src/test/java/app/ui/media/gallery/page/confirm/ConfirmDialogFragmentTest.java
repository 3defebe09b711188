/*
 * Shows ConfirmDialogFragment twice in a plain AppCompatActivity, with a callback that records
 * each call in one list. Clicking k7 must report only "confirm", and Back on the second dialog
 * must add only "cancel". Because the list is shared, the second assertion also proves the first
 * dialog reported nothing more after it closed.
 */
package app.ui.media.gallery.page.confirm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lannelia.lanress.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The save confirmation reports one decision each time. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogFragmentTest {

    @Test
    public void confirmIsReportedAloneAndBackAsCancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ConfirmDialogFragment.Callback record = new ConfirmDialogFragment.Callback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };

        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        // The callback is set on the field before show, so it is in place when the view is
        // created.
        dialog.callback = record;
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // Idling lets the fragment transaction run, so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.requireView().findViewById(R.id.k7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm"), calls);

        ConfirmDialogFragment second = new ConfirmDialogFragment();
        second.callback = record;
        second.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        // Back goes through the dialog itself, the path a user's Back takes, not through a button.
        second.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
