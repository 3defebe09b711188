/*
 * Single-choice callback for a language picker that maps the chosen label to a locale and applies
 * it through LocaleManager, or falls back to the system locale. When the locale actually changed,
 * it restarts the main activity. The host's listener must be a LanguageChoiceListener whose
 * fragment holds the activity. The host is dismissed after every choice, even when no listener is
 * set.
 */
package app.base.ui.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.i18n.locale.LocaleDefaults;
import app.i18n.locale.LocaleManager;
import app.i18n.locale.LocaleStore;
import app.main.puzzle.core.ui.set.LanguageChoiceListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lannelia.lanress.R;

import java.util.Locale;
import java.util.Objects;

import common.locale.util.compat.LocaleCompat;

import kotlin.jvm.functions.Function3;

public final class LanguageSwitchAction implements Function3 {

    public final ImageSaveFragmentBinding host;

    public LanguageSwitchAction(ImageSaveFragmentBinding b) {
        host = b;
    }

    @Override
    public final Object invoke(Object b, Object pos, Object label) {
        ImageSaveFragmentBinding host = this.host;
        MaterialDialog p1 = (MaterialDialog) b;
        Integer p2 = (Integer) pos;
        CharSequence p3 = (CharSequence) label;
        ImageSaveFragmentBinding.SingleChoiceListener listener = host.listener;
        if (listener != null) {
            // canFinish records whether the locale really changed, and it alone gates the restart
            // below.
            boolean canFinish = false;
            String s = p3.toString();
            LanguageChoiceListener languageListener = (LanguageChoiceListener) listener;
            Objects.requireNonNull(languageListener.fragment);
            boolean shouldUseChinese = s.equals("简体中文");
            if (shouldUseChinese) {
                canFinish = LocaleManager.setLocale(languageListener.fragment.activity, Locale.CHINA);
            } else {
                boolean shouldUseEnglish = s.equals("English");
                if (shouldUseEnglish) {
                    canFinish = LocaleManager.setLocale(languageListener.fragment.activity, Locale.ENGLISH);
                } else {
                    // For a label other than the Chinese and English ones, isOtherLanguage selects
                    // English. Otherwise the choice means following the system locale.
                    if (languageListener.isOtherLanguage) {
                        canFinish = LocaleManager.setLocale(languageListener.fragment.activity, Locale.ENGLISH);
                    } else {
                        AppCompatActivity activity = languageListener.fragment.activity;
                        // The saved locale is cleared before the comparison, so the app follows
                        // the system afterwards even when the resources already match it.
                        LocaleStore.clearSavedLocale(activity);
                        // When the current configuration already uses the system locale, nothing
                        // is updated and no restart happens.
                        if (LocaleCompat.getLocale(activity.getResources().getConfiguration()).equals(LocaleDefaults.systemLocale)) {
                            canFinish = false;
                        } else {
                            LocaleCompat.updateResources(activity.getResources(), LocaleDefaults.systemLocale);
                            LocaleCompat.notifyLocaleChanged(activity);
                            // The application's resources are updated as well, unless that context
                            // is the activity whose resources were just changed.
                            if ((Context) activity != LocaleManager.application) {
                                LocaleCompat.updateResources(LocaleManager.application.getResources(), LocaleDefaults.systemLocale);
                            }
                            canFinish = true;
                        }
                    }
                }
            }
            if (canFinish) {
                languageListener.fragment.activity.finish();
                final AppCompatActivity context = languageListener.fragment.activity;
                Class<?> cls = null;
                try {
                    String packName = context.getPackageName();
                    String[] pkg = packName.split("\\.");
                    String lastPkg = pkg[pkg.length - 1];
                    // The class name is built from the package's last segment. For example,
                    // package "x.y.demo" gives "x.y.demo.ui.demoMainActivity".
                    cls = Class.forName(context.getPackageName() + ".ui." + lastPkg + "MainActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                languageListener.fragment.startActivity(new Intent(languageListener.fragment.activity, cls));
                // The transition is set right after starting the new activity, so the restart uses
                // these enter and exit animations.
                languageListener.fragment.activity.overridePendingTransition(R.anim.m, R.anim.n);
            }
        }
        host.dismiss();
        return null;
    }
}
