/*
 * Builds the main screen, wiring its buttons to dialogs and keeping a grade-and-term label in step
 * with the level held in the activity-scoped WordProblemViewModel. onCreateView binds the views
 * and the view model, fills the label, sets the click handlers, then calls loadAds. The ad flow
 * runs in callbacks: onAdLoad stores the list in ads and calls renderAds, whose render-success
 * callback adds the ad view to adContainer. A dislike click or onDestroyView calls destroyAds. The
 * level and settings dialogs refresh the label through their dismiss listeners.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.appgallery.agd.agdpro.api.AdsContext;
import com.huawei.appgallery.agd.agdpro.api.DislikeClickListener;
import com.huawei.appgallery.agd.agdpro.api.ITemplateAd;
import com.huawei.appgallery.agd.agdpro.api.InteractionListener;
import com.huawei.appgallery.agd.agdpro.api.TemplateLoadListener;
import com.huawei.appgallery.agd.base.api.DownloadStatus;
import com.huawei.appgallery.agd.core.api.AdSlot;
import com.quateno.babymaths.PrivacyPolicyDialog;
import com.quateno.babymaths.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment {

    private Button privacyButton;
    private Button settingsButton;
    private LinearLayout stepContainer;
    private WordProblemViewModel mainViewModel;
    private TextView titleView;
    private TextView gradeText;

    private LinearLayout adContainer;
    /**
     * Ads delivered by the load callback; null until then, and only index 0 is ever rendered or
     * destroyed.
     */
    private List ads;

    /**
     * Writes the download status fields to the log under the SDK's tag; it is the download
     * listener set in renderAds.
     */
    private static void logDownloadStatus(DownloadStatus status) {
        Log.i("AGD_Pro_SDK","packageName " + status.packageName);
        Log.i("AGD_Pro_SDK","packageName " + status.status);
        Log.i("AGD_Pro_SDK","packageName " + status.progress);
    }

    public MainFragment() {
    }
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Opens the knowledge-point picker with printFlag 0, titled with the title view's current
     * text. Before that it passes the default colour resource to onLevelChanged. No dismiss
     * listener is set, so the grade label is not refreshed when this dialog closes.
     */
    private void onKnowledgePointsClick(View view) {
        KPointSelectFragment dialogFragment = new KPointSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("printFlag", 0);
        int levelColorRes = mainViewModel.getDefaultColorRes();
        mainViewModel.onLevelChanged(levelColorRes);
        final String title = titleView.getText().toString();
        bundle.putString("title",title);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getSupportFragmentManager(),"KnowledgePointsFragment");
    }

    /**
     * Same flow as the knowledge-point picker, but it uses the primary colour and takes the title
     * from the pressed button's label. The grade chosen there is the level, so dismissing the
     * dialog refreshes the grade label.
     */
    private void onExerciseOptionsClick(Button button, View view) {
        GradeFragment dialogFragment = new GradeFragment();
        dialogFragment.setOnDismissListener(dialog -> onStepDialogDismissed(dialog));
        Bundle bundle = new Bundle();
        bundle.putInt("printFlag", 0);
        mainViewModel.onLevelChanged(mainViewModel.getPrimaryColorRes());
        final String title = button.getText().toString();
        bundle.putString("title",title);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(requireActivity().getSupportFragmentManager(), "CphExerciseOptionsFragment");
    }

    private void onPdfListClick(View v) {
        PdfManageFragment fragment = new PdfManageFragment();
        fragment.show(requireActivity().getSupportFragmentManager(), "PdfListFragment");
    }

    private void onMentalMathClick(View view) {
        ExerciseDialogFragment2 fragment2 = new ExerciseDialogFragment2();
        fragment2.show(requireActivity().getSupportFragmentManager(), "MentalMathFragment");
    }

    /**
     * Static, so any caller holding a FragmentManager can show it; the message travels in the
     * arguments under the key "hint".
     */
    public static void showConfirmDialog(String message, FragmentManager fragmentManager) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hint", message);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "ConfirmDialogFragment");
    }

    /**
     * If a put fails, the stack trace is printed and the slot is still built with whatever keys
     * were added before the failure.
     */
    public void loadAds() {
        AdsContext adsContext = new AdsContext(getActivity());
        JSONObject mediaExtra = new JSONObject();
        try {
            mediaExtra.put("referrer", "referrer111");
            //添加个性化扩展参数示例
            JSONObject personalize = new JSONObject();
            personalize.put("personalize", 1);
            mediaExtra.put("personalize", personalize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Requests a single ad (adCount 1) for this slot, with the extras built above.
        AdSlot adSlot = new AdSlot.Builder().slotId("j2Bj5IjtVE9").adCount(1).darkMode(-1)
                .acceptedSize(0,0).mediaExtra(mediaExtra).build();

        TemplateLoadListener loadListener = new TemplateLoadListener() {
            @Override
            public void onAdLoad(List ads){
                // Runs asynchronously after the request, so the list is stored here for destroyAds
                // to reach later.
                MainFragment.this.ads = ads;
                Log.i("AGD_Pro_SDK", "loadAds Success, ads: " + MainFragment.this.ads);
                MainFragment.this.renderAds();
            }
            @Override
            public void onError(int code, String message){
                Log.i("AGD_Pro_SDK", "loadAds onError, code: " + code + ", message: " + message);
            }
        };

        // 加载信息流广告
        adsContext.loadFeedAds(adSlot, loadListener);
    }

    /**
     * Works only on the first ad; an empty or null list just logs.
     */
    private void renderAds() {
        if(ads != null && !ads.isEmpty()){
            ((ITemplateAd)ads.get(0)).render();

            ((ITemplateAd)ads.get(0)).setInteractionListener(new InteractionListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.i("AGD_Pro_SDK", "call back onRenderSuccess  width: " + width + " height: " + height);
                    // adContainer was bound in onCreateView before loadAds ran, so it is set by
                    // the time this callback fires; each successful render adds another view.
                    adContainer.addView(view);
                }

                @Override
                public void onRenderFail(View view, int errorCode, String errorMsg) {
                    Log.i("AGD_Pro_SDK","call back onRenderFail ");
                }

                @Override
                public void onAdShow(View view) {
                    Log.i("AGD_Pro_SDK","call back onAdShow ");
                }

                @Override
                public void onAdClicked(View view) {
                    Log.i("AGD_Pro_SDK","call back onAdClicked ");

                }
            });

            ((ITemplateAd)ads.get(0)).setDownloadListener(status -> {
                logDownloadStatus(status);
            });

            ((ITemplateAd)ads.get(0)).setDislikeClickListener(new DislikeClickListener() {
                @Override
                public void onDislikeClick() {
                    // Disliking the ad destroys it and drops it from the list.
                    destroyAds();
                }
            });
        }else{
            Log.i("AGD_Pro_SDK", "mAds is empty");
        }
    }

    /**
     * Destroys and removes index 0 only. With the single ad requested, a dislike empties the list,
     * so the call from onDestroyView then finds it empty and just logs.
     */
    private void destroyAds() {
        if(ads != null && !ads.isEmpty()){
            if((ITemplateAd)ads.get(0) != null){
                ((ITemplateAd)ads.get(0)).destroy();
                ads.remove(0);
                Log.i("AGD_Pro_SDK", "mAds has been destroyed");
            }
        }else{
            Log.i("AGD_Pro_SDK", "mAds is empty");
        }
    }
    /**
     * Maps levels 0–5 to grade and term: even levels are the first term, odd the second. For
     * example, 0 is grade one first term and 5 is grade three second term. Any other level shows a
     * single space, blanking the label.
     */
    public void updateGradeText() {
        String text = " ";
        switch (mainViewModel.getLevel()) {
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_main, container, false);

        privacyButton = view.findViewById(R.id.mainPrivacyButton);
        settingsButton = view.findViewById(R.id.mainSettingsButton);
        stepContainer = view.findViewById(R.id.stepContainer);
        gradeText = view.findViewById(R.id.info);
        titleView = view.findViewById(R.id.mainTitleView);
        // Scoped to the activity, so every fragment of that activity asking the provider for
        // WordProblemViewModel shares this instance and its level.
        mainViewModel = new ViewModelProvider(requireActivity()).get(WordProblemViewModel.class);

        adContainer = view.findViewById(R.id.adContainer);
        // Must come after gradeText and mainViewModel are bound above, since it reads both.
        updateGradeText();

        titleView.setOnClickListener(this::onKnowledgePointsClick);

        Button optionButton = view.findViewById(R.id.optionButton);
        optionButton.setOnClickListener(v -> onExerciseOptionsClick(optionButton, v));

        LinearLayout pdfButton = view.findViewById(R.id.pdfListButton);
        pdfButton.setOnClickListener(this::onPdfListClick);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("用户隐私协议", ((AppCompatActivity)requireActivity()).getSupportFragmentManager());
            }
        });

        stepContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Passes the current level as the dialog's starting step; the button argument is
                // unused by showStepDialog.
                showStepDialog(null, mainViewModel.getLevel(), MainFragment.this.getActivity().getSupportFragmentManager());
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showSettingsDialog(requireActivity().getSupportFragmentManager());
            }
        });

        TextView textView = view.findViewById(R.id.mentalMathButton);
        textView.setOnClickListener(this::onMentalMathClick);

        // Called on every view creation; the result arrives later through the load listener.
        loadAds();
        return view;
    }

    /**
     * Dismissing the settings dialog also refreshes the grade label, as settings may change the
     * level.
     */
    public void showSettingsDialog(FragmentManager fragmentManager) {
        InputDialogFragment dialogFragment = new InputDialogFragment();
        dialogFragment.setOnDismissListener(dialog -> onSettingsDialogDismissed(dialog));
        dialogFragment.show(fragmentManager,"SettingsFragment");
    }

    /**
     * Sends the current level under "step". This dialog uses the same "SettingsFragment" tag as
     * the settings dialog.
     */
    public void showStepDialog(Button levelButton, int currentStep, FragmentManager fragmentManager) {
        LevelSelectDialogFragment dialogFragment = new LevelSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("step",currentStep);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnDismissListener(dialog -> onStepDialogDismissed(dialog));
        dialogFragment.show(fragmentManager,"SettingsFragment");
    }

    private void onStepDialogDismissed(DialogInterface dialog) {
        updateGradeText();
    }

    private void onSettingsDialogDismissed(DialogInterface dialog) {
        updateGradeText();
    }

    @Override
    public void onDestroyView() {
        // Releases the first ad before the fragment's view is torn down.
        destroyAds();
        super.onDestroyView();
    }
}
