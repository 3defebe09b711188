/*
 * Update prompt dialog that shows update text from its arguments and a button that opens the
 * market. A focus flag makes the dialog forced, blocking outside touches and the back key.
 */
package app.base.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.ui.BaseDialogFragment;

import com.pridelor.libbase.R;

public class UpdateDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 获取升级内容
        Bundle arguments = getArguments();
        String updateContent = arguments == null ? null : arguments.getString("arguments_update_content");

        // 是否将对话框设置成强制升级模式
        boolean focus;
        arguments = getArguments();
        if (arguments != null) {
            focus = arguments.getBoolean("arguments_update_focus");
        } else {
            // With no arguments the dialog is forced. With arguments but no flag key, getBoolean
            // yields false, so the dialog can be dismissed.
            focus = true;
        }

        ((TextView) view.findViewById(R.id.tv_update_content)).setText(updateContent);
        ((TextView) view.findViewById(R.id.tv_update_button)).setOnClickListener(new UpdateClickListener(view));

        // getDialog() is null when the fragment is not shown as a dialog, and then both settings
        // are skipped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(!focus);

            // 对话框拦截物理返回键
            getDialog().setOnKeyListener(new KeepDialogKeyListener(focus));
        }
    }

    public static final int PLACEHOLDER;

    static {
        PLACEHOLDER = 0;
    }
}
