/*
 * Builds a hundred-table lookup exercise with one or two questions. Each question either names a
 * lettered cell whose number must be read from the grid or asks for the number at a given row and
 * column. The constructor fills numberPool before creating questions, because letter questions
 * draw and remove their numbers from it and take their letters from options. createLayout hands
 * the same questions list to the number grid adapter and the question list adapter. The check
 * button runs checkAnswers, which requires every answer before marking any, and the base class
 * then plays the result sound.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.NumberGridAdapter2;
import com.quateno.babymaths.adapter.QuestionAdapter2;

import java.util.ArrayList;

public class HundredTableExercise extends ExerciseBase {

    public class TableQuestion {
        public int type; // 0: letter question, 1: row and column question
        public int col,row,value;//column, row and the answer number
        public String label;// A B C D
        public String prompt;//question 查数表

        public TableQuestion( int type ) {
            this.type = type;
            if ( this.type == 0 ) {
                //生成一个数字，配一个ABCD字母
                int index = random.nextInt(numberPool.size());
                this.value = (int) numberPool.get(index);
                // Boxing with Integer.valueOf calls remove(Object), which deletes the drawn number
                // itself so a second letter question cannot get the same one; a plain int would
                // remove by index instead.
                numberPool.remove(Integer.valueOf(value));

                // Always takes the first remaining letter and removes it, so the first letter
                // question gets A and a second one gets B.
                int ii = 0;
                this.label = (String) options.get(ii);
                options.remove(label);

                this.prompt = this.label+"对应的数字是：";
            } else {
                //按行列生成试题
                int number = random.nextInt(101-11)+11;
                this.value = number;

                // Each row holds ten numbers and ends on a multiple of ten: 47 gives column 7 and
                // row 4+1=5, while 40 gives column 10 and row 4, and 100 gives row 10, column 10.
                col = number % 10;
                if ( col == 0 ) {
                    this.row = number / 10;
                    col = 10;
                } else {
                    this.row = number / 10 + 1;
                }
                this.prompt = "第"+row+"行第"+col+"列的数字是：";
            }
            Log.e("HundredTable_2",this.toString());
        }


        @Override
        public String toString(){
            String str1 =  this.type == 0 ?  (this.label+" = "+this.value  )  : "第"+row+"行第"+col+"列的数字是：" + value;
            return str1;
        }

    }

    //a question list , 1 or 2 questions
    public ArrayList<TableQuestion> questions = new ArrayList<TableQuestion>();

    /**
     * Five letters serve at most two letter questions, and each question consumes the first one
     * left.
     */
    public ArrayList<String> options = new ArrayList<String>(){{
        add("A");
        add("B");
        add("C");
        add("D");
        add("E");
    }};

    //holds 11..100, type 0 questions take their numbers from it
    public ArrayList<Integer> numberPool = new ArrayList<>();

    public HundredTableExercise(Context context) {
        super(context);
        //create 1-2 questions of a random type
        int aCount = random.nextInt(2) +1;

        for(int i=11;i<101;i++) {
            numberPool.add(i);
        }

        for(int i=0;i<aCount;i++){
            questions.add(new TableQuestion(random.nextInt(2)));
        }
        //end of constructor
    }

    private void checkAnswers(LinearLayoutManager recyclerView,FragmentManager supportFragmentManager, Button btnCheck,Button btnNext, View view){

        //make sure all answers input
        for (int i = 0; i < questions.size(); i++) {
            // findViewByPosition returns null for rows that are not currently laid out; the method
            // then logs and returns without marking anything or showing a hint.
            View childView = recyclerView.findViewByPosition(i);
            if (childView == null) {
                Log.e("HundredTable_2", "questionList,i=" + i);
                return;
            }
            EditText txtAnswer = childView.findViewById(R.id.txt_answer);
            if ( txtAnswer.getText().toString().trim().equals("") ) {
                AppUtils.showHintDialog("empty_answer", supportFragmentManager);
                return;
            }
        }

        //check all the answers
        for (int i = 0; i < questions.size(); i++) {
            View childView = recyclerView.findViewByPosition(i);
            if (childView == null) {
                Log.e("HundredTable_2", "questionList,i=" + i);
                return;
            }
            TextView label = childView.findViewById(R.id.label);
            TextView rightAnswer = childView.findViewById(R.id.txt_right_answer);
            EditText txtAnswer = childView.findViewById(R.id.txt_answer);

            // The typed text is compared with the text of the right-answer view, not with
            // TableQuestion.value, so the result depends on the adapter filling that view with the
            // answer.
            String strAnswer = txtAnswer.getText().toString().trim();
            String correctAnswer = rightAnswer.getText().toString().trim();
            if (strAnswer.equals(correctAnswer)) {
                markCorrect(label);
            } else {
                // The arguments are the label, the typed answer and the right-answer view, so the
                // user's entry turns red and the right answer is made visible.
                markWrongHint(label,txtAnswer,rightAnswer);
            }
        }

        // Hiding the check button stops the same answers from being marked twice.
        btnCheck.setVisibility(View.GONE);
        playResult(btnNext,supportFragmentManager);
    }

    private void goToNext(View view) {
        //jump to next view
        if ( nextListener != null ) {
            nextListener.onNext();
        }
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager supportFragmentManager) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_hundred_table, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        NumberGridAdapter2 gridNumberAdapter = new NumberGridAdapter2(context, questions);

        GridView numberGrid = layout.findViewById(R.id.gridView_numbers);//直观显示数字表
        numberGrid.setAdapter(gridNumberAdapter);

        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view_questions);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new QuestionAdapter2(context,questions));

        Button btnCheck = layout.findViewById(R.id.btn_check);

        Button btnNext = layout.findViewById(R.id.btn_nextOne);

        btnCheck.setOnClickListener(view -> checkAnswers(layoutManager, supportFragmentManager,btnCheck,btnNext,view));

        btnNext.setOnClickListener(view -> goToNext(view));

        return layout;
    }


}
