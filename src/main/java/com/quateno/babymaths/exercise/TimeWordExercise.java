/*
 * Builds a one-question time word-problem exercise and shows it in a scrolling list. The
 * constructor picks a random template, and TimeWordQuestion reads the template's expression string
 * to choose random operands or TimeValue clocks. It then fills the placeholders in the expression
 * and question text to produce the solution, the question and the answer sentences. TimeValue
 * stores either a time of day (clockHour) or a duration (hour) and renders both as Chinese text.
 * createView binds the questions list to a QuestionAdapter and wires the back and next buttons.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AtomicNumber;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.QuestionAdapter;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;

import model.ListCopier;

/**
 * The exercise keeps the question list that the adapter displays, plus the templates that were not
 * chosen.
 */
public class TimeWordExercise extends ExerciseBase {

    /**
     * Holds exactly one question after construction; createView passes this same list to
     * QuestionAdapter, and onNextClicked passes its size on.
     */
    public ArrayList<ListCopier> questions = new ArrayList<>();
    /**
     * A private copy of the caller's templates, so removing the chosen one does not change the
     * caller's list.
     */
    public ArrayList<WordProblemViewModel.ProblemItem> templates = new ArrayList<>();

    /**
     * Turns one template into a concrete question by picking numbers or times, then filling the
     * inherited question, answer and solution strings.
     */
    public class TimeWordQuestion extends ListCopier {
        public WordProblemViewModel.ProblemItem template;
        public AtomicNumber operandA;
        public AtomicNumber operandB;
        public AtomicNumber operandC;
        public AtomicNumber answerValue;
        /**
         * For time templates, clockA and clockB are the two inputs, clockC is the comparison time
         * (only used by the "clockA+minuteB,clockC" case), and resultTime is the computed answer.
         */
        public TimeValue clockA;
        public TimeValue clockB;
        public TimeValue clockC;
        public TimeValue resultTime;

        public TimeWordQuestion(WordProblemViewModel.ProblemItem template) {
            // Works on its own clone; afterwards the template fields are only read.
            this.template = (WordProblemViewModel.ProblemItem) template.clone();
            // The expression string selects the case and must match character for character; an
            // unmatched expression returns early and leaves the strings unset.
            if (this.template.expression.equals("(numB-numA)×5")) {
                // Both numbers fall in 1..hourLimit (1..12 with the default).
                int numA = random.nextInt(hourLimit) + 1;
                int numB =  random.nextInt(hourLimit) + 1;
                // make numB differ from numA
                if (numA == numB) {
                    // Adds an offset of 1..hourLimit-1 to numA modulo 12 and maps 0 back to 12, so
                    // the result can never equal numA; e.g. numA=12 with offset 11 gives 23%12=11.
                    numB = (random.nextInt(hourLimit - 1) + numA + 1) % hourLimit;
                    if (numB == 0) {
                        numB = hourLimit;
                    }
                }
                this.operandB = new AtomicNumber(numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandA = new AtomicNumber(numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                // When numB is larger the plain difference is used; otherwise 12 is added to wrap
                // around, e.g. numA=9, numB=3 gives (3-9+12)×5=30.
                if (numB > numA) {
                    answerValue = new AtomicNumber((numB - numA) * 5, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                    // evaluate equation str
                    solution = this.template.expression.replace("numB", String.valueOf(this.operandB.value));
                    solution = solution.replace("numA", String.valueOf(this.operandA.value));
                    solution += ("=" + answerValue.value);
                } else {
                    answerValue = new AtomicNumber((numB - numA + 12) * 5, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                    // evaluate equation str
                    solution = this.template.expression.replace("numB", String.valueOf(this.operandB.value));
                    solution = solution.replace("numA", String.valueOf(this.operandA.value));
                    // Overwrites the solution with the wrapped form, e.g. "(12+3-9)×5=30".
                    solution = "(12+" + this.operandB.value + "-" + this.operandA.value + ")×5=" + answerValue.value;
                }

                // The placeholders are replaced in the question text before the answer is cut out,
                // so the answer clause already carries the numbers.
                question = this.template.questionText.replace("numA", String.valueOf(this.operandA.value));
                question = question.replace("numB", String.valueOf(this.operandB.value));
                // The answer is the last clause after the full-width comma, with "answer" swapped
                // for the value and the question mark turned into a full stop; a template without
                // that comma yields the whole question.
                String[] strings = question.split("，");
                answer = strings[strings.length - 1];
                answer = answer.replace("answer", String.valueOf(answerValue.value));
                answer = answer.replace("？", "。");
                answer = answer.replace("?", "。");
                // The "answer" placeholder in the question is replaced only after the answer was
                // extracted, picking at random between two wordings that ask for a number.
                question = question.replace("answer", random.nextBoolean() ? "多少" : "几");

            } else if (this.template.expression.equals("numB-numA")) {
                // Same number choice and wrap rule as the ×5 case, without the multiplication.
                int numA = random.nextInt(hourLimit) + 1;
                int numB =  random.nextInt(hourLimit) + 1;
                // make numB differ from numA
                if (numA == numB) {
                    numB = (random.nextInt(hourLimit - 1) + numA + 1) % hourLimit;
                    if (numB == 0) {
                        numB = hourLimit;
                    }
                }
                this.operandA = new AtomicNumber(numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandB = new AtomicNumber(numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                if (numB > numA) {
                    answerValue = new AtomicNumber(numB - numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                    // evaluate equation str
                    solution = this.template.expression.replace("numB", String.valueOf(this.operandB.value));
                    solution = solution.replace("numA", String.valueOf(this.operandA.value));
                    solution += ("=" + answerValue.value);
                } else {
                    answerValue = new AtomicNumber(numB - numA + 12, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                    // evaluate equation str
                    solution = this.template.expression.replace("numB", String.valueOf(this.operandB.value));
                    solution = solution.replace("numA", String.valueOf(this.operandA.value));
                    // Prefixes the wrap, e.g. numA=9, numB=3 gives "12+3-9=6".
                    solution = "12+" + solution + "=" + answerValue.value;
                    Log.e("TimeWordProblem_4", "numA = " + this.operandA.value + ",numB = " + this.operandB.value + ",answer = " + solution);
                }

                question = this.template.questionText.replace("numA", String.valueOf(this.operandA.value));
                question = question.replace("numB", String.valueOf(this.operandB.value));
                String[] strings = question.split("，");
                answer = strings[strings.length - 1];
                answer = answer.replace("answer", String.valueOf(answerValue.value));
                answer = answer.replace("？", "。");
                answer = answer.replace("?", "。");
                question = question.replace("answer", random.nextBoolean() ? "多少" : "几");

            } else if (this.template.expression.equals("(numB -1)×numA")) {
                // numA is 5..14 and numB is 3..10, so numB-1 is at least 2; e.g. numA=6, numB=4
                // gives 18. The strings are built by the shared PURE_NUMBER block below.
                int numA = random.nextInt(10) + 5;
                int numB =  random.nextInt(8) + 3;
                this.operandB = new AtomicNumber(numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandA = new AtomicNumber(numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                answerValue = new AtomicNumber((numB -1) * numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);

            } else if (this.template.expression.equals("(numC-numB)×numA")) {
                // The ranges keep numC (13..16) above numB (8..10), so the difference is always
                // positive; e.g. 7, 9, 14 gives 35.
                int numA = random.nextInt(5) + 5;
                int numB =  random.nextInt(3) + 8;
                int numC =  random.nextInt(4) + 13;
                this.operandA = new AtomicNumber(numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandB = new AtomicNumber(numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandC = new AtomicNumber(numC, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                answerValue = new AtomicNumber((numC -numB) * numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);

            } else if (this.template.expression.equals("(numB÷numA)+numC")) {
                // numB here is the quotient (3..4); operandB is stored as numA*numB so the
                // division is exact, e.g. numA=6, numB=3, numC=2 shows 18÷6+2 with answer 5.
                int numA = random.nextInt(5) + 5;
                int numB =  random.nextInt(2) + 3;
                int numC =  random.nextInt(3) + 1;
                this.operandA = new AtomicNumber(numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandB = new AtomicNumber(numA * numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandC = new AtomicNumber(numC, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                answerValue = new AtomicNumber(numB + numC, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);

            } else if (this.template.expression.equals("numA×numB")) {
                // numA is 1..10 and numB is 5..20.
                int numA = random.nextInt(10) + 1;
                int numB =  random.nextInt(16) + 5;
                this.operandA = new AtomicNumber(numA, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                this.operandB = new AtomicNumber(numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
                answerValue = new AtomicNumber(numA * numB, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);

            } else if (this.template.expression.equals("clockB-clockA")) {
                // The question text picks the sub-case: "美术课" uses a gap of 30..50 minutes, "少先队员"
                // a gap of 1 or 2 whole hours, and anything else uses a random morning start and a
                // random afternoon end.
                if (this.template.questionText.contains("美术课")) {
                    clockA = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.AFTERNOON);

                    // Built from seconds alone, so the constructor splits the sum back into hour
                    // and minute; e.g. 14:40 plus 35 minutes gives clockHour 15, minute 15. The
                    // period field keeps its default, and toString derives the period from
                    // clockHour instead.
                    clockB = new TimeValue(
                            TimeType.CLOCK_TIME_TYPE,
                            0,
                            0,
                            clockA.totalSeconds() + (30 + random.nextInt(21)) * 60);

                    // A duration, positive because clockB was built as clockA plus a positive gap.
                    resultTime = new TimeValue(
                            TimeType.LENGTH_TIME_TYPE,
                            0,
                            0,
                            clockB.totalSeconds() - clockA.totalSeconds());

                } else if (this.template.questionText.contains("少先队员")) {
                    clockA = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.AFTERNOON);

                    clockB = new TimeValue(
                            TimeType.CLOCK_TIME_TYPE,
                            0,
                            0,
                            clockA.totalSeconds() + (1 + random.nextInt(2)) * 3600);

                    resultTime = new TimeValue(
                            TimeType.LENGTH_TIME_TYPE,
                            0,
                            0,
                            clockB.totalSeconds() - clockA.totalSeconds());

                } else {
                    // A morning start is at most 11:59 and an afternoon end is at least 12:00, so
                    // the difference is always positive.
                    clockA = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.MORNING);
                    clockB = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.AFTERNOON);
                    resultTime = new TimeValue(
                            TimeType.LENGTH_TIME_TYPE,
                            0,
                            0,
                            clockB.totalSeconds() - clockA.totalSeconds());
                }


            } else if (this.template.expression.equals("clockA+minuteB")) {
                // A morning clock plus 1..59 minutes, so the result stays below 13:00.
                clockA = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.MORNING);
                clockB = new TimeValue(
                        TimeType.LENGTH_TIME_TYPE,
                        0,
                        random.nextInt(minuteLimit - 1) + 1,
                        0);
                resultTime = new TimeValue(
                        TimeType.CLOCK_TIME_TYPE,
                        0,
                        0,
                        clockA.totalSeconds() + clockB.totalSeconds());

            } else if (this.template.expression.equals("clockA+hourB")) {
                // An afternoon clock (12:00..17:59) plus 1..6 hours stays at most 23:59.
                clockA = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.AFTERNOON);
                clockB = new TimeValue(
                        TimeType.LENGTH_TIME_TYPE,
                        1 + random.nextInt(6),
                        0,
                        0);
                resultTime = new TimeValue(
                        TimeType.CLOCK_TIME_TYPE,
                        0,
                        0,
                        clockA.totalSeconds() + clockB.totalSeconds());

            } else if (this.template.expression.equals("hourA+hourB")) {
                // Two durations of 1..4 hours and 0..59 minutes each; the sum can carry minutes
                // into hours through the seconds constructor.
                clockA = new TimeValue(TimeType.LENGTH_TIME_TYPE,
                        1 + random.nextInt(4),
                        random.nextInt(minuteLimit),
                        0);
                clockB = new TimeValue(
                        TimeType.LENGTH_TIME_TYPE,
                        1 + random.nextInt(4),
                        random.nextInt(minuteLimit),
                        0);
                resultTime = new TimeValue(
                        TimeType.LENGTH_TIME_TYPE,
                        0,
                        0,
                        clockA.totalSeconds() + clockB.totalSeconds());

            } else if (this.template.expression.equals("hourB-hourA")) {
                    // clockA is 2..5 hours; clockB's hour is 1..3 above it, so even with the worst
                    // minutes (A at :59, B at :00) the difference is at least one minute.
                    clockA = new TimeValue(TimeType.LENGTH_TIME_TYPE,
                            2 + random.nextInt(4),
                            random.nextInt(minuteLimit),
                            0);
                    clockB = new TimeValue(
                            TimeType.LENGTH_TIME_TYPE,
                            clockA.hour.value + random.nextInt(3) + 1,
                            random.nextInt(minuteLimit),
                            0);
                    // e.g. 3h50m and 4h10m give a 20-minute result.
                    resultTime = new TimeValue(
                            TimeType.LENGTH_TIME_TYPE,
                            0,
                            0,
                            clockB.totalSeconds() - clockA.totalSeconds());

            } else if (this.template.expression.equals("clockA+minuteB,clockC")) {
                // Asks whether the computed end time beats a given time clockC.
                clockA = new TimeValue(TimeType.CLOCK_TIME_TYPE, DayPeriod.MORNING);
                clockB = new TimeValue(
                        TimeType.LENGTH_TIME_TYPE,
                        0,
                        random.nextInt(minuteLimit - 1) + 1,
                        0);
                resultTime = new TimeValue(
                        TimeType.CLOCK_TIME_TYPE,
                        0,
                        0,
                        clockA.totalSeconds() + clockB.totalSeconds());
                // clockC is 1..29 minutes before or after the result and never equal to it, so a
                // strict comparison always decides.
                clockC = new TimeValue(
                        TimeType.CLOCK_TIME_TYPE,
                        0,
                        0,
                        resultTime.totalSeconds() + (random.nextBoolean() ? -1 : 1) * 60 * (1 + random.nextInt(29)));
                // ">" means the result is later than clockC; e.g. 10:15 versus 10:05 gives ">".
                String answerKey = resultTime.totalSeconds() > clockC.totalSeconds() ? ">" : "<";
                // Only the part of the expression before the comma forms the equation; the
                // comparison is appended, e.g. "…=上午10点15分>上午10点5分".
                solution = this.template.expression.split(",")[0];
                solution = solution.replace("minuteB", clockB.toString());
                solution = solution.replace("clockA", clockA.toString());
                solution += ("=" + resultTime.toString() + answerKey + clockC.toString());

                question = this.template.questionText.replace("minuteB", clockB.toString());
                question = question.replace("clockA", clockA.toString());
                question = question.replace("clockC", clockC.toString());
                String[] strings = question.split("，");
                answer = strings[strings.length - 1];
                // Swaps "能不能" in the answer clause for "不能" when the result is later than clockC,
                // and for "能" otherwise.
                answer = answer.replace("能不能", answerKey.equals(">") ? "不能" : "能");
                answer = answer.replace("？", "。");
                answer = answer.replace("?", "。");
            } else {
                // Unknown expressions leave every field unset and skip the shared string building
                // below.
                return;
            }
            // The shared block fills the strings for the cases that did not build their own;
            // questionType must match the kind of expression for this to happen.
            if (this.template.questionType == ItemCatalog.NumberType.PURE_NUMBER) {
                // These two expressions already built their strings with the wrap rule, so they
                // are skipped here.
                if (!this.template.expression.equals("(numB-numA)×5") && !this.template.expression.equals("numB-numA")) {
                    // evaluate equation str
                    solution = this.template.expression.replace("numB", String.valueOf(this.operandB.value));
                    solution = solution.replace("numA", String.valueOf(this.operandA.value));
                    // operandC is only set by the three-operand expressions; it stays null
                    // otherwise.
                    if (operandC != null) {
                        solution = solution.replace("numC", String.valueOf(this.operandC.value));
                    }
                    solution += ("=" + answerValue.value);

                    question = this.template.questionText.replace("numA", String.valueOf(this.operandA.value));
                    if (operandB != null) {
                        question = question.replace("numB", String.valueOf(this.operandB.value));
                    }
                    if (operandC != null) {
                        question = question.replace("numC", String.valueOf(this.operandC.value));
                    }
                    // Same clause extraction as above: the answer is taken before the "answer"
                    // placeholder is replaced in the question.
                    String[] strings = question.split("，");
                    answer = strings[strings.length - 1];
                    answer = answer.replace("answer", String.valueOf(answerValue.value));
                    answer = answer.replace("？", "。");
                    answer = answer.replace("?", "。");
                    question = question.replace("answer", random.nextBoolean() ? "多少" : "几");
                }
            } else if (this.template.questionType == ItemCatalog.NumberType.TIME) {
                // Expressions containing a comma build their own strings, so only single-part time
                // expressions are handled here.
                if (!this.template.expression.contains(",")) {
                    // evaluate equation str
                    Log.e("TimeWordProblem_4", "solution = " + this.template.expression);
                    // Whatever name the template uses for the B operand (clockB, minuteB or hourB)
                    // maps to the clockB field; the A names all map to clockA.
                    solution = this.template.expression.replace("clockB", clockB.toString());
                    solution = solution.replace("minuteB", clockB.toString());
                    solution = solution.replace("hourB", clockB.toString());
                    solution = solution.replace("clockA", clockA.toString());
                    solution = solution.replace("minuteA", clockA.toString());
                    solution = solution.replace("hourA", clockA.toString());
                    solution += ("=" + resultTime.toString());

                    question = this.template.questionText.replace("clockB", clockB.toString());
                    question = question.replace("minuteB", clockB.toString());
                    question = question.replace("hourB", clockB.toString());
                    question = question.replace("clockA", clockA.toString());
                    question = question.replace("minuteA", clockA.toString());
                    question = question.replace("hourA", clockA.toString());
                    String[] strings = question.split("，");
                    answer = strings[strings.length - 1];
                    answer = answer.replace("answer", resultTime.toString());
                    answer = answer.replace("？", "。");
                    answer = answer.replace("?", "。");
                    // A clock result asks "几点" (what time) and a duration asks "多长时间" (how long).
                    question = question.replace("answer", resultTime.type == TimeType.CLOCK_TIME_TYPE ? "几点" : "多长时间");
                }
            }
        }
    }

    public enum HourSystem {
        HOUR_SYSTEM_12,
        HOUR_SYSTEM_24
    }

    /**
     * CLOCK values use clockHour as a time of day; every other type uses hour as a duration.
     */
    public enum TimeType {
        CLOCK_TIME_TYPE,
        LENGTH_TIME_TYPE,
        NULL_TIME_TYPE
    }

    /**
     * Each period covers six hours, matching periodOf: 0..5, 6..11, 12..17 and 18 onward.
     */
    public enum DayPeriod {
        BEFORE_DAWN,
        MORNING,
        AFTERNOON,
        NIGHT
    }

    /**
     * The four AtomicNumber parts hold one value; totalSeconds reads clockHour or hour depending
     * on type.
     */
    public class TimeValue {
        /**
         * A value built with the period constructor and a non-clock type keeps NULL_TIME_TYPE and
         * all-zero parts.
         */
        public TimeType type = TimeType.NULL_TIME_TYPE;
        public DayPeriod period = DayPeriod.BEFORE_DAWN;

        public HourSystem hourSystem = HourSystem.HOUR_SYSTEM_12;
        /**
         * Only one of clockHour and hour is used for a given type; the other stays 0.
         */
        public AtomicNumber clockHour = new AtomicNumber(0, ItemCatalog.NumberType.TIME, ItemCatalog.AtomicUnit.CLOCK);
        public AtomicNumber hour = new AtomicNumber(0, ItemCatalog.NumberType.TIME, ItemCatalog.AtomicUnit.HOUR);
        public AtomicNumber minute = new AtomicNumber(0, ItemCatalog.NumberType.TIME, ItemCatalog.AtomicUnit.MINUTE);
        public AtomicNumber second = new AtomicNumber(0, ItemCatalog.NumberType.TIME, ItemCatalog.AtomicUnit.SECOND);

        /**
         * Normalises any hour, minute and seconds mix into total seconds and splits it again, so
         * overflowing minutes or seconds carry upward; e.g. (CLOCK, 0, 0, 52200) gives 14:30:00.
         * No wrap at 24 hours is applied; the callers here keep every clock between 5 and 23
         * hours.
         */
        public TimeValue(TimeType type, int hour, int minute, int seconds) {
            this.type = type;
            int totalSeconds = hour * 3600 + minute * 60 + seconds;
            if (type == TimeType.CLOCK_TIME_TYPE) {

                clockHour.value = totalSeconds / (3600);
            } else {

                this.hour.value = totalSeconds / (3600);
            }
            // Subtracts the whole hours before dividing, so minute is 0..59 for non-negative
            // totals.
            this.minute.value = (totalSeconds - (type == TimeType.CLOCK_TIME_TYPE ? clockHour.value : this.hour.value) * 3600) / 60;
            second.value = totalSeconds - (type == TimeType.CLOCK_TIME_TYPE ? clockHour.value : this.hour.value) * 3600 - this.minute.value * 60;
        }

        /**
         * Picks a random clock hour inside the period's six-hour band and a random minute; seconds
         * stay 0.
         */
        public TimeValue(TimeType type, DayPeriod period) {
            if (type == TimeType.CLOCK_TIME_TYPE) {
                this.type = type;
                this.period = period;
                if (period == DayPeriod.BEFORE_DAWN) {
                    clockHour.value = random.nextInt(6);
                } else if (period == DayPeriod.MORNING) {
                    clockHour.value = 6 + random.nextInt(6);
                } else {
                    clockHour.value = period == DayPeriod.AFTERNOON ?
                            (12 + random.nextInt(6)) : ((period == DayPeriod.NIGHT) ?
                            (18 + random.nextInt(6)) : 12);
                }
                minute.value = random.nextInt(60);
            }
        }

        /**
         * Maps a 24-hour clock value to its period; anything outside 0..17, including 24 or more
         * and negatives, counts as NIGHT.
         */
        public DayPeriod periodOf(int clock) {
            DayPeriod dayPeriod = null;
            if (clock >= 0 && clock <= 5) {
                dayPeriod = DayPeriod.BEFORE_DAWN;
            } else if (clock >= 6 && clock <= 11) {
                dayPeriod = DayPeriod.MORNING;
            } else if (clock >= 12 && clock <= 17) {
                dayPeriod = DayPeriod.AFTERNOON;
            } else {
                dayPeriod = DayPeriod.NIGHT;
            }
            Log.e("TimeWordProblem_4", "clock = " + clock + ",period = " + dayPeriod);
            return dayPeriod;
        }

        /**
         * Converts back to seconds, which lets callers add, subtract and compare clocks and
         * durations directly.
         */
        public int totalSeconds() {
            return (type == TimeType.CLOCK_TIME_TYPE ? clockHour.value : hour.value) * 3600 + minute.value * 60 + second.value;
        }

        /**
         * Clocks render in 12-hour form with a period prefix, e.g. 14:30 gives "下午2点30分" and 9:00
         * gives "上午9点整". Durations list only the non-zero parts, e.g. "1小时5分钟". periodOf is called
         * up to four times and logs on each call.
         */
        @Override
        public String toString() {
            String str = "";
            if (type == TimeType.CLOCK_TIME_TYPE) {
                if (periodOf(clockHour.value) == DayPeriod.BEFORE_DAWN) {
                    str += "凌晨" + clockHour.value + "点";
                } else if (periodOf(clockHour.value) == DayPeriod.MORNING) {
                    str += "上午" + clockHour.value + "点";
                } else if (periodOf(clockHour.value) == DayPeriod.AFTERNOON) {
                    // 12 is kept as 12 in the afternoon, while 13..17 become 1..5.
                    str += "下午" + (clockHour.value != 12 ? (clockHour.value-12) : clockHour.value) +"点";
                } else if (periodOf(clockHour.value) == DayPeriod.NIGHT) {
                    str += "晚上" + (clockHour.value-12) +"点";
                }
                // "整" marks the exact hour; minutes and then seconds are appended only when minute
                // is non-zero.
                if (minute.value == 0 && second.value == 0) {
                    str += "整";
                } else if (minute.value != 0) {
                    str += minute.value + "分";
                    if (second.value != 0) {
                        str += second.value + "秒";
                    }
                }
            } else {
                if (hour.value != 0) {
                    str += hour.value + "小时";
                }
                if (minute.value != 0) {
                    str += minute.value + "分钟";
                }
                if (second.value != 0) {
                    str += second.value + "秒";
                }
            }
            return str;
        }
    }

    /**
     * The clock-face count for the number questions; these initializers run after super(context)
     * returns and before the constructor body, so the question built there sees 12 and 60.
     */
    public int hourLimit = 12;

    public int secondLimit = 60;

    /**
     * The exclusive upper bound for random minutes.
     */
    public int minuteLimit = 60;

    public int secondsPerHour = 60 * 60;

    /**
     * Builds the single question at construction time, so the view created later already has
     * content.
     */
    public TimeWordExercise(Context context, ArrayList<WordProblemViewModel.ProblemItem> templates) {
        super(context);
        // templates must not be empty, since random.nextInt(0) throws IllegalArgumentException.
        this.templates.addAll(templates);
        int i = 0;
        WordProblemViewModel.ProblemItem template = this.templates.get(random.nextInt(this.templates.size()));
        Log.e("TimeWordProblem_4", "i= " + i + ",template = " + template.questionText);
        TimeWordQuestion problem = new TimeWordQuestion(template);
        questions.add(problem);
        // The chosen template is removed from the copy, leaving only unused templates.
        this.templates.remove(template);
    }

    /**
     * Inflates the exercise layout and returns it; the manager is only kept for the next button's
     * handler.
     */
    public LinearLayout createView(LayoutInflater inflater, FragmentManager manager) {
        // Inflating with a null parent drops the root's XML layout parameters, so match-parent
        // parameters are set explicitly.
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.exercise_view,null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView recyclerView = layout.findViewById(R.id.exercise_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter shares the questions list rather than a snapshot of it.
        QuestionAdapter adapter = new QuestionAdapter(context, questions);
        recyclerView.setAdapter(adapter);

        Button backButton = layout.findViewById(R.id.exercise_bottom_bt_back);
        backButton.setOnClickListener(view -> {
            onBackClicked(view);
        });

        Button nextButton = layout.findViewById(R.id.exercise_bottom_bt_next);
        nextButton.setOnClickListener(view -> {
            onNextClicked(nextButton, backButton, manager, view);
        });
        return layout;
    }

    /**
     * Hides the next button, then hands the back button, the question count and the fragment
     * manager to playResultAt.
     */
    private void onNextClicked(Button nextButton, Button backButton, FragmentManager manager, View view) {
        nextButton.setVisibility(View.GONE);
        playResultAt(backButton, questions.size(), manager);
    }

    /**
     * Moves on by calling self.nextListener, and does nothing when no listener is set.
     */
    private void onBackClicked(View view) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }
}
