/*
 * Builds a printable worksheet for a RecyclerView. The constructor reads the view model's level (0
 * to 5) and checks a fixed set of topic string resources for that level against topicKeys. For
 * each selected topic it fills one question list held in a field. Each adapter item is a
 * comma-separated string of topic names; onBindViewHolder splits it, inflates one section per name
 * and hands the section to a bind method. That method sets a numbered heading and attaches a
 * nested RecyclerView whose print adapter reads the matching field list. Binding only reads lists
 * the constructor already filled, so rebinding after setAnswerMode changes how the questions are
 * shown, not which questions appear.
 */
package com.quateno.babymaths.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.GeneralEquation;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.AreaCalcExercise;
import com.quateno.babymaths.exercise.AreaExercise;
import com.quateno.babymaths.exercise.CalculatorExercise;
import com.quateno.babymaths.exercise.ClockExercise;
import com.quateno.babymaths.exercise.CompositeAreaExercise;
import com.quateno.babymaths.exercise.CountWallExercise;
import com.quateno.babymaths.exercise.FillBlankExercise;
import com.quateno.babymaths.exercise.MoneyComparisonExercise;
import com.quateno.babymaths.exercise.ContinuousDivisionExercise;
import com.quateno.babymaths.exercise.FourMixedOperationsExercise;
import com.quateno.babymaths.exercise.StdWordProblemExercise;
import com.quateno.babymaths.exercise.MclDivExercise;
import com.quateno.babymaths.exercise.MixedOperationsExercise;
import com.quateno.babymaths.exercise.CompareNumbersExercise;
import com.quateno.babymaths.exercise.MulDivExercise;
import com.quateno.babymaths.exercise.FractionExercise;
import com.quateno.babymaths.exercise.EquationExercise;
import com.quateno.babymaths.exercise.ThanAndEqualExercise;
import com.quateno.babymaths.exercise.TimeWordExercise;
import com.quateno.babymaths.exercise.MultiplicationTableExercise;
import com.quateno.babymaths.exercise.TimeComparisonExercise;
import com.quateno.babymaths.exercise.MultiplicationExercise;
import com.quateno.babymaths.exercise.TemplateExercise;
import com.quateno.babymaths.exercise.DivisionRemainderExercise;
import com.quateno.babymaths.exercise.KnowWithin10000Exercise;
import com.quateno.babymaths.exercise.OddEvenExercise;
import com.quateno.babymaths.exercise.PerimeterAreaExercise;
import com.quateno.babymaths.exercise.WordProblemExercise3;
import com.quateno.babymaths.exercise.DateExercise;
import com.quateno.babymaths.exercise.PeriodicShapeExercise;
import com.quateno.babymaths.exercise.LengthExercise;
import com.quateno.babymaths.exercise.WordProblemExercise4;
import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.printAdapter.AnswerPrintAdapter;
import com.quateno.babymaths.printAdapter.BlankPrintAdapter;
import com.quateno.babymaths.printAdapter.ChoicePrintAdapter;
import com.quateno.babymaths.printAdapter.ColorChoiceAdapter;
import com.quateno.babymaths.printAdapter.ColoredEquationAdapter;
import com.quateno.babymaths.printAdapter.ColumnPrintAdapter;
import com.quateno.babymaths.printAdapter.ExerciseDetailAdapter;
import com.quateno.babymaths.printAdapter.FillBlankAdapter;
import com.quateno.babymaths.printAdapter.FormulaAdapter;
import com.quateno.babymaths.printAdapter.GridPrintAdapter;
import com.quateno.babymaths.printAdapter.GridQuestionAdapter;
import com.quateno.babymaths.printAdapter.GroupPrintAdapter;
import com.quateno.babymaths.printAdapter.HighlightEquationAdapter;
import com.quateno.babymaths.printAdapter.MoneyAngleAdapter;
import com.quateno.babymaths.printAdapter.NestedGridAdapter;
import com.quateno.babymaths.printAdapter.PlainEquationAdapter;
import com.quateno.babymaths.printAdapter.PrintClockAdapter;
import com.quateno.babymaths.printAdapter.PrintColumnAdapter;
import com.quateno.babymaths.printAdapter.PrintFormulaAdapter;
import com.quateno.babymaths.printAdapter.PrintGridAdapter;
import com.quateno.babymaths.printAdapter.PrintListAdapter;
import com.quateno.babymaths.printAdapter.PrintQuestionAdapter;
import com.quateno.babymaths.printAdapter.ProblemPrintAdapter;
import com.quateno.babymaths.printAdapter.TextAnswerAdapter;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import model.ListCopier;

import java.util.ArrayList;
import java.util.Random;

/**
 * Outer adapter with one row per element of items, each row a vertical stack of topic sections.
 * The list fields are state shared between the fill methods run from the constructor and the bind
 * methods run during binding. A list filled under one level must be the one read by the bind
 * method that the same level dispatches to.
 */
public class ExerciseListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Log tag for every Log.e call in this adapter, including the per-question logs written while
     * questions are generated.
     */
    public static final String TAG = "l0";
    /**
     * Row data. onBindViewHolder casts each element to String and splits it on commas into topic
     * names, so an element that is not a String fails the cast at bind time.
     */
    public ArrayList items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * 0 gives the question sheet. Any other value makes onBindViewHolder add the answer suffix to
     * the row heading, and every nested print adapter receives the value unchanged.
     */
    public int answerMode = 0;
    /**
     * One generator shared by every fill method that draws at random. bindScoreSection also passes
     * it to ColorChoiceAdapter, so that adapter draws from the same sequence.
     */
    public Random random = new Random();
    /**
     * Overwritten at the start of each onBindViewHolder call with the position being bound, then
     * used to fetch that row's string.
     */
    public int position = 0;
    /**
     * Filled by fillMoneyEquations at levels 0 to 3, with upper limits of 20, 100, 100 and 1000.
     * bindAdditionSection shows it.
     */
    public ArrayList addSubtractList = new ArrayList();
    /**
     * Three fillGeneralEquations questions, within 20 at level 0 and within 100 at levels 1 and 2.
     * bindWordProblem shows them.
     */
    public ArrayList wordProblems = new ArrayList();
    /**
     * Level-0 wall models from fillWallModels, shown three to a row by bindWallCount.
     */
    public ArrayList wallCountItems = new ArrayList();
    /**
     * Filled by fillCompareNumbers at levels 0, 1 and 3 with limits 20, 100 and 1000.
     * bindCompareFill shows it at each of those levels.
     */
    public ArrayList compareFillItems = new ArrayList();
    /**
     * Level-1 ThanAndEqualExercise questions, shown by bindMaxFillSection.
     */
    public ArrayList maxFillItems = new ArrayList();
    /**
     * Level-1 money comparisons from fillRmbEquations, shown by bindCompareSection through
     * MoneyAngleAdapter.
     */
    public ArrayList moneyItems = new ArrayList();
    /**
     * Filled by fillLengthExercises at levels 1 and 4, which pick different unit-conversion sets.
     * bindLengthSection shows it at both levels.
     */
    public ArrayList lengthItems = new ArrayList();
    /**
     * ClockTime questions from fillMixedOperations at levels 1 and 3, shown by bindClockSection.
     */
    public ArrayList clockItems = new ArrayList();
    public ArrayList equationFillItems = new ArrayList();
    public ArrayList tableCalcItems = new ArrayList();
    public ArrayList divisionItems = new ArrayList();
    public ArrayList mixedAddMulItems = new ArrayList();
    /**
     * Filled by fillTimesDivideMix at level 2 and by fillOperatorMix at level 3.
     * bindMulDivWordProblem reads it at level 2 and bindWordProblemSection at level 3. Only one
     * level runs per construction, so the list holds one level's questions.
     */
    public ArrayList divisionWordItems = new ArrayList();
    public ArrayList oddEvenItems = new ArrayList();
    public ArrayList mulTwentyTenItems = new ArrayList();
    public ArrayList timeConversionItems = new ArrayList();
    public ArrayList numberCompareItems = new ArrayList();
    public ArrayList timeWordItems = new ArrayList();
    public ArrayList chainItems = new ArrayList();
    public ArrayList oneDigitMulDivItems = new ArrayList();
    /**
     * This list and the next five (through divThreeDigitsItems) are filled at level 4 by
     * fillMclDivWithKinds, one per operator and digit-count pair. getListForTitle finds them again
     * from the section name.
     */
    public ArrayList mclTenThousandsItems = new ArrayList();
    public ArrayList mclDoubleDigitItems = new ArrayList();
    public ArrayList mclThreeDigitsItems = new ArrayList();

    public ArrayList divTenThousandsItems = new ArrayList();
    public ArrayList divDoubleDigitItems = new ArrayList();
    public ArrayList divThreeDigitsItems = new ArrayList();
    /**
     * First three DateExercise questions, filled at level 4 and shown by bindDateSection.
     */
    public ArrayList dateItems = new ArrayList();
    /**
     * Filled by fillCalcExercises at both level 4 and level 5 under different topic resources.
     * bindMixedSection shows it.
     */
    public ArrayList mixedOperationItems = new ArrayList();
    /**
     * Level-4 mix of area, template and plant questions from fillSolveProblems, shown by
     * bindSolveProblem.
     */
    public ArrayList solveProblemItems = new ArrayList();
    public ArrayList namedItems = new ArrayList();
    public ArrayList namedWordItems = new ArrayList();
    public ArrayList rmbItems = new ArrayList();
    public ArrayList wordItems = new ArrayList();
    public ArrayList periodItems = new ArrayList();
    public ArrayList areaItems = new ArrayList();
    public ArrayList areaCalcItems = new ArrayList();
    public ArrayList twoDigitDivItems = new ArrayList();

    /**
     * This list and the next five (through multiDDoubleItems) are filled at level 5 by
     * fillMulDivWithKinds, one per operator and multiplication pattern. getListForTitle maps the
     * section name back to them as well.
     */
    public ArrayList tenThousandMDoubleItems = new ArrayList();
    public ArrayList doubleMDoubleItems = new ArrayList();
    public ArrayList threeMDoubleItems = new ArrayList();
    public ArrayList doubleThreeDTenThousandsItems = new ArrayList();
    public ArrayList doubleThreeDDoubleItems = new ArrayList();
    public ArrayList multiDDoubleItems = new ArrayList();
    public ArrayList mixedOperationItems2 = new ArrayList();
    public ArrayList calculatorItems = new ArrayList();
    /**
     * Level-5 eight-slot mix from fillCalculationMix. It is keyed by the same topic resource as
     * solveProblemItems at level 4 and shown by bindSolveSection.
     */
    public ArrayList solveProblemItems2 = new ArrayList();
    /**
     * wallItems1 to wallItems4 hold the four level-5 word-problem sets from fillStdWordProblems,
     * fillPerimeterItemsAlt, fillPerimeterItems and fillWordProblemSet. getListForSectionTitle
     * finds them by section name.
     */
    public ArrayList wallItems1 = new ArrayList();
    public ArrayList wallItems2 = new ArrayList();
    public ArrayList wallItems3 = new ArrayList();
    public ArrayList wallItems4 = new ArrayList();
    public ArrayList fractionItems = new ArrayList();


    /**
     * Names of the selected topics as resolved string resources. hasTopic tests membership and
     * indexOfTopic turns a name into its 1-based heading number, so the order of this list decides
     * how sections are numbered.
     */
    public ArrayList topicKeys;

    /**
     * Row heading text. onBindViewHolder adds the answer suffix to it when answerMode is not 0.
     */
    public String title;
    /**
     * Supplies the level that drives both generation and dispatch, plus the template lists passed
     * to fillGeneralEquations and fillTimeWordsList.
     */
    public WordProblemViewModel viewModel;

    /**
     * Stores the arguments, then fills only the lists of topics that are selected and belong to
     * the current level, so every other list stays empty. Several fill methods cast the context to
     * Activity, and fillLengthExercises casts it to ViewModelStoreOwner, so the context has to be
     * an activity that satisfies both.
     */
    public ExerciseListAdapter(Context context, ArrayList items, int answerMode, WordProblemViewModel viewModel, String title, ArrayList topicKeys) {
        this.context = context;
        
        // The one inflater used for the row layout in onCreateViewHolder and for every section
        // layout in onBindViewHolder.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.topicKeys = topicKeys;
        this.answerMode = answerMode;
        this.viewModel = viewModel;
        this.title = title;

        // Generate the questions of every selected topic for the current level
        if (viewModel.getLevel() == 0) {
            // Each check resolves a string resource and looks for it in topicKeys. The numbers
            // after the list are the question count and the upper limit, so this call asks for 10
            // add/subtract questions within 20.
            if (hasTopic(2131886110)) {
                fillMoneyEquations(addSubtractList, 10, 20);
            }
            if (hasTopic(2131886381)) {
                // Three word problems within 20, each generator taking the view model's list M.
                fillGeneralEquations(wordProblems, 3, 20);
            }
            if (hasTopic(2131886319)) {
                // Asks for three wall models. fillWallModels builds one CountWallExercise per
                // iteration and ignores the limit of 20.
                fillWallModels(wallCountItems, 3, 20);
            }
            if (hasTopic(2131886369)) {
                // Ten number comparisons within 20. The limit is passed to both the exercise and
                // each comparison.
                fillCompareNumbers(compareFillItems, 10, 20);
            }

        } else if (viewModel.getLevel() == 1) {
            // Level 1 raises the limits to 100. The addition and word-problem topics here are
            // matched through other resources than at level 0, and level 2 reuses the same
            // resources.
            if (hasTopic(2131886108)) {
                fillMoneyEquations(addSubtractList, 10, 100);
            }
            if (hasTopic(2131886380)) {
                fillGeneralEquations(wordProblems, 3, 100);
            }
            if (hasTopic(2131886142)) {
                fillCompareNumbers(compareFillItems, 10, 100);
            }
            if (hasTopic(2131886140)) {
                // fillComparisonEquations uses only the count of 10; each ThanAndEqualQuestion is
                // built without the limit.
                fillComparisonEquations(maxFillItems, 10, 20);
            }
            if (hasTopic(2131886201)) {
                // Ten money comparisons; fillRmbEquations does not hand the limit of 100 to
                // MoneyEquation.
                fillRmbEquations(moneyItems, 10, 100);
            }
            if (hasTopic(2131886206)) {
                // At level 1 fillLengthExercises computes the 1-based level 2 and draws from the
                // centimetre/millimetre and metre/centimetre conversions.
                fillLengthExercises(lengthItems, 10, 100);
            }
            if (hasTopic(2131886196)) {
                // The clock topic goes through fillMixedOperations, which fills clockItems with
                // three ClockTime questions for the 1-based level 2.
                fillMixedOperations(clockItems, 3, 100);
            }

        } else if (viewModel.getLevel() == 2) {
            // Level 2 repeats the level-1 addition and word-problem resources with the same counts
            // and limits.
            if (hasTopic(2131886108)) {
                fillMoneyEquations(addSubtractList, 10, 100);
            }
            if (hasTopic(2131886380)) {
                fillGeneralEquations(wordProblems, 3, 100);
            }
            if (hasTopic(2131886173)) {
                // FillBlankQuestion objects for the equation fill-in section. Only the count of 10
                // is used.
                fillAreaEquations(equationFillItems, 10, 100);
            }
            if (hasTopic(2131886314)) {
                // Ten multiplication-table questions. fillMultTable takes the limit but does not
                // use it.
                fillMultTable(tableCalcItems, 10, 100);
            }
            if (hasTopic(2131886154)) {
                // Ten DivisionRemainderExercise equations go into divisionItems, which
                // bindDivisionCalcSection shows.
                fillMultiplyEquations(divisionItems, 10, 100);
            }
            if (hasTopic(2131886313)) {
                // Ten EquationExercise equations go into mixedAddMulItems, which
                // bindMixedAddMulSection shows.
                fillEquations(mixedAddMulItems, 10, 100);
            }
            if (hasTopic(2131886382)) {
                // Three multiply-based word problems. The ranges inside fillTimesDivideMix are
                // fixed at 100 and 10, so the limit passed here does not take part.
                fillTimesDivideMix(divisionWordItems, 3, 100);
            }
            if (hasTopic(2131886321)) {
                // fillOddEvenNumbers builds three questions for indices 0 to 2 with the exercise
                // bounded by 100.
                fillOddEvenNumbers(oddEvenItems, 3, 100);
            }

        } else if (viewModel.getLevel() == 3) {
            // Level 3 starts with ten MultiplicationExercise equations.
            if (hasTopic(2131886312)) {
                fillMultiplication(mulTwentyTenItems, 10);
            }
            if (hasTopic(2131886204)) {
                // Three clock questions, this time for the 1-based level 4. The limit of 10 is not
                // used.
                fillMixedOperations(clockItems, 3, 10);
            }
            if (hasTopic(2131886192)) {
                // Ten TimeComparison questions go into timeConversionItems, which
                // bindTimeConversionSection shows.
                fillRandomLengths(timeConversionItems, 10);
            }
            if (hasTopic(2131886141)) {
                fillCompareNumbers(compareFillItems, 10, 1000);
            }
            // Addition and subtraction within 1000, into the same list the lower levels use.
            if (hasTopic(2131886109)) {
                fillMoneyEquations(addSubtractList, 10, 1000);
            }
            if (hasTopic(2131886203)) {
                // Ten KnowWithin10000Exercise number comparisons, shown by bindNumberSection.
                fillKnowWithin10000(numberCompareItems, 10);
            }
            if (hasTopic(2131886137)) {
                // Draws three distinct time word-problem templates, which the view model's list O
                // seeds.
                fillTimeWordsList(timeWordItems, 3);
            }
            if (hasTopic(2131886377)) {
                // Level-3 word problems also land in divisionWordItems. Since levels are
                // exclusive, this list never holds level-2 questions at the same time.
                fillOperatorMix(divisionWordItems, 3);
            }

        } else if (viewModel.getLevel() == 4) {
            if (hasTopic(2131886272)) {
                // Level 4 starts with ten continuous-division chains.
                fillContinuousDivision(chainItems, 10);
            }
            if (hasTopic(2131886273)) {
                // fillMclDivEquations runs exactly ten draws with a random operator and digit
                // count, whatever count is given.
                fillMclDivEquations(oneDigitMulDivItems, 10);
            }
            if (hasTopic(2131886202)) {
                // Takes up to the first three date questions in stored order.
                fillDateItems(dateItems, 3);
            }
            if (hasTopic(2131886200)) {
                // At level 4 fillLengthExercises computes the 1-based level 5 and draws from four
                // unit conversions.
                fillLengthExercises(lengthItems, 10, 100);
            }
            if (hasTopic(2131886174)) {
                fillCalcExercises(mixedOperationItems, 10);
            }
            if (hasTopic(2131886362)) {
                // Two questions from each of three sources. This call clears solveProblemItems
                // first.
                fillSolveProblems(solveProblemItems, 6);
            }
            if (hasTopic(2131886378)) {
                // fillMqProblems takes every MQ template once, in random order. The 2 passed here
                // does not take part.
                fillMqProblems(wordItems, 2);
            }
            if (hasTopic(2131886333)) {
                // Adds a single PeriodicShapeExercise object, not a list of questions.
                fillPeriodicShapes(periodItems, 1);
            }
            if (hasTopic(2131886360)) {
                // Six operator and digit-count pairs, each into its own list. Each section later
                // finds its list by name through getListForTitle.
                fillMclDivWithKinds(mclTenThousandsItems, 10, ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.TEN_AND_THOUSANDS);
            }
            if (hasTopic(2131886359)) {
                fillMclDivWithKinds(mclDoubleDigitItems, 10, ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.DOUBLE_DIGIT);
            }
            if (hasTopic(2131886361)) {
                fillMclDivWithKinds(mclThreeDigitsItems, 10, ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.THREE_DIGITS);
            }

            if (hasTopic(2131886357)) {
                fillMclDivWithKinds(divTenThousandsItems, 10, ItemCatalog.OperatorKind.DIV, ItemCatalog.DigitCount.TEN_AND_THOUSANDS);
            }
            if (hasTopic(2131886356)) {
                fillMclDivWithKinds(divDoubleDigitItems, 10, ItemCatalog.OperatorKind.DIV, ItemCatalog.DigitCount.DOUBLE_DIGIT);
            }
            if (hasTopic(2131886358)) {
                fillMclDivWithKinds(divThreeDigitsItems, 10, ItemCatalog.OperatorKind.DIV, ItemCatalog.DigitCount.THREE_DIGITS);
            }

            if (hasTopic(2131886120)) {
                // Uses every AreaCalcExercise template once, in random order.
                fillHundredsCalc(namedItems, 2);
            }

            if (hasTopic(2131886152)) {
                // Uses every TemplateExercise template once, in random order.
                fillPlantCalc(namedWordItems, 2);
            }

            // Uses every plant template of WordProblemExercise3 once, in random order.
            if (hasTopic(2131886335)) {
                fillPlantProblems(rmbItems, 2);
            }


        } else if (viewModel.getLevel() == 5) {
            // Level 5 refills mixedOperationItems with fillCalcExercises under a level-5 topic
            // resource.
            if (hasTopic(2131886344)) {
                fillCalcExercises(mixedOperationItems, 10);
            }
            if (hasTopic(2131886197)) {
                // Ten AreaExercise questions, each using either the decimetre/centimetre or the
                // metre/decimetre conversion. The limit of 100 is not used.
                fillMclEquations(areaItems, 10, 100);
            }
            if (hasTopic(2131886121)) {
                // One composite-area problem.
                fillCalcSecondaryDigits(areaCalcItems, 1);
            }
            if (hasTopic(2131886274)) {
                // fillMulDivEquations2 makes ten multiplication or division questions, each with a
                // pattern drawn from a fixed set.
                fillMulDivEquations2(twoDigitDivItems, 10);
            }
            if (hasTopic(2131886175)) {
                fillMixedGroups(mixedOperationItems2, 10);
            }
            if (hasTopic(2131886362)) {
                // The same topic resource that feeds fillSolveProblems at level 4 feeds
                // fillCalculationMix here. That method clears solveProblemItems2 and fills it from
                // four sources.
                fillCalculationMix(solveProblemItems2, 8);
            }
            if (hasTopic(2131886128)) {
                fillCalculatorOperations(calculatorItems, 4);
            }
            if (hasTopic(2131886198)) {
                fillFractions(fractionItems, 4);
            }


            if (hasTopic(2131886363)) {
                // These four word-problem sets each take the whole of their source in random
                // order. The counts passed here are not read.
                fillStdWordProblems(wallItems1, 3);
            }
            if (hasTopic(2131886331)) {
                fillPerimeterItemsAlt(wallItems2, 3);
            }
            if (hasTopic(2131886332)) {
                fillPerimeterItems(wallItems3, 3);
            }
            if (hasTopic(2131886379)) {
                fillWordProblemSet(wallItems4, 4);
            }

            // Six operator and multiplication-pattern pairs, each into its own list, looked up
            // later by name through getListForTitle.
            if (hasTopic(2131886157)) {
                fillMulDivWithKinds(tenThousandMDoubleItems, 10, ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.TEN_AND_THOUSANDS_M_DOUBLE);
            }
            if (hasTopic(2131886156)) {
                fillMulDivWithKinds(doubleMDoubleItems, 10, ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.DOUBLE_M_DOUBLE);
            }
            if (hasTopic(2131886158)) {
                fillMulDivWithKinds(threeMDoubleItems, 10, ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.THREE_M_DOUBLE);
            }

            if (hasTopic(2131886160)) {
                fillMulDivWithKinds(doubleThreeDTenThousandsItems, 10, ItemCatalog.OperatorKind.DIV, ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_TEN_AND_THOUSANDS);
            }
            if (hasTopic(2131886159)) {
                fillMulDivWithKinds(doubleThreeDDoubleItems, 10, ItemCatalog.OperatorKind.DIV, ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_DOUBLE);
            }
            if (hasTopic(2131886311)) {
                fillMulDivWithKinds(multiDDoubleItems, 10, ItemCatalog.OperatorKind.DIV, ItemCatalog.MultiplicationPattern.MULTI_D_DOUBLE);
            }

        }

    }
    /**
     * Accepts a listener but stores nothing. Row clicks go to onClick instead.
     */
    public void setOnItemClickListener(ExerciseListAdapter.OnItemClickListener listener) {
    }

    /**
     * Keeps the RecyclerView so onClick can turn a clicked row view into its adapter position.
     * onClick therefore relies on this having run first.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
    @Override
    public void onClick(View v) {
        // Only logs the clicked row's adapter position; no other action follows.
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + itemPosition);
    }


    /**
     * Inflates the row layout with parent so it gets matching layout params, but does not attach
     * it because RecyclerView attaches rows itself. Every row routes its clicks to this adapter's
     * onClick.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131493061, parent, false);
        view.setOnClickListener(this);

        return new ItemViewHolder(view);
    }
    public RecyclerView recyclerView;

    /**
     * Every bind method follows this pattern: write the heading as index, the enumeration comma
     * and a name into the section's title view, give recyclerViewNested a layout manager, then
     * attach a print adapter over one field list. Index 2 gives a heading starting "2、", and an
     * unselected topic gets index 0.
     */
    public void bindAdditionSection(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "加减法");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        // Two questions per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The nested adapter holds the shared list itself. Filling the list later would need a
        // notify call on that nested adapter to show up.
        PrintListAdapter adapter = new PrintListAdapter(context, addSubtractList, answerMode);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Single-column list with one word problem per row, reading wordProblems.
     */
    public void bindWordProblem(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "应用题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, wordProblems, answerMode);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Same layout and adapter as bindMulDivWordProblem over divisionWordItems, with the plain
     * word-problem heading. The level-3 dispatch uses this one.
     */
    public void bindWordProblemSection(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "应用题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, divisionWordItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Three wall models per row, drawn by PrintFormulaAdapter.
     */
    public void bindWallCount(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "数墙");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintFormulaAdapter adapter = new PrintFormulaAdapter(context, wallCountItems, answerMode);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Two-column grid of the level-1 comparison questions, drawn by PrintGridAdapter.
     */
    public void bindMaxFillSection(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "最大可以填几？");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintGridAdapter adapter = new PrintGridAdapter(context, maxFillItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shared by levels 0, 1 and 3. Each level filled compareFillItems with its own limit, so the
     * same heading covers different ranges.
     */
    public void bindCompareFill(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "填写 < ,> 和 = ");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        TextAnswerAdapter adapter = new TextAnswerAdapter(context, compareFillItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Money comparisons in two columns, drawn by MoneyAngleAdapter.
     */
    public void bindCompareSection(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识人民币，填写数字或 < , > , =");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        MoneyAngleAdapter adapter = new MoneyAngleAdapter(context, moneyItems, answerMode);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Length questions in two columns. It serves both the level-1 and the level-4 length topics.
     */
    public void bindLengthSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识长度，填写数字或 < , > , =");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ExerciseDetailAdapter adapter = new ExerciseDetailAdapter(context, lengthItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Three clock faces per row. Levels 1 and 3 both dispatch here.
     */
    public void bindClockSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识钟表，填写对应时间");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintClockAdapter adapter = new PrintClockAdapter(context, clockItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Equation fill-in questions in two columns, drawn by ColoredEquationAdapter.
     */
    public void bindEquationFill(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "等式填空");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ColoredEquationAdapter adapter = new ColoredEquationAdapter(context, equationFillItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Multiplication-table questions in two columns, drawn by HighlightEquationAdapter.
     */
    public void bindMulTableSection(Context context, LinearLayout view, int index) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "乘法口诀表计算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        HighlightEquationAdapter adapter = new HighlightEquationAdapter(context, tableCalcItems, answerMode);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Division questions in two columns, drawn by PlainEquationAdapter.
     */
    public void bindDivisionCalcSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "除法计算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PlainEquationAdapter adapter = new PlainEquationAdapter(context, divisionItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mixed multiply-and-add questions in two columns, drawn by FillBlankAdapter.
     */
    public void bindMixedAddMulSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "乘法与加法混合计算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        FillBlankAdapter adapter = new FillBlankAdapter(context, mixedAddMulItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Level-2 route to divisionWordItems, in a single-column question list.
     */
    public void bindMulDivWordProblem(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "乘除法应用题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, divisionWordItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Three odd/even questions in three columns, drawn by NestedGridAdapter.
     */
    public void bindOddEvenSquare(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "奇数、偶数 与平方数");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        NestedGridAdapter adapter = new NestedGridAdapter(context, oddEvenItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the level-3 MultiplicationExercise list two per row, drawn by ColumnPrintAdapter.
     */
    public void bindAreaComparisonSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "20以内数×10以内数");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ColumnPrintAdapter adapter = new ColumnPrintAdapter(context, mulTwentyTenItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Time-comparison questions in two columns, drawn by FormulaAdapter.
     */
    public void bindTimeConversionSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "时间换算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        FormulaAdapter adapter = new FormulaAdapter(context, timeConversionItems, answerMode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Level-3 number-comparison questions in two columns, drawn by ChoicePrintAdapter.
     */
    public void bindNumberSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识和比较万以内的数");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ChoicePrintAdapter adapter = new ChoicePrintAdapter(context, numberCompareItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fraction questions in two columns. Unlike the other sections, it passes the shared random to
     * the nested adapter along with the list.
     */
    public void bindScoreSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识分数");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ColorChoiceAdapter adapter = new ColorChoiceAdapter(context, fractionItems, random, answerMode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Time word problems in a single-column list.
     */
    public void bindTimeWordProblem(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "时间应用题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, timeWordItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Continuous-division chains in two columns, drawn by BlankPrintAdapter.
     */
    public void bindChainMulDiv(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "连乘连除");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        BlankPrintAdapter adapter = new BlankPrintAdapter(context, chainItems, answerMode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Level-4 one-digit multiply/divide items in two columns, drawn by ColumnPrintAdapter.
     */
    public void bindSingleDigitDivSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "一位数的乘除法");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ColumnPrintAdapter adapter = new ColumnPrintAdapter(context, oneDigitMulDivItems, answerMode);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Level-5 multiply/divide items from fillMulDivEquations2, drawn by ColumnPrintAdapter.
     */
    public void bindTwoDigitDivSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "两位数的乘除法");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ColumnPrintAdapter adapter = new ColumnPrintAdapter(context, twoDigitDivItems, answerMode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Date questions one per row, drawn by AnswerPrintAdapter.
     */
    public void bindDateSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识年月日");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        AnswerPrintAdapter adapter = new AnswerPrintAdapter(context, dateItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads mixedOperationItems, so the level-4 and level-5 mixed topics both end up here.
     */
    public void bindMixedSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "混合运算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ProblemPrintAdapter adapter = new ProblemPrintAdapter(context, mixedOperationItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same layout as bindMixedSection but reads mixedOperationItems2, filled at level 5 by
     * fillMixedGroups.
     */
    public void bindMixedSection2(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "混合运算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ProblemPrintAdapter adapter = new ProblemPrintAdapter(context, mixedOperationItems2, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The heading is the topic name passed in rather than a fixed string.
     */
    public void bindNamedSection(Context context, LinearLayout view, int index, String title) {
        TextView titleView = view.findViewById(com.huawei.jmessage.R.id.title);
        titleView.setText(index + "、" + title);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, namedItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Like bindNamedSection, but over namedWordItems from fillPlantCalc.
     */
    public void bindNamedWordSection(Context context, LinearLayout view, int index, String title) {
        TextView titleView = view.findViewById(com.huawei.jmessage.R.id.title);
        titleView.setText(index + "、" + title);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, namedWordItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Like bindNamedSection, but over rmbItems from fillPlantProblems.
     */
    public void bindRmbSection(Context context, LinearLayout view, int index, String title) {
        TextView titleView = view.findViewById(com.huawei.jmessage.R.id.title);
        titleView.setText(index + "、" + title);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, rmbItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Level-4 solving section over solveProblemItems.
     */
    public void bindSolveProblem(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "解决问题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, solveProblemItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Level-5 solving section over solveProblemItems2. It has the same heading as
     * bindSolveProblem.
     */
    public void bindSolveSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "解决问题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, solveProblemItems2, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The MQ problem sets in a single column, drawn by GroupPrintAdapter.
     */
    public void bindWordSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "应用题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        GroupPrintAdapter adapter = new GroupPrintAdapter(context, wordItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The single periodic-shape exercise in a single column, drawn by GridPrintAdapter.
     */
    public void bindPeriodProblem(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "周期问题");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        GridPrintAdapter adapter = new GridPrintAdapter(context, periodItems, answerMode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * AreaExercise questions in two columns, drawn by PrintColumnAdapter.
     */
    public void bindAreaSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "认识面积");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        PrintColumnAdapter adapter = new PrintColumnAdapter(context, areaItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the composite-area problems in areaCalcItems one per row, drawn by
     * GridQuestionAdapter.
     */
    public void bindMoneyCalcSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "面积计算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        GridQuestionAdapter adapter = new GridQuestionAdapter(context, areaCalcItems, answerMode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Calculator operations in two columns, drawn by ProblemPrintAdapter.
     */
    public void bindCalculatorSection(Context context, LinearLayout view, int index
    ) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + "用计算器计算");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ProblemPrintAdapter adapter = new ProblemPrintAdapter(context, calculatorItems, answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * notifyDataSetChanged rebinds every row, which rebuilds every section and nested adapter with
     * the new mode. The question lists stay untouched, so the question sheet and the answer sheet
     * show the same numbers.
     */
    public void setAnswerMode(int answerMode) {
        this.answerMode = answerMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per topic-string entry, not per question.
        return items.size();
    }

    public int getAnswerMode() {
        return answerMode;
    }


    /**
     * For one row: sets the heading, numbers the row, splits its topic string, then inflates and
     * binds one section per name. Dispatch depends on the current level, and the same resource can
     * map to different lists at different levels.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // Stores pos in the shared field; the item lookup below reads it back.
        this.position = pos;
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // answerMode 0 keeps the plain heading. Any other value appends the answer suffix.
        if(answerMode ==0){
            holder.titleView.setText(title);
        }else{
            holder.titleView.setText(title + "(答案)");
        }

        Log.e(TAG, "onBindViewHolder POSITION = " + position);
        String str = (String)items.get(position);


        // Row numbers are 1-based, so position 0 shows 1.
        holder.indexView.setText("" + (pos + 1));

        // Splitting on "," alone keeps surrounding spaces. In "a, b" the second name is " b",
        // which matches no branch.
        String[] array = str.split(",");
        // Recycled holders still hold the previous row's sections, and without this the sections
        // would pile up on each rebind.
        holder.container.removeAllViews();
         for (int index = 0; index < array.length; index++) {
             // Inflated with no parent, so the layout params from the resource are not applied.
             // The explicit params below make each section full width and as tall as its content.
             LinearLayout newView = (LinearLayout) inflater.inflate(2131492870, null);
             LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                     LinearLayout.LayoutParams.MATCH_PARENT,
                     LinearLayout.LayoutParams.WRAP_CONTENT);

             newView.setLayoutParams(params);

             // Level 0 is the only level that logs an unmatched topic name. At the other levels
             // such a name gets an empty, unbound section.
             if (viewModel.getLevel() == 0) {
                 // Each branch compares the piece against a resolved resource and numbers the
                 // section with indexOfTopic. A name missing from topicKeys gets heading number 0.
                 if (array[index].equals(context.getResources().getString(2131886369))) {
                     bindCompareFill(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886369)));
                 } else if (array[index].equals(context.getResources().getString(2131886110))) {
                     bindAdditionSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886110)));
                 } else if (array[index].equals(context.getResources().getString(2131886381))) {
                     bindWordProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886381)));
                 } else if (array[index].equals(context.getResources().getString(2131886319))) {
                     bindWallCount(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886319)));
                 }  else {
                     Log.e(TAG, "unknown point:" + array[index]);
                 }
             } else if (viewModel.getLevel() == 1) {
                 // Level-1 branches. bindWordProblem and bindAdditionSection are shared with
                 // levels 0 and 2 through different resources.
                 if (array[index].equals(context.getResources().getString(2131886142))) {
                     bindCompareFill(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886142)));
                 } else if (array[index].equals(context.getResources().getString(2131886380))) {
                     bindWordProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886380)));
                 } else if (array[index].equals(context.getResources().getString(2131886108))) {
                     bindAdditionSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886108)));
                 } else if (array[index].equals(context.getResources().getString(2131886140))) {
                     bindMaxFillSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886140)));
                 } else if (array[index].equals(context.getResources().getString(2131886201))) {
                     bindCompareSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886201)));
                 } else if (array[index].equals(context.getResources().getString(2131886206))) {
                     bindLengthSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886206)));
                 } else if (array[index].equals(context.getResources().getString(2131886196))) {
                     bindClockSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886196)));
                 }
             } else if (viewModel.getLevel() == 2) {
                 // Level-2 branches. Word problems and additions reuse the level-1 resources, and
                 // therefore the same lists.
                 if (array[index].equals(context.getResources().getString(2131886173))) {
                     bindEquationFill(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886173)));
                 } else if (array[index].equals(context.getResources().getString(2131886380))) {
                     bindWordProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886380)));
                 } else if (array[index].equals(context.getResources().getString(2131886108))) {
                     bindAdditionSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886108)));
                 } else if (array[index].equals(context.getResources().getString(2131886314))) {
                     bindMulTableSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886314)));
                 } else if (array[index].equals(context.getResources().getString(2131886154))) {
                     bindDivisionCalcSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886154)));
                 } else if (array[index].equals(context.getResources().getString(2131886313))) {
                     bindMixedAddMulSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886313)));
                 } else if (array[index].equals(context.getResources().getString(2131886382))) {
                     bindMulDivWordProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886382)));
                 } else if (array[index].equals(context.getResources().getString(2131886321))) {
                     bindOddEvenSquare(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886321)));
                 }
             } else if (viewModel.getLevel() == 3) {
                 // Level-3 branches. The clock, comparison and addition sections here reuse bind
                 // methods of lower levels.
                 if (array[index].equals(context.getResources().getString(2131886312))) {
                     bindAreaComparisonSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886312)));
                 } else if (array[index].equals(context.getResources().getString(2131886204))) {
                     bindClockSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886204)));
                 } else if (array[index].equals(context.getResources().getString(2131886192))) {
                     bindTimeConversionSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886192)));
                 } else if (array[index].equals(context.getResources().getString(2131886141))) {
                     bindCompareFill(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886141)));
                 } else if (array[index].equals(context.getResources().getString(2131886109))) {
                     bindAdditionSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886109)));
                 } else if (array[index].equals(context.getResources().getString(2131886203))) {
                     bindNumberSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886203)));
                 } else if (array[index].equals(context.getResources().getString(2131886137))) {
                     bindTimeWordProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886137)));
                 } else if (array[index].equals(context.getResources().getString(2131886377))) {
                     bindWordProblemSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886377)));
                 }

             } else if (viewModel.getLevel() == 4) {
                 // Level-4 branches. Some sections pass array[index] to indexOfTopic instead of
                 // re-reading the resource; both strings are equal once the branch matched.
                 if (array[index].equals(context.getResources().getString(2131886272))) {
                     bindChainMulDiv(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886272)));
                 } else if (array[index].equals(context.getResources().getString(2131886273))) {
                     bindSingleDigitDivSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886273)));
                 } else if (array[index].equals(context.getResources().getString(2131886202))) {
                     bindDateSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886202)));
                 } else if (array[index].equals(context.getResources().getString(2131886174))) {
                     bindMixedSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886174)));
                 } else if (array[index].equals(context.getResources().getString(2131886200))) {
                     bindLengthSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886200)));
                 } else if (array[index].equals(context.getResources().getString(2131886362))) {
                     bindSolveProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886362)));
                 } else if (array[index].equals(context.getResources().getString(2131886378))) {
                     bindWordSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886378)));
                 }  else if (array[index].equals(context.getResources().getString(2131886333))) {
                     bindPeriodProblem(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886333)));
                 } else if (array[index].equals(context.getResources().getString(2131886360)) ||
                         array[index].equals(context.getResources().getString(2131886359)) ||
                         array[index].equals(context.getResources().getString(2131886361)) ||
                         array[index].equals(context.getResources().getString(2131886357)) ||
                         array[index].equals(context.getResources().getString(2131886356)) ||
                         array[index].equals(context.getResources().getString(2131886358))
                 ) {
                     // The six digit-count topics share one bind method, which turns the name back
                     // into a list through getListForTitle.
                     bindTitledSection(context, newView, indexOfTopic(topicKeys, array[index]), array[index]);
                 } else if (array[index].equals(context.getResources().getString(2131886120))) {
                     // Uses the topic name as the heading text.
                     bindNamedSection(context, newView, indexOfTopic(topicKeys, array[index]), array[index]);
                 } else if (array[index].equals(context.getResources().getString(2131886152))) {
                     bindNamedWordSection(context, newView, indexOfTopic(topicKeys, array[index]), array[index]);
                 } else if (array[index].equals(context.getResources().getString(2131886335))) {
                     bindRmbSection(context, newView, indexOfTopic(topicKeys, array[index]), array[index]);
                 }

             } else if (viewModel.getLevel() == 5) {
                 // Level-5 branches. The topic shared with level 4 goes to bindSolveSection here,
                 // not bindSolveProblem.
                 if (array[index].equals(context.getResources().getString(2131886344))) {
                     bindMixedSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886344)));
                 } else if (array[index].equals(context.getResources().getString(2131886197))) {
                     bindAreaSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886197)));
                 } else if (array[index].equals(context.getResources().getString(2131886121))) {
                     bindMoneyCalcSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886121)));
                 } else if (array[index].equals(context.getResources().getString(2131886274))) {
                     bindTwoDigitDivSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886274)));
                 }  else if (array[index].equals(context.getResources().getString(2131886175))) {
                     bindMixedSection2(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886175)));
                 } else if (array[index].equals(context.getResources().getString(2131886362))) {
                     bindSolveSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886362)));
                 } else if (array[index].equals(context.getResources().getString(2131886128))) {
                     bindCalculatorSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886128)));
                 } else if (array[index].equals(context.getResources().getString(2131886198))) {
                     bindScoreSection(context, newView, indexOfTopic(topicKeys, context.getResources().getString(2131886198)));
                 } else if (array[index].equals(context.getResources().getString(2131886363)) ||
                         array[index].equals(context.getResources().getString(2131886331)) ||
                         array[index].equals(context.getResources().getString(2131886332))||
                         array[index].equals(context.getResources().getString(2131886379))
                 ) {
                     // The four word-problem sets share one bind method that finds the list
                     // through getListForSectionTitle.
                     bindTitledWordSection(context, newView, indexOfTopic(topicKeys, array[index]), array[index]);
                 } else if (array[index].equals(context.getResources().getString(2131886157)) ||
                         array[index].equals(context.getResources().getString(2131886156)) ||
                         array[index].equals(context.getResources().getString(2131886158)) ||
                         array[index].equals(context.getResources().getString(2131886160)) ||
                         array[index].equals(context.getResources().getString(2131886159)) ||
                         array[index].equals(context.getResources().getString(2131886311))
                 ) {
                     // The six multiplication-pattern topics share bindWordSectionB, which also
                     // resolves through getListForTitle.
                     bindWordSectionB(context, newView, indexOfTopic(topicKeys, array[index]), array[index]);
                 }
             }

            // The section is added whether or not a branch bound it.
            holder.container.addView(newView);
        }
    }


    /**
     * Linear search that returns a 1-based index for the heading, or 0 when the title is absent.
     * With titles ["A","B","C"], "C" returns 3 and "D" returns 0. Each element is cast to String.
     */
    public final int indexOfTopic(ArrayList titles, String title) {
        for(int i = 0; i < titles.size(); i++) {
            if(((String)titles.get(i)).equals(title)) {
                return i +1;
            }
        }
        return 0;
    }


    /**
     * Resolves the resource to its text, then checks it with List.contains, which uses equals.
     */
    public final boolean hasTopic(int topicId) {
        return topicKeys.contains(context.getResources().getString(topicId));
    }

    /**
     * Builds count generators with the shared random, the limit and the view model's list M. It
     * appends rather than replaces, so calling it twice on one list accumulates questions.
     */
    public final void fillGeneralEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        for (int i = 0; i < count; i++) {
            AppUtils.QuestionGenerator fillBlankQuestion = new AppUtils.QuestionGenerator(random, highLimit, viewModel.getListM());
            ret.add(fillBlankQuestion);
        }


        // The returned list is cloned and appended. The section length is whatever
        // removeDuplicates returns, which need not equal count.
        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }
    /**
     * count AppUtils.Equation questions within highLimit, each logged with its result.
     */
    public final void fillMoneyEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        for (int i = 0; i < count; i++) {
            AppUtils.Equation fillBlankQuestion = new AppUtils.Equation(random, highLimit);
            Log.e(TAG, "equation = " + fillBlankQuestion.toString() + fillBlankQuestion.result);
            ret.add(fillBlankQuestion);
        }


        // Runs Equation's own removeDuplicates instead of ListCopier's before appending.
        items.addAll((ArrayList)AppUtils.Equation.removeDuplicates(ret).clone());
    }
    /**
     * Builds count MoneyEquation inner instances from one MoneyComparisonExercise. highLimit is
     * not used.
     */
    public final void fillRmbEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        MoneyComparisonExercise exercise = new MoneyComparisonExercise(context);
        for (int i = 0; i < count; i++) {
            MoneyComparisonExercise.MoneyEquation moneyEquation = exercise.new MoneyEquation();
            Log.e(TAG, "Rmb_2 equation is " + moneyEquation.toString());
            ret.add(moneyEquation);
        }

        items.addAll((ArrayList)MoneyComparisonExercise.removeDuplicates(ret).clone());
    }

    /**
     * Makes exactly three questions, for indices 0, 1 and 2, from one exercise bounded by
     * highLimit. No duplicate pass runs here.
     */
    public final void fillOddEvenNumbers(ArrayList items, int count, int highLimit) {
        OddEvenExercise exercise = new OddEvenExercise(context, highLimit);
        for (int i = 0; i < 3; i++) {
            OddEvenExercise.OddEvenQuestion numberTable = exercise.new OddEvenQuestion(i);
            Log.e(TAG, "numberTable = " + numberTable.toString());
            items.add(numberTable);
        }
    }

    /**
     * count FillBlankQuestion inner instances from one exercise. highLimit is not used.
     */
    public final void fillAreaEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        FillBlankExercise exercise = new FillBlankExercise(context);
        for (int i = 0; i < count; i++) {
            FillBlankExercise.FillBlankQuestion fillBlankQuestion = exercise.new FillBlankQuestion();
            ret.add(fillBlankQuestion);
        }
        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * count DivisionEquation inner instances from one DivisionRemainderExercise. highLimit is not
     * used.
     */
    public final void fillMultiplyEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        DivisionRemainderExercise exercise = new DivisionRemainderExercise(context);
        for (int i = 0; i < count; i++) {
            DivisionRemainderExercise.DivisionEquation numberTable = exercise.new DivisionEquation();
            ret.add(numberTable);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * Random draw without replacement over all the MQ templates, so every template appears once in
     * shuffled order. With three templates the list gets three sets.
     */
    public final void fillMqProblems(ArrayList items, int count) {
        WordProblemExercise3 exercise3 = new WordProblemExercise3(context, "MQ");
        // The size is captured before the loop, so removing templates does not cut the loop short.
        int size = exercise3.templates.size();
        for (int i = 0; i < size; i++) {
            // The index is drawn against the current, shrinking size, so it always stays in range.
            WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) exercise3.templates.get(random.nextInt(exercise3.templates.size()));
            WordProblemExercise3.MqProblemSet numberTable = exercise3.new MqProblemSet(template);
            items.add(numberTable);
            Log.e(TAG, numberTable.toString() );
            // Removing the chosen template stops it from being drawn again.
            exercise3.templates.remove(template);
        }
    }

    /**
     * Ten questions. Each one flips a coin between multiplication with one of three patterns and
     * division with one of three others. A draw of true then 2 gives MCL with THREE_M_DOUBLE.
     * count is not read.
     */
    public final void fillMulDivEquations2(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        // The exercise is built with a fixed kind and pattern, but each question below passes its
        // own.
        MulDivExercise exceise = new MulDivExercise(context, ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_TEN_AND_THOUSANDS);
        // Double-brace initialisation makes an anonymous ArrayList subclass that fills itself when
        // created.
        ArrayList divPatterns = new ArrayList() {{
            add(ItemCatalog.MultiplicationPattern.TEN_AND_THOUSANDS_M_DOUBLE);
            add(ItemCatalog.MultiplicationPattern.DOUBLE_M_DOUBLE);
            add(ItemCatalog.MultiplicationPattern.THREE_M_DOUBLE);
        }};

        ArrayList divPatterns2 = new ArrayList() {{
            add(ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_TEN_AND_THOUSANDS);
            add(ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_DOUBLE);
            add(ItemCatalog.MultiplicationPattern.MULTI_D_DOUBLE);
        }};

        for (int i = 0; i < 10; i++) {
            MulDivExercise.MulDivQuestion item = null;
            if(random.nextBoolean()){
                item = exceise.new MulDivQuestion(ItemCatalog.OperatorKind.MCL, (ItemCatalog.MultiplicationPattern)divPatterns.get(random.nextInt(divPatterns.size())));
            }else{
                item = exceise.new MulDivQuestion(ItemCatalog.OperatorKind.DIV, (ItemCatalog.MultiplicationPattern)divPatterns2.get(random.nextInt(divPatterns2.size())));
            }

            Log.e(TAG, "equation: " + item.toString() );
            ret.add(item);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * count questions, all with the given kind and pattern. The exercise's own constructor
     * arguments stay fixed whatever is requested.
     */
    public final void fillMulDivWithKinds(ArrayList items, int count, ItemCatalog.OperatorKind kind, ItemCatalog.MultiplicationPattern pattern) {
        ArrayList ret = new ArrayList();
        MulDivExercise exceise = new MulDivExercise(context, ItemCatalog.OperatorKind.MCL, ItemCatalog.MultiplicationPattern.DOUBLE_M_DOUBLE);
        for (int i = 0; i < count; i++) {
            MulDivExercise.MulDivQuestion item = exceise.new MulDivQuestion(kind, pattern);
            Log.e(TAG, "equation: " + item.toString() );
            ret.add(item);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }



    /**
     * count ArithmeticItem questions, all with the given operator and digit count, from one
     * exercise built with fixed arguments.
     */
    public final void fillMclDivWithKinds(ArrayList items, int count, ItemCatalog.OperatorKind kind, ItemCatalog.DigitCount digitCount) {
        ArrayList ret = new ArrayList();
        MclDivExercise exercise = new MclDivExercise(context, ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.DOUBLE_DIGIT);
        for (int i = 0; i < count; i++) {
            MclDivExercise.ArithmeticItem equation = exercise.new ArithmeticItem(kind, digitCount);
            Log.e(TAG, "equation: " + equation.toString() );
            ret.add(equation);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * Ten items, each with an independently random operator (MCL or DIV) and digit count (three or
     * two digits). count is not read.
     */
    public final void fillMclDivEquations(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        MclDivExercise exercise = new MclDivExercise(context, ItemCatalog.OperatorKind.MCL, ItemCatalog.DigitCount.DOUBLE_DIGIT);
        ArrayList digit = new ArrayList() {{
            add(ItemCatalog.DigitCount.THREE_DIGITS);
            add(ItemCatalog.DigitCount.DOUBLE_DIGIT);
        }};

        for (int i = 0; i < 10; i++) {
            MclDivExercise.ArithmeticItem equation = exercise.new ArithmeticItem(random.nextBoolean() ? ItemCatalog.OperatorKind.MCL: ItemCatalog.OperatorKind.DIV,
                    (ItemCatalog.DigitCount)digit.get(random.nextInt(digit.size())));
            Log.e(TAG, "equation: " + equation.toString() );
            ret.add(equation);
        }


        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * count AreaQuestion instances, each with a conversion drawn with replacement from two. Equal
     * draws are left to AreaExercise.removeDuplicates.
     */
    public final void fillMclEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        AreaExercise exercise = new AreaExercise(context);
        ArrayList template = new ArrayList();
        template.add(ItemCatalog.UnitConversion.DM_CM);
        template.add(ItemCatalog.UnitConversion.M_DM);

        for (int i = 0; i < count; i++) {
            ItemCatalog.UnitConversion template1 = (ItemCatalog.UnitConversion )template.get(random.nextInt(template.size()));
            AreaExercise.AreaQuestion numberTable = exercise.new AreaQuestion(template1);
            ret.add(numberTable);
        }

        items.addAll((ArrayList) AreaExercise.removeDuplicates(ret).clone());
    }
    /**
     * Uses every AreaCalcExercise template once in random order; count is not read. Each question
     * is built after its template leaves the pool.
     */
    public final void fillHundredsCalc(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        AreaCalcExercise exercise = new AreaCalcExercise(context);
        int size = exercise.templates.size();
        for (int i = 0; i < size; i++) {
            WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) exercise.templates.get(random.nextInt(exercise.templates.size()));

            exercise.templates.remove(template);
            ret.add(exercise.new AreaQuestion(template));
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }
    /**
     * A fresh CompositeAreaExercise per iteration, each giving one problem. No duplicate pass
     * runs.
     */
    public final void fillCalcSecondaryDigits(ArrayList items, int count) {
        for (int i = 0; i < count; i++) {
            CompositeAreaExercise exercise = new CompositeAreaExercise(context);
            CompositeAreaExercise.CompositeAreaProblem question = exercise.new CompositeAreaProblem();
            items.add(question);
        }
    }
    /**
     * Uses every TemplateExercise template once in random order, then dedups and appends.
     */
    public final void fillPlantCalc(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        TemplateExercise exercise = new TemplateExercise(context);
        int size = exercise.templates.size();
        for (int i = 0; i < size; i++) {
            WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) exercise.templates.get(random.nextInt(exercise.templates.size()));

            exercise.templates.remove(template);
            ret.add(exercise.new TemplateEquation(template));
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());

    }

    /**
     * Uses every plant template once in random order. The question is built before the removal,
     * which is harmless because the local variable still holds the template.
     */
    public final void fillPlantProblems(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        WordProblemExercise3 exercise = new WordProblemExercise3(context, "plant");
        int size = exercise.templates.size();
        for (int i = 0; i < size; i++) {
            WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) exercise.templates.get(random.nextInt(exercise.templates.size()));
            WordProblemExercise3.ArithmeticItem numberTable = exercise.new ArithmeticItem(template);
            exercise.templates.remove(template);
            ret.add(numberTable);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    // Two questions each from the area, template and plant sources
    public final void fillSolveProblems(ArrayList items, int count) {
        // The three exercises are built up front, so each keeps its own template pool for the
        // draws below.
        ArrayList ret = new ArrayList();
        AreaCalcExercise areaCalcExercise = new AreaCalcExercise(context);
        TemplateExercise templateExercise = new TemplateExercise(context);
        WordProblemExercise3 plantExercise = new WordProblemExercise3(context, "plant");
        // Clears the target first, so a second call replaces the questions instead of adding to
        // them.
        items.clear();
        // The loop runs as many times as there are area templates, but only iterations 0 to 5 add
        // anything. With four area templates the result is two area and two template questions and
        // no plant ones. Each source needs at least two templates, or nextInt(0) throws.
        int size = areaCalcExercise.templates.size();
        for (int i = 0; i < size; i++) {
            if (i == 0 || i == 1) {
                WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) areaCalcExercise.templates.get(random.nextInt(areaCalcExercise.templates.size()));
                areaCalcExercise.templates.remove(template);
                ret.add(areaCalcExercise.new AreaQuestion(template));
            } else if (i == 2 || i == 3) {
                WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) templateExercise.templates.get(random.nextInt(templateExercise.templates.size()));
                templateExercise.templates.remove(template);
                ret.add(templateExercise.new TemplateEquation(template));
            } else if (i == 4 || i == 5) {
                WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) plantExercise.templates.get(random.nextInt(plantExercise.templates.size()));
                WordProblemExercise3.ArithmeticItem item = plantExercise.new ArithmeticItem(template);
                plantExercise.templates.remove(template);
                ret.add(item);
            }
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }


    /**
     * The level here comes from the view model of the activity that owns the context, plus 1.
     */
    public final void fillLengthExercises(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        LengthExercise exercise = new LengthExercise(context);
        // Casting the context to ViewModelStoreOwner fails unless it is such an owner.
        int level =  new ViewModelProvider((ViewModelStoreOwner)context).get(WordProblemViewModel.class).getLevel() + 1;
        ArrayList template = new ArrayList();
        // The 1-based level 2 (index 1) uses two conversions and level 5 (index 4) uses four. Any
        // other level leaves the list empty, and the nextInt(0) below would throw
        // IllegalArgumentException.
        if(level == 2) {
            template.add(ItemCatalog.UnitConversion.CM_MM);
            template.add(ItemCatalog.UnitConversion.M_CM);
        } else if(level == 5) {
            template.add(ItemCatalog.UnitConversion.KM_M);
            template.add(ItemCatalog.UnitConversion.M_DM_CM);
            template.add(ItemCatalog.UnitConversion.CM_MM);
            template.add(ItemCatalog.UnitConversion.M_CM);
        }

        for (int i = 0; i < count; i++) {
            // Conversions are drawn with replacement, so duplicates are possible until
            // LengthExercise.removeDuplicates runs.
            ItemCatalog.UnitConversion template1 = (ItemCatalog.UnitConversion )template.get(random.nextInt(template.size()));
            LengthExercise.Question numberTable = exercise.new Question(template1);
            ret.add(numberTable);
        }

        items.addAll((ArrayList) LengthExercise.removeDuplicates(ret).clone());
    }

    /**
     * ClockExercise and each ClockTime take the 1-based level (getLevel() + 1). highLimit does
     * not take part.
     */
    public final void fillMixedOperations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        ClockExercise exercise = new ClockExercise(context, viewModel.getLevel() + 1);
        for (int i = 0; i < count; i++) {
            ret.add(exercise.new ClockTime(viewModel.getLevel() + 1));
        }

        // Uses ClockExercise's own removeDuplicates before appending.
        items.addAll((ArrayList) ClockExercise.removeDuplicates(ret).clone());
    }


    /**
     * count TimeComparison inner instances, deduplicated by TimeComparisonExercise.
     */
    public final void fillRandomLengths(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        TimeComparisonExercise exercise = new TimeComparisonExercise(context);
        for (int i = 0; i < count; i++) {
            ret.add(exercise.new TimeComparison());
        }

        items.addAll((ArrayList)TimeComparisonExercise.removeDuplicates(ret).clone());
    }

    /**
     * Draws count distinct templates from the exercise seeded with the view model's list O. count
     * must not exceed the template count, or nextInt gets 0 once the pool is empty.
     */
    public final void fillTimeWordsList(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        TimeWordExercise exercise = new TimeWordExercise(context, viewModel.getListO());
        for (int i = 0; i < count; i++) {
            WordProblemViewModel.ProblemItem template = (WordProblemViewModel.ProblemItem) exercise.templates.get(random.nextInt(exercise.templates.size()));
            ret.add(exercise.new TimeWordQuestion(template));
            exercise.templates.remove(template);
        }

        items.addAll((ArrayList) ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * Picks count operation templates with replacement from the list populateOperationTemplates
     * fills. Each GeneralEquation needs the context as an Activity.
     */
    public final void fillCalcExercises(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        ArrayList templates = new ArrayList();
        FourMixedOperationsExercise.populateOperationTemplates(templates);
        for (int i = 0; i < count; i++) {
            ArrayList chosenTemplate = (ArrayList) templates.get(random.nextInt(templates.size()));
            ret.add(new GeneralEquation((Activity) context,  chosenTemplate, ItemCatalog.ProblemType.CALCULATION));
        }

        items.addAll((ArrayList)FourMixedOperationsExercise.removeDuplicates(ret).clone());
    }

    /**
     * Same scheme as fillCalcExercises with MixedOperationsExercise groups, cleaned with distinct.
     */
    public final void fillMixedGroups(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        ArrayList templates = new ArrayList();
        MixedOperationsExercise.populateGroups(templates);
        for (int i = 0; i < count; i++) {
            ArrayList chosenTemplate = (ArrayList) templates.get(random.nextInt(templates.size()));
            ret.add(new GeneralEquation((Activity) context,  chosenTemplate, ItemCatalog.ProblemType.CALCULATION));
        }

        items.addAll((ArrayList)MixedOperationsExercise.distinct(ret).clone());
    }

    /**
     * Same scheme with CalculatorExercise operation types.
     */
    public final void fillCalculatorOperations(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        ArrayList templates = new ArrayList();
        CalculatorExercise.buildOperationTypes(templates);
        for (int i = 0; i < count; i++) {
            ArrayList chosenTemplate = (ArrayList) templates.get(random.nextInt(templates.size()));
            ret.add(new GeneralEquation((Activity) context,  chosenTemplate, ItemCatalog.ProblemType.CALCULATION));
        }

        items.addAll((ArrayList)CalculatorExercise.removeDuplicates(ret).clone());
    }
    
    /**
     * count word problems that all involve multiplication, with the numeric arguments fixed at 100
     * and 10. highLimit does not take part. Only each equation's mQuestion is kept.
     */
    public final void fillTimesDivideMix(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        ArrayList templates = new ArrayList();
        templates.add(new ArrayList() {{
            add("×");
            add("-");
        }});
        templates.add(new ArrayList() {{
            add("×");
            add("+");
        }});
        for (int i = 0; i < count; i++) {
            // 0 picks multiply-then-subtract, 1 multiplication alone, and 2 multiply-then-add,
            // each with probability one third.
            int operationType = random.nextInt(3);
            GeneralEquation question = null;
            if(operationType == 0) {
                ArrayList template1 = (ArrayList)templates.get(0);
                question = new GeneralEquation((Activity) context,  template1, 100, 10, ItemCatalog.ProblemType.WORD_PROBLEM);
            } else if(operationType == 1) {
                // The single-operator case uses the String overload instead of a template list.
                question = new GeneralEquation((Activity) context,  "×", 100, 10, ItemCatalog.ProblemType.WORD_PROBLEM);

            } else {
                ArrayList template2 = (ArrayList)templates.get(1);
                question = new GeneralEquation((Activity) context,  template2, 100, 10, ItemCatalog.ProblemType.WORD_PROBLEM);
            }

            ret.add(question.mQuestion);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }
    /**
     * Four draws without replacement from nine operator templates, so one run gets four different
     * shapes. count is not read.
     */
    public final void fillOperatorMix(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        ArrayList templates = new ArrayList();
        templates.add(new ArrayList() {{
            add("÷");
        }});
        templates.add(new ArrayList() {{
            add("×");
        }});
        templates.add(new ArrayList() {{
            add("+");
        }});
        templates.add(new ArrayList() {{
            add("-");
        }});
        templates.add(new ArrayList() {{
            add("×");
            add("-");
        }});
        templates.add(new ArrayList() {{
            add("×");
            add("+");
        }});
        templates.add(new ArrayList() {{
            add("+");
            add("+");
        }});
        templates.add(new ArrayList() {{
            add("-");
            add("-");
        }});
        templates.add(new ArrayList() {{
            add("-");
            add("+");
        }});
        for (int i = 0; i < 4; i++) {
            ArrayList template = (ArrayList) templates.get(random.nextInt(templates.size()));
            templates.remove(template);
            GeneralEquation.Question question = null;
            // One-operator templates go through the String overload and two-operator ones through
            // the list overload.
            if(template.size() == 1) {
                question = new GeneralEquation((Activity) context,  (String)template.get(0), 100, 10, ItemCatalog.ProblemType.WORD_PROBLEM).mQuestion;
            } else {
                question = new GeneralEquation((Activity) context,  template, 100, 10, ItemCatalog.ProblemType.WORD_PROBLEM).mQuestion;

            }
            // A null question is skipped, so fewer than four may be added, and dedup may drop
            // more.
            if(question != null) {
                ret.add(question);
            }
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * Fills an eight-slot set, two items each from four sources: standard problems, the two
     * perimeter/area variants and WordProblemExercise4 types. The target is cleared first and no
     * duplicate pass runs.
     */
    public final void fillCalculationMix(ArrayList items, int count) {
        ArrayList ret = new ArrayList();

        StdWordProblemExercise exercise = new StdWordProblemExercise(context);
        Context context1 = context;
        // Two PerimeterAreaExercise instances are built from two different topic-name resources,
        // each with its own items list.
        PerimeterAreaExercise exercise3 = new PerimeterAreaExercise(context1, context1.getResources().getString(2131886331));
        Context context2 = context;
        PerimeterAreaExercise exercise4 = new PerimeterAreaExercise(context2, context2.getResources().getString(2131886332));

        ArrayList templates = new ArrayList();
        WordProblemExercise4.buildProblemTypes(templates);
        items.clear();
        // The loop bound is the number of standard problems, and only iterations 0 to 7 add
        // anything. With six standard problems only six items are added and the
        // WordProblemExercise4 slots stay empty.
        int size = exercise.problems.size();
        for (int i = 0; i < size; i++) {
            // Slots 0 and 1 take standard problems, 2 and 3 the first perimeter variant, 4 and 5
            // the second, and 6 and 7 general word problems. Each draw removes its pick, so no
            // slot repeats within a source.
            switch(i) {
                case 0:
                case 1:
                    ListCopier template = (ListCopier) exercise.problems.get(random.nextInt(exercise.problems.size()));
                    ret.add(template);
                    exercise.problems.remove(template);
                    break;
                case 2:
                case 3:
                    ListCopier template1 = (ListCopier) exercise3.items.get(random.nextInt(exercise3.items.size()));
                    ret.add(template1);
                    exercise3.items.remove(template1);

                    break;
                case 4:
                case 5:
                    ListCopier tt1 = (ListCopier) exercise4.items.get(random.nextInt(exercise4.items.size()));
                    ret.add(tt1);
                    exercise4.items.remove(tt1);
                    break;
                case 6:
                case 7:
                    ArrayList generalEquation = (ArrayList) templates.get(random.nextInt(templates.size()));
                    templates.remove(generalEquation);
                    GeneralEquation.Question question = new GeneralEquation((Activity) context,  generalEquation, ItemCatalog.ProblemType.WORD_PROBLEM).mQuestion;
                    // A null question leaves that slot empty rather than adding null.
                    if(question != null) {
                        ret.add(question);
                    }
                    break;

            }
        }
        items.addAll(ret);
    } 

    /**
     * Turns every WordProblemExercise4 type once, in random order, into a word problem. Null
     * questions are skipped and count is not read.
     */
    public final void fillWordProblemSet(ArrayList items, int count) {
        ArrayList ret = new ArrayList();

        ArrayList templates = new ArrayList();
        WordProblemExercise4.buildProblemTypes(templates);
        int size = templates.size();
        for (int i = 0; i < size; i++) {
            ArrayList generalEquation = (ArrayList) templates.get(random.nextInt(templates.size()));
            templates.remove(generalEquation);
            GeneralEquation.Question question = new GeneralEquation((Activity) context,  generalEquation, ItemCatalog.ProblemType.WORD_PROBLEM).mQuestion;
            if(question != null) {
                ret.add(question);
            }
        }
        items.addAll(ret);
    }
    /**
     * Adds the exercise object itself, so the period section gets exactly one entry. count is not
     * used.
     */
    public final void fillPeriodicShapes(ArrayList items, int count) {
        PeriodicShapeExercise exercise = new PeriodicShapeExercise(context);
        items.add(exercise);
    }

    /**
     * The 1-based level goes to the exercise and to each of the count questions.
     */
    public final void fillFractions(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        int level = viewModel.getLevel() + 1;
        FractionExercise exercise = new FractionExercise(context, level);
        for (int i = 0; i < count; i++) {
            ret.add(exercise.new FractionQuestion(level));
        }

        items.addAll((ArrayList)FractionExercise.removeDuplicates(ret).clone());
    }

    /**
     * A new CountWallExercise per iteration, keeping only its wall. No duplicate pass runs.
     */
    public final void fillWallModels(ArrayList items, int count, int highLimit) {
        for (int i = 0; i < count; i++) {
            CountWallExercise exercise = new CountWallExercise(context);
            CountWallExercise.WallModel model = exercise.wall;
            Log.e(TAG, "wall = " + model.toString());
            items.add(model);
        }
    }

    /**
     * count MultiplicationEquation inner instances; highLimit is not used.
     */
    public final void fillMultTable(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        MultiplicationTableExercise exercise = new MultiplicationTableExercise(context);
        for (int i = 0; i < count; i++) {
            MultiplicationTableExercise.MultiplicationEquation multiplicationTableQuestion = exercise.new MultiplicationEquation();
            ret.add(multiplicationTableQuestion);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * Takes the first questions in stored order, not a random pick; count is not read.
     */
    public final void fillDateItems(ArrayList items, int count) {
        DateExercise exercise = new DateExercise(context);
        // With five stored questions it takes three, and with two it takes both.
        int min = Math.min(exercise.questions.size(), 3);
        for (int i = 0; i < min; i++) {
            items.add((DateExercise.DateQuestion)exercise.questions.get(i));
        }
    }

    /**
     * count EquationExercise equations, deduplicated by EquationExercise.
     */
    public final void fillEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        EquationExercise exercise = new EquationExercise(context);
        for (int i = 0; i < count; i++) {
            EquationExercise.Equation equationQuestion = exercise.new Equation();
            ret.add(equationQuestion);
        }

        items.addAll((ArrayList)EquationExercise.removeDuplicates(ret).clone());
    }

    /**
     * count ThanAndEqualQuestion instances, each logged; highLimit is not used.
     */
    public final void fillComparisonEquations(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        ThanAndEqualExercise exercise = new ThanAndEqualExercise(context);
        for (int i = 0; i < count; i++) {
            ThanAndEqualExercise.ThanAndEqualQuestion thanAndEqualQuestion = exercise.new ThanAndEqualQuestion();
            Log.e(TAG, "Compare_2 equation is " + thanAndEqualQuestion.toString());
            ret.add(thanAndEqualQuestion);
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }


    /**
     * count continuous-division equations, deduplicated by ContinuousDivisionExercise.
     */
    public final void fillContinuousDivision(ArrayList items, int count) {
        ContinuousDivisionExercise exercise = new ContinuousDivisionExercise(context);
        ArrayList ret = new ArrayList();
        for (int i = 0; i < count; i++) {
            ContinuousDivisionExercise.DivisionEquation question = exercise.new DivisionEquation();
            ret.add(question);
        }

        items.addAll((ArrayList)ContinuousDivisionExercise.removeDuplicates(ret).clone());
    }

    /**
     * count MultiplicationExercise equations, deduplicated by ListCopier.
     */
    public final void fillMultiplication(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        MultiplicationExercise multiplicationExercise = new MultiplicationExercise(context);
        for (int i = 0; i < count; i++) {
            ret.add(multiplicationExercise.new MultiplicationEquation());
        }

        items.addAll((ArrayList)ListCopier.removeDuplicates(ret).clone());
    }

    /**
     * highLimit goes to both the exercise and each Comparison. The result is cleaned with
     * distinct, not removeDuplicates.
     */
    public final void fillCompareNumbers(ArrayList items, int count, int highLimit) {
        ArrayList ret = new ArrayList();
        CompareNumbersExercise exercise = new CompareNumbersExercise(context, highLimit);
        for (int i = 0; i < count; i++) {
            CompareNumbersExercise.Comparison comparison = exercise.new Comparison(highLimit);
            Log.e(TAG, "equation is " + comparison.toString());
            ret.add(comparison);
        }

        items.addAll((ArrayList)CompareNumbersExercise.distinct(ret).clone());
    }

    /**
     * count number comparisons, deduplicated by KnowWithin10000Exercise.
     */
    public final void fillKnowWithin10000(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        KnowWithin10000Exercise exercise = new KnowWithin10000Exercise(context);
        for (int i = 0; i < count; i++) {
            KnowWithin10000Exercise.NumberComparison question = exercise.new NumberComparison();
            ret.add(question);
        }

        items.addAll((ArrayList)KnowWithin10000Exercise.removeDuplicates(ret).clone());
    }


    /**
     * Moves every standard problem, in random order, into the target, adding the ListCopier
     * objects themselves. count is not read and no duplicate pass runs.
     */
    public final void fillStdWordProblems(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        StdWordProblemExercise exercise = new StdWordProblemExercise(context);
        int size = exercise.problems.size();
        for (int i = 0; i < size; i++) {
            ListCopier template = (ListCopier) exercise.problems.get(random.nextInt(exercise.problems.size()));
            ret.add(template);
            exercise.problems.remove(template);
        }
        items.addAll(ret);
    }

    /**
     * Same draw-all scheme over the PerimeterAreaExercise variant built from the second perimeter
     * topic name.
     */
    public final void fillPerimeterItems(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        Context context1 = context;
        PerimeterAreaExercise exercise2 = new PerimeterAreaExercise(context1, context1.getResources().getString(2131886332));
        int size = exercise2.items.size();
        for (int i = 0; i < size; i++) {
            ListCopier template = (ListCopier) exercise2.items.get(random.nextInt(exercise2.items.size()));
            ret.add(template);
            exercise2.items.remove(template);

        }
        items.addAll(ret);
    }

    /**
     * Same scheme as fillPerimeterItems, built from the first perimeter topic name instead.
     */
    public final void fillPerimeterItemsAlt(ArrayList items, int count) {
        ArrayList ret = new ArrayList();
        Context context1 = context;
        PerimeterAreaExercise exercise2 = new PerimeterAreaExercise(context1, context1.getResources().getString(2131886331));
        int size = exercise2.items.size();
        for (int i = 0; i < size; i++) {
            ListCopier template = (ListCopier) exercise2.items.get(random.nextInt(exercise2.items.size()));
            ret.add(template);

            exercise2.items.remove(template);

        }
        items.addAll(ret);
    }

    /**
     * The heading is the topic name. The list comes from getListForTitle, so an unrecognised name
     * falls back to mclTenThousandsItems.
     */
    public void bindTitledSection(Context context, LinearLayout view, int index, String sectionTitle) {
        TextView title = view.findViewById(com.huawei.jmessage.R.id.title);
        title.setText(index + "、" + sectionTitle);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManager = new GridLayoutManager(context , 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ColumnPrintAdapter adapter = new ColumnPrintAdapter(context, getListForTitle(sectionTitle), answerMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same layout and adapter as bindTitledSection, used for the level-5 multiplication-pattern
     * topics.
     */
    public void bindWordSectionB(Context context, LinearLayout view, int index, String title) {
        TextView titleV = view.findViewById(com.huawei.jmessage.R.id.title);
        titleV.setText(index + "、" + title);

        RecyclerView recyclerVieww = view.findViewById(R.id.recyclerViewNested);
        GridLayoutManager layoutManagerr = new GridLayoutManager(context , 2);
        layoutManagerr.setOrientation(GridLayoutManager.VERTICAL);
        recyclerVieww.setLayoutManager(layoutManagerr);

        ColumnPrintAdapter adapterr = new ColumnPrintAdapter(context, getListForTitle(title), answerMode);
        recyclerVieww.setAdapter(adapterr);

    }
    /**
     * Single-column word-problem section whose list comes from getListForSectionTitle.
     */
    public void bindTitledWordSection(Context context, LinearLayout view, int index, String title) {
        TextView titleV = view.findViewById(com.huawei.jmessage.R.id.title);
        titleV.setText(index + "、" + title);

        RecyclerView recyclerVieww = view.findViewById(R.id.recyclerViewNested);
        LinearLayoutManager layoutManagerr = new LinearLayoutManager(context );
        layoutManagerr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVieww.setLayoutManager(layoutManagerr);

        PrintQuestionAdapter adapterr = new PrintQuestionAdapter(context, getListForSectionTitle(title), answerMode);
        recyclerVieww.setAdapter(adapterr);

    }

    /**
     * Maps a level-5 word-problem section name to its list. A name matching none of the four
     * resources also gets wallItems4.
     */
    public final ArrayList getListForSectionTitle(String sectionTitle) {
        if (sectionTitle.equals(context.getResources().getString(2131886363))) {
            return wallItems1;
        } else if (sectionTitle.equals(context.getResources().getString(2131886331))) {
            return wallItems2;
        } else if (sectionTitle.equals(context.getResources().getString(2131886332))) {
            return wallItems3;
        } else if (sectionTitle.equals(context.getResources().getString(2131886379))) {
            return wallItems4;
        }else {
            return wallItems4;
        }
    }
    /**
     * Maps the twelve digit-count and pattern section names to their lists. An unknown name falls
     * back to mclTenThousandsItems.
     */
    public final ArrayList getListForTitle(String sectionTitle) {
        if (sectionTitle.equals(context.getResources().getString(2131886360))) {
            return mclTenThousandsItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886359))) {
            return mclDoubleDigitItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886361))) {
            return mclThreeDigitsItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886357))) {
            return divTenThousandsItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886356))) {
            return divDoubleDigitItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886358))) {
            return divThreeDigitsItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886157))) {
            return tenThousandMDoubleItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886156))) {
            return doubleMDoubleItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886158))) {
            return threeMDoubleItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886160))) {
            return doubleThreeDTenThousandsItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886159))) {
            return doubleThreeDDoubleItems;
        } else if (sectionTitle.equals(context.getResources().getString(2131886311))) {
            return multiDDoubleItems;
        } else {
            return mclTenThousandsItems;
        }
    }

    /**
     * Holds the row's heading, its number and the container that onBindViewHolder refills with
     * sections.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView indexView;

        public LinearLayout container;
        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.huawei.jmessage.R.id.title);
            container = itemView.findViewById(R.id.layout_container);
            indexView = itemView.findViewById(R.id.index);
        }
    }

    /**
     * Has no methods, and setOnItemClickListener does not store instances of it.
     */
    public interface OnItemClickListener {
    }
}
