/*
 * Builds a counting exercise over a random row of 6 to 10 items drawn from one random ItemCatalog
 * category. The child types how many items there are, then picks from a spinner the item at a
 * given position, counted from the left or right. Field initialisers make every random choice at
 * construction, and createView fills the grid, prompts and answer labels from those choices. The
 * check button validates both inputs, marks each against getCount and getAnswer, locks the number
 * field and hides itself before playResult. The back button calls the next listener.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.PictureAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountShapeExercise extends ExerciseBase {
    /**
     * Template whose "shape" placeholder getQuestion replaces with the category label.
     */
    public String question = "一共有多少个shape？";
    public List<Map<String, Object>> menuList = new ArrayList<Map<String, Object>>();
    /**
     * Template with four placeholders, each replaced in getSeq.
     */
    public String seq = "从direction往anti数，第countNum个是什么shape？";
    /**
     * 6 to 10 items.
     */
    public int count = random.nextInt(5)+6;
    public Context mContext;
    public ItemCatalog.Category shape = ItemCatalog.Category.values()[random.nextInt(ItemCatalog.Category.values().length)];
    public ItemCatalog.Side direction = ItemCatalog.Side.values()[random.nextInt(ItemCatalog.Side.values().length)];
    /**
     * Field initialisers run in declaration order, so count is set before countNum (1..count) uses
     * it, and shape and count are both set before sequence is built.
     */
    public int countNum = random.nextInt(count)+1;
    public ArrayList sequence = ItemCatalog.randomItems( shape, count );
    public CountShapeExercise(Context context  ) {
        super( context );
        mContext = context;
    }



    /**
     * Spinner items are maps built by buildMenuList, so the chosen label is read from the "text"
     * key. Both answers must be non-empty before anything is marked; a1 is then parsed as an
     * integer and compared with count.
     */
    private void checkAnswers (
            LinearLayout layout, FragmentManager  fm,
            TextView resultNum, TextView answerNum,
            TextView resultShape, TextView answerShape,
            Button button0,Button button1,
            View v ) {

        EditText etInputAnswer = layout.findViewById(R.id.etInputAnswer);
        Spinner etSelectShape = layout.findViewById(R.id.msShapeNumber);
        String a1 = etInputAnswer.getText().toString().trim();
        String a2 = String.valueOf(((Map) etSelectShape.getSelectedItem()).get("text")).trim();

        if ( a1.equals("")
                ||a2.equals("") ) {
            AppUtils.showHintDialog( "empty_answer", fm );
            return;
        }
        // Once both answers are present the number field stops taking focus, so it cannot be
        // edited after marking.
        etInputAnswer.setFocusableInTouchMode(false);
        etInputAnswer.setFocusable(false);


        Log.e("COUNTNUMBER_1", "a1="+a1+",a2="+a2);
        Log.e("COUNTNUMBER_1", "standard a1="+String.valueOf(getCount())+",a2="+getAnswer());

        if ( Integer.parseInt(a1) == getCount() ) {
            markCorrect( resultNum );
        } else {
            markWrongHint(resultNum, null, answerNum);
        }

        // The shape answer counts as correct when the selected label contains the expected item
        // text, not only on exact equality.
        if ( a2.indexOf(getAnswer()) != -1) {
            markCorrect( resultShape );
        } else {
            markWrongHint(resultShape, null, answerShape);
        }
        button0.setVisibility(View.GONE);
        playResult(button1,fm);

    }

    private void goBack(View v) {
        ExerciseBase.OnNextListener l = self.nextListener;
        if ( l != null ) {
            l.onNext();
        }
    }



    public LinearLayout createView (LayoutInflater inflater, FragmentManager fm ) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.count_shape, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams( lp );
        // Recolours the question area's background before the rest of the view is filled.
        applyBackground((LinearLayout) layout.findViewById(R.id.question_area));

        GridView gridView = layout.findViewById(R.id.gvPictureArea);
        // The grid gets the same sequence list that getAnswer indexes into.
        PictureAdapter adapter= new PictureAdapter(mContext,sequence, shape);
        gridView.setAdapter(adapter);

        TextView promptText = layout.findViewById(R.id.statment);
        promptText.setText(getQuestion());
        promptText = layout.findViewById(R.id.tvQuestion2);
        promptText.setText(getSeq());


        Spinner etSelectShape = layout.findViewById(R.id.msShapeNumber);
        ArrayList choices = ItemCatalog.getChoicesWithBlank( shape );
        SimpleAdapter saCategory = new SimpleAdapter(mContext,
                buildMenuList( choices ),
                R.layout.item_spinner,
                new String[] { "text" },
                new int[] { R.id.mTvText });
        etSelectShape.setAdapter(saCategory);
        // Starts the spinner on the last entry of choices; if that entry is blank, the child must
        // change it before checkAnswers accepts the answers.
        etSelectShape.setSelection(choices.size()-1);

        TextView answerNum = layout.findViewById(R.id.tvNumberAnswer);
        TextView answerShape = layout.findViewById(R.id.tvShapeAnswer);
        // Correct answers are written into their labels up front and passed to checkAnswers, which
        // hands them to markWrongHint for a wrong answer.
        answerNum.setText(String.valueOf(getCount()));
        answerShape.setText(getAnswer());

        TextView resultNum = layout.findViewById( R.id.resultNum );
        TextView resultShape = layout.findViewById( R.id.resultShape );

        Button button0 = layout.findViewById(R.id.check_answer_btn);
        Button button1 = layout.findViewById(R.id.go_back_btn);
        button0.setOnClickListener( (View v) -> checkAnswers(layout,fm,
                resultNum, answerNum, resultShape, answerShape, button0, button1,
                v) );
        button1.setOnClickListener( (View v) -> goBack(v) );


        return layout;

    }


    /**
     * Clears and refills the shared menuList field and returns that same instance, so a later call
     * changes the list an existing adapter holds. Each entry is a one-key map whose "text" key
     * matches the from-key given to SimpleAdapter.
     */
    public final List<Map<String, Object>> buildMenuList(ArrayList choices){
        menuList.clear();
        for(int i = 0;i < choices.size();i ++){
            Map<String, Object> menuMap = new HashMap<String, Object>();
            menuMap.put("text", choices.get(i));

            menuList.add(menuMap);
        }

        return menuList;
    }
    public int getCount() {
        return count;
    }

    public String getQuestion() {
        return question.replace( "shape", ItemCatalog.getCategoryLabel( shape ) );
    }
    /**
     * Maps the 1-based countNum to a sequence index. With count 8 and countNum 3, LEFT gives index
     * 2, and any other side gives 8 - 3 = 5, the third item from the right (indices 7, 6, 5).
     * Since countNum is 1..count, the index is always 0..count-1.
     */
    public String getAnswer() {
        String answer = null;
        int indexR;
        if (direction == ItemCatalog.Side.LEFT) {
            indexR = countNum - 1;
        } else {
            indexR = count - countNum;
        }
        answer = (String) sequence.get(indexR);
        return answer;
    }
    public String getSeq() {
        // For LEFT the starting side reads 左 and the far side 右; any other side swaps them.
        return seq.replace( "direction", direction==ItemCatalog.Side.LEFT?"左":"右" )
                .replace( "anti", direction==ItemCatalog.Side.LEFT?"右":"左" )
                .replace( "countNum", String.valueOf( countNum ) )
                .replace( "shape", ItemCatalog.getCategoryLabel( shape ) );
    }

    /**
     * The parent's background must be a GradientDrawable because it is cast and recoloured in
     * place. Red is used when the view model's base colour equals its primary colour, and yellow
     * otherwise.
     */
    public void applyBackground( LinearLayout parent ) {
        GradientDrawable drawable = (GradientDrawable) parent.getBackground();
        int color;
        if ( viewModel.getBaseColorResValue() == viewModel.getPrimaryColorRes() ) {
            color = R.color.red_200;
        } else {
            color = R.color.yellow_200;
        }
        drawable.setColor( mContext.getResources().getColor(color, null) );
        parent.setBackground( drawable );
    }

}
