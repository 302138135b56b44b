/*
 * Lets the user pick knowledge points for the current grade from a vertical list, then open an
 * exercise dialog or a test-paper preview. onCreate takes the activity-scoped
 * WordProblemViewModel, fills kPointNames and clears the shared selection (viewModel.getItems()).
 * onCreateView gives the names to a ChoiceAdapter and calls refreshUi. Tapping a row toggles its
 * name in the selection, and both action buttons refuse while it is empty. Closing the level
 * dialog calls refreshUi, which reloads the names for the new grade, clears the selection and
 * redraws the list.
 */
package com.quateno.babymaths.ui.main.ui.home;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.KnowledgePoint;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ChoiceAdapter;
import com.quateno.babymaths.ui.main.ExerciseDialogFragment;
import com.quateno.babymaths.ui.main.LevelSelectDialogFragment;
import com.quateno.babymaths.ui.main.PaperPreviewFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;

import databinding.FragmentHomeBinding;

public class HomeFragment extends Fragment implements ChoiceAdapter.OnItemClickListener {

    private FragmentHomeBinding binding;
    private View rootView;
    private WordProblemViewModel viewModel;

    private RecyclerView recyclerView;
    private ImageView exerciseButton;
    private ImageView testPaperButton;
    private LinearLayout stepContainer;
    private TextView gradeText;
    private Window dialogWindow;

    /**
     * Handed to the ChoiceAdapter and refilled in place by loadKPointNames, so
     * notifyDataSetChanged shows the new contents.
     */
    ArrayList<String> kPointNames = new ArrayList<>();
    private final String logTag = this.getClass().getSimpleName();

    /**
     * 0 keeps points marked enabled, 1 keeps points marked printable.
     */
    int printMode = 0;
    int colorRes = R.color.blue;
    private ChoiceAdapter adapter;

    /**
     * Nothing opens until at least one knowledge point is selected; otherwise a toast asks for
     * one.
     */
    private void onExerciseClick(View view) {
        if(viewModel.getItems().size() == 0) {
            AppUtils.showToast(getContext(), "请先选择知识点");
            return;
        }
        ExerciseDialogFragment dialogFragment = new ExerciseDialogFragment();
        dialogFragment.show(getActivity().getSupportFragmentManager(),"ExerciseFragment");
    }

    /**
     * Same empty-selection guard as the exercise button; the preview gets a fixed subtitle in its
     * arguments.
     */
    private void onTestPaperClick(View view) {
        if(viewModel.getItems().size() == 0) {
            AppUtils.showToast(getContext(), "请先选择知识点");
            return;
        }
        PaperPreviewFragment dialogFragment = new PaperPreviewFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

       final Bundle bundle =new Bundle();
        bundle.putString("subTitle","知识点练习");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "TestPaperFragment");
    }

    @Override
    public void onItemClick(int position, View view, String item) {
        Log.e(logTag, "onItemClick: " + position + "," + item);

        TextView textView = view.findViewById(R.id.choice_item_text);

        // Toggles the tapped name. Absent means it is added and its row coloured with colorRes;
        // present means it is removed and set back to black. Tapping the same row twice leaves the
        // selection as it was.
        if (viewModel.getItems().indexOf(item) == -1) {
            textView.setTextColor(getResources().getColor(colorRes, null));
            viewModel.getItems().add(item);
        } else {
            textView.setTextColor(getResources().getColor(R.color.black, null));
            viewModel.getItems().remove(item);
        }

        Log.e(logTag, "onItemClick: " + position + "," + item + "," + viewModel.getItems());
    }


    /**
     * Filters by printMode: a point that is enabled but not printable is kept in mode 0 and
     * dropped in mode 1.
     */
    public void loadKPointNames(ArrayList<KnowledgePoint> currentGradeItems){
        kPointNames.clear();
        for (int i = 0; i < currentGradeItems.size(); i++) {
            if ((printMode == 0 && currentGradeItems.get(i).enabled) || (printMode == 1 && currentGradeItems.get(i).printable)) {
                kPointNames.add(currentGradeItems.get(i).name);
            }
        }
        Log.e(logTag, "getKPointsList" + viewModel.getItems());
    }

    // 显示年级学期信息
    public void refreshUi() {
        String text = " ";
        // Same level-to-label mapping as the main screen: 0–5 run from grade one first term to
        // grade three second term, anything else shows a space.
        switch (viewModel.getLevel()) {
            case 0:
                text = "一年级 上学期";
                break;
            case 1:
                text = "一年级 下学期";
                break;
            case 2:
                text = "二年级 上学期";
                break;
            case 3:
                text = "二年级 下学期";
                break;
            case 4:
                text = "三年级 上学期";
                break;
            case 5:
                text = "三年级 下学期";
                break;

        }
        gradeText.setText(text);

        // 依据年级更新 知识点
        loadKPointNames(viewModel.getGradeItems());
        // The old selection is cleared because it may name points from the previous grade.
        viewModel.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    private void onStepDialogDismissed(DialogInterface dialog) {
        refreshUi();
    }

    public void showStepDialog(Button levelButton, int currentStep, FragmentManager fragmentManager) {
        LevelSelectDialogFragment dialogFragment = new LevelSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("step",currentStep);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnDismissListener(dialog -> onStepDialogDismissed(dialog));
        dialogFragment.show(fragmentManager,"SettingsFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);
        // Read here, before onCreateView, so the adapter and the selected-row colour both use it.
        colorRes = viewModel.getBaseColorResValue();

        if (getArguments() != null) {
            printMode = getArguments().getInt("printFlag");
        }

        // From here printMode is 1 whatever the arguments held, so only printable points are
        // listed.
        printMode = 1;

        loadKPointNames(viewModel.getGradeItems());

        viewModel.getItems().clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        recyclerView = binding.recyclerView;
        exerciseButton = binding.exerciseButton;
        testPaperButton = binding.testPaperButton;
        stepContainer = binding.stepContainer;
        gradeText = binding.gradeText;


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChoiceAdapter(getContext(), kPointNames, colorRes);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Needs gradeText and adapter bound above; it reloads the names and clears the selection
        // again.
        refreshUi();

        testPaperButton.setOnClickListener(this::onTestPaperClick);
        exerciseButton.setOnClickListener(this::onExerciseClick);
        stepContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showStepDialog(null, viewModel.getLevel(), HomeFragment.this.getActivity().getSupportFragmentManager());
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds views that are now gone, so the reference is dropped.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adjusts the host activity's window: a light background, docked to the bottom, as wide as
        // the display in pixels.
        dialogWindow = getActivity().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.background_light);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels; //宽度填满全屏
        dialogWindow.setAttributes(layoutParams);
    }
}
