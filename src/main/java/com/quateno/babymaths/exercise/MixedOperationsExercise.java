/*
 * Generates one or two calculation problems and lists them in a vertical RecyclerView through
 * ResultRowAdapter. Each problem is a GeneralEquation built from an operator group chosen at
 * random from the table that populateGroups fills. The check button first requires an answer in
 * every row, plus a remainder wherever a row shows its remainder field. It then compares each
 * row's text with the equation's stored result and remainder, marks the row and locks its inputs,
 * hides itself and calls playResult. The back button calls the next listener, and row position i
 * is matched to problems index i throughout.
 */
package com.quateno.babymaths.exercise;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.GeneralEquation;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ResultRowAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class MixedOperationsExercise extends ExerciseBase {
    public ArrayList problems = new ArrayList();
    /**
     * The context must be an Activity, since it is cast for each GeneralEquation built here.
     */
    public MixedOperationsExercise(Context context ) {
        super( context );

        // One or two problems.
        int count = random.nextInt(2)+1;

        ArrayList items = new ArrayList();
        // The table is rebuilt on every construction and holds 20 groups, so the index drawn below
        // is 0 to 19. A group is picked, not an expression shape, so shapes with several groups
        // (such as divide-then-add, which has three) come up more often.
        populateGroups( items );
        for( int i=0; i<count; i++ ) {
            GeneralEquation e = new GeneralEquation(
                (Activity) this.context, (ArrayList) items.get(random.nextInt(items.size()) ), ItemCatalog.ProblemType.CALCULATION);
            problems.add( e );
        }
        // Duplicates are removed through GeneralEquation's equals and hashCode in a HashSet, so
        // the list may shrink to one problem, and the final order follows HashSet iteration.
        problems = (ArrayList) distinct( problems ).clone();
    }


    /**
     * Appends one group per expression shape to l. Each group holds one SymbolRange per operator, in
     * the same left-to-right order as the shape in the comment above it. ge only serves as the
     * enclosing instance for the inner SymbolRange class.
     */
    public static void populateGroups( ArrayList l ) {
        GeneralEquation ge = new GeneralEquation();
        // group is reassigned to a fresh list before each shape, so no two groups share a list.
        ArrayList group;
        //2乘法 a*b
        group = new ArrayList();
        // The first five groups hold a single operator each: two multiplication groups, then three
        // division groups.
        group.add( ge.new SymbolRange("×",10,99,10,99));
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("×",10,99,100,999));
        l.add( group );

        //2除法 a/b
        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",10,99,10,99) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",100,999,10,99) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",1000,9999,10,99) );
        l.add( group );




        //3乘加 a*b + c
        group = new ArrayList();
        group.add( ge.new SymbolRange("×",2,80,10,100) );
        group.add( ge.new SymbolRange("+",1,2000,10,999) );
        l.add( group );

        //3乘减 a*b - c
        group = new ArrayList();
        group.add( ge.new SymbolRange("×",2,99,10,99) );
        group.add( ge.new SymbolRange("-",1,10000,10,999) );
        l.add( group );

        //3加乘 a + b*c
        group = new ArrayList();
        group.add( ge.new SymbolRange("+",1,50,1,50) );
        group.add( ge.new SymbolRange("×",2,100,10,99) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("+",1,50,1,50) );
        group.add( ge.new SymbolRange("×",100,999,100,999) );
        l.add( group );

        //3减乘 a - b*c
        group = new ArrayList();
        group.add( ge.new SymbolRange("-",100,1000,1,500) );
        group.add( ge.new SymbolRange("×",10,100,100,999) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("-",11,100,1,100) );
        group.add( ge.new SymbolRange("×",10,100,100,999) );
        l.add( group );

        //3除加 a/b + c
        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",10,99,1,10) );
        group.add( ge.new SymbolRange("+",1,9900,1,99) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",100,999,10,100) );
        group.add( ge.new SymbolRange("+",1,9900,100,999) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",1000,9999,10,100) );
        group.add( ge.new SymbolRange("+",1,9000,100,999) );
        l.add( group );

        //3除减 a/b - c
        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",10,99,10,100) );
        group.add( ge.new SymbolRange("-",2,10000,100,999) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",1000,9999,10,100) );
        group.add( ge.new SymbolRange("-",1000,10000,1,99) );
        l.add( group );

        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",100,999,10,100) );
        group.add( ge.new SymbolRange("-",100,10000,100,999) );
        l.add( group );

        //3除乘 a/b * c
        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",10,999,10,100) );
        group.add( ge.new SymbolRange("×",10,100,1,1000) );
        l.add( group );

        //3除除 a/b / c
        group = new ArrayList();
        group.add( ge.new SymbolRange("÷",100,999,10,100) );
        group.add( ge.new SymbolRange("÷",2,10000,2,10) );
        l.add( group );

        //3乘乘 a * b * c
        group = new ArrayList();
        // Last group; l ends with 20 entries.
        group.add( ge.new SymbolRange("×",10,100,10,100) );
        group.add( ge.new SymbolRange("×",10,100,2,10) );
        l.add( group );


    }

    /**
     * Returns a new list with no two elements equal under equals and hashCode; input order is not
     * kept.
     */
    public static ArrayList distinct( ArrayList array ) {
        HashSet hash = new HashSet(array);
        array = new ArrayList(hash);
        return array;
    }

    /**
     * Works in two passes. The first pass checks inputs only: a row needs an answer, and also a
     * remainder while its rowLayout is VISIBLE. The first gap stops with a hint dialog and nothing
     * is marked. A null row view, which happens when the row is not laid out, logs and returns.
     */
    private void checkAnswers (
            LinearLayoutManager lm, FragmentManager  fm,
            Button button0, Button button1,
            View v ) {

        for ( int i=0; i < problems.size(); i++ ) {
            View eqv = lm.findViewByPosition( i );
            if ( eqv == null ) {
                Log.e( "FourMixedOperations_6", "equationList,i=" + i );
                return;
            }
            EditText answer = eqv.findViewById(R.id.answerInput);
            LinearLayout remGroup = eqv.findViewById(R.id.rowLayout);
            EditText rem = eqv.findViewById(R.id.remainderInput);
            // Text is used untrimmed, so a lone space passes the empty check.
            String ansStr = answer.getText().toString();
            String remStr = rem.getText().toString();
            if ( ansStr.equals("")
                    ||(remGroup.getVisibility()== View.VISIBLE&&remStr.equals(""))) {
                AppUtils.showHintDialog( "empty_answer", fm );
                return;
            }
        }

        for ( int i=0; i < problems.size(); i++ ) {

            View eqv = lm.findViewByPosition( i );
            if ( eqv == null ) {
                Log.e( "FourMixedOperations_6", "equationList,i=" + i );
                return;
            }

            EditText answer = eqv.findViewById(R.id.answerInput);
            LinearLayout remGroup = eqv.findViewById(R.id.rowLayout);
            EditText rem = eqv.findViewById(R.id.remainderInput);

            String ansStr = answer.getText().toString();
            String remStr = rem.getText().toString();
            // A remainder field that is GONE is scored as "0".
            if ( remGroup.getVisibility()== View.GONE) {
                remStr = "0";
            }

            TextView result = eqv.findViewById(R.id.answerLabel);
            TextView correct = eqv.findViewById(R.id.valueText);

            GeneralEquation e = (GeneralEquation) problems.get(i);
            // Exact string match against String.valueOf of the stored values. With result 42 and
            // remainder 0, "42" and "0" match, while "042" or "42 " do not.
            if ( ansStr.equals(String.valueOf(e.mResultAtNum.value))
                    &&remStr.equals(String.valueOf(e.mReminder.value)) ) {
                markCorrect( result );
            } else {
                // The typed answer field is passed to markWrongHint together with the result and
                // correct-answer labels.
                markWrongHint(result, answer, correct);
            }

            // Inputs are locked row by row as each row is marked, so a return on a null view in
            // this pass leaves the later rows editable.
            answer.setFocusable(false);
            answer.setFocusableInTouchMode(false);
            rem.setFocusable(false);
            rem.setFocusableInTouchMode(false);
        }

        // Hiding the check button prevents marking twice.
        button0.setVisibility(View.GONE);
        playResult(button1,fm);
    }

    private void goBack(View v) {
        // Does nothing when no next listener is set.
        ExerciseBase.OnNextListener l = self.nextListener;
        if ( l != null ) {
            l.onNext();
        }
    }



    /**
     * Inflates the shared exercise layout at full size, sets the prompt and wires the list and
     * buttons. The check lambda captures llm, so it reads the rows of this list.
     */
    public LinearLayout createView (LayoutInflater inflater, FragmentManager fm ) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.exercise, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams( lp );

        TextView promptText = layout.findViewById(R.id.statment);
        promptText.setText("计算题：");

        RecyclerView equationList = layout.findViewById(R.id.problem_list);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        equationList.setLayoutManager(llm);
        ResultRowAdapter mAdapter
                = new ResultRowAdapter(context, problems);
        equationList.setAdapter(mAdapter);

        Button button0 = layout.findViewById(R.id.check_answer_btn);
        Button button1 = layout.findViewById(R.id.go_back_btn);
        button0.setOnClickListener( (View v) -> {
            checkAnswers(llm,fm,button0,button1,v);
        } );

        button1.setOnClickListener( (View v) -> {
            goBack(v);
        } );

        return layout;

    }
}
