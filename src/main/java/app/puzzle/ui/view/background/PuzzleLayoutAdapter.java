/*
 * Shows a list of puzzle layouts as SquarePuzzleView previews that take no touch input, drawing
 * the item at selectedIndex in a highlight line color. Callers fill the public layouts list
 * directly, and each bound item gets a LayoutItemClickListener built from this adapter, its
 * position and its layout.
 */
package app.puzzle.ui.view.background;
import app.puzzle.ui.view.listener.LayoutItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.AppUtilKt;

import com.rennelia.imagelibrary.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; getItemCount also treats null as zero items.
     */
    public List<PuzzleLayout> layouts;

    public ItemClickListener itemClickListener;
    public Context context;
    /**
     * Defaults to 0, so the first item is highlighted until another index is set; a new value
     * shows only after the items are rebound.
     */
    public int selectedIndex;
    public interface ItemClickListener {
    }


    public PuzzleLayoutAdapter(Context context) {
        layouts = new ArrayList<>();
        List<Integer> integers = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return layouts == null ? 0 : layouts.size();
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {

        public SquarePuzzleView puzzleView;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.puzzle);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PuzzleViewHolder instances.
        PuzzleViewHolder myHolder = (PuzzleViewHolder) holder;

        PuzzleLayout puzzleLayout = layouts.get(position);
        // Both colors are set on every bind because holders are recycled, and a reused view would
        // otherwise keep its old highlight.
        if(selectedIndex == position) {
            myHolder.puzzleView.setLineColor(context.getResources().getColor(R.color.color_FFFF3E5E));
        } else {
            myHolder.puzzleView.setLineColor(context.getResources().getColor(R.color.color_FF525254));
        }

        myHolder.puzzleView.setNeedDrawLine(true);
        myHolder.puzzleView.setNeedDrawOuterLine(true);
        myHolder.puzzleView.setTouchEnable(false);
        // Line width is 2.5f passed through AppUtilKt.dp with this adapter's context.
        myHolder.puzzleView.setLineSize(AppUtilKt.dp(context, 2.5f));
        myHolder.puzzleView.setPuzzleLayout(puzzleLayout);
        // The position is captured at bind time, so after inserts or removals the items must be
        // rebound for it to match.
        myHolder.itemView.setOnClickListener(new LayoutItemClickListener(this, position, puzzleLayout));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false);
        return new PuzzleViewHolder(view);
    }
}
