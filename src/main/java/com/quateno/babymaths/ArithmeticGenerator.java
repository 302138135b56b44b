/*
 * Builds a list of random arithmetic exercises from a set of templates, each template naming a
 * pattern such as "(a+b)÷c=s_r" and bounds for its operands. The constructor fills a shared
 * pattern-to-generator map, then keeps picking a random template, generating a problem through
 * that map and keeping it only if no operand is 0 or 1 and its text is new. Each generator draws
 * operands from the template bounds, then sorts, rounds or limits them so that every difference is
 * non-negative and every divisor is non-zero. Inexact divisions are stored as quotient plus
 * remainder. The result is read through getProblems.
 */
package com.quateno.babymaths;

import android.util.Log;

import com.quateno.babymaths.EquationTemplates.ExerciseTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ArithmeticGenerator implements Cloneable {
    /**
     * Callback that turns one template into a filled Equation; the handler map stores method
     * references of this shape.
     */
    public interface ProblemFactory {
        Equation create(ExerciseTemplate template);
    }

    // Generators keyed by template pattern.
    public static Map<String,ProblemFactory> handlers = new HashMap<>();
    public Random random = new Random();
    public EquationTemplates symbols;
    public ArrayList<Equation> problems;

    /**
     * The loop only ends once count problems have been accepted, and a rejected draw does not
     * advance the index. A count of zero or less still yields one problem, because the check runs
     * after the first accepted problem.
     */
    public ArithmeticGenerator(ArrayList<ExerciseTemplate> exerciseSpec, int count) {
        symbols = EquationTemplates.getInstance();
        problems = new ArrayList<>();
        registerHandlers();
        if (!isSpecValid(exerciseSpec)) {
            //TODO: Error handling.
            return;
        }
        int index = 0;
        do {
            int randomTemplate = random.nextInt(exerciseSpec.size());
            ExerciseTemplate template = exerciseSpec.get(randomTemplate);
            Equation problem = generate(template);
            if (!hasTrivialOperand(problem) && !isDuplicate(problems, problem)) {
                problems.add(problem);
                ++index;
            }
        } while (index < count);
        // Logs the whole generated list at error level, one equation per block.
        Log.e("Arithmetic", this.toString());
    }

    /**
     * Shared tail of most generators: the remainder is set only when non-zero, and updateText runs
     * last so the shown text reflects every operand.
     */
    public void fillProblem(Equation problem, int first, int second, int third, int result, int remainder)
    {
        problem.setFirstOperand(first);
        problem.setSecondOperand(second);
        problem.setThirdOperand(third);
        problem.setResult(result);
        if (remainder != 0) {
            problem.setRemainder(remainder);
        }
        problem.updateText();
    }

    /**
     * Serves the four two-operand patterns, branching again on the pattern string. The third
     * operand is never set here, and "third" only carries the remainder of a division.
     */
    public Equation generateTwoOperand(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int maxSum = template.maxSum;
        int maxFirst = template.maxFirst;
        int maxSecond = template.maxSecond;

        int first;
        int second;
        int third = 0;
        int result = 0;
        if (template.template.equals("a+b=s")) {
            // Both draws are sorted: the smaller becomes the first addend and the larger the sum,
            // so the second addend is never negative. For example, draws 7 and 3 give 3 + 4 = 7,
            // and the sum never exceeds the larger of maxFirst and maxSum.
            int randFirst = random.nextInt(maxFirst + 1);
            int randSecond = random.nextInt(maxSum + 1);
            first = Math.min(randFirst, randSecond);
            result = Math.max(randFirst, randSecond);
            second = result - first;
        } else if (template.template.equals("a-b=s")) {
            int randFirst = random.nextInt(maxFirst + 1);
            int randSecond = random.nextInt(maxSecond + 1);
            // The larger draw becomes the minuend, so draws 5 and 9 give 9 − 5 = 4.
            first = Math.max(randFirst, randSecond);
            second = Math.min(randFirst, randSecond);
            result = first - second;
        } else if (template.template.equals("a\u00d7b=s")) {
            first = random.nextInt(maxFirst +1);
            second = random.nextInt(maxSecond + 1);
            result = first * second;
        } else if (template.template.equals("a\u00f7b=s_r")) {
            first = random.nextInt(maxFirst + 1);
            // The divisor lies in 1..maxSecond, so it is never zero; maxSecond must be at least 1,
            // since Random.nextInt rejects a bound of zero or less.
            second = random.nextInt(maxSecond) + 1;
            result = first / second;
            third = first % second;
        } else {
            // Placeholder values; only the four patterns above are mapped to this method.
            first = 999;
            second = 999;
            result = 999;
        }

        problem.setFirstOperand(first);
        problem.setSecondOperand(second);
        problem.setResult(result);
        if (third != 0) {
            problem.setRemainder(third);
        }
        problem.updateText();
        return problem;
    }

    public Equation multiplyThree(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        int third = random.nextInt(template.maxThird + 1);
        int result = first * second * third;
        fillProblem(problem, first, second, third, result, 0);
        return problem;
    }

    public Equation sumDivide(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        // The divisor lies in 1..maxThird, so maxThird must be at least 1.
        int third = random.nextInt(template.maxThird) + 1;
        int result = (first + second) / third;
        int remainder = (first + second) % third;
        fillProblem(problem, first, second, third, result, remainder);
        return problem;
    }

    public Equation sumTimes(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        int third = random.nextInt(template.maxThird + 1);
        int result = (first + second) * third;
        fillProblem(problem, first, second, third, result, 0);
        return problem;
    }

    public Equation divideBySum(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        // The third operand is at least 1, so the divisor second + third is never zero.
        int third = random.nextInt(template.maxThird) + 1;
        int result = first / (second + third);
        int remainder = first % (second + third);
        fillProblem(problem, first, second, third, result, remainder);
        return problem;
    }

    public Equation divideByDifference(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int second = random.nextInt(template.maxSecond + 1);
        int third = random.nextInt(template.maxThird + 1);
        int first;
        // The two draws are sorted so that first − second is never negative. When they are equal,
        // first is raised by 1 to 10, which can push it past both bounds.
        int delim1 = Math.max(second, third);
        int delim2 = Math.min(second, third);
        // Avoid a zero divisor.
        if (delim1 == delim2) {
            first = delim1 + random.nextInt(10) + 1;
        } else {
            first = delim1;
        }
        second = delim2;
        // The dividend is drawn separately and passed as the first operand, so the equation reads
        // dividend ÷ (first − second). For example, 4 and 4 with a raise of 3 give 7 − 4 = 3, and
        // a dividend of 10 then gives 3 remainder 1.
        int denominator = random.nextInt(template.maxFirst) + 1;
        int result = denominator / (first - second);
        int remainder = denominator % (first - second);
        fillProblem(problem, denominator, first, second, result, remainder);
        return problem;
    }

    public Equation differenceDivide(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        // Sorting puts the larger draw first, so draws 3 and 8 become 8 − 3 = 5, and with a
        // divisor of 2 the answer is 2 remainder 1.
        int delim1 = Math.max(first, second);
        second = Math.min(first, second);
        first = delim1;
        int third = random.nextInt(template.maxThird) + 1;
        int result = (first - second) / third;
        int remainder = (first - second) % third;
        fillProblem(problem, first, second, third, result, remainder);
        return problem;
    }

    public Equation differenceTimes(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        // The same sort as differenceDivide keeps the bracketed difference non-negative before it
        // is multiplied.
        int delim1 = Math.max(first, second);
        second = Math.min(first, second);
        first = delim1;
        int third = random.nextInt(template.maxThird + 1);
        int result = (first - second) * third;
        fillProblem(problem, first, second, third, result, 0);
        return problem;
    }

    public Equation timesSum(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first = random.nextInt(template.maxFirst + 1);
        int second = random.nextInt(template.maxSecond + 1);
        int third = random.nextInt(template.maxThird + 1);
        int result = first * (second + third);
        fillProblem(problem, first, second, third, result, 0);
        return problem;
    }

    public Equation timesDifference(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int first;
        int second = random.nextInt(template.maxSecond + 1);
        int third = random.nextInt(template.maxThird + 1);
        // The second and third draws are sorted into minuend and subtrahend, and the separately
        // drawn multiplier goes in front as the first operand.
        int delim1 = Math.max(second, third);
        second = Math.min(second, third);
        first = delim1;
        int firstOperand = random.nextInt(template.maxFirst + 1);
        int result = firstOperand * (first - second);
        fillProblem(problem, firstOperand, first, second, result, 0);
        return problem;
    }

    public ArrayList<Equation> getProblems() {
        return problems;
    }

    public void registerHandlers() {
        // These four patterns share one generator, which tells them apart by the template string.
        handlers.put("a+b=s", this::generateTwoOperand);
        handlers.put("a-b=s", this::generateTwoOperand);
        handlers.put("a\u00d7b=s", this::generateTwoOperand);
        handlers.put("a\u00f7b=s_r", this::generateTwoOperand);

        handlers.put("a+b+c=s", this::addThree);
        handlers.put("a+b-c=s", this::addSubtract);
        handlers.put("a+b\u00d7c=s", this::addProduct);
        handlers.put("a+b\u00f7c=s", this::addDivide);
        handlers.put("a-b+c=s", this::subtractAdd);
        handlers.put("a-b-c=s", this::subtractThree);
        handlers.put("a-b\u00d7c=s", this::subtractMultiply);
        handlers.put("a-b\u00f7c=s", this::subtractDivide);
        handlers.put("a\u00d7b+c=s", this::multiplyAdd);
        handlers.put("a\u00d7b-c=s", this::multiplySubtract);
        handlers.put("a\u00d7b\u00d7c=s", this::multiplyThree);
        handlers.put("a\u00d7b\u00f7c=s_r", this::multiplyDivide);
        handlers.put("a\u00f7b+c=s", this::divideAdd);
        handlers.put("a\u00f7b-c=s", this::divideSubtract);
        handlers.put("a\u00f7b\u00d7c=s", this::divideMultiply);
        handlers.put("a\u00f7b\u00f7c=s_r", this::divideThree);
        handlers.put("(a+b)\u00d7c=s", this::sumTimes);
        handlers.put("(a+b)\u00f7c=s_r", this::sumDivide);
        handlers.put("(a-b)\u00d7c=s", this::differenceTimes);
        handlers.put("(a-b)\u00f7c=s_r", this::differenceDivide);
        handlers.put("a\u00d7(b+c)=s", this::timesSum);
        handlers.put("a\u00d7(b-c)=s", this::timesDifference);
        handlers.put("a\u00f7(b+c)=s_r", this::divideBySum);
        handlers.put("a\u00f7(b-c)=s_r", this::divideByDifference);
    }

    public Equation generate(ExerciseTemplate template) {
        // Returns null for a pattern that has no registered generator.
        ProblemFactory factory = handlers.get(template.template);
        if (factory == null) {
            return null;
        }
        return factory.create(template);
    }

    /**
     * Accepts every specification, so the early return in the constructor never runs.
     */
    public boolean isSpecValid(ArrayList<ExerciseTemplate> exerciseSpec) {
        return true;
    }

    // Rejects problems with an operand of 0 or 1.
    public boolean hasTrivialOperand(Equation problem) {
        // Only the three operands are checked; the result and remainder may be 0 or 1.
        boolean ret = (problem.getFirstOperand() == 0 || problem.getSecondOperand() == 0 || problem.getThirdOperand() == 0);
        ret |= (problem.getFirstOperand() == 1 || problem.getSecondOperand() == 1 || problem.getThirdOperand() == 1);
        return ret;
    }

    public boolean isDuplicate(ArrayList<Equation> problems, Equation problem) {
        // Problems match when their text matches, so the constructor's scan over all accepted
        // problems costs time proportional to the square of the count.
        String equation = problem.toString();
        for (Equation e : problems) {
            if (e.toString().equals(equation)) return true;
        }
        return false;
    }

    // Rounds a down to a multiple of b, or to b itself if a is smaller than b.
    public int roundDownToMultiple(int a, int b)
    {
        // Worked values: a=17, b=5 gives 15; a=3, b=5 gives 5; a=0 stays 0. A b of zero throws
        // ArithmeticException.
        int remainder = a % b;
        if (remainder != 0) {
            a = (a <= remainder) ? b : (a - remainder);
        }
        return a;
    }

    public Equation addThree(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        // The first addend lies below (maxSum+1)/3, and each later bound shrinks by what has been
        // used, so the sum never exceeds maxSum. With maxSum 20: a=5, then b in 0..15 (say 10),
        // then c in 0..5. maxSum must be at least 2 for the first bound to be positive.
        int a = random.nextInt((template.maxSum + 1) / 3);
        int b = random.nextInt((template.maxSum + 1) - a);
        int c = random.nextInt((template.maxSum + 1) - a - b);
        problem.setFirstOperand(a);
        problem.setSecondOperand(b);
        problem.setThirdOperand(c);
        int result = a + b + c;
        problem.setResult(result);
        problem.updateText();
        return problem;
    }

    public Equation addDivide(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int a = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond) + 1;
        int c = random.nextInt(template.maxThird) + 1;
        // Rounds b down to a multiple of c so b / c has no remainder. Since the remainder never
        // exceeds b, a b smaller than c becomes 0 (b=3, c=5 gives 0), and hasTrivialOperand then
        // rejects the problem.
        int remainder = b % c;
        if (remainder != 0) {
            b = (b < remainder) ? c : (b - remainder);
        }
        int result = a + b / c;
        fillProblem(problem, a, b, c, result, 0);
        return problem;
    }

    public Equation addSubtract(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int a = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond + 1);
        // c is drawn from 0..a+b, so a + b − c is never negative.
        int c = random.nextInt(a + b + 1);
        problem.setFirstOperand(a);
        problem.setSecondOperand(b);
        problem.setThirdOperand(c);
        int result = a + b - c;
        problem.setResult(result);
        problem.updateText();
        return problem;
    }

    public Equation addProduct(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int a = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond + 1);
        int c = random.nextInt(template.maxThird + 1);
        // Java precedence evaluates b × c first, matching the written pattern.
        int result = a + b * c;
        fillProblem(problem, a, b, c, result, 0);
        return problem;
    }

    public Equation divideAdd(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int c = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond) + 1;
        int a = random.nextInt(template.maxThird + 1);
        // Makes the dividend a multiple of the divisor, for example 3 with a divisor of 5 becomes
        // 5, so c / b is exact; rounding can lift c above maxFirst.
        c = roundDownToMultiple(c, b);
        int result = c / b + a;
        // Operands are passed as dividend, divisor and addend, in the order the pattern reads.
        fillProblem(problem, c, b, a, result, 0);
        return problem;
    }

    public Equation divideThree(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int c = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond) + 1;
        int a = random.nextInt(template.maxThird) + 1;
        // For example, c=23 and b=4 round to 20; 20 / 4 = 5, and dividing by a=3 gives 1 remainder
        // 2.
        c = roundDownToMultiple(c, b);
        int remainder = (c / b) % a;
        int result = (c / b) / a;
        fillProblem(problem, c, b, a, result, remainder);
        return problem;
    }

    public Equation divideSubtract(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        // The dividend is at least 1, so after rounding c / b is at least 1.
        int c = random.nextInt(template.maxFirst) + 1;
        int b = random.nextInt(template.maxSecond) + 1;
        c = roundDownToMultiple(c, b);
        // The subtrahend lies in 1..c/b, so the result is never negative; c=14 and b=4 round to
        // 12, and a is then drawn from 1..3.
        int a = random.nextInt(c / b) + 1;
        int result = c / b - a;
        fillProblem(problem, c, b, a, result, 0);
        return problem;
    }

    public Equation divideMultiply(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int a = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond) + 1;
        int c = random.nextInt(template.maxThird + 1);
        // Rounding makes a / b exact before the product is taken.
        a = roundDownToMultiple(a, b);
        int result = (a / b) * c;
        fillProblem(problem, a, b, c, result, 0);
        return problem;
    }

    public Equation subtractAdd(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int c = random.nextInt(template.maxFirst + 1);
        int b = random.nextInt(template.maxSecond + 1);
        int a = random.nextInt(template.maxThird + 1);
        // Sorting makes the minuend c at least b, so c − b + a is never negative.
        int delim1 = Math.max(c, b);
        b = Math.min(c, b);
        c = delim1;
        int result = c - b + a;
        fillProblem(problem, c, b, a, result, 0);
        return problem;
    }

    public Equation subtractDivide(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int d = random.nextInt(template.maxSecond) + 1;
        int a = random.nextInt(template.maxThird) + 1;
        // After rounding d / a is exact and at least 1, for example d=7 and a=3 give 6, with a
        // quotient of 2.
        d = roundDownToMultiple(d, a);
        // c is drawn from d/a..maxFirst, so c − d/a is never negative; maxFirst must be at least
        // d/a, or the bound passed to nextInt is not positive.
        int c = random.nextInt(template.maxFirst - d / a + 1) + (d / a);
        int result = c - (d / a);
        fillProblem(problem, c, d, a, result, 0);
        return problem;
    }

    public Equation subtractThree(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int b = random.nextInt(template.maxFirst + 1);
        int d = random.nextInt(template.maxSecond + 1);
        // Sorting makes b the larger draw, and a is then drawn from 0..b−d, so b − d − a is never
        // negative.
        int delim1 = Math.max(b, d);
        d = Math.min(b, d);
        b = delim1;
        int a = random.nextInt(b - d + 1);
        int result = b - d - a;
        fillProblem(problem, b, d, a, result, 0);
        return problem;
    }

    public Equation subtractMultiply(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        // Builds a digit by digit, with a tens part of at most maxFirst/10 and a units part of at
        // most maxFirst%10, so a never exceeds maxFirst. For example, maxFirst 47 allows 34 but
        // not 39.
        int a = random.nextInt(template.maxFirst / 10 + 1) * 10 + random.nextInt(template.maxFirst % 10 + 1);
        // b is built the same way from a's digits, so b is at most a.
        int b = random.nextInt(a / 10 + 1) * 10 + random.nextInt(a % 10 + 1);
        int c = random.nextInt(template.maxSecond) + 1;
        // d is b / c rounded down, so d × c ≤ b ≤ a and the result is never negative. Operands are
        // passed as a, c, d; for example, a=34, b=23, c=5 give d=4 and 34 − 20 = 14.
        int d = b / c;
        int result = a - (d * c);
        fillProblem(problem, a, c, d, result, 0);
        return problem;
    }

    public Equation multiplyAdd(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int b = random.nextInt(template.maxFirst + 1);
        int d = random.nextInt(template.maxSecond + 1);
        int c = random.nextInt(template.maxThird + 1);
        int result = b * d + c;
        fillProblem(problem, b, d, c, result, 0);
        return problem;
    }

    public Equation multiplyDivide(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int b = random.nextInt(template.maxFirst + 1);
        int d = random.nextInt(template.maxSecond + 1);
        // The divisor lies in 1..maxThird, so the product divides with quotient and remainder and
        // never by zero.
        int c = random.nextInt(template.maxThird) + 1;
        int result = (b * d) / c;
        int remainder = (b * d) % c;
        fillProblem(problem, b, d, c, result, remainder);
        return problem;
    }

    public Equation multiplySubtract(ExerciseTemplate template) {
        Equation problem = new Equation(template);
        int b = random.nextInt(template.maxFirst + 1);
        int d = random.nextInt(template.maxSecond + 1);
        // The subtrahend is drawn from 0..b×d, so the result is never negative.
        int c = random.nextInt((b * d) + 1);
        int result = (b * d) - c;
        fillProblem(problem, b, d, c, result, 0);
        return problem;
    }

    @Override
    public String toString() {
        // Each equation's text is followed by a blank line; an empty list gives an empty string.
        String output = "";
        for (Equation e : problems) {
            output += e.toString() + "\n\n";
        }
        return output;
    }
}
