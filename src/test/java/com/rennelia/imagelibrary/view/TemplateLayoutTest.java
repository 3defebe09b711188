package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.assetcache.TemplateCache;
import app.background.editor.model.EffectSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class TemplateLayoutTest {
    @Test
    public void confirmGivesTheFrameWithThePhotoInItsWindow() throws Exception {
        Activity activity = ToolPanels.activity();
        TemplateCache cache = TemplateCache.InstanceHolder.INSTANCE;
        cache.loadTemplates(activity); // extracts assets/template on first use
        long end = System.currentTimeMillis() + 20000;
        while (cache.templates.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("templates loaded", !cache.templates.isEmpty());

        TemplateLayout layout = new TemplateLayout(activity);
        int green = Color.rgb(30, 200, 60);
        layout.setInputBitmap(ToolPanels.solid(300, 200, green));
        AtomicReference<Bitmap> result = new AtomicReference<>();
        layout.setYesOrCloseListener(new TemplateLayout.YesOrCloseListener() {
            @Override
            public void onConfirm(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void onClose() {
            }
        });
        ToolPanels.show(activity, layout);

        ToolPanels.clickRow(layout.binding.itemList.binding.recyclerView, 1); // the first frame
        ToolPanels.relayout(layout);
        EffectSettings frame = layout.selectedItem;
        Bitmap template = BitmapFactory.decodeFile(frame.templatePath);
        layout.binding.confirmButton.performClick();
        Bitmap out = ToolPanels.await(result);

        assertEquals(template.getWidth(), out.getWidth());
        assertEquals(template.getHeight(), out.getHeight());
        assertEquals(green, out.getPixel(frame.x + frame.width / 2, frame.y + frame.height / 2));
        assertEquals(green, out.getPixel(frame.x + 2, frame.y + 2));
        assertEquals(template.getPixel(4, 4), out.getPixel(4, 4));
    }
}
