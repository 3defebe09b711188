/*
 * Rating prompt dialog that inflates its layout and wires the close icon and the second button to
 * dismiss it. The first button goes to RateClickListener, which calls MarketTools.startMarket. On
 * any dismissal, a checked "don't show again" box writes a false flag to MMKV's default instance.
 */
package app.base.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.base.ui.BaseDialogFragment;

import com.pridelor.libbase.R;
import com.tencent.mmkv.MMKV;

/**
 * desc   : 评价对话框
 */
public class EvaluateDialog extends BaseDialogFragment {

    public interface EvaluateListener {}

    public TextView firstButton;
    public TextView secondButton;
    public AppCompatCheckBox notTipsCheck;
    public ImageView cancelView;
    public EvaluateListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lib_evaluate;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        firstButton = view.findViewById(R.id.tv_button1);
        secondButton = view.findViewById(R.id.tv_button2);
        notTipsCheck = view.findViewById(R.id.cb_not_tips_check);
        cancelView = view.findViewById(R.id.iv_cancel);

        cancelView.setOnClickListener(new DismissClickListener(this));

        firstButton.setOnClickListener(new RateClickListener(this));
        secondButton.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // notTipsCheck is assigned in initView, so this relies on initView having run before any
        // dismissal.
        if (notTipsCheck.isChecked()) {
            // Only false is ever written, so an unchecked box leaves any earlier stored value as
            // it was.
            MMKV.defaultMMKV().encode("is_show_evaluate_dialog", false);
        }
        super.onDismiss(dialog);
    }
}
