/*
 * Routes the picker's results by a type string read from the navigation arguments in onCreate:
 * single picks either navigate onward with directions built from the url, or post the url to a
 * field of the application's pickerData and then call finishSelect. Multi-picks either navigate
 * with the list in a Bundle or post it the same way. onCreate also finds a splash activity class
 * by reflection and passes it, with two values read from MMKV, to SplashAdLauncher.
 */
package com.dravorio.app.library.ui.select;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.base.ui.selector.picker.BaseFragment;
import app.base.ui.util.MessageDisplay;
import app.main.ui.launch.App;
import app.main.splash.SplashAdLauncher;
import app.main.puzzle.core.ui.args.ControlFragmentArgs;
import app.util3.AppUtilKt;

public class ImageSelectControlFragment extends BaseFragment {
    public String type;

    @Override
    public void onImageSelected(String url) {
        // The "select" branch navigates and does not call finishSelect; every other branch posts
        // and finishes. An unknown or null type matches nothing and does nothing, since equals is
        // called on the literal.
        if ("select".equals(this.type)) {
            NavHostFragment.findNavController(ImageSelectControlFragment.this)
                    .navigate(AppUtilKt.selectDirections(url));
        } else if ("addImage".equals(this.type)) {
            ((App)App.instance).pickerData.addImage.postValue(url);
            finishSelect();
        } else if ("addBackground".equals(this.type)) {
            ((App)App.instance).pickerData.addBackground.postValue(url);
            finishSelect();
        } else if ("addSticker".equals(this.type)) {
            ((App)App.instance).pickerData.addSticker.postValue(url);
            finishSelect();
        } else if ("matting".equals(this.type)) {
            ((App) App.instance).pickerData.matting.postValue(url);
            finishSelect();
        } else if ("puzzleReplace".equals(this.type)) {
            ((App) App.instance).pickerData.puzzleReplace.postValue(url);
            finishSelect();
        }
    }

    @Override
    public void onImagesSelected(ArrayList<String> urls) {
        // A null or empty list shows a message and leaves the picker open.
        if (urls == null || urls.size() == 0) {
            MessageDisplay.showMessage(activity, getString(R.string.fk));
        } else {
            if ("puzzleFree".equals(this.type)) {
                Bundle bundle = new Bundle();
                // An ArrayList is Serializable, so the whole list travels under the "puzzleImages"
                // key, the same key used in the modelFree branch.
                bundle.putSerializable("puzzleImages", urls);
                NavHostFragment.findNavController(ImageSelectControlFragment.this).navigate(R.id.q_, bundle);
            } else if ("modelFree".equals(this.type)) {
                // Exactly one url takes the same path as a single "select" pick; two or more go to
                // a different destination with the list.
                if (urls.size() == 1) {
                    NavHostFragment.findNavController(ImageSelectControlFragment.this)
                            .navigate(AppUtilKt.selectDirections(urls.get(0)));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("puzzleImages", urls);
                    NavHostFragment.findNavController(ImageSelectControlFragment.this).navigate(R.id.qa, bundle);
                }
            } else if ("puzzleAdd".equals(this.type)) {
                ((App)App.instance).pickerData.puzzleAddImages.postValue(urls);
                finishSelect();
            }
        }
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // type is assigned before super.onCreate, so it is already set for anything the base
        // onCreate runs; requireArguments throws if the fragment has no arguments.
        this.type = ControlFragmentArgs.fromBundle(requireArguments()).getType();
        super.onCreate(savedInstanceState);
        Context context = activity;
        Class splashClass;
        try {
            // The splash activity is named after the last segment of the package name
            String[] parts = context.getPackageName().split("\\.");
            // For example, "com.example.demo" gives "demo" and the class name
            // "com.example.demo.ui.demoSplashActivity".
            String lastPart = parts[parts.length - 1];
            splashClass = Class.forName(context.getPackageName() + ".ui." + lastPart + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // launch is still called when the class is not found, with a null class.
            splashClass = null;
        }
        // When the keys are absent, the last time defaults to 15 and the interval to 0.
        SplashAdLauncher.LauncherHolder.INSTANCE.launch(activity, 3, splashClass,
                MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L),
                MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
    }
    public final static int defaultFlag = 0x0;

}
