/*
 * Shows a dialog holding a text field and an OK button, with the inputDialogAnim style applied to
 * its window and no dimming behind it. onCreate reads an optional "hint" argument and gets the
 * shared view model. onCreateView wires the button, and onStart adjusts the window once the dialog
 * exists. Any dismissal, whether from the button or otherwise, is passed on to an optional dismiss
 * listener.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quateno.babymaths.R;

/**
 * Full-width input dialog at the bottom of the screen. Its OK button only calls dismiss().
 */
public class InputDialogFragment extends DialogFragment {
    public View rootView;
    public Button confirmButton;
    public DialogInterface.OnDismissListener dismissListener;
    public String hintText = "这是一个确认对话框！";
    public EditText inputField;
    public WordProblemViewModel viewModel;

    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null) {
            hintText =  getArguments().getString("hint");
        }
        // The hosting context is cast to ViewModelStoreOwner, so this dialog must be hosted by a
        // context that is one, such as a fragment activity. Otherwise the cast throws
        // ClassCastException.
        viewModel = new ViewModelProvider(((ViewModelStoreOwner)getContext())).get(WordProblemViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_input, container, false);
        // 获取布局中的控件
        this.inputField = this.rootView.findViewById(R.id.input);
        this.confirmButton = this.rootView.findViewById(R.id.confirm_btn_ok);
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        return this.rootView;
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // super runs first, so the fragment finishes its own dismissal before the listener runs.
        super.onDismiss(dialogInterface);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setWindowAnimations(R.style.inputDialogAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // With the dim flag set and the amount at 0, the dim layer exists but is fully
        // transparent, so the screen behind shows unchanged.
        layoutParams.dimAmount = 0.0f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
