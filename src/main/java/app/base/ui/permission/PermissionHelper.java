package app.base.ui.permission;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The rationale shown at the top of the screen while the system asks for a permission: a title and
 * a description over the activity's content, removed when the request ends.
 */
public class PermissionHelper {
    private LinearLayout panel;
    private TextView titleView;
    private TextView descriptionView;

    /** Adds the panel to the activity's content once; later calls keep the same panel. */
    public void attach(Activity activity) {
        if (panel != null) {
            return;
        }
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        descriptionView = new TextView(activity);
        descriptionView.setTextColor(Color.DKGRAY);
        panel.addView(titleView);
        panel.addView(descriptionView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(panel, params);
    }

    public void attachActivity(Activity activity) {
        attach(activity);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setDescription(String description) {
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
    }

    /** Removes the panel, if it was attached. */
    public void hide(Activity activity) {
        if (panel != null && panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        panel = null;
    }

    public void dismiss(Activity activity) {
        hide(activity);
    }

    public void prepare(Activity activity) {
        hide(activity);
    }
}
