/*
 * Runs a session of practice exercises inside a dialog anchored to the bottom of the screen,
 * showing one exercise page at a time. onCreate takes the item names from a WordProblemViewModel
 * scoped to the host activity, pads them with random repeats up to the session size and shuffles
 * them. onCreateView shows entry 0, and each page's next callback, installed by bindNextButton,
 * runs showNextExercise, which swaps in the page for the following entry or dismisses the dialog
 * after the last one. createExerciseView turns the view model's level plus a localized item name
 * into a concrete page, and onDismiss passes the dismissal on to a listener registered through
 * setOnDismissListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.AddSubtractExercise;
import com.quateno.babymaths.exercise.AreaCalcExercise;
import com.quateno.babymaths.exercise.AreaExercise;
import com.quateno.babymaths.exercise.CalculatorExercise;
import com.quateno.babymaths.exercise.ClockExercise;
import com.quateno.babymaths.exercise.CompareNumbersExercise;
import com.quateno.babymaths.exercise.CompositeAreaExercise;
import com.quateno.babymaths.exercise.CountShapeExercise;
import com.quateno.babymaths.exercise.CountWallExercise;
import com.quateno.babymaths.exercise.ConsecutiveNumberExercise;
import com.quateno.babymaths.exercise.ConsecutiveNumbersExercise;
import com.quateno.babymaths.exercise.ContinuousDivisionExercise;
import com.quateno.babymaths.exercise.DateExercise;
import com.quateno.babymaths.exercise.DoubleHalfExercise;
import com.quateno.babymaths.exercise.EquationExercise;
import com.quateno.babymaths.exercise.EquationListExercise;
import com.quateno.babymaths.exercise.ExerciseBase;
import com.quateno.babymaths.exercise.FillBlankExercise;
import com.quateno.babymaths.exercise.FourMixedOperationsExercise;
import com.quateno.babymaths.exercise.FractionExercise;
import com.quateno.babymaths.exercise.HundredTableExercise;
import com.quateno.babymaths.exercise.InferentialCountExercise;
import com.quateno.babymaths.exercise.KnowWithin10000Exercise;
import com.quateno.babymaths.exercise.LengthExercise;
import com.quateno.babymaths.exercise.MclDivExercise;
import com.quateno.babymaths.exercise.MixedOperationsExercise;
import com.quateno.babymaths.exercise.MoneyComparisonExercise;
import com.quateno.babymaths.exercise.MulDivExercise;
import com.quateno.babymaths.exercise.MultiplicationExercise;
import com.quateno.babymaths.exercise.MultiplicationTableExercise;
import com.quateno.babymaths.exercise.NumberRayExercise;
import com.quateno.babymaths.exercise.ObjectRecognitionExercise;
import com.quateno.babymaths.exercise.OddEvenExercise;
import com.quateno.babymaths.exercise.PerimeterAreaExercise;
import com.quateno.babymaths.exercise.PeriodicShapeExercise;
import com.quateno.babymaths.exercise.ShapeClassificationExercise;
import com.quateno.babymaths.exercise.ShapeCompareExercise;
import com.quateno.babymaths.exercise.ShapeIdentifyExercise;
import com.quateno.babymaths.exercise.StdWordProblemExercise;
import com.quateno.babymaths.exercise.TemplateExercise;
import com.quateno.babymaths.exercise.ThanAndEqualExercise;
import com.quateno.babymaths.exercise.TimeComparisonExercise;
import com.quateno.babymaths.exercise.TimeWordExercise;
import com.quateno.babymaths.exercise.DivisionRemainderExercise;
import com.quateno.babymaths.exercise.WordProblemExercise;
import com.quateno.babymaths.exercise.WordProblemExercise2;
import com.quateno.babymaths.exercise.WordProblemExercise3;
import com.quateno.babymaths.exercise.WordProblemExercise4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ExerciseDialogFragment extends DialogFragment {

    /**
     * Optional callback for the end of the dialog; it may stay null because onDismiss checks it
     * before calling it, and setOnDismissListener replaces any earlier value.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Unshuffled copy of the view model's items, kept only as the pool that onCreate draws random
     * padding entries from.
     */
    public ArrayList allExerciseTypes = new ArrayList();
    /**
     * The session in play order, padded and shuffled by onCreate; entries are read back with a
     * String cast and compared against localized string resources, so every element must be a
     * String.
     */
    public ArrayList exerciseList = new ArrayList();

    /**
     * Set in onCreate from the activity scope, so it is the same instance the host activity and
     * its other fragments see; onCreateView and createExerciseView both read it, which is why
     * onCreate must have run first.
     */
    public WordProblemViewModel viewModel;
    /**
     * titleView is looked up in onCreateView and written by showExerciseName, so
     * createExerciseView may only run once the view hierarchy exists.
     */
    public TextView titleView, counterView;
    public View rootView;
    /**
     * Dialog window, captured in onStart where the dialog is guaranteed to exist.
     */
    public Window window;
    public LinearLayout headerLayout;
    public LinearLayout exerciseContainer;
    /**
     * The single page view currently attached to exerciseContainer; showNextExercise removes it
     * before adding the next one so only one page is visible at a time.
     */
    public LinearLayout currentExerciseView;
    /**
     * Always an index into exerciseList; it starts at 0 to match the first page built in
     * onCreateView and is changed nowhere but showNextExercise.
     */
    public int currentIndex = 0;//0,1...，目前练习列表中的第几步
    /**
     * Kept from onCreateView because showNextExercise runs later from a click and needs an
     * inflater to build the next page.
     */
    public LayoutInflater inflater;
    /**
     * Uses the runtime class, so a subclass would log under its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * 显示下一道练习；列表已做完时关闭对话框
     */
    private void showNextExercise() {
        // Stops at the last index and also on an empty list. With 10 entries, index 9 gives 9 >=
        // 9; with 0 entries, 0 >= -1. In both cases dismiss() runs and currentIndex is left
        // unchanged.
        if (currentIndex >= exerciseList.size() - 1) {
            dismiss();
            return;
        }
        // The index is advanced before building, because createExerciseView reads the entry at
        // whatever index it is given.
        currentIndex += 1;
        // The outgoing page is detached first so the container never holds two pages at once.
        exerciseContainer.removeView(currentExerciseView);
        // Besides building the page, this also updates the title and binds the new page's next
        // callback to this method, which is how the chain keeps going.
        currentExerciseView = createExerciseView(inflater,currentIndex);
        // A null result means the level and name matched no branch; the title already shows the
        // new name but the container stays empty, and since no page exists no next callback is
        // bound for this step.
        if (currentExerciseView != null) {
            exerciseContainer.addView(currentExerciseView);
        } else {
            Log.e(TAG,"layout = null");
        }
    }

    /**
     * Builds the page for entry i by first choosing a block by viewModel.getLevel() from 0 to 5,
     * then comparing the entry with localized names in order; the first equal name wins. Each
     * branch creates the page, registers showNextExercise as its next action through
     * bindNextButton and returns the view from the page's own build method, whose name differs by
     * class (createView, createLayout, createTopicView, createEquationView, buildView). For
     * example, level 0 with the AddSubtractExercisename20 text yields AddSubtractExercise(context,
     * 20). Unmatched input is logged and returns null; i must be a valid index, as ArrayList.get
     * throws otherwise.
     */
    public LinearLayout createExerciseView(LayoutInflater inflater, int i) {
        // Only the TimeComparisonExercise branch assigns this; every other branch returns its page
        // view directly.
        LinearLayout layout;

        // Entries are whatever viewModel.getItems() supplied, so a name from another level's list
        // falls through to that level's else branch.
        String exerciseType = (String) exerciseList.get(i);
        // The title is set before any match is attempted, so it changes even when no page can be
        // built.
        showExerciseName(exerciseType);

        if (viewModel.getLevel() == 0) {
            // Matching uses the current locale's resource text, so the stored entries must come
            // from the same resources in the same locale to ever match.
            if (exerciseType.equals(getContext().getResources().getString(R.string.CountShapeExercisename))){
                CountShapeExercise page = new CountShapeExercise(getContext());
                // Every branch binds the next callback before asking the page for its view.
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.ShapeCompareExercisename))){
                ShapeCompareExercise page = new ShapeCompareExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.NumberRayExercisename))){
                NumberRayExercise page = new NumberRayExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.ConsecutiveNumberExercisename))){
                ConsecutiveNumberExercise page = new ConsecutiveNumberExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if(exerciseType.equals(getContext().getResources().getString(R.string.CompareNumbersExercisename20))){
                // The numeric argument follows the suffix of the string key: 20 here, 100 under
                // level 1 and 1000 under level 3 for the same class.
                CompareNumbersExercise page = new CompareNumbersExercise(getContext(),20);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.AddSubtractExercisename20))){
                AddSubtractExercise page = new AddSubtractExercise(getContext(),20);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.EquationListExercisename20))){
                // EquationListExercise additionally receives viewModel.getListM(), here with range
                // 20 and with 100 under levels 1 and 2.
                EquationListExercise page = new EquationListExercise(getContext(),20,viewModel.getListM());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.CountWallExercisename))){
                CountWallExercise page = new CountWallExercise(getContext());
                bindNextButton(page);
                // This page is built through createLayout rather than createView; the method to
                // call depends on the page class, not on the level.
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.ObjectRecognitionExercisename))){
                ObjectRecognitionExercise page = new ObjectRecognitionExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.ShapeClassificationExercisename))) {
                ShapeClassificationExercise page = new ShapeClassificationExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.InferentialCountExercisename))) {
                InferentialCountExercise page = new InferentialCountExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.DoubleHalfExercisename))) {
                DoubleHalfExercise page = new DoubleHalfExercise(getContext());
                bindNextButton(page);
                // DoubleHalfExercise exposes its view through createTopicView.
                return page.createTopicView(inflater,getActivity().getSupportFragmentManager());
            } else {
                // The two strings are joined with no separator, so level 0 with entry X logs
                // "GradeStep = 01exerciseType = X".
                Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1exerciseType = " + exerciseType);
                return null;
            }
        } else if(viewModel.getLevel() == 1) {
            if (exerciseType.equals(getContext().getResources().getString(R.string.ShapeCompareExercisename))){
                // The same ShapeCompareExercisename key that builds ShapeCompareExercise at level
                // 0 builds ThanAndEqualExercise here, so a name's meaning depends on the level.
                ThanAndEqualExercise page = new ThanAndEqualExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.MoneyComparisonExercisename))){
                MoneyComparisonExercise page = new MoneyComparisonExercise(getContext());
                bindNextButton(page);
                // MoneyComparisonExercise exposes its view through createEquationView.
                return page.createEquationView(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.CompareNumbersExercisename100))){
                CompareNumbersExercise page = new CompareNumbersExercise(getContext(),100);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.LengthExercisename))) {
                LengthExercise page = new LengthExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.AddSubtractExercisename100))) {
                AddSubtractExercise page = new AddSubtractExercise(getContext(),100);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.ClockExercisename))) {
                // The clock page receives level plus one, which is 2 in this block; the
                // ClockExercisename2 branch under level 3 passes 4.
                ClockExercise page = new ClockExercise(getContext(),viewModel.getLevel() + 1);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.HundredTableExercisename))) {
                HundredTableExercise page = new HundredTableExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.EquationListExercisename100))) {
                // This key, like AddSubtractExercisename100, is matched both here and in the level
                // 2 block with the same constructor arguments.
                EquationListExercise page = new EquationListExercise(getContext(),100,viewModel.getListM());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else {
                Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1exerciseType = " + exerciseType);
                return null;
            }
        } else if(viewModel.getLevel() == 2) {
            if (exerciseType.equals(getContext().getResources().getString(R.string.FillBlankExercisename))){
                FillBlankExercise page = new FillBlankExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.AddSubtractExercisename100))) {
                AddSubtractExercise page = new AddSubtractExercise(getContext(),100);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.EquationListExercisename100))) {
                EquationListExercise page = new EquationListExercise(getContext(),100,viewModel.getListM());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.MultiplicationTableExercisename))){
                MultiplicationTableExercise page = new MultiplicationTableExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.DivisionRemainderExercisename))) {
                DivisionRemainderExercise page = new DivisionRemainderExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater, getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.EquationExercisename))){
                EquationExercise page = new EquationExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.WordProblemExercisename))){
                // WordProblemExercise receives range 100 and viewModel.getListN().
                WordProblemExercise page = new WordProblemExercise(getContext(),100,viewModel.getListN());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }else  if (exerciseType.equals(getContext().getResources().getString(R.string.OddEvenExercisename))) {
                OddEvenExercise page = new OddEvenExercise(getContext(),100);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else {
                Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1exerciseType = " + exerciseType);
                return null;
            }
        } else if(viewModel.getLevel() == 3) {
            if (exerciseType.equals(getContext().getResources().getString(R.string.AddSubtractExercisename1000))){
                AddSubtractExercise page = new AddSubtractExercise(getContext(),1000);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.CompareNumbersExercisename1000))) {
                CompareNumbersExercise page = new CompareNumbersExercise(getContext(),1000);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.MultiplicationExercisename))){
                MultiplicationExercise page = new MultiplicationExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }else if (exerciseType.equals(getContext().getResources().getString(R.string.ClockExercisename2))) {
                // Same class as the level 1 clock page but matched on a different key; the
                // argument here evaluates to 3 + 1 = 4.
                ClockExercise page = new ClockExercise(getContext(),viewModel.getLevel() + 1);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            }else if(exerciseType.equals(getContext().getResources().getString(R.string.ConsecutiveNumbersExercisename))) {
                ConsecutiveNumbersExercise page = new ConsecutiveNumbersExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.TimeComparisonExercisename))) {
                TimeComparisonExercise page = new TimeComparisonExercise(getContext());
                bindNextButton(page);
                layout = page.createLayout(inflater,getActivity().getSupportFragmentManager());
                return layout;
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.TimeWordExercisename))) {
                // TimeWordExercise is the only page fed viewModel.getListO().
                TimeWordExercise page = new TimeWordExercise(getContext(),viewModel.getListO());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.KnowWithin10000Exercisename))) {
                KnowWithin10000Exercise page = new KnowWithin10000Exercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.ShapeIdentifyExercisename))) {
                ShapeIdentifyExercise page = new ShapeIdentifyExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.WordProblemExercisename1000))) {
                // WordProblemExercise2 receives range 100 and the same getListN() list as the
                // level 2 word problem page.
                WordProblemExercise2 page = new WordProblemExercise2(getContext(),100,viewModel.getListN());
                bindNextButton(page);
                return page.createView(inflater, getActivity().getSupportFragmentManager());
            } else {
                Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1exerciseType = " + exerciseType);
                return null;
            }
        } else if(viewModel.getLevel() == 4) {
            if (exerciseType.equals(getContext().getResources().getString(R.string.ContinuousDivisionExercisename))){
                ContinuousDivisionExercise page = new ContinuousDivisionExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MclDivExercisename1))){
                // The six MclDivExercisename keys map to OperatorKind MCL for 1 to 3 and DIV for 4
                // to 6, each paired with TEN_AND_THOUSANDS, DOUBLE_DIGIT and THREE_DIGITS in that
                // order.
                MclDivExercise page = new MclDivExercise(getContext(), ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.TEN_AND_THOUSANDS);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MclDivExercisename2))){
                MclDivExercise page = new MclDivExercise(getContext(), ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.DOUBLE_DIGIT);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MclDivExercisename3))){
                MclDivExercise page = new MclDivExercise(getContext(), ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.THREE_DIGITS);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.DateExercisename))) {
                DateExercise page = new DateExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MclDivExercisename4))){
                MclDivExercise page = new MclDivExercise(getContext(), ItemCatalog.OperatorKind.DIV, ItemCatalog.DigitCount.TEN_AND_THOUSANDS);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MclDivExercisename5))){
                MclDivExercise page = new MclDivExercise(getContext(), ItemCatalog.OperatorKind.DIV, ItemCatalog.DigitCount.DOUBLE_DIGIT);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MclDivExercisename6))){
                MclDivExercise page = new MclDivExercise(getContext(), ItemCatalog.OperatorKind.DIV, ItemCatalog.DigitCount.THREE_DIGITS);
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.TemplateExercisename))){
                TemplateExercise page = new TemplateExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.LengthExercisename2))){
                // LengthExercisename2 builds the same LengthExercise, with the same constructor,
                // as LengthExercisename does under level 1.
                LengthExercise page = new LengthExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.ShapeIdentifyExercisename2))){
                ShapeIdentifyExercise page = new ShapeIdentifyExercise(getContext());
                bindNextButton(page);
                return page.createLayout(inflater,getActivity().getSupportFragmentManager());
            }  else if (exerciseType.equals(getContext().getResources().getString(R.string.AreaCalcExercisename))) {
                AreaCalcExercise page = new AreaCalcExercise(getContext());
                bindNextButton(page);
                // AreaCalcExercise exposes its view through buildView.
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.FourMixedOperationsExercisename))){
                FourMixedOperationsExercise page = new FourMixedOperationsExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.WordProblemExercisename4_1))){
                // WordProblemExercisename4_1 and 4_2 share WordProblemExercise3 and differ only in
                // the fixed string passed to its constructor.
                WordProblemExercise3 page = new WordProblemExercise3(getContext(),"MQ");
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.WordProblemExercisename4_2))){
                WordProblemExercise3 page = new WordProblemExercise3(getContext(),"plant");
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.PeriodicShapeExercisename))){
                PeriodicShapeExercise page = new PeriodicShapeExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else {
                Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1exerciseType = " + exerciseType);
                return null;
            }
        } else if(viewModel.getLevel() == 5) {
            if (exerciseType.equals(getContext().getResources().getString(R.string.FourMixedOperationsExercisename2))){
                // Built exactly like the level 4 FourMixedOperationsExercise, only matched on the
                // FourMixedOperationsExercisename2 key.
                FourMixedOperationsExercise page = new FourMixedOperationsExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.AreaExercisename))) {
                AreaExercise page = new AreaExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.CompositeAreaExercisename))) {
                CompositeAreaExercise page = new CompositeAreaExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.StdWordProblemExercisename))) {
                StdWordProblemExercise page = new StdWordProblemExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MulDivExercisename_1))){
                // The six MulDivExercisename keys use OperatorKind MCL for 1 to 3 and DIV for 4 to
                // 6, each with its own MultiplicationPattern, and are built through buildView.
                MulDivExercise page = new MulDivExercise(getContext(), ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.TEN_AND_THOUSANDS_M_DOUBLE);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            }  else if (exerciseType.equals(getContext().getResources().getString(R.string.MulDivExercisename_2))){
                MulDivExercise page = new MulDivExercise(getContext(), ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.DOUBLE_M_DOUBLE);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MulDivExercisename_3))){
                MulDivExercise page = new MulDivExercise(getContext(), ItemCatalog.OperatorKind.MCL,  ItemCatalog.MultiplicationPattern.THREE_M_DOUBLE);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MulDivExercisename_4))){
                MulDivExercise page = new MulDivExercise(getContext(), ItemCatalog.OperatorKind.DIV, ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_TEN_AND_THOUSANDS);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MulDivExercisename_5))){
                MulDivExercise page = new MulDivExercise(getContext(), ItemCatalog.OperatorKind.DIV, ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_DOUBLE);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MulDivExercisename_6))){
                MulDivExercise page = new MulDivExercise(getContext(), ItemCatalog.OperatorKind.DIV, ItemCatalog.MultiplicationPattern.MULTI_D_DOUBLE);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.FractionExercisename))) {
                // The argument is level plus one, which is 6 in this block.
                FractionExercise page = new FractionExercise(getContext(), viewModel.getLevel() + 1);
                bindNextButton(page);
                return page.buildView(inflater,getActivity().getSupportFragmentManager());
            }  else if (exerciseType.equals(getContext().getResources().getString(R.string.CalculatorExercisename))){
                CalculatorExercise page = new CalculatorExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.PerimeterAreaExercisename1))){
                // The page receives the very localized string it was matched on, so both
                // PerimeterAreaExercise keys share one class.
                PerimeterAreaExercise page = new PerimeterAreaExercise(getContext(),getContext().getResources().getString(R.string.PerimeterAreaExercisename1));
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.PerimeterAreaExercisename2))){
                PerimeterAreaExercise page = new PerimeterAreaExercise(getContext(),getContext().getResources().getString(R.string.PerimeterAreaExercisename2));
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.MixedOperationsExercisename))){
                MixedOperationsExercise page = new MixedOperationsExercise(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else if (exerciseType.equals(getContext().getResources().getString(R.string.WordProblemExercisename4_3))){
                WordProblemExercise4 page = new WordProblemExercise4(getContext());
                bindNextButton(page);
                return page.createView(inflater,getActivity().getSupportFragmentManager());
            } else{
                Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1exerciseType = " + exerciseType);
                return null;
            }
        } else {
            // Reached for any level other than 0 to 5; level 7 logs "GradeStep = 71" because the
            // trailing "1" is appended with no separator.
            Log.e(TAG,"GradeStep = " + viewModel.getLevel() + "1");
            return null;
        }
    }

    /**
     * Shortens long names for the header: anything longer than 10 characters keeps its first 10
     * and gains "……", so a 12-character name shows as 10 characters plus the ellipsis, while a
     * 10-character name is shown unchanged. Length counts UTF-16 units, as String.length does.
     */
    public final void showExerciseName(String exerciseType) {
        String showName;
        if (exerciseType.length() > 10) {
            showName = exerciseType.substring(0, 10) + "……";
        } else {
            showName = exerciseType;
        }
        titleView.setText(showName);
    }

    /**
     * The lambda captures this fragment, so the page keeps a reference to it and each next click
     * advances this dialog's own session.
     */
    public void bindNextButton(ExerciseBase exerciseBase) {
        exerciseBase.setOnNextClickListener(()->showNextExercise());
    }

    /**
     * Prepares the whole session before any view exists; Android calls onCreate ahead of
     * onCreateView, which relies on viewModel and exerciseList being filled here. A recreated
     * fragment is a new instance and runs this again, building a fresh, newly shuffled list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置 DialogFragment 的样式为普通样式，主题为 Material Light 主题
        int style = DialogFragment.STYLE_NORMAL;
        // The theme is passed to setStyle together with STYLE_NORMAL, which must happen in
        // onCreate, before the dialog is created.
        int theme = android.R.style.ThemeOverlay_Material_Light;
        setStyle(style, theme);

        // ViewModelProvider with the activity as owner returns the activity-scoped instance, so
        // the items and level match what the host activity stored there.
        viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);
        // Both lists start with the same items; only exerciseList is padded and shuffled, leaving
        // allExerciseTypes as an unchanged pool.
        allExerciseTypes.addAll(viewModel.getItems());
        exerciseList.addAll(viewModel.getItems());
        // 不足一轮的题数时，从全部题型中随机补足
        int n = viewModel.getSessionSize() - exerciseList.size();
        for (int i = 0; i < n; i++) {
            // Picks are made with replacement, so one type can appear several times; with an empty
            // pool and n above 0, nextInt(0) throws IllegalArgumentException.
            int randomInt = new Random().nextInt(allExerciseTypes.size());
            String randomType = (String) allExerciseTypes.get(randomInt);
            exerciseList.add(randomType);
        }
        // Diagnostics only, logged at error level although nothing failed.
        Log.e(TAG,"exerciseList before shuffle:" + exerciseList + "size = " + exerciseList.size());
        // Shuffling mixes the original items in with the padding, so each item from the view model
        // still appears at least once but in a random position.
        Collections.shuffle(exerciseList);
        Log.e(TAG,"exerciseList shuffle:" + exerciseList);
    }

    /**
     * Inflates the dialog layout, binds header views and attaches the page for entry 0;
     * currentIndex is 0 at this point, matching that page.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container; the DialogFragment places the
        // returned view itself.
        rootView = inflater.inflate(R.layout.common_position_dialog_rb, container, false);

        // Stored so that later pages, built from click callbacks, use the same inflater.
        this.inflater = inflater;
        headerLayout = rootView.findViewById(R.id.headerlay);
        counterView = rootView.findViewById(R.id.exercise_counter);
        titleView = rootView.findViewById(R.id.title_text);
        // The header color comes from a resource id supplied by the view model; getColor with a
        // null theme resolves it without theme attributes.
        titleView.setBackgroundColor(getContext().getResources().getColor(viewModel.getBaseColorResValue(), null));
        exerciseContainer = rootView.findViewById(R.id.exercise_layout);
        // Also sets the title to the first entry's name and binds its next callback, starting the
        // chain that showNextExercise continues.
        currentExerciseView = createExerciseView(inflater, 0);
        // When no page matches, the dialog still opens but shows only the header.
        if (currentExerciseView != null) {
            exerciseContainer.addView(currentExerciseView);
        }

        return rootView;
    }

    /**
     * Runs for every dismissal, including the one from showNextExercise after the last page, and
     * forwards it to the registered listener only when one is set.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Adjusts the window in onStart because the dialog and its window exist by then; requireDialog
     * throws IllegalStateException if this fragment is shown without a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        window = requireDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.background_light);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity and a width equal to the screen's pixel width make the dialog a
        // full-width panel along the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // The edited attributes take effect only once written back with setAttributes.
        window.setAttributes(layoutParams);
    }

    /**
     * May be called before or after showing, as long as it is before dismissal; a later call
     * replaces the earlier listener and null turns forwarding off.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }
}
