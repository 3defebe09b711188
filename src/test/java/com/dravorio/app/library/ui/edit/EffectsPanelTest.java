package com.dravorio.app.library.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import com.rennelia.imagelibrary.view.EffectsEditLayout;
import com.rennelia.imagelibrary.view.LightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.testing.AppDriver;

/**
 * The editor's effects tool from the launcher: its two rows, and a light from the light row laid
 * over the image. (AppDriver.launch resets the asset caches, so the order of tests does not matter.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsPanelTest {

    @Test
    public void aLightFromTheLightRowChangesTheImage() {
        EditFragment editor = AppDriver.openEditor();
        Bitmap before = editor.inputBitmap;
        int centre = before.getPixel(before.getWidth() / 2, before.getHeight() / 2);

        AppDriver.clickTool(editor, R.string.gu);

        assertEquals(View.VISIBLE, editor.binding.effectsContainer.getVisibility());
        EffectsEditLayout effects = (EffectsEditLayout) editor.binding.effectsContainer.getChildAt(0);
        RecyclerView rows = effects.binding.recyclerView;
        EditorToolsTest.clickRow(rows, 0);
        assertEquals(2, rows.getAdapter().getItemCount());

        LightLayout light = (LightLayout) editor.binding.panelContainer.getChildAt(0);
        // The list and buttons are wired once the light assets are loaded.
        AppDriver.await(() -> light.binding.confirmButton.hasOnClickListeners());
        assertTrue(light.items.size() > 1);
        AppDriver.layout(light);
        EditorToolsTest.clickRow(light.binding.backgroundList.binding.recyclerView, 1);
        // the light's views, sized by the tap, are laid out before confirm reads them
        AppDriver.layout(light);
        assertEquals(View.VISIBLE, light.binding.lightToolView.getVisibility());
        light.binding.confirmButton.performClick();
        EditorToolsTest.awaitResult(() -> editor.inputBitmap != before);

        Bitmap out = editor.inputBitmap;
        assertEquals(before.getWidth(), out.getWidth());
        assertEquals(before.getHeight(), out.getHeight());
        assertNotEquals(centre, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        // the glow is centred on the photo, as the panel shows it: as strong above as below
        int above = out.getPixel(out.getWidth() / 2, out.getHeight() / 8);
        int below = out.getPixel(out.getWidth() / 2, out.getHeight() * 7 / 8);
        assertEquals(Color.red(above), Color.red(below), 3);
        assertEquals(2, editor.viewModel.historySize());
        assertEquals(View.GONE, editor.binding.panelContainer.getVisibility());
        // the closed panel released its light itself: the crop did not use it up
        assertNull(light.resultBitmap);
    }

    @Test
    public void anEffectBackgroundPutsTheCutOutOverIt() {
        EditFragment editor = AppDriver.openEditor();
        Bitmap before = editor.inputBitmap;
        int photo = before.getPixel(before.getWidth() / 2, before.getHeight() / 2);

        AppDriver.clickTool(editor, R.string.gu);
        EffectsEditLayout effects = (EffectsEditLayout) editor.binding.effectsContainer.getChildAt(0);
        EditorToolsTest.clickRow(effects.binding.recyclerView, 1);

        EffectsBackgroundLayout panel = (EffectsBackgroundLayout) editor.binding.panelContainer.getChildAt(0);
        // MattingTask cuts the photo out on its own thread (the stand-in keeps the whole photo).
        EditorToolsTest.awaitResult(() -> panel.previewBitmap != null && panel.binding.applyButton.hasOnClickListeners());
        assertEquals(before.getWidth(), panel.previewBitmap.getWidth());
        EditorToolsTest.clickRow(panel.binding.backgroundList.binding.recyclerView, 1);
        assertEquals(View.VISIBLE, panel.binding.frame.getVisibility());
        float frameShape = panel.binding.frame.getWidth() / (float) panel.binding.frame.getHeight();
        panel.binding.applyButton.performClick();
        EditorToolsTest.awaitResult(() -> editor.inputBitmap != before);

        // The frame's shape at the cut-out's resolution: the photo's cut-out covers the frame
        // (centre-crop), so one side is the photo's and neither is larger; the opaque cut-out
        // (the stand-in keeps every pixel) hides the green background everywhere.
        Bitmap out = editor.inputBitmap;
        assertEquals(frameShape, out.getWidth() / (float) out.getHeight(), 0.01f);
        assertTrue(out.getWidth() <= before.getWidth() + 3 && out.getHeight() <= before.getHeight() + 3);
        assertTrue(Math.abs(out.getWidth() - before.getWidth()) <= 3 || Math.abs(out.getHeight() - before.getHeight()) <= 3);
        int w = out.getWidth() - 1, h = out.getHeight() - 1;
        for (int[] p : new int[][] {{0, h}, {w, h}, {w / 2, h / 2}, {w / 2, h}}) {
            assertEquals(photo, out.getPixel(p[0], p[1]));
        }
        assertEquals(2, editor.viewModel.historySize());
        assertEquals(View.GONE, editor.binding.panelContainer.getVisibility());
    }
}
