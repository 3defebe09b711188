package com.dravorio.app.library.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.EffectsEditLayout;
import com.rennelia.imagelibrary.view.LightLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.base.ui.selector.picker.TestMediaProvider;

/** The editor's effects tool: its two rows, and the light panel opened and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EffectsPanelTest {

    @Before
    public void seedMediaStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaProvider.install().addImage(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "photo.png");
    }

    @Test
    public void theLightRowOpensTheLightPanelAndConfirmingWithoutALightKeepsTheImage() {
        EditorTest editorTest = new EditorTest();
        EditFragment editor = editorTest.openEditor();

        EditorTest.tapTool(editor, R.string.gu);

        assertEquals(View.VISIBLE, editor.binding.effectsContainer.getVisibility());
        EffectsEditLayout effects = (EffectsEditLayout) editor.binding.effectsContainer.getChildAt(0);
        RecyclerView rows = effects.binding.recyclerView;
        EditorTest.layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditorTest.idle();

        LightLayout light = (LightLayout) editor.binding.panelContainer.getChildAt(0);
        // The list and buttons are wired once the light assets are loaded.
        EditorTest.await(() -> {
            EditorTest.idle();
            return light.binding.confirmButton.hasOnClickListeners();
        });
        assertTrue(light.items.size() > 1);
        assertEquals(View.GONE, light.binding.lightToolView.getVisibility());
        light.binding.confirmButton.performClick();
        EditorTest.idle();

        assertEquals(2, editor.viewModel.historySize());
        assertEquals(View.GONE, editor.binding.panelContainer.getVisibility());
    }
}
