/*
 * Abstract data-binding base for a collage editing screen. Its constructor receives sixteen views
 * and exposes each under its own field and, for nine of them, again under alias fields. Every
 * alias is final and holds the same reference as a primary field, so any state set through one
 * name is seen through all of them. mFragment is declared as a bindable variable and is neither
 * read nor written in this class.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PuzzleEditBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.rennelia.imagelibrary.view.addtext.AddTextLayout addTextLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.rennelia.imagelibrary.view.CommonRecyclerViewLayout ratioList;
    @NonNull
    public final com.rennelia.imagelibrary.view.CommonRecyclerViewLayout backgroundList;
    @NonNull
    public final android.widget.FrameLayout puzzleContainer;
    @NonNull
    public final com.rennelia.imagelibrary.view.FillImageView fillImageView;
    @NonNull
    public final android.widget.FrameLayout stickerContainer;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout puzzleLayout;
    @NonNull
    public final com.xiaopo.flying.puzzle.PuzzleView puzzleView;
    @NonNull
    public final android.widget.RelativeLayout toolbarLayout;
    @NonNull
    public final com.rennelia.imagelibrary.view.StickerImageGroupLayout stickerImageLayout;
    @NonNull
    public final com.rennelia.imagelibrary.view.StickerGroupLayout stickerLayout;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.TextView titleText;
    // The template collage names these views by their role: the sticker tool frame, the tool bar,
    // the piece tools, the add-text button, the panel, the photo frame and the two sticker layers.
    public final android.widget.FrameLayout stickerGroupContainer;
    public final com.rennelia.imagelibrary.view.CommonRecyclerViewLayout templateLayout;
    public final com.rennelia.imagelibrary.view.CommonRecyclerViewLayout borderLayout;
    public final android.view.View addTextButton;
    public final com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout puzzleModelLayout;
    public final android.widget.FrameLayout contentLayout;
    public final com.rennelia.imagelibrary.view.StickerGroupLayout stickerGroupLayout;
    public final com.rennelia.imagelibrary.view.StickerImageGroupLayout puzzleStickerView;
    public final com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout tabLayout;
    public final com.rennelia.imagelibrary.view.StickerImageGroupLayout stickerAddLayout;
    public final com.rennelia.imagelibrary.view.StickerImageGroupLayout stickerGroup;
    public final android.widget.FrameLayout rlImageContainer;
    public final android.widget.FrameLayout canvasView;
    public final com.rennelia.imagelibrary.view.StickerGroupLayout textLayer;
    public final com.rennelia.imagelibrary.view.FillImageView backgroundView;
    public final com.rennelia.imagelibrary.view.FillImageView imageView;
    public final com.rennelia.imagelibrary.view.CommonRecyclerViewLayout bottomPanel;
    public final com.rennelia.imagelibrary.view.CommonRecyclerViewLayout toolbarView;
    public final android.view.View contentView;
    // variables
    @Bindable
    public com.dravorio.app.library.ui.puzzle.PuzzleModelFragment.FragmentRef mFragment;

    /**
     * ratioList and backgroundList share a type and sit side by side. Swapping them at a call site
     * compiles and silently exchanges every alias of each.
     */
    public PuzzleEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rennelia.imagelibrary.view.addtext.AddTextLayout addTextLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.rennelia.imagelibrary.view.CommonRecyclerViewLayout ratioList
        , com.rennelia.imagelibrary.view.CommonRecyclerViewLayout backgroundList
        , android.widget.FrameLayout puzzleContainer
        , com.rennelia.imagelibrary.view.FillImageView fillImageView
        , android.widget.FrameLayout stickerContainer
        , android.widget.ImageButton backButton
        , android.view.View dividerView
        , com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout puzzleLayout
        , com.xiaopo.flying.puzzle.PuzzleView puzzleView
        , android.widget.RelativeLayout toolbarLayout
        , com.rennelia.imagelibrary.view.StickerImageGroupLayout stickerImageLayout
        , com.rennelia.imagelibrary.view.StickerGroupLayout stickerLayout
        , android.view.View overlayView
        , android.widget.TextView titleText
    ) {
        // Seven views keep a single name: addTextLayout, rootLayout, backButton, dividerView,
        // puzzleView, toolbarLayout and titleText.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTextLayout = addTextLayout;
        this.rootLayout = rootLayout;
        this.ratioList = ratioList;
        this.backgroundList = backgroundList;
        this.puzzleContainer = puzzleContainer;
        this.fillImageView = fillImageView;
        this.stickerContainer = stickerContainer;
        this.backButton = backButton;
        this.dividerView = dividerView;
        this.puzzleLayout = puzzleLayout;
        this.puzzleView = puzzleView;
        this.toolbarLayout = toolbarLayout;
        this.stickerImageLayout = stickerImageLayout;
        this.stickerLayout = stickerLayout;
        this.overlayView = overlayView;
        this.titleText = titleText;
        // stickerGroupContainer aliases stickerContainer, the second of the two FrameLayout
        // arguments.
        this.stickerGroupContainer = stickerContainer;
        // ratioList is reachable as templateLayout and toolbarView; backgroundList is reachable as
        // borderLayout and bottomPanel.
        this.templateLayout = ratioList;
        this.borderLayout = backgroundList;
        // overlayView, a plain View, gets two more names, addTextButton and contentView; the
        // addTextLayout argument is a different object.
        this.addTextButton = overlayView;
        // puzzleLayout has two aliases, puzzleModelLayout and tabLayout, while puzzleView is
        // separate and has none.
        this.puzzleModelLayout = puzzleLayout;
        // puzzleContainer carries three more names: contentLayout, rlImageContainer and
        // canvasView. Example: setting canvasView to GONE also hides contentLayout and
        // rlImageContainer, because the three fields hold one reference.
        this.contentLayout = puzzleContainer;
        this.stickerGroupLayout = stickerLayout;
        // stickerImageLayout is shared by puzzleStickerView, stickerAddLayout and stickerGroup;
        // stickerLayout is shared by stickerGroupLayout and textLayer.
        this.puzzleStickerView = stickerImageLayout;
        this.tabLayout = puzzleLayout;
        this.stickerAddLayout = stickerImageLayout;
        this.stickerGroup = stickerImageLayout;
        this.rlImageContainer = puzzleContainer;
        this.canvasView = puzzleContainer;
        this.textLayer = stickerLayout;
        // fillImageView doubles as backgroundView and imageView, so code that treats these as two
        // images writes to one view.
        this.backgroundView = fillImageView;
        this.imageView = fillImageView;
        this.bottomPanel = backgroundList;
        this.toolbarView = ratioList;
        this.contentView = overlayView;
    }
}
