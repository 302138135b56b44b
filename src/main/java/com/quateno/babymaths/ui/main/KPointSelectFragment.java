/*
 * Shows a bottom-anchored, full-width dialog that lists knowledge-point names taken from the
 * shared WordProblemViewModel. Tapping a name toggles it in the view model's item list. onCreate
 * must run before onCreateView. It fills selectedKPoints, which the ChoiceAdapter is then built
 * on, and it empties the shared item list so each new dialog starts with nothing chosen. The
 * test-paper image and the exercise text each open a further dialog through the activity's
 * fragment manager, but only once at least one item is chosen.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ChoiceAdapter;
import com.quateno.babymaths.KnowledgePoint;
import com.quateno.babymaths.AppUtils;

import java.util.ArrayList;

/**
 * 知识点选择
 */
public class KPointSelectFragment extends DialogFragment implements ChoiceAdapter.OnItemClickListener {
    /**
     * Names shown in the list, rebuilt by updateSelectedKPoints; the adapter is built on this list
     * in onCreateView.
     */
    public ArrayList<String> selectedKPoints = new ArrayList<>();
    public ArrayList<String> allKPoints = new ArrayList<>();
    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity rather than
     * to this dialog; its getItems() list holds the actual selection.
     */
    public WordProblemViewModel viewModel;
    public TextView tvExercise;
    public ImageView ivTestPaper;
    public RecyclerView recyclerView;
    public ChoiceAdapter adapter;
    /**
     * Called from onDismiss once the dialog closes; it may stay null.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public View rootView;
    public Window window;
    public final String tag = getClass().getSimpleName();
    public String title;

    /*
     *  Selects which flag of a knowledge point decides whether it is listed:
     *  0 uses enabled, 1 uses printable.
     */
    public int printFlag = 0;
    /**
     * Selection items text color, from ResourceID
     *
     */
    public int textColor = R.color.orangered;

    /**
     * Fills the displayed list with the names of the knowledge points
     * whose flag matches printFlag.
     *
     * @param selectedKPointList ArrayList
     */
    public void updateSelectedKPoints(ArrayList selectedKPointList) {
        // Clearing first means repeated calls replace the list rather than append to it. Each
        // element is cast to KnowledgePoint, so a list holding anything else throws
        // ClassCastException. A printFlag other than 0 or 1 yields an empty list.
        this.selectedKPoints.clear();
        for (int i = 0; i < selectedKPointList.size(); i++) {
            if (printFlag == 0 && ((KnowledgePoint)selectedKPointList.get(i)).enabled) {
                this.selectedKPoints.add(((KnowledgePoint)selectedKPointList.get(i)).name);
            } else if (printFlag == 1 && ((KnowledgePoint)selectedKPointList.get(i)).printable) {
                this.selectedKPoints.add(((KnowledgePoint)selectedKPointList.get(i)).name);
            }
        }
        // Reads viewModel, so this method must not run before onCreate assigns it.
        Log.e(tag, "getKPointsList" + viewModel.getItems());
    }

    /**
     * OnItemClickListener
     *
     * @param position int
     * @param view ItemView
     * @param item String
     */
    @Override
    public void onItemClick(int position, View view, String item) {
        Log.e(tag, "onItemClick: " + position + ',' + item);
        TextView tv = view.findViewById(R.id.choice_item_text);
        // An item not yet in the shared list is added and painted in textColor; one already there
        // is removed and painted teal_200. The indexOf check keeps duplicates out, so remove takes
        // out the only copy.
        if (viewModel.getItems().indexOf(item) == -1) {
            tv.setTextColor(getResources().getColor(textColor, null));
            viewModel.getItems().add(item);
        } else {
            tv.setTextColor(getResources().getColor(R.color.teal_200, null));
            viewModel.getItems().remove(item);
        }
        Log.e(tag, "onItemClick: " + position + ',' + item + ',' + viewModel.getItems());
    }

    private void onTestPaperClick(View v) {
        // An empty selection stops here with a toast and opens nothing.
        if (viewModel.getItems().size() == 0) {
            AppUtils.showToast(getContext(), "请先选择知识点");
            return;
        }
        // Shown on the activity's fragment manager, not this dialog's child manager, so it opens
        // as a sibling dialog.
        PaperPreviewFragment assignFragment = new PaperPreviewFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("subTitle", "知识点练习");
        assignFragment.setArguments(bundle);
        assignFragment.show(fm, "TestPaperFragment");
    }

    private void onExerciseClick(View v) {
        if (viewModel.getItems().size() == 0) {
            AppUtils.showToast(getContext(), "请先选择知识点");
            return;
        }
        ExerciseDialogFragment assignFragment = new ExerciseDialogFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        assignFragment.show(fm, "ExerciseFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, android.R.style.ThemeOverlay_Material_Light);
        viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);
        // The item highlight color comes from the view model and replaces the orangered default.
        textColor = viewModel.getBaseColorResValue();
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is missing.
            printFlag = args.getInt("printFlag");
            title = args.getString("title");
        }
        // Whatever the arguments supplied, printFlag is 1 from here on, so the list is filtered by
        // printable.
        printFlag = 1;
        // This must come before onCreateView, which builds the adapter on selectedKPoints.
        updateSelectedKPoints(viewModel.getGradeItems());
        // Emptying the shared selection keeps choices from an earlier dialog from carrying over,
        // and both buttons stay blocked until a tap adds an item.
        viewModel.getItems().clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = rootView.findViewById(R.id.rvExerciseList);
        tvExercise = rootView.findViewById(R.id.tvExercise);
        ivTestPaper = rootView.findViewById(R.id.ivTestPaper);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager); // 布局管理器

        // textColor goes to the adapter as well as being used by onItemClick for newly chosen
        // items.
        adapter = new ChoiceAdapter(getContext(), selectedKPoints, textColor);
        recyclerView.setAdapter(adapter); // 设置adapter
        // 设置click监听器
        adapter.setOnItemClickListener(this);

        ivTestPaper.setOnClickListener(v -> onTestPaperClick(v));
        tvExercise.setOnClickListener(v -> onExerciseClick(v));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取对话框窗口
        window = getDialog().getWindow();
        // Window setup happens in onStart, when the dialog's window exists; bottom gravity plus a
        // width equal to the display width in pixels gives a full-width sheet at the bottom edge.
        window.setBackgroundDrawableResource(android.R.color.background_light);
        // 获取窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置对话框位置（底部）
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
