/*
 * Shows a set of arithmetic exercises as text and reads them aloud one audio clip at a time. The
 * level held in the shared WordProblemViewModel picks a list of ExerciseTemplate formulas, and
 * ArithmeticGenerator turns that list into equations. The equation text goes to problemText, while
 * buildTokens and appendNumberTokens turn the same equations into a sequence of raw clip ids,
 * looked up in symbolResIds. mainPlayer walks that sequence through its completion callback and
 * playNextClip, and voicePlayer plays one fixed clip quietly alongside. The three control buttons
 * share problemClips and problemIndex, and setButtonGroupState decides which buttons can be
 * pressed at each stage.
 */
package com.quateno.babymaths.ui.main.ui.dashboard;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.quateno.babymaths.Equation;
import com.quateno.babymaths.EquationTemplates;
import com.quateno.babymaths.EquationTemplates.ExerciseTemplate;
import com.quateno.babymaths.ArithmeticGenerator;
import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.LevelSelectDialogFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;
import databinding.FragmentDashboardBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 首页：生成算式题目并朗读
 */

public class DashboardFragment extends Fragment {

    /**
     * Obtained from the activity scope in onCreate, so other fragments of the same activity get
     * this same instance; getLevel() drives both the grade label and the choice of templates.
     */
    public WordProblemViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; the view fields below are copied out of
     * it.
     */
    public FragmentDashboardBinding binding;

    /**
     * Tapping this row opens the level dialog; gradeLabel shows the level in words.
     */
    public LinearLayout settingsRow;
    public TextView gradeLabel;


    public TextView problemText; // 显示文本算式
    /**
     * Share one ControlClickListener; which of them is pressable changes with the playback stage.
     */
    public ImageView playButton, replayButton, stopButton;

    /**
     * Templates for the current level, fetched again each time a new set is generated by play on
     * an empty clip list or by stop.
     */
    public ArrayList<ExerciseTemplate> currentProblems;

    /**
     * getClass() gives the runtime class, so a subclass would log under its own simple name.
     */
    public final String logTag = getClass().getSimpleName();
    public int selectedStep = 0; // 默认步骤

    /**
     * Singleton that also serves as the enclosing instance required by the inner-class form
     * problemFactory.new ExerciseTemplate(...).
     */
    public EquationTemplates problemFactory = EquationTemplates.getInstance();

    /**
     * Plays the clips of problemClips in order; created once with the fragment and released in
     * onDestroy, so the code reuses it through reset() instead of creating new players.
     */
    public MediaPlayer mainPlayer = new MediaPlayer();
    /**
     * Plays one fixed clip at 0.2 or 0.3 volume next to the spoken sequence, and starts as soon as
     * it is prepared.
     */
    public MediaPlayer voicePlayer = new MediaPlayer();
    /**
     * Position in problemClips of the clip loaded in mainPlayer; playNextClip advances it, and it
     * returns to 0 whenever a sequence is rearmed or rebuilt.
     */
    public int problemIndex = 0;
    /**
     * Empty until the first play press; the play button checks whether it is empty to choose
     * between generating a new set and replaying the one already loaded.
     */
    public ArrayList<Integer> problemClips = new ArrayList<>();
    /**
     * A clip id from problemClips is appended to this prefix to build the Uri given to
     * setDataSource.
     */
    public static String resourceUriPrefix="android.resource://com.quateno.babymaths/raw/";
    /**
     * Maps spoken tokens to clip ids: digits, "10" to "99", "1_10" to "1_19" for teen remainders
     * inside larger numbers, whole hundreds and thousands, and the operator symbols.
     */
    public Map<String,Integer> symbolResIds = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(WordProblemViewModel.class);

        // Filled here because onCreate runs before onCreateView, so the map is complete before any
        // button click can reach buildTokens.
        populateSymbolMap(symbolResIds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        settingsRow = binding.settingsRow;
        gradeLabel = binding.gradeLabel;

        // The current level goes into the dialog; the label is refreshed later, when the dialog is
        // dismissed, through onSettingsDismissed.
        settingsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettings(null, viewModel.getLevel(), getActivity().getSupportFragmentManager());
            }
        });

        // Sets the label at once so it matches the stored level before any dialog is opened.
        updateGradeLabel();

        problemText = binding.problemText;
        playButton = binding.playButton;
        replayButton = binding.replayButton;
        stopButton = binding.stopButton;

        // voicePlayer starts itself when prepareAsync finishes, so callers only set a source and
        // prepare it.
        voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        mainPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
            }
        });
        // Each clip plays at 1.25× speed; a non-zero speed passed to setPlaybackParams also moves
        // a prepared MediaPlayer into playback.
        mainPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(1.25f));
            }
        });
        // Each finished clip hands control to playNextClip, which loads and prepares the next one;
        // this callback chain is what walks through problemClips.
        mainPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNextClip(mp);
            }
        });

        // 设置按钮点击事件监听器
        playButton.setOnClickListener(new ControlClickListener());
        // All three buttons share one listener class, which tells them apart by view id.
        stopButton.setOnClickListener(new ControlClickListener());
        replayButton.setOnClickListener(new ControlClickListener());

        return rootView;
    }

    // 依次播放下一段音频，全部播完后恢复按钮状态
    private void playNextClip(MediaPlayer player) {
        // Nothing is loaded, so there is nothing to chain; this also keeps the get(0) calls below
        // from running on an empty list.
        if (problemClips.size() == 0) {
            return;
        }
        // Pre-increment moves to the clip that follows the one just finished; with 3 clips,
        // finishing clip 2 makes the index 3, which is at least the size, so the end branch runs.
        if (++problemIndex >= problemClips.size()) {
            // End of the sequence: play and stop become pressable again and replay is dimmed.
            ArrayList<ImageView> targetGroup = new ArrayList<>();
            targetGroup.add(playButton);
            targetGroup.add(stopButton);
            setButtonGroupState(targetGroup, "active");
            targetGroup.clear();
            targetGroup.add(replayButton);
            setButtonGroupState(targetGroup, "inactive");
            // Rearms both players with their first sources but does not prepare them, so nothing
            // sounds until play calls prepareAsync on each; that press then reads the same set
            // again from the start.
            try {
                player.reset();
                problemIndex = 0;
                String ins = resourceUriPrefix + problemClips.get(0);
                player.setDataSource(getActivity(), Uri.parse(ins));

                voicePlayer.reset();
                // Volume 0.3 here, while the click handlers set 0.2.
                voicePlayer.setVolume(0.3f,0.3f);
                ins = resourceUriPrefix + "2131820547";
                voicePlayer.setDataSource(getActivity(),Uri.parse(ins));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        // reset() returns the player to the idle state that setDataSource needs; the prepared
        // listener then applies the speed for the new clip.
        try {
            player.reset();
            String ins = resourceUriPrefix + problemClips.get(problemIndex);
            player.setDataSource(getActivity(), Uri.parse(ins));
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void updateGradeLabel() {

        // Levels 0 to 5 map to grades one to three, with first and second semester each; any other
        // value shows a single space. getProblemsForLevel uses the same 0–5 range.
        int level = viewModel.getLevel();
        String label = "";
        switch (level) {
            case 0:
                label = "一年级 上学期";
                break;
            case 1:
                label = "一年级 下学期";
                break;
            case 2:
                label = "二年级 上学期";
                break;
            case 3:
                label = "二年级 下学期";
                break;
            case 4:
                label = "三年级 上学期";
                break;
            case 5:
                label = "三年级 下学期";
                break;
            default:
                label = " ";
        }
        gradeLabel.setText(label);
    }

    @Override
    public void onDestroy() {
        // These players were created when the fragment was constructed and nothing creates them
        // again, so releasing them here ends them for the fragment's lifetime.
        mainPlayer.release();
        voicePlayer.release();
        Log.v(logTag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view; the view fields copied from it still hold their
        // references.
        binding = null;
    }

    /**
     * Level 0 only adds and subtracts; the four integers after each formula are passed as they are
     * to ExerciseTemplate.
     */
    public ArrayList<ExerciseTemplate> getLevel0Problems() {
        ArrayList<ExerciseTemplate> problems = new ArrayList<>();
        // buildTokens later reads the letters a, b and c of each formula as operand slots and
        // reads the symbols as spoken operators.
        problems.add(problemFactory.new ExerciseTemplate("a+b=s", 20, 20, 0, 20));
        problems.add(problemFactory.new ExerciseTemplate("a-b=s", 20, 20, 0, 20));
        return problems;
    }

    public ArrayList<ExerciseTemplate> getLevel1Problems() {
        ArrayList<ExerciseTemplate> problems = new ArrayList<>();
        problems.add(problemFactory.new ExerciseTemplate("a+b=s", 100, 100, 0, 100));
        problems.add(problemFactory.new ExerciseTemplate("a-b=s", 100, 100, 0, 100));
        return problems;
    }

    /**
     * Level 2 brings in × and ÷, the "s_r" answer form and two formulas that mix two operators.
     */
    public ArrayList<ExerciseTemplate> getLevel2Problems() {
        ArrayList<ExerciseTemplate> problems = new ArrayList<>();
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 10, 10, 0, 100));
        problems.add(problemFactory.new ExerciseTemplate("a÷b=s_r", 100, 10, 0, 100));
        problems.add(problemFactory.new ExerciseTemplate("a×b+c=s", 10, 10, 100, 100));
        problems.add(problemFactory.new ExerciseTemplate("a+b×c=s", 100, 10, 100, 100));
        return problems;
    }

    public ArrayList<ExerciseTemplate> getLevel3Problems() {
        ArrayList<ExerciseTemplate> problems = new ArrayList<>();
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 20, 10, 0, 200));
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 10, 20, 0, 200));
        problems.add(problemFactory.new ExerciseTemplate("a+b=s", 999, 999, 0, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b=s", 999, 999, 0, 999));
        return problems;
    }

    public ArrayList<ExerciseTemplate> getLevel4Problems() {
        ArrayList<ExerciseTemplate> problems = new ArrayList<>();

        // Level 4 adds three-operand chains and bracketed forms; the three-operand and bracket
        // groups are repeated in level 5.
        problems.add(problemFactory.new ExerciseTemplate("a×b×c=s", 10, 10, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b÷c=s_r", 100, 10, 10, 10));
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 10, 100, 0, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 10, 999, 0, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 100, 10, 0, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 999, 10, 0, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b=s_r", 100, 10, 0, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b=s_r", 999, 10, 0, 999));

        //三个因子运算
        problems.add(problemFactory.new ExerciseTemplate("a÷b-c=s", 999, 10, 100, 999));
        problems.add(problemFactory.new ExerciseTemplate("a+b÷c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b×c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b×c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b÷c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a+b×c=s", 999, 10, 100, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b+c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b-c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b×c=s", 100, 10, 10, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a×b÷c=s_r", 999, 10, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b+c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b×c=s", 999, 10, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b÷c=s_r", 999, 10, 10, 999));

        // 带括号的三个因子
        problems.add(problemFactory.new ExerciseTemplate("(a+b)×c=s", 999, 999, 10, 9999));
        problems.add(problemFactory.new ExerciseTemplate("(a+b)÷c=s_r", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("(a-b)×c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("(a-b)÷c=s_r", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×(b+c)=s", 10, 999, 999, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a×(b-c)=s", 10, 999, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷(b+c)=s_r", 999, 5, 5, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷(b-c)=s_r", 999, 10, 10, 999));
        return problems;
    }

    /**
     * Level 5 starts with larger multiplications and a division, then repeats level 4's
     * three-operand and bracketed templates.
     */
    public ArrayList<ExerciseTemplate> getLevel5Problems() {
        ArrayList<ExerciseTemplate> problems = new ArrayList<>();

        // 基础运算
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 100, 999, 0, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a×b=s", 999, 100, 0, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b=s_r", 9999, 100, 0, 0));

        //三个因子运算
        problems.add(problemFactory.new ExerciseTemplate("a÷b-c=s", 999, 10, 100, 999));
        problems.add(problemFactory.new ExerciseTemplate("a+b÷c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b×c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b×c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a-b÷c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a+b×c=s", 999, 10, 100, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b+c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b-c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×b×c=s", 100, 10, 10, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a×b÷c=s_r", 999, 10, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b+c=s", 999, 10, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b×c=s", 999, 10, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷b÷c=s_r", 999, 10, 10, 999));

        // 带括号的三个因子
        problems.add(problemFactory.new ExerciseTemplate("(a+b)×c=s", 999, 999, 10, 9999));
        problems.add(problemFactory.new ExerciseTemplate("(a+b)÷c=s_r", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("(a-b)×c=s", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("(a-b)÷c=s_r", 999, 999, 10, 999));
        problems.add(problemFactory.new ExerciseTemplate("a×(b+c)=s", 10, 999, 999, 9999));
        problems.add(problemFactory.new ExerciseTemplate("a×(b-c)=s", 10, 999, 999, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷(b+c)=s_r", 999, 5, 5, 999));
        problems.add(problemFactory.new ExerciseTemplate("a÷(b-c)=s_r", 999, 10, 10, 999));

        return problems;
    }

    /**
     * Shows the level dialog under the tag "SettingsFragment" and passes the current level as its
     * "step" argument; the label is refreshed only when the dialog is dismissed.
     */
    public void showSettings(Button v, int currentStep, FragmentManager fm) {
        LevelSelectDialogFragment levelDialog = new LevelSelectDialogFragment();

        Bundle data = new Bundle();
        data.putInt("step", currentStep);

        levelDialog.setArguments(data);
        levelDialog.setOnDismissListener(dialog -> onSettingsDismissed(dialog));

        levelDialog.show(fm, "SettingsFragment");
    }

    /**
     * Reads the level again from viewModel, so the label shows whatever value it holds after the
     * dialog closes.
     */
    private void onSettingsDismissed(DialogInterface dialog) {
        updateGradeLabel();
    }

    /**
     * Turns the equations into one flat clip-id list: a leading clip, then for each equation its
     * formula read left to right, then a closing clip. For example "a+b=s" with operands 12 and 7
     * adds the clips for "12", "+", "7" and "=".
     */
    public ArrayList<Integer> buildTokens(ArrayList<Equation> solutions) {

        // This local list hides the field of the same name; the click handlers store the returned
        // list into the field.
        ArrayList<Integer> problemClips = new ArrayList<>();
        problemClips.add(2131820685); // 开头的音频
        ArrayList<Integer> aPieces = new ArrayList<>();
        ArrayList<Integer> bPieces = new ArrayList<>();
        ArrayList<Integer> cPieces = new ArrayList<>();
        ArrayList<Integer> sPieces = new ArrayList<>();
        ArrayList<Integer> rPieces = new ArrayList<>();

        String curExp;
        Iterator<Equation> problemIt = solutions.iterator();

        Equation equation;
        while (problemIt.hasNext()) {

            // The per-operand lists are reused on each pass, so they are cleared first to keep one
            // equation's digits out of the next.
            aPieces.clear();
            bPieces.clear();
            cPieces.clear();
            sPieces.clear();
            rPieces.clear();


            equation = problemIt.next();
            curExp = equation.getTemplate().getFormula();

            /* obtain three operands */
            appendNumberTokens(equation.getFirstOperand(),aPieces);
            appendNumberTokens(equation.getSecondOperand(),bPieces);
            appendNumberTokens(equation.getThirdOperand(),cPieces);

            // Goes through the formula one character at a time; "s", "r" and "_" fall to default
            // and add nothing, so the reading of an equation stops at "=".
            for (int i = 0; i < curExp.length(); i++) {
                switch (curExp.substring(i, i + 1)) {
                    case "a":
                        problemClips.addAll(aPieces);
                        break;
                    case "b":
                        problemClips.addAll(bPieces);
                        break;
                    case "c":
                        problemClips.addAll(cPieces);
                        break;
                    case "+":
                        problemClips.add(symbolResIds.get("+"));
                        break;
                    case "-":
                        problemClips.add(symbolResIds.get("-"));
                        break;
                    case "×":
                        problemClips.add(symbolResIds.get("×"));
                        break;
                    case "÷":
                        problemClips.add(symbolResIds.get("÷"));
                        break;
                    case "=":
                        problemClips.add(symbolResIds.get("="));
                        break;
                    // Both brackets use the clip stored under "(".
                    case "(":
                    case ")":
                        problemClips.add(symbolResIds.get("("));
                        break;
                    default:
                        break;
                }
            }
        }
        // Closing clip, added once after every equation.
        problemClips.add(2131820548);
        return problemClips;
    }

    /**
     * Splits a number into clips: one or two digits use a single key, three or four digits use a
     * hundreds or thousands clip followed by the rest. Five or more digits fall to default, add
     * nothing and only log.
     */
    public void appendNumberTokens (int num, ArrayList<Integer> targets){

        String numStr = String.valueOf(num);


        int length = numStr.length();
        int clipId;
        switch (length){
            case 1:
                // Keys "0" to "9" are all present, so the unboxing finds a value for any single
                // digit.
                clipId = symbolResIds.get(numStr);
                targets.add(clipId);
                break;
            case 2:
                // Every key from "10" to "99" is present, so a two-digit number needs no
                // splitting.
                targets.add(symbolResIds.get(numStr));
                break;
            case 3:
                // Example 305: hundredsPlace 3, curNum 300, remainer 5, giving the clips for
                // "300", "0" and "5".
                int hundredsPlace = num / 100;
                int remainer = num - hundredsPlace * 100;
                int curNum = hundredsPlace * 100;
                targets.add(symbolResIds.get(String.valueOf(curNum)));

                if (remainer == 0){
                    break;
                }
                // A remainder of 1 to 9 gets a "0" clip first, so 305 is read as three hundred,
                // zero, five.
                if (remainer > 0 && remainer < 10){
                    targets.add(symbolResIds.get(String.valueOf(0)));
                    targets.add(symbolResIds.get(String.valueOf(remainer)));
                }else if (remainer >= 10 && remainer <= 19){
                    clipId = symbolResIds.get("1_"+remainer);
                    targets.add(clipId);
                }else {
                    targets.add(symbolResIds.get(String.valueOf(remainer)));
                }
                break;
            case 4:
                // Example 1205: thousand is 1000, hundred is 200, and both clips are added before
                // the last two digits are checked.
                int thousand = (num / 1000) * 1000;
                int temp = num - thousand;
                int hundred = temp / 100 * 100;
                targets.add(symbolResIds.get(String.valueOf(thousand)));
                targets.add(symbolResIds.get(String.valueOf(hundred)));
                temp = (num - thousand - hundred)/10;
                // Leaves only the last two digits: 1205 gives 5 and 3050 gives 50.
                temp = num%1000%100;
                if (temp == 0){
                   // 整千的情形，需要删掉百位上的“零”音频
                    if (hundred == 0){
                        targets.remove(targets.size() - 1);
                    }
                    break;
                }
                if (temp > 0 && temp < 10){
                    // 百位不等于0的时候，需要添加一个“零”，例如1205
                    if (hundred != 0){
                        targets.add(symbolResIds.get(String.valueOf(0)));
                    }
                    targets.add(symbolResIds.get(String.valueOf(temp)));
                } else if (temp >= 10 && temp < 20){
                    clipId = symbolResIds.get("1_"+temp);
                    targets.add(clipId);
                } else {
                    targets.add(symbolResIds.get(String.valueOf(temp)));
                }

                break;
            default:
                Log.e("tag","暂不支持4位数");
                break;
        }


    }


    //确定题目使用哪种模板
    public ArrayList<ExerciseTemplate> getProblemsForLevel(int level) {

        // Levels 0 to 5 have their own lists; any other value gets the level 0 templates.
        switch (level) {
            case 0:
                return getLevel0Problems();

            case 1:
                return getLevel1Problems();

            case 2:
                return getLevel2Problems();

            case 3:
                return getLevel3Problems();

            case 4:
                return getLevel4Problems();

            case 5:
                return getLevel5Problems();
            default:
                return getLevel0Problems();
        }
    }

    /**
     * Handles all three control buttons: play starts reading, replay rearms the current set from
     * its first clip, and the stop-id button discards the set and reads a newly generated one.
     */
    public class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView btnControl = (ImageView) v;
            ArrayList<ImageView> targetGroup = new ArrayList<>();
            int resId = btnControl.getId();
            // A dimmed button is also unclickable, so presses on it are ignored here.
            if (!btnControl.isClickable()) {
                return;
            }

            switch (resId) {
                // Resets mainPlayer, which stops the clip in progress, and loads the first clip
                // without preparing; play and stop become pressable, so the next play press
                // restarts the same set.
                case R.id.replay_button:
                    // No set has been generated yet, so there is nothing to rearm and the buttons
                    // stay as they are.
                    if (problemClips.size() == 0) {
                        break;
                    }
                    try {
                        mainPlayer.reset();
                        problemIndex = 0;

                        String ins = resourceUriPrefix + problemClips.get(0);
                        mainPlayer.setDataSource(getActivity(), Uri.parse(ins));

                        voicePlayer.reset();
                        voicePlayer.setVolume(0.2f,0.2f);
                        ins = resourceUriPrefix + "2131820547";
                        voicePlayer.setDataSource(getActivity(),Uri.parse(ins));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    targetGroup.add(playButton);
                    targetGroup.add(stopButton);
                    setButtonGroupState(targetGroup, "active");
                    targetGroup.clear();
                    targetGroup.add(replayButton);
                    setButtonGroupState(targetGroup, "inactive");
                    break;
                case R.id.play_button:
                    if (problemClips.size() == 0){
                        // 先显示文本，再读音
                        currentProblems = getProblemsForLevel(viewModel.getLevel());
                        ArithmeticGenerator problemGenerator = new ArithmeticGenerator(currentProblems, 10);
                        // The text is shown before any audio is prepared; each underscore in the
                        // generator text appears as "……".
                        problemText.setText(problemGenerator.toString().replace("_", "……"));

                        // Replaces the field with the new sequence and sets the index back to 0,
                        // so playNextClip counts from the start.
                        problemClips = buildTokens(problemGenerator.getProblems());
                        problemIndex = 0;
                        try {
                            mainPlayer.reset();
                            String ins = resourceUriPrefix + problemClips.get(0);
                            mainPlayer.setDataSource(getActivity(), Uri.parse(ins));
                            mainPlayer.prepareAsync();

                            voicePlayer.reset();
                            voicePlayer.setVolume(0.2f,0.2f);
                            ins = resourceUriPrefix + "2131820547";
                            voicePlayer.setDataSource(getActivity(),Uri.parse(ins));
                            voicePlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        mainPlayer.prepareAsync();
                        voicePlayer.prepareAsync();
                    }

                    // While reading, only replay can be pressed.
                    targetGroup.add(replayButton);
                    setButtonGroupState(targetGroup, "active");
                    targetGroup.clear();
                    targetGroup.add(playButton);
                    targetGroup.add(stopButton);
                    setButtonGroupState(targetGroup, "inactive");

                    break;
                // mainPlayer is reset first because it may be mid-clip, and setDataSource needs
                // the idle state.
                case R.id.stop_button:
                    mainPlayer.reset();

                    currentProblems = getProblemsForLevel(viewModel.getLevel());
                    // A fresh set is generated even if one is loaded, so this button always moves
                    // on to new exercises.
                    ArithmeticGenerator problemGenerator = new ArithmeticGenerator(currentProblems, 10);
                    //先显示再读音
                    problemText.setText(problemGenerator.toString().replace("_", "……"));

                    problemClips = buildTokens(problemGenerator.getProblems());
                    problemIndex = 0;
                    try {
                        String ins = resourceUriPrefix + problemClips.get(0);
                        mainPlayer.setDataSource(getActivity(), Uri.parse(ins));
                        mainPlayer.prepareAsync();

                        voicePlayer.reset();
                        voicePlayer.setVolume(0.2f,0.2f);
                        ins = resourceUriPrefix + "2131820547";
                        voicePlayer.setDataSource(getActivity(),Uri.parse(ins));
                        voicePlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Made unclickable right away; the group call below also dims it and keeps it
                    // unclickable until the sequence ends or replay is pressed.
                    btnControl.setClickable(false);

                    targetGroup.add(replayButton);
                    setButtonGroupState(targetGroup, "active");
                    targetGroup.clear();
                    targetGroup.add(playButton);
                    targetGroup.add(stopButton);
                    setButtonGroupState(targetGroup, "inactive");
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * "active" makes each button clickable at full opacity; any other string, such as "inactive",
     * makes it unclickable at 0.3 opacity.
     */
    public void setButtonGroupState(ArrayList<ImageView> buttons, String desiredState) {
        boolean targetState = desiredState.equals("active");
        float targetAlpha = targetState ? 1.0f : 0.3f;

        for (ImageView curBtn : buttons) {
            curBtn.setClickable(targetState);
            curBtn.setAlpha(targetAlpha);
        }

    }

    /**
     * Fills the token-to-clip table used by buildTokens and appendNumberTokens; each numeric value
     * is appended to resourceUriPrefix when a clip is played.
     */
    public void populateSymbolMap(Map<String,Integer> map){
        map.put("0", 2131820554);
        map.put("1", 2131820555);
        map.put("2", 2131820580);
        map.put("3", 2131820593);
        map.put("4", 2131820606);
        map.put("5", 2131820619);
        map.put("6", 2131820632);
        map.put("7", 2131820645);
        map.put("8", 2131820658);
        map.put("9", 2131820671);
        map.put("10", 2131820556);

        map.put("+", 2131820544);
        map.put("-", 2131820552);
        map.put("×", 2131820553);
        map.put("=", 2131820549);
        map.put("÷", 2131820546);
        map.put("_", 2131820684);
        map.put("(", 2131820545);

        // These "1_" keys serve only the 10–19 remainders of three- and four-digit numbers; a
        // whole two-digit number such as 12 uses the plain "12" key.
        map.put("1_10", 2131820569);
        map.put("1_11", 2131820570);
        map.put("1_12", 2131820571);
        map.put("1_13", 2131820572);
        map.put("1_14", 2131820573);
        map.put("1_15", 2131820574);
        map.put("1_16", 2131820575);
        map.put("1_17", 2131820576);
        map.put("1_18", 2131820577);
        map.put("1_19", 2131820578);

        // Whole hundreds and thousands used as the leading clip of three- and four-digit numbers,
        // such as "300" for 305.
        map.put("100", 2131820557);
        map.put("200", 2131820582);
        map.put("300", 2131820595);
        map.put("400", 2131820608);
        map.put("500", 2131820621);
        map.put("600", 2131820634);
        map.put("700", 2131820647);
        map.put("800", 2131820660);
        map.put("900", 2131820673);
        map.put("1000", 2131820558);
        map.put("2000", 2131820583);
        map.put("3000", 2131820596);
        map.put("4000", 2131820609);
        map.put("5000", 2131820622);
        map.put("6000", 2131820635);
        map.put("7000", 2131820648);
        map.put("8000", 2131820661);
        map.put("9000", 2131820674);
        map.put("10000", 2131820559);

        // 11-99
        map.put("11", 2131820560);
        map.put("12", 2131820561);
        map.put("13", 2131820562);
        map.put("14", 2131820563);
        map.put("15", 2131820564);
        map.put("16", 2131820565);
        map.put("17", 2131820566);
        map.put("18", 2131820567);
        map.put("19", 2131820568);
        map.put("20", 2131820581);
        map.put("21", 2131820584);
        map.put("22", 2131820585);
        map.put("23", 2131820586);
        map.put("24", 2131820587);
        map.put("25", 2131820588);
        map.put("26", 2131820589);
        map.put("27", 2131820590);
        map.put("28", 2131820591);
        map.put("29", 2131820592);
        map.put("30", 2131820594);
        map.put("31", 2131820597);
        map.put("32", 2131820598);
        map.put("33", 2131820599);
        map.put("34", 2131820600);
        map.put("35", 2131820601);
        map.put("36", 2131820602);
        map.put("37", 2131820603);
        map.put("38", 2131820604);
        map.put("39", 2131820605);
        map.put("40", 2131820607);
        map.put("41", 2131820610);
        map.put("42", 2131820611);
        map.put("43", 2131820612);
        map.put("44", 2131820613);
        map.put("45", 2131820614);
        map.put("46", 2131820615);
        map.put("47", 2131820616);
        map.put("48", 2131820617);
        map.put("49", 2131820618);
        map.put("50", 2131820620);
        map.put("51", 2131820623);
        map.put("52", 2131820624);
        map.put("53", 2131820625);
        map.put("54", 2131820626);
        map.put("55", 2131820627);
        map.put("56", 2131820628);
        map.put("57", 2131820629);
        map.put("58", 2131820630);
        map.put("59", 2131820631);
        map.put("60", 2131820633);
        map.put("61", 2131820636);
        map.put("62", 2131820637);
        map.put("63", 2131820638);
        map.put("64", 2131820639);
        map.put("65", 2131820640);
        map.put("66", 2131820641);
        map.put("67", 2131820642);
        map.put("68", 2131820643);
        map.put("69", 2131820644);
        map.put("70", 2131820646);
        map.put("71", 2131820649);
        map.put("72", 2131820650);
        map.put("73", 2131820651);
        map.put("74", 2131820652);
        map.put("75", 2131820653);
        map.put("76", 2131820654);
        map.put("77", 2131820655);
        map.put("78", 2131820656);
        map.put("79", 2131820657);
        map.put("80", 2131820659);
        map.put("81", 2131820662);
        map.put("82", 2131820663);
        map.put("83", 2131820664);
        map.put("84", 2131820665);
        map.put("85", 2131820666);
        map.put("86", 2131820667);
        map.put("87", 2131820668);
        map.put("88", 2131820669);
        map.put("89", 2131820670);
        map.put("90", 2131820672);
        map.put("91", 2131820675);
        map.put("92", 2131820676);
        map.put("93", 2131820677);
        map.put("94", 2131820678);
        map.put("95", 2131820679);
        map.put("96", 2131820680);
        map.put("97", 2131820681);
        map.put("98", 2131820682);
        map.put("99", 2131820683);
    }

}
