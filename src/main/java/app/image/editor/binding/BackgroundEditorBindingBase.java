/*
 * Gives a background editor panel typed fields for its bottom bar, content and edit layouts, close
 * and confirm buttons, ratio list, background layout, seek bar, tag strip and title. The
 * constructor stores each view under its primary name and then again under alias names. Both names
 * end up holding the same object, so code using either set of names acts on one shared set of
 * views.
 */
package app.image.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public abstract class BackgroundEditorBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout editLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final RatioCommonRecyclerViewLayout ratioList;
    @NonNull
    public final CommonBackgroundLayout backgroundLayout;
    @NonNull
    public final BubbleSeekBar alphaSeekBar;
    @NonNull
    public final TagFlexboxLayout tagLayout;
    @NonNull
    public final TextView titleView;

    // The free collage panel names these views by their role: done button, stroke bar and its
    // value, tab strip, ratio list, stroke row and the title row.
    public final ImageButton doneButton;
    public final BubbleSeekBar progressBar;
    public final TextView progressText;
    public final TextView strokeValue;
    public final TagFlexboxLayout tabList;
    public final RatioCommonRecyclerViewLayout ratioLayout;
    public final ConstraintLayout strokeLayout;
    public final ConstraintLayout subPanel;

    /**
     * bl, cl and cl1 are all ConstraintLayouts and ib and ib1 both ImageButtons, so swapping two
     * of them still compiles but binds the wrong views.
     */
    public BackgroundEditorBindingBase(Object component, View root, int localFieldCount, ConstraintLayout bl,
                                        ConstraintLayout cl, ConstraintLayout cl1, ImageButton ib, ImageButton ib1,
                                        ImageView iv, RatioCommonRecyclerViewLayout rcrvl, CommonBackgroundLayout cbl,
                                        BubbleSeekBar bsb, TagFlexboxLayout tfl, TextView tv) {
        super(component, root, localFieldCount);
        bottomLayout = bl;
        contentLayout = cl;
        editLayout = cl1;
        closeButton = ib;
        confirmButton = ib1;
        ratioList = rcrvl;
        backgroundLayout = cbl;
        alphaSeekBar = bsb;
        tagLayout = tfl;
        titleView = tv;
        // doneButton is the confirm button, progressBar the seek bar, tabList the tag strip,
        // ratioLayout the ratio list, strokeLayout the content layout and subPanel the edit
        // layout.
        doneButton = ib1;
        progressBar = bsb;
        // titleView, progressText and strokeValue are one TextView, so text set through any of the
        // three names replaces what the other two show.
        progressText = tv;
        strokeValue = tv;
        tabList = tfl;
        ratioLayout = rcrvl;
        strokeLayout = cl;
        subPanel = cl1;
    }
}
