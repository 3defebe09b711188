/*
 * Opens settings from the home screen of a launched main activity. It checks the list rows, the
 * browser page started by the first row, the About screen behind the sixth row and the language
 * dialog behind the seventh. A language choice finishes the activity and starts it again. The
 * tests build a new activity from that restart intent to read the new texts. After each test,
 * englishAgain resets the stored locale, its cache, the resources and the JVM default to US
 * English, so later tests start in English.
 */
package com.dravorio.app.library.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.about.AboutFragment;
import com.lannelia.lanress.ui.lanressBrowserActivity;
import com.lannelia.lanress.ui.lanressMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Locale;

import app.base.ui.dialog.ImageSaveFragmentBinding;
import app.base.ui.NavigableFragment;
import app.testing.AppDriver;
import app.i18n.locale.LocaleDefaults;
import app.i18n.locale.LocaleManager;
import app.i18n.locale.LocaleStore;
import app.image.save.core.databinding.PuzzleListBindingImpl;
import app.main.ui.activity.web.page.WebViewActivity;
import app.databinding.imagesave.AboutBinding;
import app.puzzle.image.save.databinding.AboutFragmentBinding;
import common.locale.util.compat.LocaleCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;

/** Settings from the home screen: its rows, a page row, About and the language switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void englishAgain() {
        // All four resets are needed: the stored choice, the cached copy, the resource
        // configuration and the JVM default. Any one of them left in Chinese would carry over into
        // later tests.
        LocaleStore.clearSavedLocale(RuntimeEnvironment.getApplication());
        // Clearing the cache makes the next read go back to the now-empty store instead of keeping
        // the last choice.
        LocaleStore.cachedLocale = null;
        LocaleCompat.updateResources(RuntimeEnvironment.getApplication().getResources(), Locale.US);
        Locale.setDefault(Locale.US);
    }

    private static lanressMainActivity home() {
        return AppDriver.launchAgreed().get();
    }

    /** Home → the settings button. */
    private static SetFragment openSettings(lanressMainActivity main) {
        // Right after launch the current fragment is the home screen, whose binding holds the
        // settings button.
        NavigableFragment homeFragment = (NavigableFragment) AppDriver.current(main);
        ((PuzzleListBindingImpl) homeFragment.binding).actionImage.performClick();
        // Navigation runs on the main looper, so it is idled before the current fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (SetFragment) AppDriver.current(main);
    }

    private static RecyclerView rows(SetFragment set) {
        return findList((ViewGroup) set.binding.getRoot());
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String rowText(RecyclerView list, int i) {
        // getChildAt counts only attached row views, so i is a position on screen. Each row shows
        // its label in the view with id tv.
        return ((TextView) list.getChildAt(i).findViewById(com.lannelia.lanress.R.id.tv)).getText().toString();
    }

    /**
     * Reads started activities until it finds the browser activity. Intents read before it are
     * consumed, so later reads in the same test will not see them.
     */
    private static Intent startedBrowser(lanressMainActivity main) {
        ShadowActivity shadow = shadowOf(main);
        Intent intent;
        while ((intent = shadow.getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && lanressBrowserActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("the web page was not started");
    }

    @Test
    public void settingsListsItsRowsAndATutorialRowOpensItsPage() {
        lanressMainActivity main = home();
        RecyclerView list = rows(openSettings(main));
        // All seven rows are attached at once, so the first is Tutorial and the last, index 6, is
        // Language.
        assertEquals(7, list.getChildCount());
        assertEquals("Tutorial", rowText(list, 0));
        assertEquals("Language", rowText(list, 6));

        list.getChildAt(0).performClick();
        Intent page = startedBrowser(main);
        // The browser activity is built from the row's intent, so the page load happens and the
        // WebView shadow records the URL.
        WebViewActivity web = Robolectric.buildActivity(lanressBrowserActivity.class, page).setup().get();
        ShadowWebView shadowWeb = shadowOf((android.webkit.WebView) web.mWebView.getView());
        assertEquals("http://www.help.example:27016/image/tutorial", shadowWeb.getLastLoadedUrl());
    }

    @Test
    public void aboutShowsVersionAndChannelAndOpensItsPages() {
        lanressMainActivity main = home();
        // Index 5 is the About row.
        rows(openSettings(main)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) AppDriver.current(main);
        // The About title shows the version and channel text.
        assertEquals("V1.0.0_qnet_official", ((AboutFragmentBinding) about.binding).titleText.getText().toString());

        ((AboutBinding) about.binding).mboundView4.performClick();
        // The About link starts the browser with the page's URL as the intent data.
        assertEquals("http://www.site.example:27016/secret", startedBrowser(main).getDataString());
    }

    @Test
    public void choosingChineseRestartsWithChineseTexts() {
        lanressMainActivity main = home();
        SetFragment set = openSettings(main);
        // The Language row, index 6, opens a single-choice dialog, which is found by its fragment
        // tag.
        rows(set).getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragmentBinding dialog = (ImageSaveFragmentBinding) set.getChildFragmentManager().findFragmentByTag("SingleChoiceDialog");
        assertNotNull(dialog);
        SingleChoiceDialogAdapter adapter = (SingleChoiceDialogAdapter) DialogListExtKt.getListAdapter((MaterialDialog) dialog.getDialog());
        assertEquals(3, adapter.getItemCount());
        // Clicks the adapter's second choice directly, as a tap on that row would. The assertions
        // below show it is Chinese.
        adapter.itemClicked$core(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Picking a language finishes the current activity and starts the main activity again.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        // Skips any other started activities until the main activity's restart intent. The loop
        // also ends with null when there is none.
        while (restart != null && !lanressMainActivity.class.getName().equals(restart.getComponent().getClassName())) {
            restart = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(restart);
        // The restarted activity reads its texts in the newly chosen language, which the row
        // labels below confirm.
        lanressMainActivity again = Robolectric.buildActivity(lanressMainActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = rows(openSettings(again));
        assertEquals("使用教程", rowText(list, 0));
        assertEquals("语言", rowText(list, 6));
    }

    /** Only Chinese and English are kept: following a French system gives English. */
    @Test
    public void followingAnotherSystemLanguageGivesEnglish() {
        // The real system locale is saved so the finally block can restore it for other tests.
        Locale system = LocaleDefaults.systemLocale;
        LocaleDefaults.systemLocale = Locale.FRANCE;
        try {
            // Starting from Chinese makes the switch to English observable.
            LocaleManager.setLocale(RuntimeEnvironment.getApplication(), Locale.CHINA);
            lanressMainActivity main = home();
            SetFragment set = openSettings(main);
            rows(set).getChildAt(6).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ImageSaveFragmentBinding dialog = (ImageSaveFragmentBinding) set.getChildFragmentManager().findFragmentByTag("SingleChoiceDialog");
            SingleChoiceDialogAdapter adapter = (SingleChoiceDialogAdapter) DialogListExtKt.getListAdapter((MaterialDialog) dialog.getDialog());
            // Choice 0 follows the system language. With a French system the assertions expect
            // English, because only Chinese and English are kept.
            adapter.itemClicked$core(0);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(main.isFinishing());
            assertEquals(Locale.ENGLISH, LocaleManager.getLocale());
            // The application's own resources now resolve to English, not only the chosen locale.
            assertEquals("Tutorial", RuntimeEnvironment.getApplication().getString(com.lannelia.lanress.R.string.ey));
        } finally {
            // Restores the system locale even when an assertion fails, because the field is
            // static.
            LocaleDefaults.systemLocale = system;
        }
    }
}
