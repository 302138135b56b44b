/*
 * Shows a dialog whose text comes from the "hint" argument and reports an OK press to an optional
 * confirm listener. Callers construct it, set the listeners and the argument bundle, and then show
 * it. onCreate reads the argument before onCreateView puts it into the layout. Every way the
 * dialog closes ends in onDismiss, which passes the event to the optional dismiss listener.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quateno.babymaths.R;

/**
 * Yes/no dialog that shows a hint text. Only the OK button reaches the confirm listener, and both
 * buttons end in dismiss().
 */
public class ConfirmDialogFragment extends DialogFragment {
    public final String className = getClass().getSimpleName();
    public View rootView;
    public OnConfirmListener confirmListener;
    /**
     * Both listeners live only in fields and are not in the saved state, so an instance the system
     * recreates starts with both set to null.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public String hintText = "这是一个确认对话框！";

    /**
     * The listener runs before dismiss(). With no listener set, OK behaves exactly like cancel.
     */
    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default text is replaced only when a bundle is present, and a bundle without a
            // "hint" key gives null here.
            hintText = getArguments().getString("hint");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 加载布局
        rootView = inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
        // 获取布局中的控件
        Button btnCancel = rootView.findViewById(R.id.confirm_btn_cancel);
        Button btnOk = rootView.findViewById(R.id.confirm_btn_ok);
        TextView textInfo =  rootView.findViewById(R.id.text);
        textInfo.setText(hintText);
        btnOk.setOnClickListener(view->onConfirmClick(view));
        btnCancel.setOnClickListener(view->onCancelClick(view));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs for both buttons and for any other way the dialog closes. In the OK case it
        // runs after the confirm listener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public interface OnConfirmListener {
        public void onConfirm();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
    /**
     * This sets the listener that onConfirmClick calls before it dismisses the dialog.
     */
    public void setOnUpdateConditionListener(OnConfirmListener listener) {
        confirmListener=listener;
    }

}
