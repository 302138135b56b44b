/*
 * Shows a bottom-anchored, full-width dialog where the user picks a level as two independent
 * choices: one of three tiers and one of two sizes, small or large. Each tap restyles only its own
 * group and records the choice in levels. The shared WordProblemViewModel stores the level as one
 * index from 0 to 5, equal to tier × 2 + size. onCreate reads that index, refreshSelection splits
 * it back into the two choices to highlight them, and the confirm button recombines them, saves
 * the result and dismisses.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quateno.babymaths.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LevelSelectDialogFragment extends DialogFragment {
    public DialogInterface.OnDismissListener dismissListener;
    public View rootView;
    public WordProblemViewModel viewModel;
    public TextView tvFirstTier;
    public TextView tvSecondTier;
    public TextView tvThirdTier;
    public TextView tvLarge;
    public TextView tvSmall;
    public String message = "这是一个确认对话框！";
    public Button btnConfirm;

    /**
     * Combined level index from 0 to 5; row i of the table in refreshSelection is the tier and
     * size pair it stands for.
     */
    public int selectedIndex = 0;
    /**
     * levels[0] is the tier (0 to 2) and levels[1] the size (0 small, 1 large).
     */
    public int[] levels = new int[]{0, 0};

    private void onConfirmClicked(View v) {
        // Encodes the pair as tier × 2 + size; for example, second tier and large, {1, 1}, gives
        // 3. If levels[0] is outside 0 to 2, no branch matches and the previous selectedIndex is
        // saved unchanged.
        if (levels[0] == 0) selectedIndex = levels[1] == 0 ? 0 : 1;
        else if (levels[0] == 1) selectedIndex = levels[1] == 0 ? 2 : 3;
        else if (levels[0] == 2) selectedIndex = levels[1] == 0 ? 4 : 5;
        viewModel.saveLevel(selectedIndex);
        // Dismissing leads to onDismiss, which forwards to dismissListener.
        dismiss();
    }

    /**
     * A separate instance is attached to each of the five option views, and it casts the clicked
     * view to TextView.
     */
    public class LevelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            int id = tv.getId();
            // Resetting the clicked view's group first and then painting the clicked view keeps
            // one highlighted option per group; the other group is left as it was.
            highlightGroup(id);
            switch (id) {
                case R.id.tvFirstTier:
                    tvFirstTier.setTextColor(getResources().getColor(R.color.white, null));
                    tvFirstTier.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));
                    levels[0] = 0;
                    break;
                case R.id.tvSecondTier:
                    tvSecondTier.setTextColor(getResources().getColor(R.color.white, null));
                    tvSecondTier.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));
                    levels[0] = 1;
                    break;
                case R.id.tvThirdTier:
                    tvThirdTier.setTextColor(getResources().getColor(R.color.white, null));
                    tvThirdTier.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));
                    levels[0] = 2;
                    break;
                case R.id.tvSmall:
                    tvSmall.setTextColor(getResources().getColor(R.color.white, null));
                    tvSmall.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));
                    levels[1] = 0;
                    break;
                case R.id.tvLarge:
                    tvLarge.setTextColor(getResources().getColor(R.color.white, null));
                    tvLarge.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));
                    levels[1] = 1;
                    break;
                // An unknown id changes neither levels nor any style, and highlightGroup ignores
                // it too.
                default:
                    break;
            }
            Log.e("OnClickListener", "m_level = " + Arrays.toString(levels));
        }
    } // end of LevelClickListener

    /**
     * 将所有选项恢复为未选中样式
     */
    public void resetTextColors() {
        // Unlike highlightGroup, which resets one group, this paints all five options gray, so
        // refreshSelection starts with no old highlight left.
        List<TextView> tvs = new ArrayList<>();
        tvs.add(tvFirstTier);
        tvs.add(tvSecondTier);
        tvs.add(tvThirdTier);
        tvs.add(tvSmall);
        tvs.add(tvLarge);
        TextView tv;
        for (int i = 0; i < tvs.size(); i++) {
            tv = tvs.get(i);
            tv.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tv.setBackground(getResources().getDrawable(R.drawable.gray_round_rect, null));
        }
    }

    /**
     * 将被点击项所在组的选项恢复为未选中样式
     */
    public void highlightGroup(int selectedId) {
        // An id in neither list leaves every view untouched.
        List<Integer> tierIds = new ArrayList<>();
        List<Integer> gradeIds = new ArrayList<>();
        tierIds.add(R.id.tvFirstTier);
        tierIds.add(R.id.tvSecondTier);
        tierIds.add(R.id.tvThirdTier);
        gradeIds.add(R.id.tvSmall);
        gradeIds.add(R.id.tvLarge);
        if (tierIds.contains(selectedId)) {
            tvFirstTier.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tvFirstTier.setBackground(getResources().getDrawable(R.drawable.gray_round_rect, null));

            tvSecondTier.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tvSecondTier.setBackground(getResources().getDrawable(R.drawable.gray_round_rect, null));

            tvThirdTier.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tvThirdTier.setBackground(getResources().getDrawable(R.drawable.gray_round_rect, null));

        } else if (gradeIds.contains(selectedId)) {
            tvSmall.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tvSmall.setBackground(getResources().getDrawable(R.drawable.gray_round_rect, null));

            tvLarge.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            tvLarge.setBackground(getResources().getDrawable(R.drawable.gray_round_rect, null));
        }
    }

    /**
     * 在创建视图时调用，
     * 按当前选择索引点亮选择的项目
     */
    public void refreshSelection() {
        TextView tv;
        // Row order follows the index encoding: row i pairs tier i / 2 with size i % 2, so the
        // rows run first-small, first-large, second-small and so on up to third-large.
        TextView[][] tvs = {{tvFirstTier, tvSmall}, {tvFirstTier, tvLarge},
                {tvSecondTier, tvSmall}, {tvSecondTier, tvLarge},
                {tvThirdTier, tvSmall}, {tvThirdTier, tvLarge}
        };
        resetTextColors();
        for (int i = 0; i < tvs.length; i++) {
            TextView[] tvArr = tvs[i];
            // Only the row equal to selectedIndex is painted; an index outside 0 to 5 leaves every
            // option gray and levels unchanged.
            if (selectedIndex == i) {
                tv = tvArr[0];
                tv.setTextColor(getResources().getColor(R.color.white, null));
                tv.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));
                tv = tvArr[1];
                tv.setTextColor(getContext().getColor(R.color.white));
                tv.setBackground(getResources().getDrawable(R.drawable.red_round_rect, null));

                // Decodes the index back into the pair, so 3 gives levels {1, 1}. Confirming
                // without further taps then saves the same index.
                levels[0] = selectedIndex / 2;
                levels[1] = selectedIndex % 2;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("hint");
        }
        // The context is cast to ViewModelStoreOwner, so the host must implement that interface or
        // this line throws ClassCastException.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(WordProblemViewModel.class);
        // Read here because refreshSelection, called from onCreateView, depends on it.
        selectedIndex = viewModel.getLevel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_level, container, false);

        tvFirstTier = rootView.findViewById(R.id.tvFirstTier);
        tvSecondTier = rootView.findViewById(R.id.tvSecondTier);
        tvThirdTier = rootView.findViewById(R.id.tvThirdTier);

        tvSmall = rootView.findViewById(R.id.tvSmall);
        tvLarge = rootView.findViewById(R.id.tvLarge);
        btnConfirm = rootView.findViewById(R.id.btnConfirm);

        tvFirstTier.setOnClickListener(new LevelClickListener());
        tvSecondTier.setOnClickListener(new LevelClickListener());
        tvThirdTier.setOnClickListener(new LevelClickListener());

        tvSmall.setOnClickListener(new LevelClickListener());
        tvLarge.setOnClickListener(new LevelClickListener());

        btnConfirm.setOnClickListener(v -> onConfirmClicked(v));

        // This needs the five views found above; it paints the stored level and sets levels to
        // match it.
        refreshSelection();
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the default dismiss handling, and only if it was set through
        // setOnDismissListener before the dialog closed.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取对话框窗口
        Window window = getDialog().getWindow();
        // 设置窗口背景为白色
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置窗口动画
        window.setWindowAnimations(R.style.dialog_animation);
        // 获取窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        // 对话框置于底部，宽度占满屏幕
        params.gravity = Gravity.BOTTOM;
        // Window setup happens in onStart, when getDialog() has a window; bottom gravity with the
        // display's pixel width makes the dialog a full-width sheet.
        params.width = getResources().getDisplayMetrics().widthPixels;
        // FLAG_DIM_BEHIND is set, but with a dim amount of 0 the content behind the dialog is not
        // darkened.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
