/*
 * Shows the result of a round: either a reminder that answers are missing, or a message built from
 * the bone total in the activity's shared view model, with a matching button label and a fixed
 * award image. The "hint_type" argument picks the mode in onCreate. In result mode, onCreate also
 * passes the total to addBones and resets it. onCreateView then reads answerCount through
 * getMessage and getButtonText, so the count must be settled before the view is built.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.quateno.babymaths.R;

public class FeedbackDialogFragment extends DialogFragment {
    public final String className = getClass().getSimpleName();

    public View rootView;
    public WordProblemViewModel viewModel;
    /**
     * This is a signed count: a positive value selects the praise text, zero selects the
     * encouragement text, and a negative value selects the loss text.
     */
    public int answerCount = 0;
    /**
     * The * in the praise and loss templates is replaced by the digits of the count.
     */
    public String praiseMessage = "恭喜你得到了*只蝴蝶！";
    public String lossMessage = "真可惜，你失去了*只蝴蝶！";
    public String encourageMessage = "这次什么也没得到，努力吧！";

    public String hintType = "empty_answer";

    public DialogInterface.OnDismissListener dismissListener;

    private void onOkClick(View view) {
        dismiss();
    }

    /**
     * Returns one label for the empty-answer mode or for a count of zero or less, and a second
     * label only for a positive count. For example, answerCount 2 gives the second label.
     */
    public final String getButtonText() {
        if(hintType.equals("empty_answer")) {
            return "知道啦";
        } else {
            if (answerCount > 0) {
                return "太棒了";
            } else {
                return "知道啦";
            }
        }
    }

    public int getImageResId() {
        return R.drawable.img_award;
    }

    public final String getMessage() {
        if(hintType.equals("empty_answer")) {
            return  "还有答案没填呢！";
        } else {
            if (answerCount > 0) {
                // For answerCount 3, the praise text gets "3". For -3, the loss branch below takes
                // "-3".substring(1), which gives "3".
                return praiseMessage.replace("*", String.valueOf(answerCount));
            } else if (answerCount == 0) {
                return encourageMessage;
            } else {
                // drop the leading minus sign
                return lossMessage.replace("*", String.valueOf(answerCount).substring(1));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity, so this dialog sees the same instance, and the
        // same bone total, as the other fragments of that activity.
        this.viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);
        if (getArguments() != null) {
            hintType = getArguments().getString("hint_type");
        }

        // Runs on first creation; a recreated dialog restores its saved count. The total is captured
        // first, added through addBones, and then reset, so the message shows the value read before the reset.
        if (!hintType.equals("empty_answer")) {
            if (savedInstanceState != null) {
                answerCount = savedInstanceState.getInt("answer_count", 0);
            } else {
                answerCount = this.viewModel.getTotalBonesNum();
                viewModel.addBones(answerCount);
                viewModel.resetTotalBones();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The count must be saved because the view model total was reset when it was first read.
        // Reading it again after recreation would not return the value that was shown.
        outState.putInt("answer_count", answerCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        Button btn = rootView.findViewById(R.id.confirm_btn_ok);
        TextView textInfo =  rootView.findViewById(R.id.text);
        ImageView award =  rootView.findViewById(R.id.award_image);
        textInfo.setText(getMessage());
        btn.setText(getButtonText());
        award.setImageResource(getImageResId());
        btn.setOnClickListener(view->onOkClick(view));
        return rootView;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public interface FeedbackConditionListener {
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
    public void setOnUpdateConditionListener(FeedbackConditionListener listener) {
    }

}
