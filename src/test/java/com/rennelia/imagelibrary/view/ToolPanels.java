package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import app.testing.AppDriver;

import com.dravorio.app.library.ui.edit.EditFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the tool panel tests: a host activity, test images, clicks and waits. */
final class ToolPanels {
    private ToolPanels() {
    }

    static Activity activity() {
        app.testing.AppDriver.resetAssetCaches();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the panel full screen in the activity and lets it lay out. */
    static <T extends View> T show(Activity activity, T panel) {
        activity.setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return relayout(panel);
    }

    /** Lays the shown panel out again (after its views changed), keeping it attached. */
    static <T extends View> T relayout(T panel) {
        idle();
        AppDriver.layout(panel);
        return panel;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A bitmap whose left half is left and right half is right. */
    static Bitmap halves(int width, int height, int left, int right) {
        Bitmap bitmap = solid(width, height, left);
        for (int y = 0; y < height; y++) {
            for (int x = width / 2; x < width; x++) {
                bitmap.setPixel(x, y, right);
            }
        }
        return bitmap;
    }

    /** Clicks the list row at position, laying the list out first. */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        holder.itemView.performClick();
        idle();
    }

    /** Runs the main looper until the reference is set by a worker thread (at most 30 s). */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        if (result.get() == null) {
            throw new AssertionError("no result in time");
        }
        return result.get();
    }

    static int red(int c) {
        return Color.red(c);
    }

    // ---- the tools as the user reaches them: launcher, home, picker, editor, tool bar ----

    /** The editor, reached from the launcher (AppDriver.openEditor), with photo (8 x 6) as the picked image. */
    static EditFragment editor(Bitmap photo) throws IOException {
        File file = AppDriver.addPhoto();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return AppDriver.openEditor(AppDriver.launchAgreed().get());
    }

    /** Taps the tool bar entry named nameRes and returns the panel it opened. */
    @SuppressWarnings("unchecked")
    static <T extends View> T tool(EditFragment editor, int nameRes) {
        AppDriver.clickTool(editor, nameRes);
        AppDriver.layout(editor.requireView());
        idle();
        return (T) editor.binding.panelContainer.getChildAt(0);
    }

    /** Waits (60 s at most) until a tool's result has replaced the editor's image before; returns it. */
    static Bitmap result(EditFragment editor, Bitmap before) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (editor.inputBitmap == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (editor.inputBitmap == before) {
            throw new AssertionError("the tool gave the editor no result");
        }
        assertEquals(View.GONE, editor.binding.panelContainer.getVisibility());
        return editor.inputBitmap;
    }
}
