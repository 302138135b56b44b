/*
 * Builds two speed, time and distance word problems from templates held in WordProblemViewModel
 * and lists them with QuestionAdapter. Each SpeedProblem picks number ranges by its template's
 * expression key, with time as first_operand, speed as second_operand and their product as
 * distance. It chooses which of these three is asked, then fills the placeholders in the template
 * to produce the solution line, the question and the answer sentence. Submit hides itself and
 * passes the return button and the problem count to playResultAt. Return then calls the
 * next-listener.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.QuestionAdapter;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;

import model.ListCopier;

public class StdWordProblemExercise extends ExerciseBase {

    /**
     * The int answer field here shadows the inherited answer, which the constructor fills with the
     * answer sentence through super.answer.
     */
    public class SpeedProblem extends ListCopier {
        public int product = 0;
        public int first_operand = 0;
        public int second_operand = 0;
        public int third_operand = 0;
        public int answer_operand = 0;
        public int third_operand_1 = 0;

        public WordProblemViewModel.ProblemItem template = null;

        public int answer = 0;
        public String unitName = "";

        /**
         * The template is cloned before use, so these placeholder replacements never change the
         * ViewModel's item. An expression matching no branch leaves every number at 0 and unitName
         * empty.
         */
        public SpeedProblem(WordProblemViewModel.ProblemItem item) {
            template = (WordProblemViewModel.ProblemItem) item.clone();
            // Each unit family has three keys. A plain division asks for speed (answer_operand =
            // second_operand), division by a speed placeholder asks for time (first_operand), and
            // multiplication asks for distance (product). Only speed questions set a unit name,
            // e.g. a km÷hour problem with time 4 to 6 and speed 50 to 349.
            if (template.expression.equals("km÷hour")) {
                first_operand = random.nextInt(3) + 4;
                second_operand = random.nextInt(300) + 50;
                product = first_operand * second_operand;
                answer_operand = second_operand;
                unitName = "千米/小时";
            } else if (template.expression.equals("km÷speedkm/hour")) {
                first_operand = random.nextInt(3) + 4;
                second_operand = random.nextInt(300) + 50;
                product = first_operand * second_operand;
                answer_operand = first_operand;
            } else if (template.expression.equals("hour×speedkm/hour")) {
                first_operand = random.nextInt(3) + 4;
                second_operand = random.nextInt(300) + 50;
                product = first_operand * second_operand;
                answer_operand = product;
            } else if (template.expression.equals("km÷minute")) {
                first_operand = random.nextInt(30) + 5;
                second_operand = random.nextInt(2) + 1;
                product = first_operand * second_operand;
                answer_operand = second_operand;
                unitName = "千米/分钟";
            } else if (template.expression.equals("km÷speedkm/minute")) {
                first_operand = random.nextInt(30) + 5;
                second_operand = random.nextInt(2) + 1;
                product = first_operand * second_operand;
                answer_operand = first_operand;
            } else if (template.expression.equals("minute×speedkm/minute")) {
                first_operand = random.nextInt(30) + 5;
                second_operand = random.nextInt(2) + 1;
                product = first_operand * second_operand;
                answer_operand = product;
            } else if (template.expression.equals("km÷second")) {
                first_operand = random.nextInt(50) + 5;
                second_operand = random.nextInt(3) + 8;
                product = first_operand * second_operand;
                answer_operand = second_operand;
                unitName = "千米/秒";
            } else if (template.expression.equals("km÷speedkm/second")) {
                first_operand = random.nextInt(50) + 5;
                second_operand = random.nextInt(3) + 8;
                product = first_operand * second_operand;
                answer_operand = first_operand;
            } else if (template.expression.equals("second×speedkm/second")) {
                first_operand = random.nextInt(50) + 5;
                second_operand = random.nextInt(3) + 8;
                product = first_operand * second_operand;
                answer_operand = product;
            } else if (template.expression.equals("m÷second")) {
                first_operand = random.nextInt(55) + 5;
                second_operand = random.nextInt(3) + 4;
                product = first_operand * second_operand;
                answer_operand = second_operand;
                unitName = "米/秒";
            } else if (template.expression.equals("m÷speedm/second")) {
                first_operand = random.nextInt(55) + 5;
                second_operand = random.nextInt(3) + 4;
                product = first_operand * second_operand;
                answer_operand = first_operand;
            } else if (template.expression.equals("second×speedm/second")) {
                first_operand = random.nextInt(55) + 5;
                second_operand = random.nextInt(3) + 4;
                product = first_operand * second_operand;
                answer_operand = product;
            } else if (template.expression.equals("m÷minute")) {
                first_operand = random.nextInt(5) + 5;
                second_operand = random.nextInt(400) + 400;
                product = first_operand * second_operand;
                answer_operand = second_operand;
                unitName = "米/分钟";
            } else if (template.expression.equals("m÷speedm/minute")) {
                first_operand = random.nextInt(5) + 5;
                second_operand = random.nextInt(400) + 400;
                product = first_operand * second_operand;
                answer_operand = first_operand;
            } else if (template.expression.equals("minute×speedm/minute")) {
                first_operand = random.nextInt(5) + 5;
                second_operand = random.nextInt(400) + 400;
                product = first_operand * second_operand;
                answer_operand = product;
            }

            answer = answer_operand;
            // The order of replacement matters. Speed tokens go first because they contain "km",
            // "m" and the time words. Time words go before "m" because "minute" contains "m". "km"
            // goes before "m", or it would become "k" plus a number. Example: "km÷speedkm/hour"
            // with time 4 and speed 100 becomes "km÷100", then "400÷100", and the solution is
            // "400÷100=4".
            this.solution = template.expression.replace("speedkm/hour", String.valueOf(second_operand)).replace("speedkm/minute", String.valueOf(second_operand))
                    .replace("speedkm/second", String.valueOf(second_operand)).replace("speedm/minute", String.valueOf(second_operand))
                    .replace("speedm/second", String.valueOf(second_operand)).replace("minute", String.valueOf(first_operand))
                    .replace("hour", String.valueOf(first_operand)).replace("second", String.valueOf(first_operand))
                    .replace("km", String.valueOf(product)).replace("m", String.valueOf(product))
                    + "=" + answer_operand;

            // The template's distance, time and speed placeholders become the generated numbers,
            // and the asked quantity keeps its "answer" placeholder for the next steps.
            this.question = template.questionText.replace("distance", String.valueOf(product))
                    .replace("time", String.valueOf(first_operand))
                    .replace("speed", String.valueOf(second_operand));
            // The last clause after a full-width comma becomes the answer sentence. Its "answer"
            // becomes the number plus unit, and a closing question mark becomes "。", so a clause
            // ending "answer？" with answer 120 in km per hour ends "120千米/小时。". Text with no "，"
            // uses the whole question.
            String[] vars = this.question.split("，");
            super.answer = vars[vars.length - 1];
            super.answer = super.answer.replace("answer", answer + unitName);
            super.answer = super.answer.replace("？", "。");
            super.answer = super.answer.replace("?", "。");
            // This runs after the answer sentence is extracted, so only the displayed question
            // shows "多少" in place of the answer.
            this.question = this.question.replace("answer", "多少");
        }
    }

    public ArrayList problems = new ArrayList();
    public ArrayList templates;

    public StdWordProblemExercise(Context c) {
        super(c);

        // The context must be a ViewModelStoreOwner for this cast. The templates are copied into a
        // new list, so removing picks below leaves the ViewModel's list unchanged.
        templates = new ArrayList();
        templates.addAll(new ViewModelProvider((ViewModelStoreOwner) context).get(WordProblemViewModel.class).getListQ());
        // Each chosen template is removed after use, so the two problems use different entries.
        // Fewer than two templates would make random.nextInt receive 0 and throw.
        for (int i = 0; i < 2; i++) {
            WordProblemViewModel.ProblemItem _template = (WordProblemViewModel.ProblemItem) templates.get(random.nextInt(templates.size()));
            Log.e("STDWordProblem_6","i= "+i+",template = "+_template.questionText);
            SpeedProblem rq = new SpeedProblem(_template);
            problems.add(rq);
            templates.remove(_template);
        }

    }

    private void onSubmitClick(Button submit_button, Button return_button,
                               FragmentManager fm, View _v) {
        submit_button.setVisibility(View.GONE);
        // The count passed here is always 2, the number of problems the constructor adds.
        playResultAt(return_button, problems.size(), fm);
    }

    private void onBackClick(View _v) {
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fm) {
        LinearLayout KeshiYunSuan = (LinearLayout) inflater.inflate(R.layout.layout_word_problem, null);
        KeshiYunSuan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView list = KeshiYunSuan.findViewById(R.id.equationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        QuestionAdapter adapter = new QuestionAdapter(context, problems);
        list.setAdapter(adapter);

        Button returnButton = KeshiYunSuan.findViewById(R.id.return_button);
        returnButton.setOnClickListener(v -> onBackClick(v));

        Button submitButton = KeshiYunSuan.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(v -> onSubmitClick(submitButton, returnButton, fm, v));
        return KeshiYunSuan;
    }
}
