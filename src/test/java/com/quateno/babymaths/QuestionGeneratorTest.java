/*
 * Checks AppUtils.Equation and AppUtils.QuestionGenerator with a shared Random. assertComputes
 * recomputes each equation left to right and requires the stored result to match and stay within a
 * range. The generator test feeds one sentence template per equation pattern and checks that
 * question, answer and solution agree with the generated equation.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class QuestionGeneratorTest {
    private final Random random = new Random();

    /**
     * Operands are folded left to right, and any operator other than "+" is treated as
     * subtraction. For example, operands 7, 5, 3 with "+", "-" give 7+5=12, then 12-3=9.
     */
    private static void assertComputes(AppUtils.Equation equation, int lowest, int highest) {
        int value = (int) equation.operands.get(0);
        for (int i = 1; i < equation.operands.size(); i++) {
            int operand = (int) equation.operands.get(i);
            value = equation.operators.get(i - 1).equals("+") ? value + operand : value - operand;
        }
        assertEquals(equation.toString(), value, equation.result);
        assertTrue(equation.toString(), value >= lowest && value <= highest);
    }

    /**
     * The question fills a template of the equation's own pattern with its operands, and the
     * answer sentence holds the equation's result.
     */
    @Test
    public void aGeneratedQuestionAnswersWithItsResult() {
        ArrayList templates = new ArrayList();
        for (String pattern : new String[]{"numA+numB", "numA-numB", "numA+numA", "numA/2", "numA+numB+numC",
                "numA+numB-numC", "numA-numB+numC", "numA-numB-numC", "numA+numA+numA", "numA+numA+numC",
                "numA+numB+numB"}) {
            // Every pattern gets the same sentence, so whichever pattern is chosen, the expected
            // question depends only on the first two operands.
            templates.add(new String[]{pattern, "有numA和numB，一共answer？"});
        }
        for (int i = 0; i < 200; i++) {
            AppUtils.QuestionGenerator generator = new AppUtils.QuestionGenerator(random, 20, templates);
            AppUtils.Equation equation = generator.equation;
            assertComputes(equation, 0, 20);
            // The entry the generator chose must carry the same pattern the generator reports.
            assertEquals(generator.getPattern(), generator.chosenEntry[0]);
            String question = "有" + equation.operands.get(0) + "和" + equation.operands.get(1) + "，一共";
            // The generator may replace the answer placeholder with either of two question words,
            // so both are accepted.
            assertTrue(generator.question, generator.question.equals(question + "几？")
                    || generator.question.equals(question + "多少？"));
            assertEquals("一共" + equation.result + "。", generator.answer);
            // The solution is the printed equation followed directly by the result.
            assertEquals(equation.toString() + equation.result, generator.solution);
        }
    }

    /**
     * With a largest value of 2 a number often sits at a bound, where only one operator leaves a
     * range to draw the next operand from.
     */
    @Test
    public void aNumberAtABoundForcesTheOperatorThatStaysInRange() {
        for (int i = 0; i < 300; i++) {
            // With a largest value of 2, results must stay within 0 to 1 by default and within 0
            // to 2 when "includeZero" is passed.
            assertComputes(new AppUtils.Equation(random, 2), 0, 1);
            assertComputes(new AppUtils.Equation(random, 2, "includeZero"), 0, 2);
        }
    }
}
