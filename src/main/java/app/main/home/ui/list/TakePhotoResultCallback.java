/*
 * Handles the result of the camera activity. On success it reads the saved photo path, asks the
 * media scanner to index that file and opens the preview screen for it. A cancelled result, any
 * other result code or an empty stored path does nothing.
 */
package app.main.home.ui.list;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ui.NavigableFragment;
import app.util3.AppUtilKt;

import com.dravorio.app.library.ui.MainFragment;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Objects;

public final class TakePhotoResultCallback implements ActivityResultCallback {
    public final MainFragment fragment;

    @Override
    public void onActivityResult(Object o) {
        NavigableFragment host = fragment;
        ActivityResult result = (ActivityResult) o;
        Objects.requireNonNull(host);
        // 0 is Activity.RESULT_CANCELED and -1 is RESULT_OK, so only an OK result goes on.
        if (result.getResultCode() != 0) {
            if (result.getResultCode() == -1) {
                MMKV kv = MMKV.defaultMMKV();
                // The path comes from the default MMKV store under take_photo_path, not from the
                // result Intent, so it has to be stored there before the camera is launched.
                String path = kv.decodeString("take_photo_path");
                if (!TextUtils.isEmpty(path)) {
                    if (!TextUtils.isEmpty(path)) {
                        // let the media scanner pick up the new photo
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(new File(path)));
                        host.activity.sendBroadcast(intent);
                    }
                    NavController navController = NavHostFragment.findNavController(host);
                    NavDirections action = AppUtilKt.toPreviewDirections(path);
                    navController.navigate(action);
                }
            }
        }
    }

    public TakePhotoResultCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
