/*
 * Checks that GeneralEquation builds calculations and word problems whose stored result and
 * remainder match a separate Arithmetic evaluation of the printed expression. Operands are drawn
 * at random, so each case is repeated many times. terms() packs groups of five values into
 * SymbolRange objects, and assertComputes is the shared check that every test runs. Calculations
 * pass a null context, while word problems get a real Robolectric activity.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GeneralEquationTest {
    /**
     * SymbolRange is an inner class, so every range needs an enclosing GeneralEquation instance;
     * this one only serves as that owner for the outer.new calls in terms().
     */
    private final GeneralEquation outer = new GeneralEquation();

    private ArrayList<GeneralEquation.SymbolRange> terms(Object... values) {
        ArrayList<GeneralEquation.SymbolRange> terms = new ArrayList<>();
        // Values are read five at a time: an operator string and then four ints for the
        // SymbolRange constructor. For example, terms("×", 1, 10, 10, 99) yields one range. A
        // length that is not a multiple of five, or a value of the wrong type, fails with an array
        // index or cast exception.
        for (int i = 0; i < values.length; i += 5) {
            terms.add(outer.new SymbolRange((String) values[i], (int) values[i + 1], (int) values[i + 2],
                    (int) values[i + 3], (int) values[i + 4]));
        }
        return terms;
    }

    private static void assertComputes(GeneralEquation equation) {
        // The expected values come from re-parsing the equation's own printed text. This checks
        // the generator against what a child actually sees. The text is also the assertion
        // message, so a failure names the expression.
        Arithmetic expected = new Arithmetic(equation.toString());
        assertEquals(equation.toString(), expected.value, equation.mResultAtNum.value);
        assertEquals(equation.toString(), expected.remainder, equation.mReminder.value);
        assertFalse(equation.toString(), expected.inexactStep);
        assertTrue(equation.toString(), equation.mResultAtNum.value >= 0);
    }

    /**
     * Calculations built from operator ranges, from two-number terms and from operator chains:
     * each result and remainder is that of the printed expression, and none goes negative.
     */
    @Test
    public void calculationsGiveTheResultOfTheirPrintedExpression() {
        ItemCatalog.ProblemType calculation = ItemCatalog.ProblemType.CALCULATION;
        // A hundred rounds per shape make it likely that rare draws, such as a zero product or an
        // exact division, turn up.
        for (int i = 0; i < 100; i++) {
            assertComputes(new GeneralEquation(null, terms("×", 1, 10, 10, 99, "+", 1, 9000, 10, 999), calculation));
            assertComputes(new GeneralEquation(null, terms("-", 100, 1000, 1, 500, "×", 1, 10, 100, 999),
                    calculation));
            assertComputes(new GeneralEquation(null, terms("÷", 10, 99, 1, 10, "-", 1, 10000, 1, 99), calculation));
            assertComputes(new GeneralEquation(null, terms("÷", 50, 82, 6, 10, "÷", 100, 1000, 2, 10), calculation));
            assertComputes(new GeneralEquation(null, terms("×", 10, 100, 10, 100, "-", 1, 100, 1, 99), calculation));
            // This is the flag-taking constructor with false; the true case is covered with
            // remainder checks in the next test.
            assertComputes(new GeneralEquation(null, terms("÷", 1000, 10000, 10, 1000), calculation, false));
            assertComputes(new GeneralEquation(null, "÷", 100, 10, calculation));
            assertComputes(new GeneralEquation(null, new ArrayList<>(Arrays.asList("×", "-")), 100, 10, calculation));
            // A product of 0 cannot be the divisor of the step after it.
            assertComputes(new GeneralEquation(null, new ArrayList<>(Arrays.asList("×", "÷")), 100, 10, calculation));
        }
    }

    @Test
    public void aDivisionWithDecimalsKeepsItsRemainder() {
        boolean remainderSeen = false;
        for (int i = 0; i < 100; i++) {
            GeneralEquation division = new GeneralEquation(null, terms("÷", 1000, 10000, 10, 1000),
                    ItemCatalog.ProblemType.CALCULATION, true);
            assertComputes(division);
            // The remainder must stay below the divisor held in mRightAtNumber.
            assertTrue(division.mReminder.value < division.mRightAtNumber.value);
            // Requiring at least one non-zero remainder across the hundred draws shows that the
            // remainder path is really exercised and not only exact divisions.
            remainderSeen |= division.mReminder.value != 0;
        }
        assertTrue(remainderSeen);
    }

    /**
     * A word problem fills a matching template: its solution is the worked equation and its
     * answer sentence holds the result. A small largest value keeps the subtrahend close to the
     * minuend, where a draw past it would give a negative answer.
     */
    @Test
    public void aWordProblemAnswerHoldsItsResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (int i = 0; i < 60; i++) {
            // i % 3 cycles through the three operators, so each one is tried 20 times in the 60
            // rounds.
            String operator = new String[]{"×", "+", "-"}[i % 3];
            GeneralEquation equation = new GeneralEquation(activity, operator, 10, 10,
                    ItemCatalog.ProblemType.WORD_PROBLEM);
            assertComputes(equation);
            GeneralEquation.Question question = equation.mQuestion;
            assertNotNull(operator, question);
            // The solution must be exactly the printed equation followed by "=" and the result.
            assertEquals(equation + "=" + equation.mResultAtNum.value, question.solution);
            assertTrue(question.answer, question.answer.contains(String.valueOf(equation.mResultAtNum.value)));
            // Neither "num" nor "answer" may remain in the question, which means every template
            // placeholder was filled.
            assertFalse(question.question, question.question.contains("num") || question.question.contains("answer"));
        }
    }
}
