package app.base.ui.dialog;

import android.view.View;

import app.home.ui.main.HomeScreen;

public final class FeedbackClickListener
implements View.OnClickListener {
    public FeedbackClickListener(FeedbackDialog feedbackDialog) {
        this.dialog = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing without a callback. The callback must be a HomeScreen.FeedbackCallback or
        // the cast throws.
        if (this.dialog.callback != null) {
            HomeScreen.openWebPage(((HomeScreen.FeedbackCallback) this.dialog.callback).screen,
                    "http://www.app-portal.example:27016/image/feedback");
        }
    }

    public final FeedbackDialog dialog;
}
