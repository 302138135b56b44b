/*
 * Builds an area word-problem exercise. The constructor reaches WordProblemViewModel by casting
 * the context to ViewModelStoreOwner, draws two different area templates at random and turns each
 * into an AreaQuestion whose numbers, worked solution and hint are all fixed at construction.
 * buildView inflates the list screen and hands those questions to QuestionAdapter. The submit
 * button only hides itself and plays the result for the question count, and the finish button
 * moves on through the next-listener if one is set.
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

public class AreaCalcExercise extends ExerciseBase {
    /**
     * Turns one template into a concrete question: the expression string picks how a, b and c are
     * drawn, then the numA, numB, numC and answer placeholders in the text are filled. question,
     * solution and the String answer used as the hint are inherited, and the int answer here hides
     * that String, hence the super.answer writes.
     */
    public class AreaQuestion extends ListCopier {
        public ProblemItem template; //从模板生成具体题目
        public int a = 0, b = 0, c = 0, answer = 0, realAnswer = 0;

        public AreaQuestion( ProblemItem t) {
            //替换掉模板中的动态数字
            template = (ProblemItem) t.clone();
            // Exact division: b and answer are drawn from 1–10, made different and swapped so
            // answer is the larger, and a is their product. E.g. b=7, answer=3 swaps to b=3,
            // answer=7, a=21, solution 21÷3=7; two draws of 10 give answer 11.
            if (template.expression.equals("numA÷numB")) {
                b = random.nextInt(10) + 1;
                answer = random.nextInt(10) + 1;
                if (answer == b) answer = b + 1;
                if (answer<b) {
                    int t2 = answer; answer = b; b = t2;
                }
                realAnswer = answer;
                a = b * answer;        //合理生成a,b的值，要保证a和b能整除
                solution = template.expression.replace("numA", String.valueOf(a))
                        .replace("numB", String.valueOf(b))+"="+answer;
            } else if (template.expression.equals("numA×numB")) {
                // Leaves a strictly larger than b: a=4, b=9 swaps to 9×4=36, and two draws of 10
                // become 11×10.
                a = random.nextInt(10) + 1;
                b = random.nextInt(10) + 1;
                if (a==b) a = b+1;
                if (a<b) {
                    int t2 = a; a=b; b=t2;
                }
                realAnswer = answer = a * b;
                solution = template.expression.replace("numA", String.valueOf(a))
                        .replace("numB", String.valueOf(b))+"="+answer;
            } else if (template.expression.equals("numA^2")) {
                a = random.nextInt(10) + 1;
                realAnswer = answer = a * a;
                solution = a + "×" + a + "=" + answer;
            } else if (template.expression.equals("sqrt.numA")) {
                answer = random.nextInt(10) + 1;
                a = answer * answer;
                realAnswer = answer;
                solution = answer+"×"+answer+"="+a;
            } else if (template.expression.equals("numA^2-numB^2")) {
                a = random.nextInt(10) + 5;
                b = random.nextInt(4) + 1;
                realAnswer = answer = a * a - b * b;
                solution = a + "×" + a + "-" + b + "×" + b + "=" + answer;
            } else if (template.expression.equals("numC^2-numA×numB")) {
                a = random.nextInt(4) + 1;
                b = random.nextInt(4) + 1;
                if (a==b) a = b+1;
                if (a<b) {
                    int t2 = a; a=b; b=t2;
                }
                c = random.nextInt(5) + 5;
                realAnswer = answer = c * c - a * b;
                solution = c + "×" + c + "-" + a + "×" + b + "=" + answer;
            } else if (template.expression.equals("numC^2,numA×numB")) {
                a = random.nextInt(5) + 1;
                b = random.nextInt(5) + 1;
                if (a==b) a = b+1;
                if (a<b) {
                    int t2 = a; a=b; b=t2;
                }
                c = random.nextInt(5) + 5;
                answer = a*b>(c*c)?a*b-(c*c):(c*c)-a*b;
                if (a*b>(c*c)) {
                    solution = a+"×"+b+">"+c+"×"+c;
                    super.answer = "A的面积大。";
                } else if (a*b<(c*c)) {
                    solution = a+"×"+b+"<"+c+"×"+c;
                    super.answer = "B的面积大。";
                } else { //a*b=(c*c)
                    solution = c+"×"+c+"="+a+"×"+b;
                    super.answer = "A和B的面积一样大。";
                }
            }
            question = template.questionText.replace("numA", String.valueOf(a))
                    .replace("numB", String.valueOf(b))
                    .replace("numC", String.valueOf(c));
            // The hint is the last clause after the full-width comma, with answer replaced by
            // realAnswer and a question mark of either width turned into a full stop; text with no
            // full-width comma becomes the whole hint.
            if (!template.expression.contains(",")) {
                String[] split = question.split("，");
                super.answer = split[split.length - 1]; //取最后一句当hint
                super.answer = super.answer.replace("answer", String.valueOf(realAnswer));
                super.answer = super.answer.replace("？", "。");
                super.answer = super.answer.replace("?", "。");
            }
            // Hides the number in the shown question by replacing the placeholder with 多少 or 几 at
            // random.
            if (random.nextBoolean()) {
                question = question.replace("answer", "多少");
            } else {
                question = question.replace("answer", "几");
            }
        }
    }

    public ArrayList<ProblemItem> templates;
    public ArrayList<AreaQuestion> questions = new ArrayList<>();

    public AreaCalcExercise(Context context) {
        super(context);
        WordProblemViewModel wordViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(WordProblemViewModel.class);
        templates = new ArrayList<>();
        templates.addAll(wordViewModel.getAreaProblems());

        // Exactly two questions; removing each chosen template keeps them from repeating, so at
        // least two templates are needed or nextInt gets a zero bound and throws.
        int questionNum = 2;
        for (int i=0; i<questionNum; i++) {
            int index = random.nextInt(templates.size());
            ProblemItem pi = templates.get(index);
            Log.e("AreaCalc_5", "i= "+i+",template = "+pi.questionText);
            AreaQuestion aq = new AreaQuestion(pi);
            questions.add(aq);
            templates.remove(pi);
        }
    }

    private void notifyFinish(View view) {
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    /**
     * Reads and marks no input: it hides submit and passes the question count to playResultAt with
     * the finish button.
     */
    private void onSubmit(Button buttonSubmit, Button buttonFinish, FragmentManager fragmentManager, View v) {
        buttonSubmit.setVisibility(View.GONE);
        playResultAt(buttonFinish, questions.size(), fragmentManager);
    }

    public LinearLayout buildView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout linearLayoutAreaCalc = (LinearLayout) inflater.inflate(R.layout.fragment_word_problem, null);
        linearLayoutAreaCalc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        TextView textView = linearLayoutAreaCalc.findViewById(R.id.textViewArithmeticAnswerCaption);
        textView.setText("长方形和正方形的面积计算(点击问题看参考答案)");

        RecyclerView answerList = linearLayoutAreaCalc.findViewById(R.id.recyclerViewArithmeticAnswerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answerList.setLayoutManager(layoutManager);
        QuestionAdapter qa = new QuestionAdapter(context, questions);
        answerList.setAdapter(qa);

        Button buttonFinish = linearLayoutAreaCalc.findViewById(R.id.buttonArithmeticAnswerFinish);
        buttonFinish.setOnClickListener(view -> notifyFinish(view));

        Button buttonSubmit = linearLayoutAreaCalc.findViewById(R.id.buttonArithmeticAnswerRequestMark);
        buttonSubmit.setOnClickListener(view -> onSubmit(buttonSubmit, buttonFinish, fragmentManager, view));

        return linearLayoutAreaCalc;
    }
}
