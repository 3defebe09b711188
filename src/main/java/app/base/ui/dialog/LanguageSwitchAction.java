package app.base.ui.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.core.AppLocale;
import app.i18n.locale.LocaleManager;
import app.i18n.locale.LocaleStore;
import app.main.puzzle.core.ui.set.LanguageChoiceListener;
import app.widget.dialog.ButtonDialog;
import lib.core.util.app.AppUtilKt;

import com.lannelia.lanress.R;

import java.util.Locale;
import java.util.Objects;

import common.function.callback.ThreeArgFunction;

/**
 * Handles a pick in the language dialog. It applies the chosen locale and restarts the main screen
 * if the locale changed. The dialog is always dismissed.
 */
public final class LanguageSwitchAction implements ThreeArgFunction {

    public final ImageSaveFragmentBinding host;

    public LanguageSwitchAction(ImageSaveFragmentBinding b) {
        host = b;
    }

    @Override
    public final Object invoke(Object b, Object pos, Object label) {
        ImageSaveFragmentBinding host = this.host;
        ButtonDialog p1 = (ButtonDialog) b;
        Integer p2 = (Integer) pos;
        CharSequence p3 = (CharSequence) label;
        ImageSaveFragmentBinding.ChoiceListener listener = host.listener;
        if (listener != null) {
            boolean canFinish = false;
            String s = p3.toString();
            LanguageChoiceListener languageListener = (LanguageChoiceListener) listener;
            Objects.requireNonNull(languageListener.fragment);
            // Labels are matched exactly against the display strings, so renaming a menu entry
            // changes which branch runs.
            boolean shouldUseChinese = s.equals("简体中文");
            if (shouldUseChinese) {
                canFinish = LocaleManager.setLocale(languageListener.fragment.activity, Locale.CHINA);
            } else {
                boolean shouldUseEnglish = s.equals("English");
                if (shouldUseEnglish) {
                    canFinish = LocaleManager.setLocale(languageListener.fragment.activity, Locale.ENGLISH);
                } else {
                    // Any other label falls back to English when the listener asks for it, or else
                    // to the default locale.
                    if (languageListener.useEnglish) {
                        canFinish = LocaleManager.setLocale(languageListener.fragment.activity, Locale.ENGLISH);
                    } else {
                        AppCompatActivity activity = languageListener.fragment.activity;
                        LocaleStore.applySavedLocale(activity);
                        // Already on the default locale means nothing changed, so the activity is
                        // kept.
                        if (AppUtilKt.localeOf(activity.getResources().getConfiguration()).equals(AppLocale.DEFAULT)) {
                            canFinish = false;
                        } else {
                            AppUtilKt.updateLocale(activity.getResources(), AppLocale.DEFAULT);
                            AppUtilKt.recreateActivity(activity);
                            // The application context has its own resources, so it is updated
                            // separately unless it is this activity.
                            if ((Context) activity != LocaleManager.application) {
                                AppUtilKt.updateLocale(LocaleManager.application.getResources(), AppLocale.DEFAULT);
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
                    // Built from the last package segment, e.g. "a.b.foo" gives
                    // "a.b.foo.ui.fooMainActivity".
                    cls = Class.forName(context.getPackageName() + ".ui." + lastPkg + "MainActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                languageListener.fragment.startActivity(new Intent(languageListener.fragment.activity, cls));
                languageListener.fragment.activity.overridePendingTransition(R.anim.m, R.anim.n);
            }
        }
        // Runs whether or not a listener is set or the locale changed.
        host.dismiss();
        return null;
    }
}
