/*
 * Builds a confirmation dialog from layout au that reports false from isDismissible and hands both
 * outcomes to the public callback field. The view k7 gets a ConfirmClickListener, which reports
 * onConfirm and dismisses. A back cancel reports onCancel. Each path skips the report when
 * callback is null.
 */
package app.ui.media.gallery.page.confirm;

import app.base.ui.BaseDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lannelia.lanress.R;

public class ConfirmDialogFragment extends BaseDialogFragment {

	public interface Callback {
		void onConfirm();

		void onCancel();
	}

	public Callback callback;

	@Override
	public int getLayoutId() {
		return R.layout.au;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		// The listener holds this fragment and reads callback only at click time, so a callback
		// assigned after initView still receives the confirm.
		view.findViewById(R.id.k7).setOnClickListener(new ConfirmClickListener(this));
	}

	@Override
	public boolean isDismissible() {
		return false;
	}

	/**
	 * Fires when the dialog is cancelled with back, not on the confirm button's own dismiss.
	 */
	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		if (callback != null) {
			callback.onCancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
