/*
 * Handles a tap on one settings row by matching the row's name against localized string resources.
 * Before matching, it builds an Intent for a browser activity whose class is found by reflection;
 * three rows send that Intent a help URI. Other rows show a policy, launch an external intent,
 * navigate within the app or open a language picker. The first matching resource wins, and a name
 * that matches none does nothing.
 */
package app.main.puzzle.core.ui.set;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ui.dialog.ImageSaveFragmentBinding;
import app.common.helper.util.AppUtils;
import app.i18n.locale.LocaleDefaults;
import app.i18n.locale.LocaleManager;
import app.sticker.model.ListItem;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.set.SetFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Locale;
import java.util.Objects;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SetFragment.SetItemAdapter adapter;
    public final ListItem item;

    public SettingItemClickListener(SetFragment.SetItemAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        final SetFragment.SetItemAdapter itemAdapter = adapter;
        final ListItem listItem = item;
        int initialIndex = SetFragment.initialIndex;
        {
            // Nothing happens while the fragment has no activity, which the Intent and several
            // branches use as their Context.
            if (itemAdapter.fragment.activity != null) {
                BuglyLog.d(itemAdapter.tag, AppUtils.newBuilder("onClick : ").append(listItem.name).toString());

                final Context context = itemAdapter.fragment.activity;
                // The browser activity is named after the last segment of the package name
                Class activityClass = null;
                try {
                    // For a package such as com.example.photo the last segment is photo, giving
                    // com.example.photo.ui.photoBrowserActivity; on ClassNotFoundException the
                    // stack trace is printed and activityClass stays null.
                    String[] split = context.getPackageName().split("\\.");
                    activityClass = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "BrowserActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                final Intent intent = new Intent(itemAdapter.fragment.activity, activityClass);

                if (itemAdapter.fragment.getResources().getString(R.string.ey).equals(listItem.name)) {
                    intent.setData(Uri.parse("http://www.help.example:27016/image/tutorial"));
                    itemAdapter.fragment.startActivity(intent);
                } else if (itemAdapter.fragment.getResources().getString(R.string.f1).equals(listItem.name)) {
                    intent.setData(Uri.parse("http://www.help.example:27016/image/faq"));
                    itemAdapter.fragment.startActivity(intent);
                } else if (itemAdapter.fragment.getResources().getString(R.string.f0).equals(listItem.name)) {
                    intent.setData(Uri.parse("http://www.help.example:27016/image/feedback"));
                    itemAdapter.fragment.startActivity(intent);
                } else if (itemAdapter.fragment.getResources().getString(R.string.ez).equals(listItem.name)) {
                    AppInitializer.getInstance().showPolicy(itemAdapter.fragment.activity);
                } else if (itemAdapter.fragment.getResources().getString(R.string.f2).equals(listItem.name)) {
                    Fragment fragment = itemAdapter.fragment;
                    Objects.requireNonNull(fragment);
                    final Intent startTencentSDKIntent = new Intent();
                    startTencentSDKIntent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DQQ_GROUP_KEY"));
                    // No installed app may handle this custom-scheme URI; any exception from
                    // startActivity, such as ActivityNotFoundException, is swallowed and the tap
                    // does nothing.
                    try {
                        fragment.startActivity(startTencentSDKIntent);
                    } catch (Exception e) {
                    }
                } else if (itemAdapter.fragment.getResources().getString(R.string.g6).equals(listItem.name)) {
                    SetFragment fragment = itemAdapter.fragment;
                    Objects.requireNonNull(fragment);
                    // Uses an action-only direction, so the navigation passes no arguments.
                    NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q1));
                } else if (itemAdapter.fragment.getResources().getString(R.string.k5).equals(listItem.name)) {
                    final SetFragment fragment = itemAdapter.fragment;

                    final String[] arr = fragment.activity.getResources().getStringArray(R.array.aj);
                    boolean isOtherLanguage;
                    int index = 0;

                    // Locale.CHINA and Locale.TAIWAN both report the language zh, so any Chinese
                    // system locale puts （中文） on the first entry and every other language puts
                    // （English）.
                    String language = LocaleDefaults.systemLocale.getLanguage();
                    if (!Locale.CHINA.getLanguage().equals(language) && !Locale.TAIWAN.getLanguage().equals(language)) {
                        arr[0] = AppUtils.concat(arr[0], "（English）");
                    } else {
                        arr[0] = AppUtils.concat(arr[0], "（中文）");
                    }

                    // True when the system language is neither zh nor en; for a French system it
                    // is true.
                    isOtherLanguage = !Locale.CHINA.getLanguage().equals(language)
                            && !Locale.TAIWAN.getLanguage().equals(language)
                            && !Locale.ENGLISH.getLanguage().equals(language);

                    ImageSaveFragmentBinding dialog = new ImageSaveFragmentBinding();
                    dialog.listener = new LanguageChoiceListener(fragment, isOtherLanguage);
                    // Following the system keeps index 0. Otherwise a chosen zh locale gives 1,
                    // and a chosen en locale gives 2 only when the system language is zh or en.
                    // Anything else falls back to 0; for example, en chosen on a French system
                    // gives 0.
                    if (!LocaleManager.isFollowingSystem()) {
                        Locale locale = LocaleManager.getLocale();
                        index = Locale.CHINA.getLanguage().equals(locale.getLanguage()) ? 1 : (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) && !isOtherLanguage) ?
                                2 : 0;
                    }
                    // Index, title and entries go under ARGUMENTS_INDEX, ARGUMENTS_TITLE and
                    // ARGUMENTS_ARRAY before show. Each is written into the bundle from getArgs
                    // and then set back with setArguments.
                    Bundle indexArguments = dialog.getArgs();
                    indexArguments.putInt("ARGUMENTS_INDEX", index);
                    dialog.setArguments(indexArguments);
                    final String title = fragment.activity.getResources().getString(R.string.kt);
                    Bundle titleArguments = dialog.getArgs();
                    titleArguments.putString("ARGUMENTS_TITLE", title);
                    dialog.setArguments(titleArguments);
                    Bundle arrayArguments = dialog.getArgs();
                    arrayArguments.putStringArray("ARGUMENTS_ARRAY", arr);
                    dialog.setArguments(arrayArguments);
                    // Shown through the fragment's child fragment manager, so the dialog belongs
                    // to the settings fragment rather than to the activity.
                    dialog.show(fragment.getChildFragmentManager(), "SingleChoiceDialog");
                }
            }
        }
    }
}
