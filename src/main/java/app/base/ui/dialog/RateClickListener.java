/*
 * Click listener that passes the owning EvaluateDialog's activity to MarketTools to open the
 * market. It does not dismiss the dialog.
 */
package app.base.ui.dialog;

import android.view.View;

import app.base.ui.BaseDialogFragment;
import qcom.common.util.MarketTools;

import java.util.Objects;

public final class RateClickListener implements View.OnClickListener {

    public final EvaluateDialog dialog;

    public RateClickListener(EvaluateDialog b) {
        dialog = b;
    }

    @Override
    public final void onClick(View v) {
        BaseDialogFragment fragment = dialog;
        Objects.requireNonNull(fragment);
        MarketTools.getTools().startMarket(fragment.activity);
    }
}
