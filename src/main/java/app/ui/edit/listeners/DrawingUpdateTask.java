/*
 * Updates the matting screen's undo and redo buttons from the drawing view's history counts, then
 * clears the drawing's redo history and reports that the history changed.
 */
package app.ui.edit.listeners;

import com.rennelia.imagelibrary.view.DrawingView;
import com.rennelia.imagelibrary.view.MattingLayout;

public class DrawingUpdateTask implements Runnable {
   public final DrawingView drawing;

   public DrawingUpdateTask(DrawingView drawing) {
      this.drawing = drawing;
   }

   @Override
   public void run() {
      // The drawing's callback must be a MattingDrawingCallback; any other callback type makes
      // this cast fail.
      MattingLayout.MattingDrawingCallback callback = (MattingLayout.MattingDrawingCallback) this.drawing.callback;
      MattingLayout mattingLayout = callback.mattingLayout;
      // A button is marked selected when its count is above zero; for example, one undoable stroke
      // selects the undo button.
      mattingLayout.redoButton.setSelected(mattingLayout.drawingView.getRedoCount() > 0);
      MattingLayout currentLayout = callback.mattingLayout;
      currentLayout.undoButton.setSelected(currentLayout.drawingView.getUndoCount() > 0);
      this.drawing.redoHistory.clear();
      this.drawing.notifyHistoryChanged();
   }
}
