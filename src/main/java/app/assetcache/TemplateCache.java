/*
 * Scans files/template for subfolders. Each becomes an EffectSettings with thumbnail and template
 * image paths, plus x, y, width and height read from a JSON config file. Folders lacking a
 * template or thumbnail are skipped, and the rest are sorted by thumbPath; queued callbacks are
 * then posted to the main looper and cleared. An empty result starts TemplateExtractTask, which
 * extracts, sets justExtracted and calls loadTemplates again, and that second empty pass clears
 * the flag and returns.
 */
package app.assetcache;

import app.background.editor.model.EffectSettings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class TemplateCache {
   public ArrayList<EffectSettings> templates = new ArrayList<>();
   public String folderName = "template";
   public String thumbKey = "thumb";
   public String templateKey = "template";
   public String configKey = "config";
   public boolean justExtracted = false;
   public ArrayList<LoadCallback> pendingCallbacks = new ArrayList<>();

   public TemplateCache(TemplateCacheTag tag) {
   }

   public void loadTemplates(Context context) {
      try {
         // Clearing first makes a reload replace the list rather than append to it.
         this.templates.clear();
         String folderPath = context.getFilesDir().getPath() + "/" + this.folderName;
         String[] entryNames = (new File(folderPath)).list();
         if (entryNames != null) {
            for (String entryName : entryNames) {
               File entryDir = new File(folderPath + "/" + entryName);
               if (entryDir.isDirectory()) {
                  EffectSettings settings = new EffectSettings();
                  settings.name = "";

                  // Matching order is thumb, then template, then config, so "template_thumb.png"
                  // becomes the thumbnail. A later match of the same kind overwrites an earlier
                  // one.
                  for (String fileName : (new File(entryDir.getAbsolutePath())).list()) {
                     File file = new File(entryDir.getAbsoluteFile() + "/" + fileName);
                     if (file.getName().contains(this.thumbKey)) {
                        settings.thumbPath = file.getAbsolutePath();
                     } else if (file.getName().contains(this.templateKey)) {
                        settings.templatePath = file.getAbsolutePath();
                     } else if (file.getName().contains(this.configKey)) {
                        // The config file holds the template's placement rectangle as JSON.
                        String configPath = file.getAbsolutePath();
                        // The file is read byte by byte, and each byte is appended as one char.
                        StringBuilder builder = new StringBuilder();

                        try {
                           File configFile = new File(configPath);
                           InputStream stream = new FileInputStream(configFile);

                           while (true) {
                              int read = stream.read();
                              if (read == -1) {
                                 break;
                              }

                              builder.append((char)read);
                           }

                           stream.close();
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        String configText = builder.toString();
                        // Empty or invalid text makes the JSONObject constructor throw, and getInt
                        // throws for a missing key. Either case reaches the outer catch and ends
                        // the whole load, keeping templates added so far and leaving callbacks
                        // queued.
                        JSONObject config = new JSONObject(configText);
                        settings.x = config.getInt("x");
                        settings.y = config.getInt("y");
                        settings.width = config.getInt("width");
                        settings.height = config.getInt("height");
                     }
                  }

                  // The config is optional; without one, x, y, width and height stay as
                  // EffectSettings initialises them.
                  if (!TextUtils.isEmpty(settings.templatePath) && !TextUtils.isEmpty(settings.thumbPath)) {
                     this.templates.add(settings);
                  }
               }
            }
         }

         if (!this.templates.isEmpty()) {
            // Every kept template has a non-empty thumbPath, so the comparator sees no null.
            Collections.sort(this.templates, ItemNameComparator.INSTANCE);

            for (LoadCallback callback : this.pendingCallbacks) {
               if (callback != null) {
                  (new Handler(Looper.getMainLooper())).post(() -> callback.call());
               }
            }

            // Clearing the queue makes each callback fire once per successful load.
            this.pendingCallbacks.clear();
         } else {
            // Still empty right after extraction: stop instead of extracting again.
            if (this.justExtracted) {
               this.justExtracted = false;
               return;
            }

            (new Thread(new TemplateExtractTask(this, context, folderPath))).start();
         }
      } catch (Exception e) {
         // Any exception ends the load with the templates found so far, unsorted.
         e.printStackTrace();
      }

   }

   public interface LoadCallback {
      void call();
   }

   public static class InstanceHolder {
      public static final TemplateCache INSTANCE = new TemplateCache((TemplateCacheTag)null);
   }
}
