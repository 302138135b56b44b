/*
 * Generates random integer arithmetic exercises as a tree of nodes. Each node holds one number, an
 * operator, a side flag, and either a second number or a nested child equation, and computes its
 * result and any division remainder when it is constructed. The Activity-taking constructors first
 * build a two-number term, then for every further operator wrap the current equation as the child
 * of a new node and copy that node back into this object with copyFrom, so the first operator ends
 * up innermost. The number draws are shaped to keep subtraction from going below zero and to make
 * division come out exact unless a remainder is allowed. For word problems, parseNumbers turns the
 * printed expression into a numA/numB pattern, generateProblem matches it against templates from
 * WordProblemViewModel and fills one into mQuestion, and applyWording adjusts that question's
 * wording.
 */
package com.quateno.babymaths;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quateno.babymaths.ItemCatalog.Side;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.ListCopier;

public class GeneralEquation implements Cloneable {

    /**
     * Set only by the Activity-taking constructors, and copyFrom does not carry it over.
     * generateProblem casts it to ViewModelStoreOwner, so word problems need an activity that
     * implements that interface.
     */
    public Activity activity;
    /**
     * Every random draw in this object (operand values, sides, template choice, wording choice)
     * uses this single generator.
     */
    public Random mRandom = new Random();

    public ArrayList mOperator = new ArrayList() {{
        add("+");
        add("-");
        add("×");
        add("÷");
    }};//加法，减法，乘法，除法
    /**
     * Defaults that copyFrom copies between nodes; the generator methods take their own limits as
     * parameters instead of reading these.
     */
    public int maxValue = 100, maxSize = 10;//最大值，式子中数字最大个数

    public AtomicNumber mLeftAtNumber;//主式子左数字
    public String mOperatorChar;//符号
    public AtomicNumber mRightAtNumber;//主式子右数字

    public GeneralEquation mChildEq;//子式子，做为主式子的数字使用
    public AtomicNumber mResultAtNum;//主式子结果
    public Side mSide;  //决定mLeftAtNumber与子式子（或右数字）的顺序，Side.LEFT表示mLeftAtNumber写在左边
    public AtomicNumber mReminder;  //用于表示除法的余数

    public Question mQuestion;

    /**
     * Describes the operand ranges for one operator. In createFirstTerm and appendTerm a value is
     * drawn as min plus nextInt(max - min), so min is inclusive and max is exclusive, and max must
     * exceed min or nextInt throws. This is an inner (non-static) class, so creating one needs an
     * enclosing GeneralEquation instance.
     */
    public class SymbolRange {

        public String symbol;
        public int leftMax;
        public int leftMin;
        public int rightMax;
        public int rightMin;

        public SymbolRange(String symbol, int leftMin, int leftMax, int rightMin, int rightMax) {
            this.symbol = symbol;
            this.leftMax = leftMax;
            this.leftMin = leftMin;
            this.rightMax = rightMax;
            this.rightMin = rightMin;
        }

        /**
         * Debug text listing the symbol and the four bounds.
         */
        @Override
        public String toString() {
            return "symbol = " + this.symbol + ",leftMax = " + this.leftMax + ",leftMin = " + leftMin
                    + ",rightMax = " + this.rightMax + ",rightMin = " + this.rightMin;
        }
    }

    public class Question extends ListCopier {
        
        
        public Question(String solution, String question, String answer){
            this.solution = solution;
            this.question = question;
            this.answer = answer;
            // Each new question is written to the error log.
            Log.e("GeneralEquation",toString());
        }

        @Override
        public String toString() {
            return question + " " + solution + "答:"+ answer;
        }
    }

    public GeneralEquation() {
        // Every constructor starts the remainder at 0, so only the division cases ever make it
        // non-zero.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
    }

    /**
     * Returns true only for one of the four symbols +, -, × and ÷; the constructor for a single
     * symbol uses this to reject any other string.
     */
    public boolean isOperator(String op) {
        ArrayList arr = new ArrayList() {{
            add("+");
            add("-");
            add("×");
            add("÷");
        }};

        if (arr.indexOf(op) != -1) {
            return true;
        }

        return false;
    }

    /**
     * Decides whether the child expression must be wrapped in parentheses when this node is
     * printed. It needs a non-null mChildEq, which toString guarantees before calling it. The
     * child is on the right of the operator when mSide is LEFT and on the left when mSide is
     * RIGHT. For example, with "-" and side LEFT over a "+" child it prints 5-(3+4); with "×" and
     * side RIGHT over a "×" child it prints 3×4×5 without parentheses.
     */
    public boolean needsParentheses() {
        String lastOp = this.mChildEq.mOperatorChar;
        String currOp = this.mOperatorChar;

        Side currSide = this.mSide;
        if (currOp.equals("+")) {
            //+号一般不需要加括号
            return false;
        } else if (currOp.equals("-")) {
            // When mSide is RIGHT the child comes first (child - number), so no grouping is
            // needed; with LEFT, only a + or - child changes meaning without parentheses.
            if (currSide == Side.LEFT) {
                if ((lastOp.equals("+")) || (lastOp.equals("-"))) {
                    return true;
                }

                return false;
            }

            return false;
        } else if (currOp.equals("×")) {
            // For number × child, a × or ÷ child is left bare; for child × number, only a × child
            // is left bare, so a ÷ child is printed in parentheses.
            if (currSide == Side.LEFT) {
                if ((lastOp.equals("×")) || (lastOp.equals("÷"))) {
                    return false;
                }
            } else {
                if (lastOp.equals("×")) {
                    return false;
                }
            }

            return true;
        } else if (currOp.equals("÷")) {
            // A child used as divisor is always wrapped. A child used as dividend is left bare
            // only when it is a product.
            if (currSide == Side.LEFT) {
                return true;
            } else {
                if (lastOp.equals("×")) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        // Any operator other than the four falls back to using parentheses.
        return true;
    }

    /**
     * Picks a random new number and side for the operator calSymbol and returns a new node whose
     * child is a clone of lastEq, so lastEq's result becomes the other operand. max bounds + and
     * -, and decadeNum bounds × and ÷. For word problems every draw is shifted up by one and both
     * limits are lowered by one, which keeps the drawn number at least 1 while keeping the same
     * top value.
     */
    public GeneralEquation buildTerm(String calSymbol, GeneralEquation lastEq, int max, int decadeNum, ItemCatalog.ProblemType problemType) {
        Side side;
        int rightNum = 0;
        int leftNum = 0;
        int subTwo = 0;

        ItemCatalog.NumberType numberA = ItemCatalog.NumberType.PURE_NUMBER;

        ItemCatalog.AtomicUnit unitA = ItemCatalog.AtomicUnit.NULL;
        int decadeNum1 = decadeNum;
        int max1 = max;

        AtomicNumber atNumLeft;
        AtomicNumber lastEqValue = (AtomicNumber) lastEq.mResultAtNum.clone();
        ItemCatalog.ProblemType problemType1 = problemType;
        // For example, with decadeNum 10 a word-problem factor is nextInt(10)+1, giving 1..10,
        // whereas a plain calculation gets nextInt(11), giving 0..10.
        if (problemType1 == ItemCatalog.ProblemType.WORD_PROBLEM) {
            subTwo = 1;
            decadeNum1 -= 1;
            max1 -= 1;
        }

        switch (calSymbol) {
            case "×":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                leftNum = this.mRandom.nextInt(decadeNum1 + 1) + subTwo;
                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);

                break;
            case "+":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }

                // With max 100 a plain calculation draws 0..49; a word problem draws
                // nextInt(49)+1, giving 1..49.
                leftNum = this.mRandom.nextInt(max1 /2) + subTwo;
                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);

                break;
            case "-":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;

                if (mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }

                int lastEqNum = lastEqValue.value;
                // Once the child result reaches max1, the new number is always subtracted from the
                // child (child - number) instead of being the minuend.
                if (lastEqNum >= max1) {
                    side = Side.RIGHT;
                }
                if (side == Side.LEFT) {
                    // The minuend is drawn from lastEqNum up to max1, so number - child never goes
                    // below zero. For example, max1 100 and child 30 give a bound of 71 and a
                    // minuend of 30..100. The clamp to 1 only keeps nextInt from receiving a
                    // non-positive bound.
                    int boundary = max1 - lastEqNum + 1;
                    if (boundary <= 0) {
                        Log.e("GeneralEquation", "mRandom bound = " + boundary);
                        boundary = 1;
                    }
                    leftNum = mRandom.nextInt(boundary) + lastEq.mResultAtNum.value + subTwo;
                } else {
                    // nextInt(0) would throw, so a zero child is paired with 0. Otherwise the
                    // number drawn is below the child result, plus subTwo, so child - number stays
                    // at or above zero.
                    if (lastEqNum == 0) {
                        rightNum = 0;
                    } else {
                        rightNum = mRandom.nextInt(lastEqNum) + subTwo;
                    }

                    leftNum = rightNum;
                }

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);

                break;
            case "÷":
                // The dividend is the child result times a factor of 1..decadeNum1 (shifted by
                // subTwo), so the quotient is exact. For example, child 6 and decadeNum 10 give
                // 6..60 and a quotient of 1..10.
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                side = Side.LEFT;
                //先求出leftNum
                leftNum = (1 + mRandom.nextInt(decadeNum1) + subTwo) * lastEqValue.value;
                // A zero child cannot be a divisor, so it becomes the dividend instead.
                if (lastEqValue.value == 0) {
                    side = Side.RIGHT;
                    leftNum = 1 + mRandom.nextInt(decadeNum1) + subTwo;
                }
                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);

                break;
            default:
                // For any other symbol the node gets a default AtomicNumber and a random side.
                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                leftNum = 0;
                atNumLeft = new AtomicNumber();
                break;
        }

        // The new node clones lastEq and computes its result from lastEq's result.
        GeneralEquation genEq = new GeneralEquation(atNumLeft, lastEq, calSymbol, side);

        return genEq;
    }

    /**
     * Builds the innermost two-number term from a SymbolRange: the left operand comes from
     * leftMin..leftMax-1 and the right operand from rightMin..rightMax-1, though + draws only from
     * the lower half of each range. problemType is not read here. hasDecimalPlace controls only
     * division: when it is false, the dividend is rounded down to a multiple of the divisor. An
     * unknown symbol logs an error and returns null.
     */
    public GeneralEquation createFirstTerm(SymbolRange symbolRange, ItemCatalog.ProblemType problemType, boolean hasDecimalPlace) {
        Side side;
        int rightNum = 0;
        int leftNum = 0;

        ItemCatalog.NumberType numberA = ItemCatalog.NumberType.PURE_NUMBER;
        ItemCatalog.NumberType numberB = ItemCatalog.NumberType.PURE_NUMBER;

        ItemCatalog.AtomicUnit unitA = ItemCatalog.AtomicUnit.NULL;
        ItemCatalog.AtomicUnit unitB = ItemCatalog.AtomicUnit.NULL;

        AtomicNumber atNumLeft;
        AtomicNumber atNumRight;

        int decadeNumLeft = (symbolRange.leftMax - symbolRange.leftMin);
        int decadeNumRight = (symbolRange.rightMax - symbolRange.rightMin);

        switch (symbolRange.symbol) {
            case "×":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }

                leftNum = this.mRandom.nextInt(decadeNumLeft) + symbolRange.leftMin;
                rightNum = this.mRandom.nextInt(decadeNumRight) + symbolRange.rightMin;

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            case "+":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }

                // For example, leftMin 0 and leftMax 100 give decadeNumLeft 100 and a left operand
                // of 0..49.
                leftNum = this.mRandom.nextInt(decadeNumLeft/2) + symbolRange.leftMin;
                rightNum = this.mRandom.nextInt(decadeNumRight/2) + symbolRange.rightMin;

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            case "-":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;
                // Subtraction is always written left - right, so the right operand is drawn below
                // the left one and the result is at least 1.
                side = Side.LEFT;

                // The minuend skips the lowest third of its range. With leftMin 0 and leftMax 100
                // this is nextInt(67)+33, giving 33..99. The next draw needs leftNum greater than
                // rightMin, or nextInt throws.
                leftNum = this.mRandom.nextInt(decadeNumLeft - (decadeNumLeft / 3)) + (decadeNumLeft / 3) + symbolRange.leftMin;
                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                rightNum = this.mRandom.nextInt(atNumLeft.value - symbolRange.rightMin) + symbolRange.rightMin;
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            case "÷":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;
                side = Side.LEFT;

                // The divisor comes from rightMin..rightMax-1. If that range contains 0, the %
                // below and the division in the constructor throw ArithmeticException.
                leftNum = this.mRandom.nextInt(decadeNumLeft) + symbolRange.leftMin;
                rightNum = this.mRandom.nextInt(decadeNumRight) + symbolRange.rightMin;
                if (!hasDecimalPlace) {
                    // For example, 47 and 5: 47 % 5 = 2, so the dividend becomes 45 and the
                    // quotient is 9. A dividend smaller than the divisor drops to 0.
                    leftNum -= leftNum % rightNum;
                }

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            default:
                Log.e("GeneralEquation", "unknown calSymbol = " + symbolRange.symbol);
                return null;
        }

        // The two-number constructor computes the result and remainder for this term.
        GeneralEquation firstTerm = new GeneralEquation(atNumLeft, atNumRight, symbolRange.symbol, side);
        return firstTerm;
    }

    /**
     * Builds a two-number term from a single upper bound (max for + and -) or factor bound
     * (decadeNum for × and ÷). For word problems both bounds drop by 2 and every draw is lifted by
     * 2, so each operand starts at 2 or more while the top value stays the same. Returns null for
     * an unknown symbol. The local variables lastEq, numberA/numberB and unitA/unitB only hold the
     * fixed pure-number settings and the return value.
     */
    public GeneralEquation createSimpleTerm(String calsymbol, int max, int decadeNum, ItemCatalog.ProblemType problemType) {
        Side side;
        int rightNum = 0;
        int leftNum = 0;
        GeneralEquation lastEq = null;

        ItemCatalog.NumberType numberA = ItemCatalog.NumberType.PURE_NUMBER;
        ItemCatalog.NumberType numberB = ItemCatalog.NumberType.PURE_NUMBER;

        ItemCatalog.AtomicUnit unitA = ItemCatalog.AtomicUnit.NULL;
        ItemCatalog.AtomicUnit unitB = ItemCatalog.AtomicUnit.NULL;
        int subTwo = 0;

        ItemCatalog.ProblemType problemType1 = problemType;
        if (problemType1 == ItemCatalog.ProblemType.WORD_PROBLEM) {
            subTwo = 2;
            decadeNum -= subTwo;
            max -= subTwo;
        }

        AtomicNumber atNumLeft;
        AtomicNumber atNumRight;
        switch (calsymbol) {
            case "×":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }

                // For example, with decadeNum 10 a word problem draws nextInt(9)+2, giving 2..10;
                // a plain calculation draws 0..10.
                leftNum = this.mRandom.nextInt(decadeNum + 1) + subTwo;
                rightNum = this.mRandom.nextInt(decadeNum + 1) + subTwo;

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            case "+":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }

                // For example, max 100 gives 0..49 for a calculation; a word problem uses max 98,
                // so dec is 49 and the operands are 2..50.
                int dec = max / 2;
                leftNum = this.mRandom.nextInt(dec) + subTwo;
                rightNum = this.mRandom.nextInt(dec) + subTwo;

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            case "-":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;
                side = Side.LEFT;
                // Before the shift the minuend lies in max/3..max, e.g. 33..100 for max 100, and
                // the subtrahend is drawn below it, from subTwo up.
                int dec1 = max / 3;
                leftNum = this.mRandom.nextInt(max - dec1 + 1) + dec1 + subTwo;
                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                // The subtrahend is drawn from subTwo up to one below the minuend, so the
                // difference is at least 1.
                rightNum = this.mRandom.nextInt(atNumLeft.value - subTwo) + subTwo;
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            case "÷":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                numberB = ItemCatalog.NumberType.PURE_NUMBER;
                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                // The side decides which operand is the divisor. With LEFT the right number
                // divides the left; with RIGHT the left number divides the right, and toString
                // prints the right number first. Either way the divisor is at least 1 and the
                // dividend is an exact multiple of it. For example, decadeNum 10 gives a divisor
                // of 1..10 and a quotient of 0..10.
                if (side == Side.LEFT) {
                    rightNum = this.mRandom.nextInt(decadeNum) + subTwo + 1;
                    leftNum = (this.mRandom.nextInt(decadeNum + 1) + subTwo) * rightNum;
                } else {
                    leftNum = this.mRandom.nextInt(decadeNum) + subTwo + 1;
                    rightNum = (this.mRandom.nextInt(decadeNum + 1) + subTwo) * leftNum;
                }

                atNumLeft = new AtomicNumber(leftNum, numberA, unitA);
                atNumRight = new AtomicNumber(rightNum, numberB, unitB);

                break;
            default:
                Log.e("GeneralEquation", "unknown calsymbol = " + calsymbol);
                return null;
        }

        lastEq = new GeneralEquation(atNumLeft, atNumRight, calsymbol, side);
        return lastEq;
    }

    /**
     * Hashes the printed expression, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    /**
     * Two equations are equal when they print the same expression text, whatever their results or
     * remainders. obj must be a GeneralEquation because the cast is not checked.
     */
    @Override
    public boolean equals(Object obj) {
        GeneralEquation other = (GeneralEquation) obj;
        return this.toString().equals(other.toString());
    }

    /**
     * Does nothing unless the problem is a word problem. Otherwise it splits the printed
     * expression into its numbers and its non-digit symbols, both in printed order, and passes
     * them on to find a matching template. For example, "5×(3+4)" gives the numbers [5, 3, 4] and
     * the symbols [×, (, +, )].
     */
    public void parseNumbers(ItemCatalog.ProblemType problemType) {

        if (problemType != ItemCatalog.ProblemType.WORD_PROBLEM) {
            return;
        }

        String formulaStr = this.toString();
        // Every non-digit becomes a comma, so consecutive symbols leave empty pieces after the
        // split; the loop below drops them.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(formulaStr);
        String numberl = m.replaceAll(",");
        numberl = numberl.trim();

        String number[] = numberl.split(",");
        ArrayList<String> pureNumber = new ArrayList<>();
        for (int j = 0; j < number.length; j++) {
            if (!number[j].equals("")) {
                pureNumber.add(number[j]);
            }
        }
        Log.e("GeneralEquation", "pureNumber = " + pureNumber.toString());
        Pattern p1 = Pattern.compile("[0-9]");
        Matcher m1 = p1.matcher(formulaStr);
        String symbols = m1.replaceAll("");
        symbols = symbols.trim();
        // Splitting on the empty string yields one entry per character; the loop drops any empty
        // piece.
        String symbolsArr[] = symbols.split("");
        ArrayList<String> pureSymbols = new ArrayList<>();
        for (int j = 0; j < symbolsArr.length; j++) {
            if (!symbolsArr[j].equals("")) {
                pureSymbols.add(symbolsArr[j]);
            }
        }
        // The symbol list is turned into a pattern such as "numA×(numB+numC)" before the lookup.
        Log.e("GeneralEquation", "puresymbol = " + pureSymbols.toString());
        
        //设置题目
        generateProblem(pureNumber, toRegularString(pureSymbols, pureNumber));

    }

    /**
     * Maps 0 to "numA", 1 to "numB" and so on up to 25 ("numZ"); a larger index throws
     * IndexOutOfBoundsException. These names are the placeholders that templates use for numbers.
     */
    public String numberName(int index) {

        String name = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String[] temp = name.split("");
        ArrayList<String> pureNames = new ArrayList<>();
        for (int j = 0; j < temp.length; j++) {
            if (!temp[j].equals("")) {
                pureNames.add(temp[j]);
            }
        }

        return "num" + pureNames.get(index);
    }

    /**
     * Rebuilds the expression with placeholder names in place of numbers, and × and ÷ replaced by
     * * and /. The list's text is reshaped so that each comma marks one number slot, and the slots
     * are then filled in order with numA, numB and so on. The second parameter is not read. For
     * example, [-, (, +, )] becomes ",-,(,+,),", then ",-(,+)", and finally "numA-(numB+numC)".
     */
    public String toRegularString(ArrayList symbols, ArrayList ignored) {

        String symListString = symbols.toString()
                .replace(" ", "")
                .replace("[", ",")
                .replace("]", ",")
                .replace(",(", "(")
                .replace("),", ")");
        Log.e("GeneralEquation", "symListString = " + symListString);
        // replaceFirst replaces one comma per pass, so slot names follow left-to-right order.
        for (int index = 0; symListString.indexOf(",") != -1; ) {
            symListString = symListString.replaceFirst(",", numberName(index++));
        }

        Log.e("GeneralEquation", "symListString = " + symListString);

        String regularString = symListString.replace("×", "*")
                .replace("÷", "/");
        Log.e("GeneralEquation", "regular = " + regularString);


        return regularString;
    }

    /**
     * Looks up templates whose expression equals regularString. Level 6 (getLevel() + 1 == 6) uses
     * the multi-step list, and every other level uses getListN. With exactly one match that
     * template is used, with several one is picked at random, and with none only an error is
     * logged and mQuestion is left unchanged. The chosen template's placeholders are filled from
     * unitList in index order, and the result is stored as a new Question before applyWording
     * edits it.
     */
    public void generateProblem(ArrayList<String> unitList, String regularString) {

        ArrayList<WordProblemViewModel.ProblemItem> problemItems = new ArrayList<>();

        WordProblemViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) this.activity).get(WordProblemViewModel.class);

        ArrayList<WordProblemViewModel.ProblemItem> listN = new ArrayList<>();
        if ((viewModel.getLevel() + 1) == 6) {
            listN = viewModel.getMultiStepProblems();
        } else {
            listN = viewModel.getListN();
        }
        for (int i = 0; i < listN.size(); i++) {
            if (listN.get(i).expression.equals(regularString)) {
                problemItems.add(listN.get(i));
            }
        }

        if (problemItems.size() == 1) {
            WordProblemViewModel.ProblemItem problemItem = problemItems.get(0);
            String questionText = problemItem.questionText;

            for (int i = 0; i < unitList.size(); i++) {
                // numberName(i) matches the slot names toRegularString gave, so the i-th printed
                // number replaces the i-th placeholder.
                questionText = questionText.replace(numberName(i), String.valueOf(unitList.get(i)));
            }

            // The answer sentence is the last segment after a full-width comma; if the template
            // has no such comma, the whole text is used.
            String question = Arrays.asList(questionText.split("，")).get(
                    Arrays.asList(questionText.split("，")).size() - 1);

            // If the clause contains 至少 and the division left a remainder, the answer is rounded
            // up. For example, 17÷5 = 3...2 gives an answer of 4.
            int answer = this.mResultAtNum.value;
            if (question.contains("至少") && this.mReminder.value > 0) {
                answer += 1;
            }
            question = question.replace("answer", String.valueOf(answer));
            question = question.replace("?", "。");
            question = question.replace("？", "。");

            //答案
            String resultStr = this.toString() + "=" + this.mResultAtNum.value;
            if (this.mReminder.value != 0) {
                resultStr += "..." + this.mReminder.value;
            }

            mQuestion = new Question(resultStr,questionText,question);

            applyWording(regularString, unitList, problemItem);
        } else if (problemItems.size() <= 1) {
            Log.e("GeneralEquation", "unsupport Regular:" + regularString + ", no wordProblem exist.");
        } else {
            // With several matching templates, one is chosen uniformly at random; the steps below
            // mirror the single-match branch.
            int random = mRandom.nextInt(problemItems.size());
            WordProblemViewModel.ProblemItem problemItem = problemItems.get(random);

            String questionText = problemItem.questionText;

            for (int i = 0; i < unitList.size(); i++) {
                questionText = questionText.replace(numberName(i), String.valueOf(unitList.get(i)));
            }
            String question = Arrays.asList(questionText.split("，")).get(
                    Arrays.asList(questionText.split("，")).size() - 1);

            int answer = this.mResultAtNum.value;
            if (question.contains("至少") && this.mReminder.value > 0) {
                answer += 1;
            }
            question = question.replace("answer", String.valueOf(answer));
            question = question.replace("?", "。");
            question = question.replace("？", "。");

            String resultStr = this.toString() + "=" + this.mResultAtNum.value;
            if (this.mReminder.value != 0) {
                resultStr += "..." + this.mReminder.value;
            }

            mQuestion = new Question(resultStr,questionText,question);

            applyWording(regularString, unitList, problemItem);

        }
    }

    /**
     * Must run after mQuestion is set. Question words are always fixed; the extra rewrites run
     * only for the pattern "numA*numB,numC".
     */
    public void applyWording(String regularString, ArrayList unitList, WordProblemViewModel.ProblemItem problemItem) {

        this.fixMeasureWords(problemItem);
        if (regularString.equals("numA*numB,numC")) {
            fixWording(regularString, unitList, problemItem);
            appendComparison(regularString, unitList);
        }

    }

    /**
     * For that pattern, the third number (index 2 of unitList) is compared with the result, and
     * the relation is appended to the solution text. For example, a result of 20 with numC 18
     * appends " > 18". Any other pattern leaves the solution text as it was.
     */
    public void appendComparison(String regularString, ArrayList unitList) {

        String question = this.mQuestion.solution;
        if (regularString.equals("numA*numB,numC")) {
            int numC = Integer.parseInt((String) unitList.get(2));
            if (numC == this.mResultAtNum.value) {
                question = question + " = " + numC;
            } else {
                if (numC < this.mResultAtNum.value) {
                    question = question + " > " + numC;
                } else {
                    question = question + " < " + numC;
                }
            }
        }

        this.mQuestion.solution = question;

    }

    /**
     * Rewrites the answer sentence of the "numA*numB,numC" pattern according to how numC compares
     * with the result. When numC is at most the result, 够吗 becomes 够了, or 吗 is dropped if the text
     * has 能 or 够. When numC is larger, 够吗 becomes 不够, or 能 becomes 不能 with 吗 dropped.
     */
    public void fixWording(String regularString, ArrayList unitList, WordProblemViewModel.ProblemItem problemItem) {
        String questionText = this.mQuestion.answer;

        if (regularString.equals("numA*numB,numC")) {
            int numC = Integer.parseInt((String) unitList.get(2));
            if (numC <= this.mResultAtNum.value) {
                if (questionText.contains("够吗")) {
                    questionText = questionText.replace("够吗", "够了");
                } else {
                    if (questionText.contains("能") || questionText.contains("够")) {
                        questionText = questionText.replace("吗", "");
                    }
                }
            } else {
                if (questionText.contains("够吗")) {
                    questionText = questionText.replace("够吗", "不够");
                } else if (questionText.contains("能")) {
                    questionText = questionText.replace("能", "不能");
                    questionText = questionText.replace("吗", "");
                }
            }

        }

        this.mQuestion.answer = questionText;

    }

    /**
     * The answer placeholder in the question text is replaced by a question word. For RMB
     * templates, "answer角" becomes 多少. Otherwise "answer" becomes 几 or 多少 with even odds. The
     * answer sentence keeps the number generateProblem already put in.
     */
    public void fixMeasureWords(WordProblemViewModel.ProblemItem problemItem) {

        if (problemItem.questionType == ItemCatalog.NumberType.RMB) {
            this.mQuestion.question = this.mQuestion.question.replace("answer角", "多少");
        } else {
            this.mQuestion.question = this.mQuestion.question.replace("answer", mRandom.nextInt(2) == 1 ? "几" : "多少");
        }


        // These two replacements apply to every template.
        this.mQuestion.question = this.mQuestion.question.replace("张1人", "张单人");
        this.mQuestion.question = this.mQuestion.question.replace("张2人", "张双人");
    }

    //构造函数
    //按符号列表依次拼装式子
    public GeneralEquation(Activity activity, ArrayList<String> mOperator, int maxValue, int maxSize, ItemCatalog.ProblemType problemType) {

        // Builds a chain from the operator list: the first operator makes a two-number term, and
        // each later one wraps the current equation as a child via buildTerm. For example, ["+",
        // "×"] can yield 5×(3+4). maxSize is passed as the factor bound. If any symbol is unknown,
        // the constructor returns early with only the remainder set and no operands.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
        if (!allOperators(mOperator)) {
            return;
        }

        this.activity = activity;
        
        for (int i = 0; i < mOperator.size(); i++) {
            GeneralEquation mm;
            if (i == 0) {
                mm = createSimpleTerm((String) mOperator.get(i), maxValue, maxSize, problemType);
            } else {
                mm = buildTerm((String) mOperator.get(i), this, maxValue, maxSize, problemType);
            }
            // copyFrom overwrites this object with the new node. The next pass therefore passes
            // the grown equation to buildTerm, so the first operator stays innermost.
            copyFrom(mm);
        }

        Log.e("GeneralEquation", "second:" + this.toString() + " = " + this.mResultAtNum.value);

        parseNumbers(problemType);

        return;
    }

    //构造函数
    public GeneralEquation(Activity activity, ArrayList<SymbolRange> symsRangeList, ItemCatalog.ProblemType problemType, boolean hasDecimalPlace) {
        // Range-based builder. With a single range, or for any CALCULATION problem, only the first
        // range is used and hasDecimalPlace decides whether division may leave a remainder.
        // Otherwise the first term always divides exactly, and each later range is applied through
        // appendTerm with hasDecimalPlace.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
        this.activity = activity;

        if ((symsRangeList.size() == 1) || problemType.equals(ItemCatalog.ProblemType.CALCULATION)) {
            GeneralEquation mm = createFirstTerm(symsRangeList.get(0), problemType, hasDecimalPlace);
            copyFrom(mm);

            parseNumbers(problemType);
            return;
        }

        for (int i = 0; i < symsRangeList.size(); i++) {
            GeneralEquation mm;
            if (i == 0) {
                mm = createFirstTerm(symsRangeList.get(0), problemType, false);
            } else {
                mm = appendTerm(this, symsRangeList.get(i), problemType, hasDecimalPlace);
            }
            copyFrom(mm);
        }

        Log.e("GeneralEquation", "second:" + this.toString() + " = " + this.mResultAtNum.value);

        parseNumbers(problemType);
    }

    //构造函数
    public GeneralEquation(Activity activity, ArrayList<SymbolRange> symRange, ItemCatalog.ProblemType problemType) {
        // Same as the previous constructor except that division may always leave a remainder: true
        // is passed everywhere after the first term of a chain, and for a single term.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
        this.activity = activity;

        if (symRange.size() == 1) {
            GeneralEquation mm = createFirstTerm(symRange.get(0), problemType, true);
            copyFrom(mm);

            parseNumbers(problemType);
            return;
        }

        for (int i = 0; i < symRange.size(); i++) {
            GeneralEquation mm;
            if (i == 0) {
                mm = createFirstTerm(symRange.get(0), problemType, false);
            } else {
                mm = appendTerm(this, symRange.get(i), problemType, true);
            }
            copyFrom(mm);
        }

        Log.e("GeneralEquation", "second:" + this.toString() + " = " + this.mResultAtNum.value);

        parseNumbers(problemType);
    }

    //构造函数
    //如果是两个数据的运算
    public GeneralEquation(Activity activity, String symbol, int maxValue, int maxSize, ItemCatalog.ProblemType problemType) {

        // Builds a single two-number term for one operator. An unknown symbol makes it return
        // early with only the remainder set.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
        if (!isOperator(symbol)) {
            return;
        }
        this.activity = activity;
        GeneralEquation mm = createSimpleTerm(symbol, maxValue, maxSize, problemType);
        copyFrom(mm);

        parseNumbers(problemType);

        return;
    }

    /**
     * Copies the generated state of otherTerm into this object, taking clones of each non-null
     * number and of the child. Fields that are null in otherTerm keep their old values here. After
     * the first term, mRightAtNumber stays set even once a child exists; toString prints the child
     * first, so that leftover number is not shown. activity, mRandom and mQuestion are not copied.
     */
    public void copyFrom(GeneralEquation otherTerm) {
        this.maxValue = otherTerm.maxValue;
        this.maxSize = otherTerm.maxSize;

        if (otherTerm.mLeftAtNumber != null) {
            this.mLeftAtNumber = (AtomicNumber) otherTerm.mLeftAtNumber.clone();
        }
        this.mOperatorChar = otherTerm.mOperatorChar;
        if (otherTerm.mRightAtNumber != null) {
            this.mRightAtNumber = (AtomicNumber) otherTerm.mRightAtNumber.clone();
        }
        if (otherTerm.mChildEq != null) {
            this.mChildEq = (GeneralEquation) otherTerm.mChildEq.clone();
        }
        if (otherTerm.mResultAtNum != null) {
            this.mResultAtNum = (AtomicNumber) otherTerm.mResultAtNum.clone();
        }
        if (otherTerm.mReminder != null) {
            this.mReminder = (AtomicNumber) otherTerm.mReminder.clone();
        }
        this.mSide = otherTerm.mSide;

    }

    /**
     * Returns false as soon as any entry is not one of the four symbols; an empty list returns
     * true.
     */
    public boolean allOperators(ArrayList<String> mOperator) {
        ArrayList op = new ArrayList() {{
            add("+");
            add("-");
            add("×");
            add("÷");
        }};

        for (int k = 0; k < mOperator.size(); k++) {
            if (op.indexOf(mOperator.get(k)) == -1) {
                return false;
            }
        }
        return true;
    }

    //处理第一个简单的算术问题
    public GeneralEquation(AtomicNumber leftNumber, AtomicNumber rightNumber, String operator,
                           Side side) {

        // Computes the result from the two numbers. + and × ignore the side except when printing.
        // For - and ÷ the side picks the order: LEFT means left op right, RIGHT means right op
        // left. The remainder uses Java's % on the int values, so a zero divisor throws here.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);

        this.mLeftAtNumber = leftNumber;
        this.mRightAtNumber = rightNumber;
        this.mOperatorChar = operator;
        this.mSide = side;

        switch (operator) {
            case "+":
                mResultAtNum = (AtomicNumber) mLeftAtNumber.add(mRightAtNumber).clone();
                break;
            case "-":
                if (side == Side.LEFT) {
                    mResultAtNum = (AtomicNumber) mLeftAtNumber.subtract(mRightAtNumber).clone();
                } else {
                    mResultAtNum = (AtomicNumber) mRightAtNumber.subtract(mLeftAtNumber).clone();
                }
                break;
            case "×":
                mResultAtNum = (AtomicNumber) mLeftAtNumber.multiply(mRightAtNumber).clone();
                break;
            case "÷":
                if (side == Side.LEFT) {
                    mResultAtNum = (AtomicNumber) mLeftAtNumber.divide(mRightAtNumber).clone();
                    mReminder.value = mLeftAtNumber.value % mRightAtNumber.value;
                } else {
                    mResultAtNum = (AtomicNumber) mRightAtNumber.divide(mLeftAtNumber).clone();
                    mReminder.value = mRightAtNumber.value % mLeftAtNumber.value;
                }
                break;
        }

        Log.e("GeneralEquation", "first:" + this.toString() + " = " + this.mResultAtNum.value + (mReminder.value == 0 ? "" : "..." + mReminder.value));
    }

    //拼装多个算术问题到一起
    public GeneralEquation(AtomicNumber leftNumber, GeneralEquation childEq,
                           String operator, Side side) {

        // The child is cloned because callers pass the very object that copyFrom will overwrite
        // next. copyFrom assigns fresh clones to the parent's fields instead of changing the old
        // objects, so this snapshot keeps the earlier expression. The child's result is the second
        // operand, and the side rules are the same as in the two-number constructor.
        mReminder = new AtomicNumber(0, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
        this.mLeftAtNumber = leftNumber;
        this.mChildEq = (GeneralEquation) childEq.clone();
        this.mOperatorChar = operator;
        this.mSide = side;
        AtomicNumber mMdAtNum = (AtomicNumber) this.mChildEq.mResultAtNum.clone();

        switch (this.mOperatorChar) {
            case "+":
                mResultAtNum = (AtomicNumber) mLeftAtNumber.add(mMdAtNum).clone();
                break;
            case "-":
                if (side == Side.LEFT) {
                    mResultAtNum = (AtomicNumber) mLeftAtNumber.subtract(mMdAtNum).clone();
                } else {
                    mResultAtNum = (AtomicNumber) mMdAtNum.subtract(mLeftAtNumber).clone();
                }
                break;
            case "×":
                mResultAtNum = (AtomicNumber) mLeftAtNumber.multiply(mMdAtNum).clone();
                break;
            case "÷":
                if (side == Side.LEFT) {
                    mResultAtNum = (AtomicNumber) mLeftAtNumber.divide(mMdAtNum).clone();
                    mReminder.value = mLeftAtNumber.value % mMdAtNum.value;
                } else {
                    mResultAtNum = (AtomicNumber) mMdAtNum.divide(mLeftAtNumber).clone();
                    mReminder.value = mMdAtNum.value % mLeftAtNumber.value;
                }
                break;
        }
    }

    /**
     * Range-based counterpart of buildTerm. It draws the new number from symRange's left bounds
     * and makes middleEq the child, so middleEq's result is the other operand. For division the
     * new number is always the dividend. The dividend is rounded down to a multiple of the child
     * result unless canBeDecimal is true.
     */
    public GeneralEquation appendTerm(GeneralEquation middleEq, SymbolRange symRange, ItemCatalog.ProblemType problemType, boolean canBeDecimal) {
        Side side;
        int rightNum = 0;
        int leftNum = 0;
        int decadeNum;
        GeneralEquation lastEq = null;

        ItemCatalog.NumberType numberA = ItemCatalog.NumberType.PURE_NUMBER;

        ItemCatalog.AtomicUnit unitA = ItemCatalog.AtomicUnit.NULL;
        AtomicNumber middleEqValue = (AtomicNumber) middleEq.mResultAtNum.clone();
        decadeNum = (symRange.leftMax - symRange.leftMin);
        AtomicNumber mMdAtNum;
        int boundary = 1;

        switch (symRange.symbol) {
            case "×":
                // Factors come from leftMin..leftMax-1.
                numberA = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                //定义左数字的范围
                leftNum = this.mRandom.nextInt(decadeNum) + symRange.leftMin;
                mMdAtNum = new AtomicNumber(leftNum, numberA, unitA);

                break;
            case "+":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                // This draw is based on leftMax / 2 rather than the width of the range. For
                // example, leftMin 1 and leftMax 20 give 1..10.
                leftNum = this.mRandom.nextInt(symRange.leftMax / 2) + symRange.leftMin;
                mMdAtNum = new AtomicNumber(leftNum, numberA, unitA);

                break;
            case "-":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;

                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                int middleEqValueNum = middleEqValue.value;
                // Once the child result reaches leftMax, the child is always the minuend.
                if (middleEqValueNum >= symRange.leftMax) {
                    side = Side.RIGHT;
                }
                if (side == Side.LEFT) {
                    // The minuend is drawn from the child result plus leftMin upward, so it never
                    // falls below the child result. For example, a range of 0..100 and child 30
                    // give a bound of 71 and a minuend of 30..100. The clamp keeps nextInt's bound
                    // positive.
                    boundary = decadeNum - middleEqValueNum + 1;
                    if (boundary <= 0) {
                        Log.e("GeneralEquation", "mRandom boundary = " + boundary);
                        boundary = 1;
                    }
                    leftNum = this.mRandom.nextInt(boundary) + middleEq.mResultAtNum.value + symRange.leftMin;
                } else {
                    if (middleEqValueNum == 0) {
                        rightNum = 0;
                    } else {
                        // When the child result is not above leftMin, the subtrahend equals it and
                        // the difference is 0. Otherwise it comes from leftMin..child-1, so the
                        // difference is at least 1.
                        if (middleEqValueNum - symRange.leftMin <= 0) {
                            rightNum = middleEqValueNum;
                        } else {
                            rightNum = this.mRandom.nextInt(middleEqValueNum - symRange.leftMin) + symRange.leftMin;
                        }
                    }

                    leftNum = rightNum;
                }

                mMdAtNum = new AtomicNumber(leftNum, numberA, unitA);

                break;
            case "÷":
                numberA = ItemCatalog.NumberType.PURE_NUMBER;
                side = Side.LEFT;
                //先求出leftNum
                int i = this.mRandom.nextInt(decadeNum - middleEqValue.value);
                // i ranges over 0..decadeNum - child - 1, so the dividend lies between child +
                // leftMin and leftMax - 1. decadeNum must exceed the child result or nextInt
                // throws. For example, a range of 0..100 and child 7 can give 52, which is rounded
                // down to 49 when no remainder is allowed, and 49÷7 = 7.
                leftNum = (i + middleEqValue.value) + symRange.leftMin;
                if (!canBeDecimal) {
                    leftNum -= leftNum % middleEqValue.value;
                }
                mMdAtNum = new AtomicNumber(leftNum, numberA, unitA);

                break;
            default:
                // For any other symbol the node gets a default AtomicNumber and a random side.
                if (this.mRandom.nextBoolean()) {
                    side = Side.LEFT;
                } else {
                    side = Side.RIGHT;
                }
                leftNum = 0;
                mMdAtNum = new AtomicNumber();
                break;
        }

        lastEq = new GeneralEquation(mMdAtNum, middleEq, symRange.symbol, side);

        return lastEq;
    }

    /**
     * Prints the expression recursively without spaces. With LEFT the own number comes first; with
     * RIGHT the child, or the right number, comes first. For example, a node with 5, "-", RIGHT
     * and a child 3×4 prints "3×4-5". parseNumbers, equals and hashCode all depend on this exact
     * text.
     */
    @Override
    public String toString() {
        String term = "";
        boolean needsParens = false;

        if (mSide == Side.LEFT) {
            term += mLeftAtNumber.value;
            term += mOperatorChar;
            if (mChildEq != null) {
                needsParens = needsParentheses();
                if (needsParens) {
                    term += "(" + mChildEq.toString() + ")";
                } else {
                    term += mChildEq.toString();
                }
            } else {
                if (mRightAtNumber != null) {
                    term += mRightAtNumber.value;
                }
            }

        } else {
            //左边是子式子或右数字，右边是mLeftAtNumber
            if (mChildEq != null) {
                needsParens = needsParentheses();
                if (needsParens) {
                    term += "(" + mChildEq.toString() + ")";
                } else {
                    term += mChildEq.toString();
                }
            } else {
                if (mRightAtNumber != null) {
                    term += mRightAtNumber.value;
                }
            }
            term += mOperatorChar;
            term += mLeftAtNumber.value;
        }

        return term;
    }

    //java 的=，是直接赋值，这样会使目标对象指向源对象
    @Override
    public Object clone() {
        // Object.clone copies only the field references, so the clone shares its number objects
        // and child with the original; copyFrom therefore clones fields one by one. The catch
        // cannot run, because the class implements Cloneable.
        GeneralEquation clone = null;
        try {
            clone = (GeneralEquation) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return clone;
    }
}
