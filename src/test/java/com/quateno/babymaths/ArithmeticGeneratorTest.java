/*
 * Robolectric tests of ArithmeticGenerator: for each pattern, spec passes in one template with its
 * bounds, and every generated problem is checked against the test evaluator Arithmetic. The second
 * test draws one "a÷b-c" problem many times and compares its result with plain integer arithmetic
 * on its operands.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quateno.babymaths.EquationTemplates.ExerciseTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ArithmeticGeneratorTest {
    private final EquationTemplates templates = EquationTemplates.getInstance();

    private ArrayList<ExerciseTemplate> spec(String pattern, int maxFirst, int maxSecond, int maxThird, int maxSum) {
        ArrayList<ExerciseTemplate> spec = new ArrayList<>();
        // ExerciseTemplate is an inner class, so it must be created through the EquationTemplates
        // instance.
        spec.add(templates.new ExerciseTemplate(pattern, maxFirst, maxSecond, maxThird, maxSum));
        return spec;
    }

    /**
     * Every pattern, with the bounds the fifth level gives it: each problem's result and remainder
     * are those of its operands, only a pattern ending in "_r" leaves a remainder, and no operand
     * is 0 or 1.
     */
    @Test
    public void everyPatternGivesTheResultOfItsOperands() {
        // Each row is the pattern followed by the maxima for the first, second and third operand
        // and for the sum, in the order spec takes them; a third maximum of 0 goes with patterns
        // that have no c.
        String[][] levelFive = {
                {"a+b=s", "999", "999", "0", "999"}, {"a-b=s", "999", "999", "0", "999"},
                {"a×b=s", "100", "999", "0", "9999"}, {"a÷b=s_r", "9999", "100", "0", "0"},
                {"a+b+c=s", "999", "999", "999", "999"}, {"a+b-c=s", "999", "999", "999", "999"},
                {"a+b×c=s", "999", "10", "100", "999"}, {"a+b÷c=s", "999", "999", "10", "999"},
                {"a-b+c=s", "999", "999", "999", "999"}, {"a-b-c=s", "999", "999", "999", "999"},
                {"a-b×c=s", "999", "10", "999", "999"}, {"a-b÷c=s", "999", "999", "10", "999"},
                {"a×b+c=s", "999", "10", "999", "999"}, {"a×b-c=s", "999", "10", "999", "999"},
                {"a×b×c=s", "100", "10", "10", "9999"}, {"a×b÷c=s_r", "999", "10", "10", "999"},
                {"a÷b+c=s", "999", "10", "999", "999"}, {"a÷b-c=s", "999", "10", "100", "999"},
                {"a÷b×c=s", "999", "10", "10", "999"}, {"a÷b÷c=s_r", "999", "10", "10", "999"},
                {"(a+b)×c=s", "999", "999", "10", "9999"}, {"(a+b)÷c=s_r", "999", "999", "10", "999"},
                {"(a-b)×c=s", "999", "999", "10", "999"}, {"(a-b)÷c=s_r", "999", "999", "10", "999"},
                {"a×(b+c)=s", "10", "999", "999", "9999"}, {"a×(b-c)=s", "10", "999", "999", "999"},
                {"a÷(b+c)=s_r", "999", "5", "5", "999"}, {"a÷(b-c)=s_r", "999", "10", "10", "999"},
        };
        for (String[] row : levelFive) {
            String pattern = row[0];
            ArrayList<Equation> problems = new ArithmeticGenerator(spec(pattern, Integer.parseInt(row[1]),
                    Integer.parseInt(row[2]), Integer.parseInt(row[3]), Integer.parseInt(row[4])), 20).getProblems();
            assertEquals(pattern, 20, problems.size());
            HashSet<String> texts = new HashSet<>();
            for (Equation problem : problems) {
                // Puts the operands into the left side of the pattern; the digits inserted contain
                // no letters, so each later replace hits only its own placeholder. For "a÷b=s_r"
                // with 17 and 5, "17÷5" evaluates to 3 with remainder 2.
                String expression = pattern.substring(0, pattern.indexOf('='))
                        .replace("a", String.valueOf(problem.firstOperand))
                        .replace("b", String.valueOf(problem.secondOperand))
                        .replace("c", String.valueOf(problem.thirdOperand));
                Arithmetic expected = new Arithmetic(expression);
                assertEquals(expression, expected.value, problem.result);
                // Arithmetic keeps only the remainder of a division applied last: in "84÷4-5" the
                // subtraction clears it, giving 16 with remainder 0, while an earlier inexact
                // division would set inexactStep.
                assertEquals(expression, expected.remainder, problem.remainder);
                assertFalse(expression, expected.inexactStep);
                assertTrue(expression, problem.result >= 0);
                assertTrue(expression, pattern.endsWith("_r") || problem.remainder == 0);
                assertFalse(expression, problem.firstOperand < 2 || problem.secondOperand < 2
                        || (pattern.contains("c") && problem.thirdOperand < 2));
                assertEquals(problem.toString(), problem.text);
                texts.add(problem.text);
            }
            // Twenty distinct texts show that the 20 problems contain no duplicates.
            assertEquals(pattern, 20, texts.size());
        }
    }

    @Test
    public void aZeroDividendDrawDoesNotLeaveNothingToSubtract() {
        // Each draw is checked on its own, 200 times, so that many operand choices within bounds
        // of 10 are covered.
        for (int i = 0; i < 200; i++) {
            Equation problem = new ArithmeticGenerator(spec("a÷b-c=s", 10, 10, 10, 10), 1).getProblems().get(0);
            assertEquals(problem.firstOperand / problem.secondOperand - problem.thirdOperand, problem.result);
        }
    }
}
