/*
 * Builds a quiz of one or two calendar questions by drawing distinct templates from a shuffled
 * copy of the template list, filling their placeholders with a random year from 1949 to 2048 and
 * other random values, and computing each answer with the date helpers at the bottom of the class.
 * createView lists the questions in a RecyclerView through InputAdapter, keeping the layout
 * manager so the check handler can reach each row's views by position. Checking first makes sure
 * every row has an answer and only then grades each row, hides the check button and plays the
 * result, while next forwards to the shared next listener.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.InputAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class DateExercise extends ExerciseBase {

    /**
     * The constructor's switch matches these exact strings, so editing a template without editing
     * its case label means that template silently yields no question; yyyy, mm, n and age are the
     * placeholders replaced there.
     */
    public ArrayList<String> templates = new ArrayList<String>() {{
        add("yyyy年mm月有多少天?");
        add("yyyy年第n季度有多少天?");
        add("yyyy年有多少天?");
        add("yyyy年是闰年还是平年?");
        add("yyyy年mm月佳佳满age岁了，她是哪一年出生的?");
        add("中华人民共和国是1949年10月1日建立的，到yyyy年10月1日是多少周年?");
    }};

    public ArrayList<DateQuestion> questions = new ArrayList<DateQuestion>();

    public DateExercise(Context context) {
        super(context);

        // Shuffling a copy leaves templates in its declared order, and taking the first count
        // entries means no template appears twice in one exercise.
        ArrayList<String> ts = new ArrayList<String>();
        ts.addAll(templates);
        Collections.shuffle(ts);

        // Gives 1 or 2 questions.
        int count = random.nextInt(2) + 1;
        for (int i = 0; i < count; i++) {
            DateQuestion question;
            String year;
            String q;
            String a;
            // Base for every random year: nextInt(100) adds 0 to 99, giving 1949 to 2048.
            int startYear1 = 1949;
            int month;
            String t = ts.get(i);
            switch (t) {
                case "yyyy年有多少天?":
                    //1949-2048
                    year = String.valueOf(random.nextInt(100) + startYear1);
                    q = t.replace("yyyy", year);
                    a = String.valueOf(daysInYear(Integer.valueOf(year)));
                    question = new DateQuestion(q, a, "天");
                    questions.add(question);
                    break;
                case "yyyy年第n季度有多少天?":
                    year = String.valueOf(random.nextInt(100) + startYear1);
                    int season = random.nextInt(4) + 1;
                    q = t.replace("yyyy", year);
                    // Every "n" in the text is replaced, which works because the year has already
                    // become digits and the template has no other Latin n.
                    q = q.replace("n", String.valueOf(season));
                    a = String.valueOf(daysInSeason(Integer.valueOf(year), season));
                    question = new DateQuestion(q, a, "天");
                    questions.add(question);
                    break;
                case "yyyy年mm月有多少天?":
                    year = String.valueOf(random.nextInt(100) + startYear1);
                    month = random.nextInt(12) + 1;
                    q = t.replace("yyyy", year);
                    q = q.replace("mm", String.valueOf(month));
                    a = String.valueOf(daysInMonth(Integer.valueOf(year), month));
                    question = new DateQuestion(q, a, "天");
                    questions.add(question);
                    break;
                case "yyyy年是闰年还是平年?":
                    year = String.valueOf(random.nextInt(100) + startYear1);
                    q = t.replace("yyyy", year);
                    a = isLeapYear(Integer.valueOf(year)) ? "闰年" : "平年";
                    // The four-argument constructor sets answerType to "spinner", so the check
                    // handler reads this row's answer from the spinner rather than the text box;
                    // the unit is empty.
                    question = new DateQuestion(q, a, "", "spinner");
                    questions.add(question);
                    break;
                case "yyyy年mm月佳佳满age岁了，她是哪一年出生的?":
                    year = String.valueOf(random.nextInt(100) + startYear1);
                    month = random.nextInt(12) + 1;
                    // Age is 9 to 11; for example year 2000, month 5 and age 10 give the answer
                    // 1990, since birthYear does not use the month.
                    int age = random.nextInt(3) + 9;
                    q = t.replace("yyyy", year);
                    q = q.replace("mm", String.valueOf(month));
                    q = q.replace("age", String.valueOf(age));
                    a = String.valueOf(birthYear(Integer.valueOf(year), month, age));
                    question = new DateQuestion(q, a, "年");
                    questions.add(question);
                    break;
                case "中华人民共和国是1949年10月1日建立的，到yyyy年10月1日是多少周年?":
                    year = String.valueOf(random.nextInt(100) + startYear1);
                    q = t.replace("yyyy", year);
                    // For example 2019 gives 70, and a drawn year of 1949 gives 0.
                    a = String.valueOf(yearsSinceFounding(Integer.valueOf(year)));
                    question = new DateQuestion(q, a, "周年");
                    questions.add(question);
                    break;
            }

        }
    }

    /**
     * Forwards to the listener held by self only when one has been set.
     */
    private void onNextClick(View v) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout topic = (LinearLayout) inflater.inflate(R.layout.topic, null);
        topic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The right-count label from the shared topic layout is hidden for this exercise.
        TextView rightsum = topic.findViewById(R.id.tv_rightsum);
        rightsum.setVisibility(View.GONE);
        TextView instruction = topic.findViewById(R.id.instruction_textview);
        instruction.setText("回答下列问题：");

        RecyclerView inputs = topic.findViewById(R.id.equations_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        inputs.setLayoutManager(linearLayoutManager);

        InputAdapter adapter = new InputAdapter(context, questions);
        inputs.setAdapter(adapter);

        Button check = topic.findViewById(R.id.check);
        Button next = topic.findViewById(R.id.next);

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First pass only validates, so no row is marked unless every row has an answer;
                // findViewByPosition returns null for a row that is not laid out, and then the
                // whole check is abandoned after logging.
                for (int i = 0; i < questions.size(); i++) {
                    View resultView = linearLayoutManager.findViewByPosition(i);

                    if (resultView == null) {
                        Log.e("KnowTime_5", "equationList,i=" + i);
                        return;
                    }

                    EditText inputView = resultView.findViewById(R.id.input_result);
                    Spinner spinner = resultView.findViewById(R.id.answer_spinner);
                    // answerType picks the source: "editText" reads the typed text, anything else
                    // reads the spinner's selected item.
                    String a1 = questions.get(i).answerType.equals("editText") ? inputView.getText().toString() : spinner.getSelectedItem().toString();
                    if (a1.equals("")) {
                        AppUtils.showHintDialog("empty_answer", fragmentManager);
                        return;
                    }
                }

                // Second pass grades each row and locks its text input so it cannot be edited
                // after checking.
                for (int i = 0; i < questions.size(); i++) {
                    View resultView = linearLayoutManager.findViewByPosition(i);

                    if (resultView == null) {
                        Log.e("KnowTime_5", "equationList,i=" + i);
                        return;
                    }

                    EditText inputView = resultView.findViewById(R.id.input_result);
                    Spinner spinner = resultView.findViewById(R.id.answer_spinner);
                    String a1;
                    if (questions.get(i).answerType.equals("editText")) {
                        a1 = inputView.getText().toString();
                        inputView.setFocusable(false);
                        inputView.setFocusableInTouchMode(false);
                    } else {
                        a1 = spinner.getSelectedItem().toString();
                    }

                    TextView right_a = resultView.findViewById(R.id.question_result);
                    // The expected answer is taken from the text shown in the row's
                    // question_result view, not from the DateQuestion.
                    String right_a1 = right_a.getText().toString();
                    TextView result = resultView.findViewById(R.id.answer_label);

                    // Exact string comparison with no trimming, so a typed " 29" does not match
                    // "29".
                    if (a1.equals(right_a1))
                        markCorrect(result);
                    else
                        markWrongHint(result, null, right_a);

                }
                // Hiding check stops the grading from being run a second time on the same rows.
                check.setVisibility(View.GONE);
                playResult(next, fragmentManager);

            }
        });

        next.setOnClickListener(clickedView -> onNextClick(clickedView));
        return topic;

    }

    /**
     * One generated question: its text, its expected answer, the unit shown with it, and
     * answerType, which defaults to "editText" and decides how the answer is read.
     */
    public class DateQuestion {
        public String question;
        public String answer;
        public String unit;
        public String answerType = "editText";

        public DateQuestion(String q, String a, String u) {
            question = q;
            answer = a;
            unit = u;
            Log.e("KnowTime_5", this.toString());
        }

        @Override
        public String toString() {
            // Used only in the log lines written by both constructors.
            return question + answer + "answerType = " + answerType;
        }

        public DateQuestion(String q, String a, String u, String answerType) {
            question = q;
            answer = a;
            unit = u;
            this.answerType = answerType;
            Log.e("KnowTime_5", this.toString());
        }
    }

    /**
     * The month is not used; for example 2030, 3 and 11 give 2019.
     */
    public int birthYear(int year, int month, int age) {
        return year - age;
    }

    /**
     * Counts whole years from 1949, for example 1999 gives 50.
     */
    public int yearsSinceFounding(int year) {
        return year - 1949;
    }

    /**
     * Month numbers outside 1 to 12 return 0 instead of failing.
     */
    public int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 0;
        }
    }

    /**
     * Maps quarter 1 to 4 onto its three months and adds their lengths, for example 2024 quarter 1
     * is 31 + 29 + 31 = 91; any other value is logged and the initial range January to March is
     * used.
     */
    public int daysInSeason(int year, int season) {
        int days = 0;

        int monthStart = 1;
        int monthEnd = 3;
        if (season == 1) {
            monthStart = 1;
            monthEnd = 3;
        } else if (season == 2) {
            monthStart = 4;
            monthEnd = 6;
        } else if (season == 3) {
            monthStart = 7;
            monthEnd = 9;
        } else if (season == 4) {
            monthStart = 10;
            monthEnd = 12;
        } else Log.e("KnowTime_5", "unknown season = " + season);

        // monthEnd is inclusive, hence the + 1.
        for (int i = monthStart; i < monthEnd + 1; i++)
            days += daysInMonth(year, i);

        return days;
    }

    public int daysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    /**
     * Gregorian rule: divisible by 4, but century years only when divisible by 400, so 2024 and
     * 2000 are leap years and 1900 is not.
     */
    public boolean isLeapYear(int year) {
        if (year % 4 == 0) {
            if (year % 100 != 0 || year % 400 == 0) return true;
        }
        return false;
    }

}
