/*
 * Click listener that opens the market through MarketTools, using the context of the view given at
 * construction rather than the clicked view.
 */
package app.base.ui.dialog;

import android.view.View;

import qcom.common.util.MarketTools;

public final class UpdateClickListener implements View.OnClickListener {

    public final View anchor;

    public UpdateClickListener(View v) {
        anchor = v;
    }

    @Override
    public final void onClick(View v) {
        View source = anchor;
        int token = UpdateDialogFragment.PLACEHOLDER;
        MarketTools.getTools().startMarket(source.getContext());
    }
}
