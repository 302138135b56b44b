/*
 * Presents a two-column grid of six grade labels, stores the tapped grade as the view model's
 * level, and on Start builds the practice list from the view model's grade items. It then opens
 * either an exercise dialog or a test-paper preview. The level is shared through the
 * activity-scoped view model: the grid's highlight on opening comes from getLevel, and
 * onStartClick reads the same value. printMode comes from the "printFlag" argument in onCreate. It
 * decides both which selection flag filters the knowledge points and which dialog opens.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.jmessage.R;
import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.KnowledgePoint;
import com.quateno.babymaths.adapter.ChoiceTextAdapter;

import java.util.ArrayList;

public class GradeFragment extends DialogFragment implements ChoiceTextAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    /**
     * List order is level order: position 0 is the first label and position 5 is the last.
     * onItemClick saves the tapped position directly as the level.
     */
    public ArrayList gradeNames = new ArrayList<String>(){{
        add("一年级上");
        add("一年级下");
        add("二年级上");
        add("二年级下");
        add("三年级上");
        add("三年级下");
    }};
    public ChoiceTextAdapter gradeAdapter;
    public ArrayList items = new ArrayList<>();

    public final String className = getClass().getSimpleName();
    public View rootView;
    // 0: exercise, 1: test paper
    public int printMode = 0;
    /**
     * This colour is a default until onCreate replaces it with the view model's base colour. That
     * colour tints the title bar and is passed to the adapter.
     */
    public int colorRes = com.quateno.babymaths.R.color.tomato;
    public Button startButton;
    public String title;
    public WordProblemViewModel viewModel;

    private void onStartClick(View view) {
        // A level of -1 gives 0, which stops with a toast. A level of 2 gives 3, which continues.
        // The sum is used only for this check.
        int currentPosition = viewModel.getLevel()+1;
        if (currentPosition == 0) {
            AppUtils.showToast(getContext(), "请先选择综合练习阶段");
            return;
        }
        ArrayList kpList = viewModel.getGradeItems();
        launchPractice(kpList);
    }

    public final void launchPractice(ArrayList kpList) {
        // Clearing first makes the shared items list hold only this run's points instead of adding
        // them to earlier ones.
        viewModel.getItems().clear();
        ArrayList realKPList = new ArrayList<String>();
        for (int i = 0; i < kpList.size(); i++) {
            // && binds tighter than ||, so this keeps normal-selected points in mode 0 and
            // test-selected points in mode 1. For example, points A (normal), B (test) and C
            // (both) give [A, C] in mode 0 and [B, C] in mode 1.
            if (printMode==0 && ((KnowledgePoint)kpList.get(i)).isSelectedNormal
            || (printMode==1)&& ((KnowledgePoint)kpList.get(i)).isSelectedTest){
                realKPList.add(((KnowledgePoint)kpList.get(i)).name);
            }
        }
        viewModel.getItems().addAll(realKPList);
        Log.e(className, "getKPointsList"+viewModel.getItems());
        // Any printMode other than 0 opens the paper preview, with a fixed subtitle passed as its
        // argument.
        if (printMode==0) {
            ExerciseDialogFragment fragment = new ExerciseDialogFragment();
            fragment.show(getActivity().getSupportFragmentManager(), "ExerciseFragment");
        } else {
            PaperPreviewFragment fragment = new PaperPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subTitle", "综合练习");
            fragment.setArguments(bundle);
            fragment.show(getActivity().getSupportFragmentManager(), "TestPaperFragment");
        }
    }

    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onItemClick(int position, View view) {
        Log.e(className, "onItemClick: " + position);
        gradeAdapter.setSelectedPosition(position);
        // Redraws every cell, so the old highlight is cleared at the same time as the new one is
        // drawn.
        gradeAdapter.notifyDataSetChanged();
        // The grade list is in level order, so the chosen cell is the level that Start reads.
        viewModel.saveLevel(position);
        Log.e(className, "onItemClick: " + position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.ThemeOverlay_Material_Light);
        viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);
        colorRes = viewModel.getBaseColorResValue();
        if (getArguments() != null) {
            printMode = getArguments().getInt("printFlag");
            title = getArguments().getString("title");
        }
        viewModel.setGradeStep(1);
    }

    public Window window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(com.quateno.babymaths.R.layout.fragment_grade, container, false);
        TextView textTitle =  rootView.findViewById(R.id.title);
        textTitle.setText(title);
        View titleLayout = rootView.findViewById(com.quateno.babymaths.R.id.title_layout);
        titleLayout.setBackgroundColor(getResources().getColor(colorRes, null));
        recyclerView = rootView.findViewById(com.quateno.babymaths.R.id.recycler_view);
        startButton = rootView.findViewById(com.quateno.babymaths.R.id.button_ok);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        gradeAdapter = new ChoiceTextAdapter(getContext(), gradeNames, colorRes);
        // Each time the view is built, the stored level is restored as the highlighted cell.
        gradeAdapter.setSelectedPosition(viewModel.getLevel());
        gradeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(gradeAdapter);
        startButton.setOnClickListener(view->onStartClick(view));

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
        // The dialog window exists by onStart, so its settings are applied here: it is anchored to
        // the bottom and made as wide as the display in pixels.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.background_light);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

}
