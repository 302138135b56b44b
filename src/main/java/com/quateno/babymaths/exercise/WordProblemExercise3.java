/*
 * Builds either two plant word problems or one multi-question word problem, depending on the
 * title, and shows the questions in a list. For "plant", it draws two distinct templates and turns
 * each into an ArithmeticItem. For "MQ", it builds one MqProblemSet, whose paragraph goes into the
 * title view and whose MqQuestion entries go into the list. createView picks the title, the list
 * and the count from the same type field, and onNextClick uses that field again, so the type must
 * not change after construction.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.QuestionAdapter;
import com.quateno.babymaths.ui.main.WordProblemViewModel;
import com.quateno.babymaths.ui.main.WordProblemViewModel.ProblemItem;

import java.util.ArrayList;

import model.ListCopier;

public class WordProblemExercise3 extends ExerciseBase {
    /**
     * Only the "plant" path fills this list. It stays empty for every other title.
     */
    public ArrayList<ListCopier> items = new ArrayList<ListCopier>();
    /**
     * Only the "MQ" path sets this field. It stays null otherwise, and the view only reads it when
     * the type is "MQ".
     */
    public MqProblemSet mqProblem;

    public String type = "MQ";
    public ArrayList<ProblemItem> templates = new ArrayList<ProblemItem>();

    public WordProblemExercise3(Context context, String title) {
        super(context);

        // The raw title becomes the type. A title other than "plant" or "MQ" builds no problems,
        // and the list shown is empty.
        type = title;
        if(title.equals("plant")) {
            templates.addAll(new ViewModelProvider((ViewModelStoreOwner) this.context)
                    .get(WordProblemViewModel.class).getPlantProblems());

            // Each template is removed after it is drawn, so the two items never share one. This
            // needs at least two plant templates in the pool.
            for (int i = 0; i < 2; i++) {
                ProblemItem template = templates.get(random.nextInt(templates.size()));
                Log.e("WordProblem_5", "i= " + i + ",template = " + template.questionText);
                ArithmeticItem item = new ArithmeticItem(template);
                items.add(item);
                templates.remove(template);
            }
        } else if(type.equals("MQ")) {
            templates.addAll(new ViewModelProvider((ViewModelStoreOwner) this.context)
                    .get(WordProblemViewModel.class).getMultiQuestionProblems());

            // One template is drawn. Its paragraph and its sub-questions become the whole
            // exercise.
            ProblemItem template = templates.get(random.nextInt(templates.size()));
            mqProblem = new MqProblemSet(template);
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.exercise_list, null);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(linearParams);

        // The shared paragraph for all sub-questions is shown as the title only in MQ mode.
        if(type.equals("MQ")) {
            TextView tv = root.findViewById(R.id.title);
            tv.setText(mqProblem.text);
        }

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the sub-questions in MQ mode and the two arithmetic items otherwise.
        // onNextClick counts the same list.
        QuestionAdapter adapter = new QuestionAdapter(context,
                type.equals("MQ") ? mqProblem.questions : items);
        recyclerView.setAdapter(adapter);

        Button submitBtn = root.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this::onSubmitClick);

        Button nextBtn = root.findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(view -> onNextClick(nextBtn, submitBtn, fragmentManager, view));

        return root;
    }

    private void onSubmitClick(View view) {
        if(self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    /**
     * The total count passed to playResultAt comes from the same list that the adapter shows.
     */
    private void onNextClick(Button nextBtn, Button submitBtn, FragmentManager fragmentManager, View view) {
        int totalCount = type.equals("MQ") ? mqProblem.questions.size() : items.size();
        nextBtn.setVisibility(View.GONE);
        playResultAt(submitBtn, totalCount, fragmentManager);
    }

    /**
     * One plant problem built from a cloned template. Its int answer field hides the inherited
     * answer string, so the answer sentence is written through super.answer.
     */
    public class ArithmeticItem extends ListCopier {
        public ProblemItem template;//模板

        public int numA = 0;
        public int numB = 0;
        public int numC = 0;
        public int x = 0; //临时答案
        public int result = 0;
        public int extra = 0; // 余数

        public int answer = 0; //显示题目里的答案

        /**
         * Only the expressions listed below get numbers. Any other expression leaves every number
         * at 0.
         */
        public ArithmeticItem(ProblemItem template) {
            this.template = (ProblemItem) template.clone();

            // (numA ÷ numB) - 1
            if(this.template.expression.equals("(numA÷numB)-1")) {
                // numA is 10–309 and numB is 4–10. numA is rounded down to a multiple of numB, so
                // the division is exact. For example, 100 with numB 7 becomes 98, and (98÷7)−1=13.
                numA = random.nextInt(300) + 10;
                numB = random.nextInt(7) + 4;
                numA -= numA % numB;
                result = numA / numB - 1;
                answer = result;
            }else if(this.template.expression.equals("numA÷numB+1")) {// numA ÷ numB + 1
                // numA is 10–309 and numB is 4–10, and numA is rounded down to a multiple of numB.
                // For example, 50 with numB 6 becomes 48, and 48÷6+1=9.
                numA = random.nextInt(300) + 10;
                numB = random.nextInt(7) + 4;
                numA -= numA % numB;
                result = numA / numB + 1;
                answer = result;
            }else if(this.template.expression.equals("(numA-1)×numB")) {// (numA - 1) × numB
                // No division is involved, so no rounding is needed. For example, numA 10 and numB
                // 5 give (10−1)×5=45.
                numA = random.nextInt(20) + 5;
                numB = random.nextInt(7) + 4;
                result = (numA - 1) * numB;
                answer = result;
            }
            else if(this.template.expression.equals("numA÷numB-1")) { //numA ÷ numB - 1
                // A smaller numA of 30–129 is rounded to a multiple of numB. For example, 70 with
                // numB 8 becomes 64, and 64÷8−1=7.
                numA = random.nextInt(100) + 30;
                numB = random.nextInt(7) + 4;
                numA -= numA % numB;
                result = (numA) / numB - 1;
                answer = result;
            }
            else if(this.template.expression.equals("(numA+1)×numB")) {// (numA + 1) × numB
                // For example, numA 5 and numB 4 give (5+1)×4=24.
                numA = random.nextInt(7) + 4;
                numB = random.nextInt(10) + 3;
                result = (numA + 1) * numB;
                answer = result;
            }
            else if(this.template.expression.equals("numA÷(numB-1)")) { // numA ÷ (numB - 1)
                // The divisor numB−1 is 3–9, so numA is rounded down to a multiple of it. For
                // example, 100 with numB 5 stays 100, and the result is 25.
                numA = random.nextInt(300) + 30;
                numB = random.nextInt(7) + 4;
                numA -= numA % (numB-1);
                result = numA / (numB-1);
                answer = result;
            }
            else if(this.template.expression.equals("numC÷(numA-1):(numB-1)×tempAnswer")) { // numC÷(numA-1):(numB-1)×x
                // numA is 2–6, so numA−1 is at least 1. numC is 20–69, rounded down to a multiple
                // of numA−1, and x is the exact quotient. numB is 2–6 and is bumped to numA+1 if
                // equal, so it can reach 7. For example, numA 4 and numC 35 give 33, x=11, and
                // with numB 5 the result is (5-1)×11=44.
                numA = random.nextInt(5) + 2;
                numC = random.nextInt(50) + 20;
                numC -= numC % (numA-1);
                x = numC / (numA-1);

                numB = random.nextInt(5) + 2;
                if(numB == numA) {
                    numB = numA + 1;
                }
                result = (numB-1) * x;
                answer = result;
            }
            else if(this.template.expression.equals("numB÷(numA-1):(numC-1)×tempAnswer")) { // numB÷(numA-1):(numC-1)×x
                // The divisor numA−1 is 3–9 and numB is 30–89, rounded down to a multiple of it.
                // numC is bumped to numA+1 when the two are equal, so it can reach 11. For
                // example, numA 5 and numB 50 give 48, x=12, and numC 7 gives 72.
                numA = random.nextInt(7) + 4;
                numB = random.nextInt(60) + 30;
                numB -= numB % (numA-1);
                x = numB / (numA-1);

                numC = random.nextInt(7) + 4;
                if(numC == numA) {
                    numC = numA + 1;
                }
                result = (numC-1) * x;
                answer = result;
            }

            // A two-step expression becomes two lines. The first line ends with "=x" and the
            // second puts x in place of "tempAnswer". For example: "48÷(5-1)=12\n(7-1)×12=72".
            if(this.template.expression.contains(":")) {
                String[] ss = this.template.expression.split(":");
                solution = ss[0].replace("numB", String.valueOf(numB))
                        .replace("numA", String.valueOf(numA))
                        .replace("numC", String.valueOf(numC));
                solution += "="+x+"\n";
                solution += ss[1].replace("numB", String.valueOf(numB))
                        .replace("numA", String.valueOf(numA))
                        .replace("numC", String.valueOf(numC))
                        .replace("tempAnswer", String.valueOf(x));
                solution += "=" + result;
            }else {
                solution = this.template.expression.replace("numB", String.valueOf(numB))
                        .replace("numA", String.valueOf(numA))
                        .replace("numC", String.valueOf(numC));
                solution += "=" + result;
            }

            solution += extra != 0 ? "……" + extra : "";
            // "answer" stays in the question at first, so that the answer sentence below can fill
            // it with the number.
            question = this.template.questionText.replace("numA", String.valueOf(numA))
                    .replace("numB", String.valueOf(numB))
                    .replace("numC", String.valueOf(numC));
            // The answer sentence comes from the last clause after a full-width comma. It must be
            // built before "answer" is replaced in the question.
            String[] ss = question.split("，");
            super.answer = ss[ss.length - 1].replace("answer", String.valueOf(answer));
            super.answer = super.answer.replace("？", "。");
            super.answer = super.answer.replace("?", "。");//半角问号也替换

            // The word chosen for the question is random, so the same item can read either way.
            question = question.replace("answer", random.nextBoolean() ? "多少" : "几");
        }
    }

    /**
     * One shared paragraph with several sub-questions. The template's expression holds one formula
     * per sub-question, separated by ":". Its second sentence holds the matching sub-questions,
     * separated by "？".
     */
    public class MqProblemSet  {
        public int a = 0;
        public int b = 0;
        public int c = 0;
        public int d = 0;
        public int e = 0;

        /**
         * This field gets the first sentence of the template up to its first "。". The numbers are
         * filled in only once an expression matches.
         */
        public String text  = "";//问题文本段落
        public String[] formulas;// 几个公式
        public String[] answers;// 几个问题
        public String[] answerTexts;

        public ArrayList<ListCopier> questions = new ArrayList<>();

        /**
         * The template must contain at least two "。" sentences, or indexing the second one fails.
         * String.split drops the trailing empty piece, so "Q1？Q2？" gives two questions, and each
         * loses its "？".
         */
        public MqProblemSet(ProblemItem template) {
            text = template.questionText.split("。")[0]+"。";
            formulas = template.expression.split(":");
            answers = template.questionText.split("。")[1].split("？");
            answerTexts = answers.clone();

            // When the formulas and the sub-questions don't pair up, only a log entry is written.
            // questions stays empty, and the text keeps its placeholders.
            if(formulas.length != answers.length) {
                Log.e("WordProblem_5", "MQWordProblem 题目不正确。");
                return;
            }

            // a x（b+1）：a x（c-1）
            if(template.expression.equals("numA×(numB+1):numA×(numC-1)")) {
                // a is 10–39, b is 2–6 and c is 2–7, and c is bumped to b+1 when equal, so the two
                // counts differ. For example, a 12, b 3 and c 6 give 48 and 60.
                a = random.nextInt(30) + 10;
                b = random.nextInt(5) + 2;
                c = random.nextInt(6) + 2;
                if(b == c) {
                    c = b + 1;
                }
                text = text.replace("numA", String.valueOf(a))
                        .replace("numB", String.valueOf(b))
                        .replace("numC", String.valueOf(c));

                for(int i = 0; i < formulas.length; i++) {
                    MqQuestion q = new MqQuestion();
                    if(formulas[i].equals("numA×(numB+1)")) {
                        q.result = a * (b + 1);
                    }else if(formulas[i].equals("numA×(numC-1)")) {
                        q.result = a * (c - 1);
                    }else {
                        // A formula that matches neither case is skipped, so questions can hold
                        // fewer entries than formulas.
                        continue;
                    }

                    q.solution = formulas[i].replace("numA", String.valueOf(a))
                            .replace("numB", String.valueOf(b))
                            .replace("numC", String.valueOf(c));
                    q.solution += "=" + q.result;

                    q.question = answers[i].replace("numA", String.valueOf(a))
                            .replace("numB", String.valueOf(b))
                            .replace("numC", String.valueOf(c));
                    // The "？" that the split removed is put back unless the text already has a
                    // half-width "?".
                    q.question += q.question.contains("?") ? "" : "？";

                    // The answer sentence is the last clause after a full-width comma, with the
                    // result filled in and "？" turned into "。".
                    String[] ss = q.question.split("，");
                    q.answer = ss[ss.length - 1];
                    q.answer = q.answer.replace("answer", String.valueOf(q.result)).replace("？", "。");

                    q.question = q.question.replace("answer", random.nextBoolean() ? "多少" : "几");

                    questions.add(q);
                }
            }
            // a x b + c：a x d - e
            else if(template.expression.equals("numA×numB+numC:numA×numD-numE")) {
                // d is bumped to b+1 when equal to b. Because a is at least 10 and d at least 2,
                // a×d is at least 20, which is above the largest e of 11, so the second result
                // stays positive.
                a = random.nextInt(30) + 10;
                b = random.nextInt(5) + 2;
                c = random.nextInt(10) + 2;
                d = random.nextInt(5) + 2;
                e = random.nextInt(10) + 2;
                if(b == d) {
                    d = b + 1;
                }
                text = text.replace("numA", String.valueOf(a))
                        .replace("numB", String.valueOf(b))
                        .replace("numC", String.valueOf(c))
                        .replace("numD", String.valueOf(d))
                        .replace("numE", String.valueOf(e));

                for(int i = 0; i < formulas.length; i++) {
                    MqQuestion q = new MqQuestion();
                    if(formulas[i].equals("numA×numB+numC")) {
                        q.result = a * b + c;
                    }else if(formulas[i].equals("numA×numD-numE")) {
                        q.result = a * d - e;
                    }

                    q.solution = formulas[i].replace("numA", String.valueOf(a))
                            .replace("numB", String.valueOf(b))
                            .replace("numC", String.valueOf(c))
                            .replace("numD", String.valueOf(d))
                            .replace("numE", String.valueOf(e));
                    q.solution += "=" + q.result;

                    q.question = answers[i].replace("numA", String.valueOf(a))
                            .replace("numB", String.valueOf(b))
                            .replace("numC", String.valueOf(c))
                            .replace("numD", String.valueOf(d))
                            .replace("numE", String.valueOf(e));
                    q.question += q.question.contains("?") ? "" : "？";

                    String[] ss = q.question.split("，");
                    q.answer = ss[ss.length - 1];
                    q.answer = q.answer.replace("answer", String.valueOf(q.result)).replace("？", "。");

                    q.question = q.question.replace("answer", random.nextBoolean() ? "多少" : "几");

                    questions.add(q);
                }
            }
            // a x b：（ b - c ）× a：e ÷ d
            else if(template.expression.equals("numA×numB:(numB-numC)×numA:numE÷numD")) {
                // b is 20–49 and c is 5 to b−4, so b−c is at least 4. For example, with b 30, c
                // falls in 5–26. e is 10–59, rounded down to a multiple of d (2–5), so e÷d is
                // exact. For example, e 47 with d 5 becomes 45, giving 9.
                a = random.nextInt(5) + 2;
                b = random.nextInt(30) + 20;
                c = random.nextInt(b - 8) + 5;
                d = random.nextInt(4) + 2;// 2-5
                e = random.nextInt(50) + 10;
                e -= e%d;

                text = text.replace("numA", String.valueOf(a))
                        .replace("numB", String.valueOf(b))
                        .replace("numC", String.valueOf(c))
                        .replace("numD", String.valueOf(d))
                        .replace("numE", String.valueOf(e));

                for(int i = 0; i < formulas.length; i++) {
                    MqQuestion q = new MqQuestion();
                    if(formulas[i].equals("numA×numB")) {
                        q.result = a * b;
                    }else if(formulas[i].equals("(numB-numC)×numA")) {
                        q.result = (b-c) * a;
                    }else if(formulas[i].equals("numE÷numD")) {
                        q.result = e / d;
                    }

                    q.solution = formulas[i].replace("numA", String.valueOf(a))
                            .replace("numB", String.valueOf(b))
                            .replace("numC", String.valueOf(c))
                            .replace("numD", String.valueOf(d))
                            .replace("numE", String.valueOf(e));
                    q.solution += "=" + q.result;

                    q.question = answers[i].replace("numA", String.valueOf(a))
                            .replace("numB", String.valueOf(b))
                            .replace("numC", String.valueOf(c))
                            .replace("numD", String.valueOf(d))
                            .replace("numE", String.valueOf(e));
                    q.question += q.question.contains("?") ? "" : "？";

                    String[] ss = q.question.split("，");
                    q.answer = ss[ss.length - 1];
                    q.answer = q.answer.replace("answer", String.valueOf(q.result)).replace("？", "。");

                    q.question = q.question.replace("answer", random.nextBoolean() ? "多少" : "几");

                    questions.add(q);
                }
            }
        }

        /**
         * Gives the filled paragraph followed by a line break.
         */
        @Override
        public String toString() {
            String content = text+"\n";
            return content;
        }
    }

    /**
     * Only result is set in this file. q.solution, q.question and q.answer get the filled formula,
     * question and answer sentence.
     */
    public class MqQuestion extends ListCopier {
        public int result = 0; // 算式结果
        public int remainder = 0;
    }
}
