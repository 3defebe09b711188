/*
 * Renders the puzzle at output size on one ARGB_8888 bitmap. It draws the fillImageView content
 * first, then each piece's photo clipped to that piece's area scaled by scale. Before drawing, it
 * copies the sticker and text-layer sticker views into fragment.eventHandler. Afterwards it stores
 * the bitmap and the canvasView bounds there and posts NavigateToResultTask to the main looper.
 * With no pieces it instead posts an error message and a FragmentRefreshTask, then stops.
 */
package app.editor.collage.module.ui.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.xiaopo.flying.puzzle.slant.CrossoverPointF;

import java.util.List;

import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.Area;
import com.xiaopo.flying.puzzle.Line.Orientation;
import com.xiaopo.flying.puzzle.slant.SlantMath;
import com.xiaopo.flying.puzzle.slant.SlantArea;
import com.xiaopo.flying.puzzle.straight.StraightArea;
import app.assetcache.RectUtil;
import app.base.ui.util.MessageDisplay;
import app.main.editor.puzzle.ui.handlers.FragmentRefreshTask;

/**
 * Runnable task that renders the puzzle layout to a high-resolution bitmap for export.
 */
public final class PuzzleBitmapRenderTask implements Runnable {
    public final PuzzleModelFragment fragment;
    /**
     * Factor from view coordinates to output pixels; it multiplies the area points, bounds, edge
     * offsets and each piece's matrix.
     */
    public final float scale;

    public PuzzleBitmapRenderTask(PuzzleModelFragment fragment, float scale) {
        this.fragment = fragment;
        this.scale = scale;
    }

    @Override
    public final void run() {
        // Sync stickers before rendering
        fragment.eventHandler.setStickers(fragment.binding.stickerImageLayout.getAllStickerView());
        fragment.eventHandler.setStickerMap(fragment.binding.textLayer.getAllStickerView());

        // Prepare puzzle pieces
        List<PuzzlePiece> pieces = fragment.binding.puzzleView.getPuzzlePieces();
        if (pieces == null || pieces.isEmpty()) {
            AppCompatActivity activity = fragment.activity;
            new Handler(Looper.getMainLooper()).post(() -> MessageDisplay.show(activity, R.string.ch));
            new Handler(Looper.getMainLooper()).post(new FragmentRefreshTask(fragment));
            return;
        }

        // Initialize rendering bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(fragment.mode, fragment.stickerIndex, Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);
        // The fill content is drawn first so the pieces land on top of it.
        fragment.binding.fillImageView.drawContent(resultCanvas);

        // Render each puzzle piece
        for (PuzzlePiece piece : pieces) {
            Area shape = piece.area;
            Path clippingPath = null;

            // Determine clipping path for shape
            if (shape instanceof SlantArea) {
                SlantArea sp = (SlantArea) shape;
                float gap = sp.gap;
                PointF a = sp.pointA, b = sp.pointB, c = sp.pointC, d = sp.pointD;
                float eX = sp.edgeX, eY = sp.edgeY, eX2 = sp.edgeX2, eY2 = sp.edgeY2;
                PointF start = sp.startPoint;
                clippingPath = new Path();
                PointF pa = new CrossoverPointF(a.x * scale, a.y * scale);
                PointF pb = new CrossoverPointF(b.x * scale, b.y * scale);
                PointF pc = new CrossoverPointF(c.x * scale, c.y * scale);
                PointF pd = new CrossoverPointF(d.x * scale, d.y * scale);
                float exs = eX * scale, eys = eY * scale;
                float exs2 = eX2 * scale, eys2 = eY2 * scale;
                PointF mid = new PointF(start.x * scale, start.y * scale);
                // With a gap, the path goes round corners a, c, d, b and back to a. Each corner is
                // cut by a quadTo whose control point is the corner moved by the edge offsets, and
                // straight lines join the cuts. Each ratio passed to SlantMath.offsetPoint is the
                // gap over a scaled edge length, so gap 20 on a 200-long edge gives 0.1. One minus
                // that ratio is used for the other end of the same edge.
                if (gap > 0f) {
                    // Build path with gap
                    float r1 = gap / SlantMath.distance(pa, pb);
                    SlantMath.offsetPoint(mid, pa, pb, Orientation.VERTICAL, r1);
                    mid.offset(exs, eys);
                    clippingPath.moveTo(mid.x, mid.y);
                    float r2 = gap / SlantMath.distance(pa, pc);
                    SlantMath.offsetPoint(mid, pa, pc, Orientation.HORIZONTAL, r2);
                    mid.offset(exs, eys);
                    clippingPath.quadTo(pa.x + exs, pa.y + eys, mid.x, mid.y);
                    SlantMath.offsetPoint(mid, pa, pc, Orientation.HORIZONTAL, 1f - r2);
                    mid.offset(-exs2, eys);
                    clippingPath.lineTo(mid.x, mid.y);
                    float r3 = gap / SlantMath.distance(pc, pd);
                    SlantMath.offsetPoint(mid, pc, pd, Orientation.VERTICAL, r3);
                    mid.offset(-exs2, eys);
                    clippingPath.quadTo(pc.x - exs, pc.y + eys, mid.x, mid.y);
                    SlantMath.offsetPoint(mid, pc, pd, Orientation.VERTICAL, 1f - r3);
                    mid.offset(-exs2, -eys2);
                    clippingPath.lineTo(mid.x, mid.y);
                    float r4 = 1f - gap / SlantMath.distance(pb, pd);
                    SlantMath.offsetPoint(mid, pb, pd, Orientation.HORIZONTAL, r4);
                    mid.offset(-exs2, -eys2);
                    clippingPath.quadTo(pd.x - exs2, pd.y - eys, mid.x, mid.y);
                    SlantMath.offsetPoint(mid, pb, pd, Orientation.HORIZONTAL, 1f - r4);
                    mid.offset(exs, -eys2);
                    clippingPath.lineTo(mid.x, mid.y);
                    float r5 = 1f - gap / SlantMath.distance(pa, pb);
                    SlantMath.offsetPoint(mid, pa, pb, Orientation.VERTICAL, r5);
                    mid.offset(exs, -eys2);
                    clippingPath.quadTo(pb.x + exs, pb.y - eys2, mid.x, mid.y);
                    SlantMath.offsetPoint(mid, pa, pb, Orientation.VERTICAL, 1f - r5);
                    mid.offset(exs, eys);
                    clippingPath.lineTo(mid.x, mid.y);
                } else {
                    // Build path without gap
                    clippingPath.moveTo(pa.x + exs, pa.y + eys);
                    clippingPath.lineTo(pc.x - exs2, pc.y + eys);
                    clippingPath.lineTo(pd.x - exs2, pd.y - eys2);
                    clippingPath.lineTo(pb.x + exs, pb.y - eys2);
                    clippingPath.lineTo(pa.x + exs, pa.y + eys);
                }
            } else if (shape instanceof StraightArea) {
                RectF rect = RectUtil.scaleRect(shape.getBounds(), scale);
                clippingPath = new Path();
                // The corner radius is a share of half the shorter side: a scaled 400 × 300 rect
                // with round percent 50 gets min(400, 300) / 2 × 0.5 = 75.
                float round = shape.getRoundPercent() / 100f;
                float radius = Math.min(rect.width(), rect.height()) / 2f * round;
                clippingPath.addRoundRect(rect, radius, radius, Path.Direction.CCW);
            }

            // Apply shape to canvas
            int saveLayer = resultCanvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            Bitmap pieceBitmap = ((BitmapDrawable) piece.drawable).getBitmap();
            // This is the drawable's own paint, not a copy, so the color and xfermode set here
            // stay on it.
            Paint drawPaint = ((BitmapDrawable) piece.drawable).getPaint();
            drawPaint.setColor(0xFFFFFFFF);
            // The piece matrix is copied so the on-screen piece keeps its transform. postScale
            // then maps the view-space result to output pixels: a point the matrix puts at (100,
            // 50) ends up at (200, 100) when scale is 2.
            Matrix transformMatrix = new Matrix(piece.matrix);
            transformMatrix.postScale(scale, scale);
            // The path is painted opaque white first; SRC_IN then keeps the photo only where that
            // path was drawn, which clips it to the area.
            resultCanvas.drawPath(clippingPath, drawPaint);
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            resultCanvas.drawBitmap(pieceBitmap, transformMatrix, drawPaint);
            // Clearing the xfermode stops the shared paint from drawing in SRC_IN mode later.
            drawPaint.setXfermode(null);
            resultCanvas.restoreToCount(saveLayer);
        }

        // Hand the rendered bitmap over and continue on the main thread
        fragment.eventHandler.setBitmap(resultBitmap);
        // The rect holds canvasView's unscaled size, not the output bitmap's size.
        fragment.eventHandler.rect = new RectF(0f, 0f,
                fragment.binding.canvasView.getWidth(),
                fragment.binding.canvasView.getHeight());
        new Handler(Looper.getMainLooper()).post(new NavigateToResultTask(fragment));
    }
}
