/*
 * Builds two perimeter and area word problems for a rectangle, a square or a triangle, and shows
 * them in a list. The constructor takes the template pool for the title from WordProblemViewModel
 * and draws two templates without repeating one. Each draw becomes a PerimeterAreaItem, which
 * picks random side lengths for its expression and fills in the question, the worked solution and
 * the answer sentence. createView passes the items to a QuestionAdapter in a vertical RecyclerView
 * and wires the submit and next buttons.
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

public class PerimeterAreaExercise extends ExerciseBase {
    /**
     * Holds the PerimeterAreaItem objects. The adapter shows them, and the next button uses their
     * count as the total.
     */
    public ArrayList<ListCopier> items = new ArrayList<ListCopier>();

    /**
     * Each item draws one of these units and puts it in place of every "米" in its question text.
     */
    public ArrayList<String> units = new ArrayList<String>() {{
        add("米"); add("分米"); add("厘米");
    }};

    /**
     * The pool of templates still left to draw. The constructor removes each template after it
     * uses it.
     */
    public ArrayList<ProblemItem> templates = new ArrayList<ProblemItem>();

    public PerimeterAreaExercise(Context context, String title) {
        super(context);

        // Only the perimeter word-problem title selects the perimeter templates. Any other title
        // falls through to the rope templates.
        if(title.equals(this.context.getResources().getString(R.string.question_title_perimeter_problem_word))) {
            // The cast needs the context to be a ViewModelStoreOwner, such as an activity, or a
            // ClassCastException is thrown.
            templates.addAll(new ViewModelProvider((ViewModelStoreOwner) this.context)
                    .get(WordProblemViewModel.class).getPerimeterProblems());
        } else {
            templates.addAll(new ViewModelProvider((ViewModelStoreOwner) this.context)
                    .get(WordProblemViewModel.class).getRopeItems());
        }

        // Each template is removed after it is drawn, so the two items never share one. The pool
        // must hold at least two templates, because Random.nextInt throws when the list is empty.
        for (int i = 0; i < 2; i++) {
            ProblemItem template = templates.get(random.nextInt(templates.size()));
            Log.e("PAreaWordProblem_6", "i= " + i + ",template = " + template.questionText);
            PerimeterAreaItem item = new PerimeterAreaItem(template);
            items.add(item);
            templates.remove(template);
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.exercise_list, null);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(linearParams);

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        QuestionAdapter adapter = new QuestionAdapter(context, items);
        recyclerView.setAdapter(adapter);

        Button submitBtn = root.findViewById(R.id.submit_btn);
        // Submitting only asks the listener for the next exercise. The listener may be unset.
        submitBtn.setOnClickListener(view -> {
            if(self.nextListener != null) self.nextListener.onNext();
        });

        Button nextBtn = root.findViewById(R.id.next_btn);
        // The next button hides itself and passes the item count to playResultAt together with the
        // submit button.
        nextBtn.setOnClickListener(view -> {
            int totalCount = items.size();
            nextBtn.setVisibility(View.GONE);
            playResultAt(submitBtn, totalCount, fragmentManager);
        });

        return root;
    }

    /**
     * One problem built from a template. Its int fields keep the chosen sides and results, and the
     * strings inherited from ListCopier receive the text shown to the user.
     */
    public class PerimeterAreaItem extends ListCopier {
        public ProblemItem template;//模板

        public int perimeter = 0;
        public int length = 0;// 长长方形的长，正方形边长。
        public int width = 0;// 长方形的宽
        public int area = 0;

        public int tempAnswer = 0;//两步题的中间结果

        public int answer = 0;//算式里的答案
        public int answerValue = 0;// 计算结果，用于给数字替换answer。

        public String unit;

        /**
         * The template is cloned before its expression is matched and filled in. Only the
         * expressions listed below get numbers, and any other expression leaves every value at 0.
         */
        public PerimeterAreaItem(ProblemItem template) {
            unit = units.get(random.nextInt(units.size()));

            this.template = (ProblemItem) template.clone();

            // ( length ＋ width ）× 2
            if(this.template.expression.equals("2×(length+width)")) {
                // Width is 4–13 and length is width+1 to width+10. For example, width 5 and length
                // 8 give a perimeter of 26.
                width = random.nextInt(10) + 4;
                length = random.nextInt(10) + width + 1;//长大于宽
                perimeter = (length + width) * 2;
                answer = perimeter;
            }else if(this.template.expression.equals("perimeter÷2-width")) {
                // The same rectangle as above, but the length is asked for. For example, perimeter
                // 26 and width 5 give 26÷2−5=8.
                width = random.nextInt(10) + 4;
                length = random.nextInt(10) + width + 1;//长大于宽
                perimeter = (length + width) * 2;
                answer = length;
            }else if(this.template.expression.equals("4×length")) {// 4 * length
                // The square's side is 4–13. For example, side 6 gives a perimeter of 24.
                length = random.nextInt(10) + 4;
                perimeter = length * 4;
                answer = perimeter;
            }else if(this.template.expression.equals("perimeter÷4")) {// / 4
                length = random.nextInt(10) + 4;
                perimeter = length * 4;
                answer = length;
            }else if(this.template.expression.equals("3×length")) {// 3 * length
                // The triangle's side is only 5–9. For example, side 7 gives a perimeter of 21.
                length = random.nextInt(5) + 5;
                perimeter = length * 3;
                answer = perimeter;
            }else if(this.template.expression.equals("perimeter÷3")) {// / 3
                length = random.nextInt(5) + 5;
                perimeter = length * 3;
                answer = length;
            }else if(this.template.expression.equals("area÷width:2×(tempAnswer+width)")) {
                width = random.nextInt(10) + 4;
                length = random.nextInt(10) + width + 1;
                perimeter = (length + width) * 2;
                area = length * width;
                tempAnswer = length;
                answer = perimeter;
            }else if(this.template.expression.equals("perimeter÷2-length:length×tempAnswer")) {
                width = random.nextInt(10) + 4;
                length = random.nextInt(10) + width + 1;
                perimeter = (length + width) * 2;
                area = length * width;
                tempAnswer = width;
                answer = area;
            }else if(this.template.expression.equals("perimeter÷4:tempAnswer×tempAnswer")) {
                length = random.nextInt(5) + 5;
                perimeter = length * 4;
                area = length * length;
                tempAnswer = length;
                answer = area;
            }else if(this.template.expression.equals("sqrt.area:4×tempAnswer")) {
                length = random.nextInt(10) + 1;
                perimeter = length * 4;
                area = length * length;
                tempAnswer = length;
                answer = perimeter;
            }

            answerValue = answer;

            // The replacement order matters. "sqrt.area:" must be replaced before "area" and
            // before the final ":". That ":" turns into "=intermediate" plus a line break. For
            // example, width 7 and length 10 turn "area÷width:2×(tempAnswer+width)" into
            // "70÷7=10\n2×(10+7)=34".
            solution = this.template.expression.replace("perimeter", String.valueOf(perimeter))
                    .replace("length", String.valueOf(length))
                    .replace("width", String.valueOf(width))
                    .replace("sqrt.area:", length+"×"+length+"="+area+"\n")
                    .replace("area", String.valueOf(area))
                    .replace("tempAnswer", String.valueOf(tempAnswer))
                    .replace(":", "="+tempAnswer+"\n");
            solution += "="+answer;

            // The question text fills only the sides, the perimeter and the area. The "answer"
            // placeholder stays in place for the answer sentence below.
            question = this.template.questionText.replace("perimeter", String.valueOf(perimeter))
                    .replace("length", String.valueOf(length))
                    .replace("width", String.valueOf(width))
                    .replace("area", String.valueOf(area))
                    .replace("米", unit);

            // The answer sentence is taken from the last clause after a full-width comma, or from the whole text if
            // there is none. The answer is filled in and question marks become full stops.
            String[] blocks = question.split("，");
            // super.answer is needed because this class's int answer field hides the inherited
            // answer string.
            super.answer = blocks[blocks.length-1].replace("answer", String.valueOf(answerValue));
            super.answer = super.answer.replace("？", "。");
            super.answer = super.answer.replace("?", "。");//半角问号也替换

            // This must come after the answer sentence is built, because it still needs the "answer"
            // placeholder.
            question = question.replace("answer", random.nextBoolean() ? "几" : "多少");
        }
    }
}
