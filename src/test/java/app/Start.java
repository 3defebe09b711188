/*
 * Runs the app's launch under Robolectric and records the screen it reaches. Before the test, a
 * BackendServer is started from a JSON file and its base URL is published in a system property.
 * The test builds the launcher activity and follows each activity started along the way. It then
 * draws the last window, plus any showing dialog, into a 1080×1920 PNG and prints every visible
 * text.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.lannelia.lanress.ui.lanressStartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (README: the start command): the backend
 * stand-in runs, the launcher activity starts, each activity it opens is followed, and the screen
 * reached is printed (its visible texts) and saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer backend = BackendServer.start(0, new File("stubs/backend/data.json"));
        // Set in @BeforeClass, so the property exists before any activity in the test is built.
        System.setProperty("lanress.baseUrl", backend.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(lanressStartActivity.class).setup().get();
        // Runs the main-looper tasks that are already due, so work posted during setup, such as a
        // startActivity call, happens before the loop checks for started intents.
        idle();
        // The loop ends when the current activity has no further started intent; each new activity
        // replaces the one checked.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            // Needs an explicit component. The intent is passed to buildActivity so its data and
            // extras reach the new activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
        }
        System.out.println("Screen reached: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        // The latest dialog of the whole run may be stale, which is why isShowing is checked
        // before it is drawn or read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int width = 1080;
        int height = 1920;
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        draw(screen, canvas, width, height, false);
        if (dialog != null && dialog.isShowing()) {
            // A translucent black scrim over the screen, with the dialog drawn on top of it.
            canvas.drawColor(0x66000000);
            draw(dialog.getWindow().getDecorView(), canvas, width, height, true);
        }
        File out = new File("target/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void draw(View view, Canvas canvas, int width, int height, boolean centered) {
        // The screen is forced to exactly fill the shot, while a dialog may take up to that size
        // and is then centred.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, centered ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, centered ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Save and restore keep the centring translation from shifting any later drawing.
        int save = canvas.save();
        if (centered) {
            canvas.translate((width - view.getMeasuredWidth()) / 2f, (height - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restoreToCount(save);
    }

    private static void collectTexts(View view, List<String> texts) {
        // An INVISIBLE or GONE view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText count too, and texts are gathered in depth-first
        // layout order.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
