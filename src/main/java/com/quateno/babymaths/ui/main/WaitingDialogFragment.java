/*
 * Shows the fragment_waiting_dialog layout as a dialog while work runs, and passes its dismissal
 * on to an optional listener.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quateno.babymaths.R;

/*********************** 导出等待窗口 ***********************/
public class WaitingDialogFragment extends DialogFragment {

    public final String tag = getClass().getSimpleName();
    public View rootView;
    /**
     * Default hint; onCreate replaces it with the "hint" argument whenever arguments exist.
     */
    public String hint = "汪助理来啦！";
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString gives null when the bundle exists but has no "hint" key.
            hint = getArguments().getString("hint");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_waiting_dialog, container, false);

        return rootView;
    }

    //数据更新监听器，当前为空实现
    public void setOnUpdateConditionListenser(OnUpdateConditionListener listener) {
    }

    //设定取消监听器
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    //dismiss时调用
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // The base dismissal runs first, then the listener set through setOnDismissListener, if
        // there is one.
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    public interface OnUpdateConditionListener {

    }
}
