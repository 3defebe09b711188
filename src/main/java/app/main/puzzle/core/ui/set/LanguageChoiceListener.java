/*
 * Holds the settings fragment and the isOtherLanguage flag, computed when the language picker
 * opens, for the single-choice dialog's listener.
 */
package app.main.puzzle.core.ui.set;

import app.base.ui.dialog.ImageSaveFragmentBinding;

import com.dravorio.app.library.ui.set.SetFragment;

public final class LanguageChoiceListener implements ImageSaveFragmentBinding.SingleChoiceListener {
    public final SetFragment fragment;
    public final boolean isOtherLanguage;

    public LanguageChoiceListener(SetFragment fragment, boolean isOtherLanguage) {
        this.fragment = fragment;
        this.isOtherLanguage = isOtherLanguage;
    }
}
