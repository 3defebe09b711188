/*
 * Shows the about screen, with the app's version name and channel in the title text. On creation
 * it also hands the splash ad launcher an activity class found by name. That class, and the
 * browser class in openUrl, are resolved from the last segment of the package name. A
 * ClassNotFoundException is only printed, which leaves the class null.
 */
package com.dravorio.app.library.ui.about;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.ui.media.gallery.page.dialog.DialogViewModel;
import app.main.splash.SplashAdLauncher;
import app.util3.AppUtilKt;
import app.puzzle.image.save.databinding.AboutFragmentBinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lannelia.lanress.R;
import com.tencent.mmkv.MMKV;

/**
 * 关于界面
 */
public class AboutFragment extends NavigableFragment {

    public DialogViewModel viewModel;

    /**
     * Needs fragment.activity to be set, because both the package name and the intent's context
     * come from it.
     */
    public static void openUrl(AboutFragment fragment, String url) {
        Class<?> baseClass = null;
        // 获取应用最后一个包名名称，用于拼ClassName
        Context context = fragment.activity;
        String packageName = context.getPackageName();
        String[] splitArr = packageName.split("\\.");
        // For example, the package com.example.demo gives the segment demo and the class name
        // com.example.demo.ui.demoBrowserActivity.
        String temp = splitArr[splitArr.length - 1];
        try {
            String baseClassName = packageName + ".ui." + temp + "BrowserActivity";
            baseClass = Class.forName(baseClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(fragment.activity, baseClass);
        // The URL travels as the intent's data for the target activity.
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(DialogViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.activity;
        Class<?> baseClass = null;
        // 获取应用最后一个包名名称，用于拼ClassName
        String packageName = context.getPackageName();
        String[] splitArr = packageName.split("\\.");
        // Same derivation as openUrl, with a SplashActivity suffix.
        String temp = splitArr[splitArr.length - 1];
        try {
            String baseClassName = packageName + ".ui." + temp + "SplashActivity";
            baseClass = Class.forName(baseClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Reads the last ad time and the interval limit from MMKV, defaulting to 15 and 0 when a
        // key is missing.
        SplashAdLauncher.LauncherHolder.INSTANCE.launch(context, 3, baseClass,
                MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L),
                MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.g6);
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.m, null));
        AboutFragmentBinding binding = (AboutFragmentBinding) this.binding;
        String version = null;
        Context context = this.activity;
        String packageName = context.getPackageName();
        // A failed version lookup is only printed, and version stays null.
        if (null != packageName) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (null != packageInfo) {
                    version = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // String.format writes a null version as the text null. With version 2.1 and channel abc,
        // the title reads V2.1_abc.
        binding.titleText.setText(String.format("V%s_%s", version, AppUtilKt.getChannel(context)));
    }

    public boolean hasBinding() {
        return true;
    }

    @Override
    public BindingConfig bindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.a2, 15, viewModel);
        // A new FragmentHolder gives the layout a reference back to this fragment.
        config.addExtra(2, new FragmentHolder());
        return config;
    }

    public class FragmentHolder {
        public final AboutFragment fragment = AboutFragment.this;
    }
}
