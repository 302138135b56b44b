/*
 * Shows a dialog anchored to the bottom of the screen that generates arithmetic problems for the
 * current level and reads them aloud by chaining short raw audio clips. onCreate reads the level
 * from an activity-scoped WordProblemViewModel and fills resourceIdMap. A tap on start or next
 * picks that level's templates, has ArithmeticGenerator build problems, shows their text, and
 * turns them into audioQueue through buildResourceIds and appendNumberResources. questionPlayer
 * plays that queue one clip at a time, with playNextTrack loading the next clip on each
 * completion, while narrationPlayer plays one separate clip at low volume. While reading, only
 * replay is enabled; when the queue ends or replay is tapped, both players are rewound to their
 * first clip without being prepared, and start plays them again.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.quateno.babymaths.ArithmeticGenerator;
import com.quateno.babymaths.Equation;
import com.quateno.babymaths.EquationTemplates;
import com.quateno.babymaths.EquationTemplates.ExerciseTemplate;
import com.quateno.babymaths.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * All state for one reading session sits in fields shared by the lifecycle callbacks, the click
 * listener and the media player listeners; none of it is written to the saved-state Bundle, so a
 * recreated dialog starts with an empty queue.
 */
public class ExerciseDialogFragment2 extends DialogFragment {
    // the constant prefix for the app raw resources, followed by the numeric resource id
    public static String RAW_RESOURCE_PREFIX = "android.resource://com.quateno.babymaths/raw/";
    // reference of the views that need to update
    public ImageView startButton, nextButton, replayButton;
    public TextView questionView, statusText;
    public Window dialogWindow;
    public View rootView;
    public int selectedIndex = 0;
    public int themeResId = 2131100966;
    public int gravityMode = 0;
    /**
     * Obtained from a provider keyed on the activity, so it is the same WordProblemViewModel
     * instance that other fragments of that activity see; it is only read once, in onCreate.
     */
    public WordProblemViewModel progressModel;
    /**
     * Level index handed to getTemplatesForLevel; 0 to 5 each select a template list, and any
     * other value falls back to the within-twenty list.
     */
    public int progress = 0;
    /**
     * Optional callback that onDismiss runs after the fragment's own dismissal handling; it may
     * stay null.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public ArrayList itemBuffer = new ArrayList();
    public ArrayList itemCache = new ArrayList();
    // for debuging purpose
    public final String logTag = getClass().getSimpleName();
    // the Equation templates
    public EquationTemplates config = EquationTemplates.getInstance();
    // templates of the current level
    public ArrayList templates;     // ArrayList<ExerciseTemplate>
    public String lastFormula = "";
    public String lastAnswer = "";
    public String lastHint = "";
    // one player reads the questions, the other plays the narration
    public MediaPlayer questionPlayer = new MediaPlayer();
    /**
     * Plays one separate clip at reduced volume alongside the question clips; its prepared
     * listener starts it as soon as it is ready.
     */
    public MediaPlayer narrationPlayer = new MediaPlayer();
    /**
     * Raw resource ids built by buildResourceIds for the current problems; it stays empty until
     * the first tap on start or next, and the start handler uses that emptiness to decide whether
     * to generate problems.
     */
    public ArrayList audioQueue = new ArrayList();
    /**
     * Position in audioQueue of the clip loaded into questionPlayer; playNextTrack advances it,
     * and every rewind sets it back to 0.
     */
    public int queueIndex = 0;
    /**
     * Filled once in onCreate by fillResourceMap; its keys are the spoken pieces that
     * buildResourceIds and appendNumberResources look up.
     */
    public Map resourceIdMap = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register initial settings
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.ThemeOverlay_Material_Light);
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate rather than later.
        progressModel = new ViewModelProvider(requireActivity()).get(WordProblemViewModel.class);
        // The level is copied once, so later changes to the view model do not reach this dialog
        // until it is created again.
        progress = progressModel.getLevel();
        // get ready to bind audio resource with id needed
        fillResourceMap(resourceIdMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initial settings
        rootView = inflater.inflate(R.layout.exercise_dialog, container, false);
        // These ids must exist in exercise_dialog; otherwise findViewById returns null and the
        // listener setup below throws.
        questionView = rootView.findViewById(R.id.q1);
        statusText = rootView.findViewById(R.id.statusText);
        startButton = rootView.findViewById(R.id.start);
        replayButton = rootView.findViewById(R.id.replay);
        nextButton = rootView.findViewById(R.id.next);

        // add event listener for narration
        narrationPlayer.setOnPreparedListener(player -> player.start());
        questionPlayer.setOnCompletionListener(player -> player.reset());
        // On a prepared MediaPlayer, a non-zero speed works like start(), so this listener both
        // speeds each question clip up by a quarter and starts it.
        questionPlayer.setOnPreparedListener(player -> player.setPlaybackParams(
                player.getPlaybackParams().setSpeed(1.25f)
        ));
        // Each finished question clip calls playNextTrack, which loads and prepares the next id in
        // audioQueue; MediaPlayer keeps a single completion listener, so this registration is the
        // one in effect.
        questionPlayer.setOnCompletionListener(player -> playNextTrack(player));

        // the three control buttons share the same click handling
        startButton.setOnClickListener(new ControlClickListener());
        nextButton.setOnClickListener(new ControlClickListener());
        replayButton.setOnClickListener(new ControlClickListener());
        // setOnClickListener makes a view clickable: replay stays dimmed until something plays
        replayButton.setClickable(false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Both players are released with the fragment; any later call on them, including from a
        // pending listener, throws IllegalStateException.
        questionPlayer.release();
        narrationPlayer.release();
        Log.v(logTag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismissal handling runs first, then the optional external listener
        // receives the same DialogInterface.
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    // set dialog window properties
    @Override
    public void onStart() {
        super.onStart();

        // requireDialog throws if the fragment has no dialog; by onStart the dialog exists, so its
        // window can be adjusted here.
        dialogWindow = requireDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.background_light);

        // The current attributes are edited and set back, which anchors the dialog to the bottom
        // edge and stretches it to the full display width in pixels.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(params);
    }

    // turns the generated problems into the list of audio resource ids to play
    public ArrayList buildResourceIds(ArrayList problems) {
        // the result of the playing resource id list
        ArrayList audioResourceIds = new ArrayList();
        // Every queue opens with this fixed clip before any problem is read.
        audioResourceIds.add(2131820685);

        // resource ids of the spoken operands
        ArrayList firstOffsets = new ArrayList();
        ArrayList secondOffsets = new ArrayList();
        ArrayList thirdOffsets = new ArrayList();
        ArrayList fourthOffsets = new ArrayList();
        ArrayList fifthOffsets = new ArrayList();

        // Each problem adds its spoken formula in order; the operand lists are cleared first so
        // ids from the previous problem cannot leak into this one.
        problems.forEach((anyproblem) -> {
            firstOffsets.clear();
            secondOffsets.clear();
            thirdOffsets.clear();
            fourthOffsets.clear();
            fifthOffsets.clear();

            Equation problem = (Equation) anyproblem;
            // The template's formula string drives the reading order, e.g. "(a+b)×c=s" yields
            // bracket, a, plus, b, bracket, times, c, equals.
            String constrain = problem.getTemplate().getFormula();

            // All three operands are spelled out in advance even when the formula never uses one;
            // for a two-operand formula the third list is built but never added.
            appendNumberResources(problem.getFirstOperand(), firstOffsets);
            appendNumberResources(problem.getSecondOperand(), secondOffsets);
            appendNumberResources(problem.getThirdOperand(), thirdOffsets);

            // read the formula symbol by symbol
            for (int i = 0; i < constrain.length(); i++) {
                // substring(i, i + 1) takes one char, and × and ÷ are single chars, so they match
                // their cases; s, r and the underscore fall to the default branch, so the result
                // side of a formula is not read. Example: "a+b=s" with a = 12 and b = 7 adds the
                // ids for "12", "+", "7" and "=".
                switch (constrain.substring(i, i + 1)) {
                    case "a":
                        audioResourceIds.addAll(firstOffsets);
                        break;
                    case "b":
                        audioResourceIds.addAll(secondOffsets);
                        break;
                    case "c":
                        audioResourceIds.addAll(thirdOffsets);
                        break;
                    // Opening and closing brackets are voiced with the same clip, the one stored
                    // under "(".
                    case "(":
                    case ")":
                        audioResourceIds.add(resourceIdMap.get("("));
                        break;
                    case "+":
                        audioResourceIds.add(resourceIdMap.get("+"));
                        break;
                    case "-":
                        audioResourceIds.add(resourceIdMap.get("-"));
                        break;
                    case "×":
                        audioResourceIds.add(resourceIdMap.get("×"));
                        break;
                    case "÷":
                        audioResourceIds.add(resourceIdMap.get("÷"));
                        break;
                    case "=":
                        audioResourceIds.add(resourceIdMap.get("="));
                        break;
                    default:
                        break;
                }
            }
        });

        // A fixed closing clip ends every queue, after the last problem.
        audioResourceIds.add(2131820548);
        // With an empty problems list the result holds only the opening and closing clips, so it
        // always has at least two entries.
        return audioResourceIds;
    }

    // exercise templates of the given level
    public ArrayList getTemplatesForLevel(int level) {
        // Levels 0 to 5 each select one list; any other value, including a negative one, falls
        // back to the level 0 list.
        switch (level) {
            case 0:
                return getWithinTwentyTemplates();
            case 1:
                return getWithinHundredTemplates();
            case 2:
                return getMultiplyDivideTemplates();
            case 3:
                return getMultiplyTemplates();
            case 4:
                return getMixedTemplates();
            case 5:
                return getAdvancedTemplates();
            default:
                return getWithinTwentyTemplates();
        }
    }

    // individual exercise templates of each level
    public ArrayList getWithinTwentyTemplates() {
        // Each call builds a new list, so a caller may keep or change it without affecting later
        // calls.
        ArrayList templates = new ArrayList();
        // Each template is an inner instance bound to the EquationTemplates singleton; in the
        // pattern, a, b and c name the operands that buildResourceIds reads aloud, and the four
        // numbers are passed unchanged to ExerciseTemplate.
        templates.add(config.new ExerciseTemplate("a+b=s", 20, 20, 0, 20));
        templates.add(config.new ExerciseTemplate("a-b=s", 20, 20, 0, 20));
        return templates;
    }

    public ArrayList getWithinHundredTemplates() {
        ArrayList templates = new ArrayList();
        templates.add(config.new ExerciseTemplate("a+b=s", 100, 100, 0, 100));
        templates.add(config.new ExerciseTemplate("a-b=s", 100, 100, 0, 100));
        return templates;
    }

    public ArrayList getMultiplyDivideTemplates() {
        ArrayList templates = new ArrayList();
        templates.add(config.new ExerciseTemplate("a×b=s", 10, 10, 0, 100));
        // The underscore and r in "s_r" fall to the default branch of buildResourceIds, so only
        // "a÷b=" is spoken.
        templates.add(config.new ExerciseTemplate("a÷b=s_r", 100, 10, 0, 100));
        templates.add(config.new ExerciseTemplate("a×b+c=s", 10, 10, 100, 100));
        templates.add(config.new ExerciseTemplate("a+b×c=s", 100, 10, 100, 100));
        return templates;
    }

    public ArrayList getMultiplyTemplates() {
        ArrayList templates = new ArrayList();
        templates.add(config.new ExerciseTemplate("a×b=s", 20, 10, 0, 200));
        templates.add(config.new ExerciseTemplate("a×b=s", 10, 20, 0, 200));
        // This level also mixes three-digit addition and subtraction in with the multiplications.
        templates.add(config.new ExerciseTemplate("a+b=s", 999, 999, 0, 999));
        templates.add(config.new ExerciseTemplate("a-b=s", 999, 999, 0, 999));
        return templates;
    }

    public ArrayList getMixedTemplates() {
        ArrayList templates = new ArrayList();
        // Operands of three or four digits are spoken through the place-value branches of
        // appendNumberResources, while five or more digits add no clip.
        templates.add(config.new ExerciseTemplate("a×b×c=s", 10, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("a÷b÷c=s_r", 100, 10, 10, 10));
        templates.add(config.new ExerciseTemplate("a×b=s", 10, 100, 0, 999));
        templates.add(config.new ExerciseTemplate("a×b=s", 10, 999, 0, 9999));
        templates.add(config.new ExerciseTemplate("a×b=s", 100, 10, 0, 999));
        templates.add(config.new ExerciseTemplate("a×b=s", 999, 10, 0, 9999));
        templates.add(config.new ExerciseTemplate("a÷b=s_r", 100, 10, 0, 999));
        templates.add(config.new ExerciseTemplate("a÷b=s_r", 999, 10, 0, 999));
        templates.add(config.new ExerciseTemplate("a÷b-c=s", 999, 10, 100, 999));
        templates.add(config.new ExerciseTemplate("a+b÷c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a-b×c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a-b×c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a-b÷c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a+b×c=s", 999, 10, 100, 999));
        templates.add(config.new ExerciseTemplate("a×b+c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a×b-c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a×b×c=s", 100, 10, 10, 9999));
        templates.add(config.new ExerciseTemplate("a×b÷c=s_r", 999, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("a÷b+c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a÷b×c=s", 999, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("a÷b÷c=s_r", 999, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("(a+b)×c=s", 999, 999, 10, 9999));
        templates.add(config.new ExerciseTemplate("(a+b)÷c=s_r", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("(a-b)×c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("(a-b)÷c=s_r", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a×(b+c)=s", 10, 999, 999, 9999));
        templates.add(config.new ExerciseTemplate("a×(b-c)=s", 10, 999, 999, 999));
        templates.add(config.new ExerciseTemplate("a÷(b+c)=s_r", 999, 5, 5, 999));
        templates.add(config.new ExerciseTemplate("a÷(b-c)=s_r", 999, 10, 10, 999));
        return templates;
    }

    public ArrayList getAdvancedTemplates() {
        ArrayList templates = new ArrayList();
        // Differs from the mixed level mainly in its first three patterns; its last 21 patterns
        // are identical to the mixed list from "a÷b-c=s" onward.
        templates.add(config.new ExerciseTemplate("a×b=s", 100, 999, 0, 9999));
        templates.add(config.new ExerciseTemplate("a×b=s", 999, 100, 0, 9999));
        templates.add(config.new ExerciseTemplate("a÷b=s_r", 9999, 100, 0, 0));
        templates.add(config.new ExerciseTemplate("a÷b-c=s", 999, 10, 100, 999));
        templates.add(config.new ExerciseTemplate("a+b÷c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a-b×c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a-b×c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a-b÷c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a+b×c=s", 999, 10, 100, 999));
        templates.add(config.new ExerciseTemplate("a×b+c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a×b-c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a×b×c=s", 100, 10, 10, 9999));
        templates.add(config.new ExerciseTemplate("a×b÷c=s_r", 999, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("a÷b+c=s", 999, 10, 999, 999));
        templates.add(config.new ExerciseTemplate("a÷b×c=s", 999, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("a÷b÷c=s_r", 999, 10, 10, 999));
        templates.add(config.new ExerciseTemplate("(a+b)×c=s", 999, 999, 10, 9999));
        templates.add(config.new ExerciseTemplate("(a+b)÷c=s_r", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("(a-b)×c=s", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("(a-b)÷c=s_r", 999, 999, 10, 999));
        templates.add(config.new ExerciseTemplate("a×(b+c)=s", 10, 999, 999, 9999));
        templates.add(config.new ExerciseTemplate("a×(b-c)=s", 10, 999, 999, 999));
        templates.add(config.new ExerciseTemplate("a÷(b+c)=s_r", 999, 5, 5, 999));
        templates.add(config.new ExerciseTemplate("a÷(b-c)=s_r", 999, 10, 10, 999));
        return templates;
    }

    // map spoken numbers and symbols to their raw audio resource ids
    public void fillResourceMap(Map resourceIds) {
        // Keys are the spoken unit strings: single digits, 10 to 99, whole hundreds, whole
        // thousands and 10000 each have their own clip, and the operator keys match the chars
        // buildResourceIds switches on.
        resourceIds.put("0", 2131820554);
        resourceIds.put("1", 2131820555);
        resourceIds.put("2", 2131820580);
        resourceIds.put("3", 2131820593);
        resourceIds.put("4", 2131820606);
        resourceIds.put("5", 2131820619);
        resourceIds.put("6", 2131820632);
        resourceIds.put("7", 2131820645);
        resourceIds.put("8", 2131820658);
        resourceIds.put("9", 2131820671);
        resourceIds.put("10", 2131820556);
        resourceIds.put("+", 2131820544);
        resourceIds.put("-", 2131820552);
        resourceIds.put("×", 2131820553);
        resourceIds.put("=", 2131820549);
        resourceIds.put("÷", 2131820546);
        resourceIds.put("_", 2131820684);
        // Only "(" is stored; buildResourceIds voices ")" with this same id.
        resourceIds.put("(", 2131820545);

        // These 1_10 to 1_19 keys are a second set of teens, used only after a hundreds or
        // thousands word: 315 reads as "300" then "1_15", while a lone 15 uses key "15".
        resourceIds.put("1_10", 2131820569);
        resourceIds.put("1_11", 2131820570);
        resourceIds.put("1_12", 2131820571);
        resourceIds.put("1_13", 2131820572);
        resourceIds.put("1_14", 2131820573);
        resourceIds.put("1_15", 2131820574);
        resourceIds.put("1_16", 2131820575);
        resourceIds.put("1_17", 2131820576);
        resourceIds.put("1_18", 2131820577);
        resourceIds.put("1_19", 2131820578);

        // Whole hundreds are keyed by their value, matching number / 100 * 100 in
        // appendNumberResources.
        resourceIds.put("100", 2131820557);
        resourceIds.put("200", 2131820582);
        resourceIds.put("300", 2131820595);
        resourceIds.put("400", 2131820608);
        resourceIds.put("500", 2131820621);
        resourceIds.put("600", 2131820634);
        resourceIds.put("700", 2131820647);
        resourceIds.put("800", 2131820660);
        resourceIds.put("900", 2131820673);

        // Whole thousands likewise match number / 1000 * 1000.
        resourceIds.put("1000", 2131820558);
        resourceIds.put("2000", 2131820583);
        resourceIds.put("3000", 2131820596);
        resourceIds.put("4000", 2131820609);
        resourceIds.put("5000", 2131820622);
        resourceIds.put("6000", 2131820635);
        resourceIds.put("7000", 2131820648);
        resourceIds.put("8000", 2131820661);
        resourceIds.put("9000", 2131820674);

        resourceIds.put("10000", 2131820559);

        // Plain two-digit keys serve numbers of one or two digits, and the last two digits of
        // larger numbers when those are 20 or more.
        resourceIds.put("11", 2131820560);
        resourceIds.put("12", 2131820561);
        resourceIds.put("13", 2131820562);
        resourceIds.put("14", 2131820563);
        resourceIds.put("15", 2131820564);
        resourceIds.put("16", 2131820565);
        resourceIds.put("17", 2131820566);
        resourceIds.put("18", 2131820567);
        resourceIds.put("19", 2131820568);

        resourceIds.put("20", 2131820581);
        resourceIds.put("21", 2131820584);
        resourceIds.put("22", 2131820585);
        resourceIds.put("23", 2131820586);
        resourceIds.put("24", 2131820587);
        resourceIds.put("25", 2131820588);
        resourceIds.put("26", 2131820589);
        resourceIds.put("27", 2131820590);
        resourceIds.put("28", 2131820591);
        resourceIds.put("29", 2131820592);

        resourceIds.put("30", 2131820594);
        resourceIds.put("31", 2131820597);
        resourceIds.put("32", 2131820598);
        resourceIds.put("33", 2131820599);
        resourceIds.put("34", 2131820600);
        resourceIds.put("35", 2131820601);
        resourceIds.put("36", 2131820602);
        resourceIds.put("37", 2131820603);
        resourceIds.put("38", 2131820604);
        resourceIds.put("39", 2131820605);

        resourceIds.put("40", 2131820607);
        resourceIds.put("41", 2131820610);
        resourceIds.put("42", 2131820611);
        resourceIds.put("43", 2131820612);
        resourceIds.put("44", 2131820613);
        resourceIds.put("45", 2131820614);
        resourceIds.put("46", 2131820615);
        resourceIds.put("47", 2131820616);
        resourceIds.put("48", 2131820617);
        resourceIds.put("49", 2131820618);

        resourceIds.put("50", 2131820620);
        resourceIds.put("51", 2131820623);
        resourceIds.put("52", 2131820624);
        resourceIds.put("53", 2131820625);
        resourceIds.put("54", 2131820626);
        resourceIds.put("55", 2131820627);
        resourceIds.put("56", 2131820628);
        resourceIds.put("57", 2131820629);
        resourceIds.put("58", 2131820630);
        resourceIds.put("59", 2131820631);

        resourceIds.put("60", 2131820633);
        resourceIds.put("61", 2131820636);
        resourceIds.put("62", 2131820637);
        resourceIds.put("63", 2131820638);
        resourceIds.put("64", 2131820639);
        resourceIds.put("65", 2131820640);
        resourceIds.put("66", 2131820641);
        resourceIds.put("67", 2131820642);
        resourceIds.put("68", 2131820643);
        resourceIds.put("69", 2131820644);

        resourceIds.put("70", 2131820646);
        resourceIds.put("71", 2131820649);
        resourceIds.put("72", 2131820650);
        resourceIds.put("73", 2131820651);
        resourceIds.put("74", 2131820652);
        resourceIds.put("75", 2131820653);
        resourceIds.put("76", 2131820654);
        resourceIds.put("77", 2131820655);
        resourceIds.put("78", 2131820656);
        resourceIds.put("79", 2131820657);

        resourceIds.put("80", 2131820659);
        resourceIds.put("81", 2131820662);
        resourceIds.put("82", 2131820663);
        resourceIds.put("83", 2131820664);
        resourceIds.put("84", 2131820665);
        resourceIds.put("85", 2131820666);
        resourceIds.put("86", 2131820667);
        resourceIds.put("87", 2131820668);
        resourceIds.put("88", 2131820669);
        resourceIds.put("89", 2131820670);

        resourceIds.put("90", 2131820672);
        resourceIds.put("91", 2131820675);
        resourceIds.put("92", 2131820676);
        resourceIds.put("93", 2131820677);
        resourceIds.put("94", 2131820678);
        resourceIds.put("95", 2131820679);
        resourceIds.put("96", 2131820680);
        resourceIds.put("97", 2131820681);
        resourceIds.put("98", 2131820682);
        resourceIds.put("99", 2131820683);
    }

    // plays the next queued track, or rewinds the queue once all tracks are played
    private void playNextTrack(MediaPlayer caller) {
        // An empty queue means nothing has been generated yet, so the completion is ignored.
        if (audioQueue.size() == 0) return;
        // The index is advanced before the check, so after the last clip (index size - 1) it
        // reaches size and the session ends instead of reading past the list.
        if (++queueIndex >= audioQueue.size()) {    // finished reading the questions, back to initial
            ArrayList buttons = new ArrayList();
            buttons.add(startButton);
            buttons.add(nextButton);
            // Back to the idle layout: start and next become usable again and replay is dimmed,
            // the reverse of what a tap on start or next sets.
            setViewsActive(buttons, "active");
            buttons.clear();
            buttons.add(replayButton);
            setViewsActive(buttons, "inactive");

            // rewind to the first track without preparing it
            try {
                // reset returns the player to the idle state that setDataSource requires; the
                // first clip is loaded but not prepared, and the start handler later calls
                // prepareAsync to replay it.
                caller.reset();
                queueIndex = 0;
                String nextFile = RAW_RESOURCE_PREFIX + audioQueue.get(0);
                caller.setDataSource(getActivity(), Uri.parse(nextFile));

                // The narration clip is reloaded the same way, at volume 0.3 and unprepared, so it
                // restarts together with the questions when start is tapped.
                narrationPlayer.reset();
                narrationPlayer.setVolume(0.3f, 0.3f);
                String call = RAW_RESOURCE_PREFIX + "2131820547";
                narrationPlayer.setDataSource(getActivity(), Uri.parse(call));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            // Each step resets the player, loads the id at the new index and prepares it
            // asynchronously; the prepared listener then sets the speed, which starts the clip,
            // and its completion returns here.
            caller.reset();
            String nextFile = RAW_RESOURCE_PREFIX + audioQueue.get(queueIndex);
            caller.setDataSource(getActivity(), Uri.parse(nextFile));
            caller.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // enables and shows, or disables and dims, the given buttons
    public void setViewsActive(ArrayList views, String state) {
        // Any string other than "active" counts as inactive.
        boolean active = state.equals("active");
        // Inactive buttons are dimmed to 30% opacity and made unclickable, and the click handler
        // checks isClickable, so dimmed buttons ignore taps.
        float alpha = active ? 1.0f : 0.3f;

        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            // Every element must be an ImageView, or the cast throws ClassCastException.
            ImageView view = (ImageView) iter.next();
            view.setClickable(active);
            view.setAlpha(alpha);
        }
    }

    // append the audio resource ids that read out the number
    public void appendNumberResources(int number, ArrayList data) {
        // The digit count of the decimal form picks the branch: one or two digits are looked up
        // directly, three and four digits are split into place values, and anything longer logs an
        // error and appends nothing.
        int digits = String.valueOf(number).length();
        switch (digits) {
            case 1:
            case 2:
                data.add(resourceIdMap.get(String.valueOf(number)));
                break;
            case 3:
                // Example: 305 gives 300 and 5, added as "300", "0", "5"; 315 gives "300", "1_15";
                // 340 gives "300", "40"; 300 stops after "300".
                int level2Digit = number / 100 * 100;   // the hundreds part
                int level1Digit = number - level2Digit;  // the part below 100

                data.add(resourceIdMap.get(String.valueOf(level2Digit)));
                if (level1Digit == 0) return;
                if (level1Digit > 0 && level1Digit < 10) {
                    data.add(resourceIdMap.get("0"));
                    data.add(resourceIdMap.get(String.valueOf(level1Digit)));
                } else if (level1Digit >= 10 && level1Digit <= 19) {
                    data.add(resourceIdMap.get("1_" + level1Digit));
                } else data.add(resourceIdMap.get(String.valueOf(level1Digit)));
                break;
            case 4:
                // Example: 2305 splits into 2000, a remainder of 305 and hundreds of 300, so
                // "2000" and "300" are added first.
                level2Digit = number / 1000 * 1000;
                int level1 = number - level2Digit;
                int level3Digit = level1 / 100 * 100;

                data.add(resourceIdMap.get(String.valueOf(level2Digit)));
                // For a zero hundreds digit String.valueOf(0) is "0", so the zero clip is added
                // here: 2015 reads "2000", "0", "1_15".
                data.add(resourceIdMap.get(String.valueOf(level3Digit)));

                int level0 = (level1 - level3Digit) / 10;
                // Equal to the remainder modulo 100: 2305 % 1000 % 100 = 5.
                level1Digit = number % 1000 % 100;      // the part below 100
                if (level1Digit == 0) {     // case of #000 or #100
                    // Removing the last entry drops that zero clip for a whole thousand, so 2000
                    // reads only "2000", while 2100 keeps "2000", "100".
                    if (level3Digit == 0) data.remove(data.size() - 1);
                } else if (level1Digit > 0 && level1Digit < 10) {   // case of #001
                    // A zero clip separates the hundreds from a single final digit, as in 2305 →
                    // "2000", "300", "0", "5"; with zero hundreds the zero clip added above
                    // already does this, as in 2005 → "2000", "0", "5".
                    if (level3Digit != 0) data.add(resourceIdMap.get(String.valueOf(0)));
                    data.add(resourceIdMap.get(String.valueOf(level1Digit)));
                } else if (level1Digit >= 10 && level1Digit < 20) {    // case of #010 to #019
                    data.add(resourceIdMap.get("1_" + level1Digit));
                } else data.add(resourceIdMap.get(String.valueOf(level1Digit)));
                break;
            default:
                // Numbers of five or more digits reach here and leave the list unchanged, so those
                // operands are silent in the audio.
                Log.e("tag", "暂不支持4位数");
        }

    }

    // button listener
    public class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any view this listener is attached to must be an ImageView, or the cast throws.
            ImageView tmpView = (ImageView) v;
            ArrayList tmpViewList = new ArrayList();
            int id = tmpView.getId();
            // Buttons set inactive by setViewsActive report themselves as not clickable, so their
            // taps stop here.
            if (!tmpView.isClickable()) {
                return;
            }

            switch (id) {
                case R.id.next:
                    // clean up previous equations
                    questionPlayer.reset();

                    // A fresh template list for the current level goes to ArithmeticGenerator, and
                    // the question text replaces each underscore with an ellipsis.
                    templates = getTemplatesForLevel(progress);
                    ArithmeticGenerator generator = new ArithmeticGenerator(templates, 10);
                    questionView.setText(generator.toString().replace("_", "……"));
                    // The previous queue is replaced, and queueIndex restarts at 0 so that
                    // playNextTrack walks the new list from its first clip.
                    audioQueue = buildResourceIds(generator.getProblems());

                    queueIndex = 0;
                    try {
                        // audioQueue.get(0) always exists here, because buildResourceIds adds its
                        // opening clip even when there are no problems.
                        String nextFile = RAW_RESOURCE_PREFIX + audioQueue.get(0);
                        questionPlayer.setDataSource(getActivity(), Uri.parse(nextFile));
                        // prepareAsync returns at once; playback begins in the prepared listener,
                        // not here.
                        questionPlayer.prepareAsync();

                        narrationPlayer.reset();
                        // Narration is reset and reloaded at volume 0.2 so it starts over with
                        // each new set of problems.
                        narrationPlayer.setVolume(0.2f, 0.2f);
                        String call = RAW_RESOURCE_PREFIX + "2131820547";
                        narrationPlayer.setDataSource(getActivity(), Uri.parse(call));
                        narrationPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The tapped button is disabled at once; the calls below then show replay as
                    // active and dim start and next until playNextTrack reaches the end of the
                    // queue.
                    v.setClickable(false);
                    tmpViewList.add(replayButton);
                    setViewsActive(tmpViewList, "active");
                    tmpViewList.clear();
                    tmpViewList.add(startButton);
                    tmpViewList.add(nextButton);
                    setViewsActive(tmpViewList, "inactive");
                    break;
                case R.id.replay:
                    // rewind to the first track of the current problems
                    try {
                        // reset stops any question clip that is playing; the first clip is loaded
                        // but not prepared, so nothing sounds until start is tapped.
                        questionPlayer.reset();
                        queueIndex = 0;
                        String nextFile = RAW_RESOURCE_PREFIX + audioQueue.get(0);
                        questionPlayer.setDataSource(getActivity(), Uri.parse(nextFile));

                        // Narration is stopped and rewound the same way, left unprepared.
                        narrationPlayer.reset();
                        narrationPlayer.setVolume(0.2f, 0.2f);
                        String call = RAW_RESOURCE_PREFIX + "2131820547";
                        narrationPlayer.setDataSource(getActivity(), Uri.parse(call));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The buttons return to the idle layout that playNextTrack also sets at the
                    // end of a queue.
                    tmpViewList.add(startButton);
                    tmpViewList.add(nextButton);
                    setViewsActive(tmpViewList, "active");
                    tmpViewList.clear();
                    tmpViewList.add(replayButton);
                    setViewsActive(tmpViewList, "inactive");
                    break;
                case R.id.start:
                    // play the queued problems, or generate new ones if there are none yet
                    if (audioQueue.size() != 0) {
                        questionPlayer.prepareAsync();
                        narrationPlayer.prepareAsync();
                    } else {
                        // Otherwise no problems exist yet, and they are generated and loaded
                        // exactly as in the next branch.
                        templates = getTemplatesForLevel(progress);
                        ArithmeticGenerator generator2 = new ArithmeticGenerator(templates, 10);
                        questionView.setText(generator2.toString().replace("_", "……"));
                        audioQueue = buildResourceIds(generator2.getProblems());

                        queueIndex = 0;
                        try {
                            questionPlayer.reset();
                            String nextFile = RAW_RESOURCE_PREFIX + audioQueue.get(0);
                            questionPlayer.setDataSource(getActivity(), Uri.parse(nextFile));
                            questionPlayer.prepareAsync();

                            narrationPlayer.reset();
                            narrationPlayer.setVolume(0.2f, 0.2f);
                            String call = RAW_RESOURCE_PREFIX + "2131820547";
                            narrationPlayer.setDataSource(getActivity(), Uri.parse(call));
                            narrationPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // As with next, replay becomes active and start and next are dimmed while the
                    // problems are read.
                    tmpViewList.add(replayButton);
                    setViewsActive(tmpViewList, "active");
                    tmpViewList.clear();
                    tmpViewList.add(startButton);
                    tmpViewList.add(nextButton);
                    setViewsActive(tmpViewList, "inactive");
                    break;
                default:
                    break;
            }
        }
    }
}
