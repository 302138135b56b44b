package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A number wall exercise. Each brick equals the sum of the two bricks under it. Some bricks are
 * shown and the child fills in the rest.
 */
public class CountWallExercise extends ExerciseBase {
    /**
     * Built as a field initializer, so it runs after the ExerciseBase constructor has set random,
     * which the wall generation uses.
     */
    public WallModel wall = new WallModel(); // generate wall bricks and the pattern to fill in
    public CountWallExercise(Context context) {
        super(context);
    }
    //return the left bricks which are excluded from the array2
    public static String[] excludeItems(String[] array1, String[] array2) {
        // Keeps the distinct items of array1 in first-seen order, minus any item of array2.
        // Duplicates in array1 appear once, and items found only in array2 are ignored. Example:
        // {"a","b","a","c"} minus {"b"} gives {"a","c"}.
        List<String> resultList = new LinkedList<String>();
        //collect the distinct items of array1
        for(String s1 : array1){
            if (!resultList.contains(s1)) {
                resultList.add(s1);
            }
        }
        // remove the element from array2;
        for (String s : array2){
            if(resultList.contains(s)){
                // The list holds each item once, so removing the first match removes it
                // completely.
                resultList.remove(s);
            }
        }
        return resultList.toArray(new String[0]);
    }


    public class WallModel{
        // bricks of the wall, top row: a, then b c, then d e f, then g h i j (4 floors wall only)
        // every brick is the sum of the two bricks below it

        public int wallFloors; //random one 3 or 4 floors wall
        public int a,b,c,d,e,f; // every position of numbers in the bricks
        /**
         * On a 3 floors wall g..j keep 1000. They are never shown or asked, because the 3 floors
         * patterns and the missing list only use a..f.
         */
        public int g=1000,h=1000,i=1000,j=1000;// g,h,i,j are only worked out on the 4 floors wall
        public String[] answerSlots;

        // the bricks shown as questions, one pattern is picked for the 3 floors wall
        public ArrayList patternsThreeFloors = new ArrayList<String[]>(){{
            add(new String[]{"d","e","f"});
            add(new String[]{"a","b","f"});
            add(new String[]{"a","c","d"});
            add(new String[]{"a","b","e"});
            add(new String[]{"a","c","e"});
        }};

        // the bricks shown as questions, one pattern is picked for the 4 floors wall
        public ArrayList patternsFourFloors = new ArrayList<String[]>(){{
            add(new String[]{"g","h","i","j"});
            add(new String[]{"a","b","f","g"});
            add(new String[]{"a","b","f","h"});
            add(new String[]{"a","b","f","i"});
            add(new String[]{"a","b","f","j"});
            add(new String[]{"a","b","i","j"});
            add(new String[]{"a","d","e","i","j"});
            add(new String[]{"a","c","d","g"});
            add(new String[]{"a","c","d","h"});
            add(new String[]{"a","c","d","i"});
            add(new String[]{"a","c","d","j"});
            add(new String[]{"a","c","h","i"});
            add(new String[]{"a","e","f","h","i"});
            add(new String[]{"a","b","e","g"});
            add(new String[]{"a","b","e","h"});
            add(new String[]{"a","b","e","i"});
            add(new String[]{"a","b","e","j"});
            add(new String[]{"a","b","h","i"});
            add(new String[]{"a","d","e","h","i"});
            add(new String[]{"a","c","e","g"});
            add(new String[]{"a","c","e","h"});
            add(new String[]{"a","c","e","i"});
            add(new String[]{"a","c","e","j"});
            add(new String[]{"a","c","h","i"});
            add(new String[]{"a","e","f","h","i"});
            add(new String[]{"a","b","g","h"});
            add(new String[]{"a","b","i","j"});
            add(new String[]{"a","c","g","h"});
            add(new String[]{"a","c","i","j"});
            add(new String[]{"a","b","i","h"});
            add(new String[]{"a","c","i","h"});
        }};

        public WallModel(){
            // 3 or 4 floors with equal chance. It is set before generateBricks and pickPattern,
            // which both branch on it.
            wallFloors = random.nextInt(2)+3;
            generateBricks();
            pickPattern();
            Log.e("CountWall_1",this.toString());
        }//WallModel

        public final void generateBricks(){
            //generate the bricks
            if ( wallFloors == 3 ) {
                // Top is in 10..20 and b in 3..a-3, so both b and c are at least 3. Example a=12,
                // b=5: c=7.
                a=random.nextInt(11)+10;
                b = random.nextInt(a-5)+3;
                c = a - b;
                //working out the rest
                e = random.nextInt(Math.min(b,c))+1;
                d = b - e;
                f = c - e;
            } else {
                // Top is in 15..20 and b in 5..a-5, so b and c are both at least 5.
                a=random.nextInt(6)+15;
                b = random.nextInt(a-9)+5;
                c = a - b;

                // e is one above or one below half the smaller of b and c. With that minimum at
                // least 5, e is at least 1 and d and f stay at least 2. Example a=18, b=7, c=11:
                // 7/2=3, so e is 2 or 4; with 4, d=3 and f=7.
                e = Math.min(b,c)/2 + (random.nextInt(2)==1 ? 1 : -1);
                d = b - e;
                f = c - e;

                Log.e("CountWall_1",this.toString());

                ArrayList temp = new ArrayList<Integer>(){{
                    add(d);
                    add(e);
                    add(f);
                }};

                Collections.sort(temp);
                Log.e("CountWall_1","temp:"+temp);
                // start the bottom row from the side of the smallest brick of the third row
                int leftMin = (int) temp.get(0);
                if ( leftMin == d ) {
                    fillLeftFirst();
                } else {
                    fillRightFirst();
                }

            }//if( wallFloors == 3 )
        }

        /**
         * A pattern lists the shown bricks; every other brick becomes an answer box in
         * verifyAnswers.
         */
        public void pickPattern(){
            //set the question bricks by a random pattern
            if ( wallFloors  ==  3 ) {
                ArrayList list = patternsThreeFloors;
                int i = random.nextInt(list.size());
                answerSlots = (String[]) list.get(i);
            } else {
                ArrayList list = patternsFourFloors;
                int j = random.nextInt(list.size());
                answerSlots = (String[]) list.get(j);
            }
            //end of pick out pattern
        }

        // now can work out the 4th floor based on d, e and f
        public void fillLeftFirst(){
            // When min(d,e) is 1 the range would be nextInt(0), which throws, so h is set to 0
            // instead. Otherwise h in 1..min(d,e)-1 keeps g and i at least 1, and h is no lower
            // than e-f+1 so that j stays at least 1.
            if ( Math.min(this.d,e)-1 == 0) {
                h = 0;
            } else {
                //set h
                int low = Math.max(1, e - f + 1);
                h = low + random.nextInt(Math.max(1, Math.min(d,e) - low));
            }//on zero
            //work out other g,i,j
            g = this.d - h ;
            i = e -h;
            j = f-i;
        }

        public void fillRightFirst(){
            // Mirror of fillLeftFirst from the right side. i is picked first, then j, h and g
            // follow so that the same three sums hold.
            if ( Math.min(this.f,e)-1 == 0) {
                i = 0;
            } else {
                //set i, no lower than e-d+1 so that g stays at least 1
                int low = Math.max(1, e - d + 1);
                i = low + random.nextInt(Math.max(1, Math.min(f,e) - low));
            }//on zero
            //work out other g,h,j
            j = this.f - i ;
            h = e - i;
            g = d - h;
        }


        @Override
        public String toString(){
            return   "the wall floor is" + wallFloors +",bricks are a=" +  a +
                    ",b=" + b + ",c=" + c +",d=" + d + ",e=" +
                    e + ",f=" + f + ",g=" +  g +",h="+h+",i="+i+",j=" + j;

        }//string

    } //inner class wallModel

    // check the bricks the user filled in and mark them
    private void verifyAnswers(EditText etA, EditText etB,EditText etC ,EditText etD,EditText etE,EditText etF,
                               EditText etG,EditText etH,EditText etI,EditText etJ,
                               FragmentManager supportFragmentManager, Button btnCheck, Button btnNext,View view){
        //the bricks the user has to fill in
        String[] missing = wall.wallFloors ==4 ? excludeItems(new String[]{"a","b","c","d","e","f","g","h","i","j"}, wall.answerSlots) : excludeItems(new String[]{"a","b","c","d","e","f"}, wall.answerSlots);
        //-------step 1----------
        //verify all inputs are filled in
        boolean result = true;
        // &= checks every box without stopping early. Nothing is marked unless all boxes are
        // filled.
        for( int i= 0; i < missing.length ; i++ ){
            switch ( missing[i] ) {
                case "a":
                    result &= isFilled(etA);
                    break;
                case "b":
                    result &=isFilled(etB);
                    break;
                case "c":
                    result &=isFilled(etC);
                    break;
                case "d":
                    result &=isFilled(etD);
                    break;
                case "e":
                    result &=isFilled(etE);
                    break;
                case "f":
                    result &=isFilled(etF);
                    break;
                case "g":
                    // g..j exist only on a 4 floors wall; on a 3 floors wall they never appear in
                    // missing anyway.
                    if ( wall.wallFloors == 4 )
                        result &=isFilled(etG);
                    break;
                case "h":
                    if ( wall.wallFloors == 4 )
                        result &=isFilled(etH);
                    break;
                case "i":
                    if ( wall.wallFloors == 4 )
                        result &=isFilled(etI);
                    break;
                case "j":
                    if ( wall.wallFloors == 4 )
                        result &=isFilled(etJ);
                    break;
                default:
                    Log.e("CountWall_1","unsupport position:"+missing[i]);
            }//switch
        }//for

        // An empty box shows the hint dialog and returns before any marking, so the child can
        // finish and check again.
        if ( !result ) {
            AppUtils.showHintDialog("empty_answer",supportFragmentManager);
            return;
        }

        // Each box is marked on its own. One wrong box sets correct to false for the whole
        // exercise, which decides the sound in playResult.
        for(int i = 0; i < missing.length ; i++ ){
            switch ( missing[i] ) {
                case "a":
                    markAnswer(etA,wall.a);
                    break;
                case "b":
                    markAnswer(etB,wall.b);
                    break;
                case "c":
                    markAnswer(etC,wall.c);
                    break;
                case "d":
                    markAnswer(etD,wall.d);
                    break;
                case "e":
                    markAnswer(etE,wall.e);
                    break;
                case "f":
                    markAnswer(etF,wall.f);
                    break;
                case "g":
                    markAnswer(etG,wall.g);
                    break;
                case "h":
                    markAnswer(etH,wall.h);
                    break;
                case "i":
                    markAnswer(etI,wall.i);
                    break;
                case "j":
                    markAnswer(etJ,wall.j);
                    break;
                default:
                    Log.e("CountWall_1","unsupport position:"+missing[i]);
            }
            //end of switch
        }//end of mark the answer

        //--------step3 : hide the check button and play the result
        btnCheck.setVisibility(View.GONE);
        // The check button is hidden first, so the answers cannot be marked a second time and the
        // correct values appended again.
        playResult(btnNext,supportFragmentManager);
    }

    public final boolean isFilled(EditText etA){
        // Whitespace-only input counts as empty.
        return !etA.getText().toString().trim().equals("");
    }

    public final Spanned toHtmlSpan(String append) {
        // The appended correct value is wrapped in black so it stands apart from the red typed
        // answer. The text goes in unescaped, and only a comma and digits are passed here.
        String str3 = String.format("<font color='#000000'>%1$s</font>", append);
        Spanned asHtml= Html.fromHtml(str3,Html.FROM_HTML_MODE_COMPACT);
        return asHtml;
    }

    // show the given value as a fixed question box
    public final void fillQuestion(EditText etA,int value){
        // Made unfocusable so a shown brick cannot be edited.
        etA.setText(String.valueOf(value));
        etA.setTextColor(context.getResources().getColor(R.color.black,null));
        etA.setFocusableInTouchMode(false);
        etA.setFocusable(false);
        setBoxStyle(etA,"question");
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager supportFragmentManager ) {
        // Inflated without a parent, so the layout params are set here.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_count_wall, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        EditText etA = layout.findViewById(R.id.et_a);
        // Every box starts in the normal style; fillQuestion restyles the shown ones afterwards.
        setBoxStyle(etA,"normal");
        EditText etB = layout.findViewById(R.id.et_b);
        setBoxStyle(etB,"normal");
        EditText etC = layout.findViewById(R.id.et_c);
        setBoxStyle(etC,"normal");
        EditText etD = layout.findViewById(R.id.et_d);
        setBoxStyle(etD,"normal");
        EditText etE = layout.findViewById(R.id.et_e);
        setBoxStyle(etE,"normal");
        EditText etF = layout.findViewById(R.id.et_f);
        setBoxStyle(etF,"normal");
        EditText etG = layout.findViewById(R.id.et_g);
        setBoxStyle(etG,"normal");
        EditText etH = layout.findViewById(R.id.et_h);
        setBoxStyle(etH,"normal");
        EditText etI = layout.findViewById(R.id.et_i);
        setBoxStyle(etI,"normal");
        EditText etJ = layout.findViewById(R.id.et_j);
        setBoxStyle(etJ,"normal");

        LinearLayout row3 = layout.findViewById(R.id.wall_row3);

        //-----step 2--------
        //1. a 3 floors wall does not have the row3 boxes

        if ( wall.wallFloors == 3 ) {
            // Hiding row3 keeps the unused g..j boxes, which hold 1000, out of view.
            row3.setVisibility(View.GONE);
        }

        //fill the number to some position base on the pattern
        for(int i = 0; i < wall.answerSlots.length; i++ ){
            switch ( wall.answerSlots[i] ) {
                case "a":
                    fillQuestion(etA,wall.a);
                    break;
                case "b":
                    fillQuestion(etB,wall.b);
                    break;
                case "c":
                    fillQuestion(etC,wall.c);
                    break;
                case "d":
                    fillQuestion(etD,wall.d);
                    break;
                case "e":
                    fillQuestion(etE,wall.e);
                    break;
                case "f":
                    fillQuestion(etF,wall.f);
                    break;
                case "g":
                    fillQuestion(etG,wall.g);
                    break;
                case "h":
                    fillQuestion(etH,wall.h);
                    break;
                case "i":
                    fillQuestion(etI,wall.i);
                    break;
                case "j":
                    fillQuestion(etJ,wall.j);
                    break;
                default:
                    Log.e("CountWall_1","unsupport position:"+ wall.answerSlots[i]);

            }
        }

        Button btnCheck = layout.findViewById(R.id.btn_check);

        Button btnNext = layout.findViewById(R.id.btn_nextOne);
        EditText finalEtA = etA;
        EditText finalEtB = etB;
        EditText finalEtC = etC;
        EditText finalEtD = etD;
        EditText finalEtE = etE;
        EditText finalEtF = etF;
        EditText finalEtG = etG;
        EditText finalEtH = etH;
        EditText finalEtI = etI;
        EditText finalEtJ = etJ;
        btnCheck.setOnClickListener(view -> verifyAnswers(finalEtA, finalEtB, finalEtC, finalEtD, finalEtE, finalEtF, finalEtG, finalEtH, finalEtI, finalEtJ,supportFragmentManager,btnCheck,btnNext,view));

        btnNext.setOnClickListener(view -> goToNext(view));

        return layout;
    }



    public final void markAnswer(EditText et,int value){
        // The trimmed input is compared as text, so "07" for 7 is marked wrong. Example: typing 5
        // where 9 is right leaves "5,9" in the box, with ",9" in black.
        if ( ! et.getText().toString().trim().equals(String.valueOf(value))) {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            et.setTextColor(Color.RED);
            String append  = "," + value;
            Log.e("CountWall_1","value = "+append);
            et.append(toHtmlSpan(append));
            setBoxStyle(et,"error_answer");
            Log.e("CountWall_1","setCorrectFlagToError");
            setWrong();
        } else {
            setBoxStyle(et,"right_answer");
            setCorrect();
            Log.e("CountWall_1","setCorrectFlagToCorrect");
        }
        // After marking, the box is locked against further input.
        et.setFocusableInTouchMode(false);
        et.setFocusable(false);
    }

    public void setBoxStyle(EditText et,String type){
        GradientDrawable myGrad;
        // Each box background must be a GradientDrawable, or this cast throws. mutate() gives
        // each box its own colour instead of recolouring every box that shares the drawable.
        myGrad =(GradientDrawable)et.getBackground().mutate();
        int id = R.color.box_normal;
        if ( type.equals("question") ) {
            // Blue shades are used when the base color is the default one, yellow otherwise.
            // Unknown types keep box_normal.
            id = viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes() ? R.color.box_question_blue : R.color.box_question_yellow;
        } else if ( type.equals("right_answer") ) {
            id = viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes() ? R.color.box_right_answer_blue : R.color.box_right_answer_yellow;
        } else if (type.equals("error_answer")) {
            id = R.color.box_error_answer;
        }
        myGrad.setColor(context.getResources().getColor(id,null));
        et.setBackground(myGrad);
    }
    private void goToNext(View view) {
        if ( nextListener != null ) {
            nextListener.onNext();
        }
    }


    //end of class CountWall
}
