/*
 * Builds a word-problem exercise from two different templates taken from WordProblemViewModel.
 * Each TemplateEquation fills the template's numA, numB and numC placeholders with random values
 * chosen according to its expression. From these it derives the solution text, the question text
 * and a full answer sentence, stored in fields inherited from ListCopier. createLayout lists the
 * equations through QuestionAdapter. The check button compares no rows; it only hides itself and
 * calls playResultAt with the number of problems.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quateno.babymaths.ui.main.WordProblemViewModel.ProblemItem;

import java.util.ArrayList;

import model.ListCopier;

public class TemplateExercise extends ExerciseBase
{
    /**
     * The int answer field declared here shadows the inherited answer, which is why the String
     * answer sentence is written through super.answer.
     */
    public class TemplateEquation extends ListCopier
    {
        public ProblemItem template;
        public int operandA = 0;
        public int operandB = 0;
        public int resultC = 0;
        public int quotient = 0;
        public int remainder = 0;
        public int answer = 0;

        public TemplateEquation(ProblemItem template)
        {
            // All later reads use this clone, cast to ProblemItem.
            this.template = (ProblemItem) template.clone();
            if (this.template.expression.equals("numA÷numB"))
            {
                // Division sets numA to 10..99 and numB to 4..9. Example: 50 ÷ 7 gives quotient 7
                // and remainder 1; a question containing 至少 rounds this up to 8, otherwise the
                // answer is 7.
                operandA = 10 + random.nextInt(90);
                operandB = 4 + random.nextInt(6);
                quotient = operandA / operandB;
                remainder = operandA % operandB;
                if (this.template.questionText.contains("至少") && remainder > 0)
                {
                    answer = quotient + 1;
                } else
                {
                    answer = quotient;
                }
                // For question text containing both 英文字典 and 单价, numA is lowered to a multiple of
                // numB, so 50 and 7 become 49 and 7 with no remainder.
                if (this.template.questionText.contains("英文字典")&&this.template.questionText.contains("单价"))
                {
                    operandA = operandA - remainder;
                    remainder = 0;
                }
            } else if (this.template.expression.equals("numA×numB"))
            {
                // Multiplication sets numA to 5..14 and numB to 4..9, so 6 and 8 give 48.
                operandA = 5 + random.nextInt(10);
                operandB = 4 + random.nextInt(6);
                quotient = operandA * operandB;
                answer = quotient;
            } else if (this.template.expression.equals("numC-numA×numB"))
            {
                // numC is the product plus 0..99, so the answer numC − numA×numB stays within
                // 0..99; 5, 4 and an extra 37 give numC 57 and answer 37. Any other expression
                // leaves every number at 0.
                operandA = 5 + random.nextInt(10);
                operandB = 4 + random.nextInt(6);
                resultC = operandA * operandB + random.nextInt(100);
                quotient = resultC - operandA * operandB;
                answer = quotient;
            }
            // Produces solution text such as 50÷7=7...1; the ...remainder part is left out when
            // the remainder is 0.
            solution = this.template.expression.replace("numB", String.valueOf(operandB)).replace("numA", String.valueOf(operandA)).replace("numC", String.valueOf(resultC)) + "=" + quotient + (remainder == 0 ? "" : ("..." + remainder));

            question = this.template.questionText.replace("numA", String.valueOf(operandA)).replace("numB", String.valueOf(operandB)).replace("numC", String.valueOf(resultC));

            // The last clause after a full-width comma becomes the answer sentence. It is split
            // off before the answer placeholder in the question is replaced, so the sentence
            // receives the number while the question receives a wording.
            String[] strings = question.split("，");
            super.answer = strings[strings.length - 1];
            super.answer = super.answer.replace("answer", String.valueOf(answer));
            // Both full-width and ASCII question marks are turned into a full stop at the end of
            // the answer sentence.
            super.answer = super.answer.replace("？", "。");
            super.answer = super.answer.replace("?", "。");
            question = question.replace("answer", random.nextBoolean()?"多少":"几");
        }
    }

    public ArrayList templates;
    public ArrayList equations = new ArrayList();

    public TemplateExercise(Context context) {
        super(context);
        // The cast requires context to be a ViewModelStoreOwner, such as an activity.
        WordProblemViewModel wordProblemViewModel = (WordProblemViewModel) new ViewModelProvider((ViewModelStoreOwner) context).get(WordProblemViewModel.class);
        // Copying into a new list means that removing used templates leaves the view model's list
        // unchanged.
        templates = new ArrayList<>();
        templates.addAll(wordProblemViewModel.getListP());
        for (int i = 0; i < 2; i++) {
            // Each chosen template is removed before the next draw, so the two problems differ;
            // with fewer than two templates, nextInt throws.
            ProblemItem template = (ProblemItem) templates.get(random.nextInt(templates.size()));
            Log.e("DivApplication_5","i= "+i+",template = "+ template.questionText);
            TemplateEquation equation = new TemplateEquation(template);
            equations.add(equation);

            templates.remove(template);
        }
    }

    private void onNextClick(View view) {
        if (self.nextListener != null) self.nextListener.onNext();
    }

    private void  onCheckClick(Button checkButton,Button nextButton, FragmentManager fragmentManager, View v) {
        checkButton.setVisibility(View.GONE);
        // equations.size() is 2 here, because the constructor always adds two equations.
        playResultAt(nextButton,equations.size(), fragmentManager);
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout wordProblemLayout = (LinearLayout)inflater.inflate(R.layout.word_problem, null);
        wordProblemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        RecyclerView recyclerView = wordProblemLayout.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView的列表样式,这里演示列表样式为垂直列表样式
        recyclerView.setLayoutManager(linearLayoutManager);
        QuestionAdapter adapter = new QuestionAdapter(context,equations);
        recyclerView.setAdapter(adapter);
        Button nextButton = wordProblemLayout.findViewById(R.id.next);
        nextButton.setOnClickListener(this::onNextClick);
        Button checkButton = wordProblemLayout.findViewById(R.id.check);
        checkButton.setOnClickListener((v) -> onCheckClick(checkButton,nextButton,fragmentManager, v));

        return wordProblemLayout;
    }
}
