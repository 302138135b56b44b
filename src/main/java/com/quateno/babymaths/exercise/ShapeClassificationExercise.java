/*
 * Generates a shape-counting exercise: 10 to 25 randomly picked colored shapes are shown as icons,
 * and three questions ask how many of a given color or shape appear. The constructor fills
 * allShapes from ItemCatalog, pickShapes then draws shapeNames and their drawable ids, and
 * buildQuestions counts matches in shapeNames, so these calls must run in that order. createLayout
 * shows the icons in a five-column grid and the questions in a vertical list. Its check listener
 * compares each typed count with the stored answer string. Marking and playResult come from
 * ExerciseBase, and the next button forwards to nextListener.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.QuestionAnswerAdapter;
import com.quateno.babymaths.adapter.RotatingImageAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ShapeClassificationExercise extends ExerciseBase
{
    /**
     * Number of shapes drawn; 10 + nextInt(16) gives a value from 10 to 25.
     */
    public int shapeCount;
    /**
     * buildQuestions replaces the literal text shape with a subject name, so 圆形 gives 圆形有多少个？.
     */
    public String questionTemplate = "shape有多少个？";
    /**
     * Drawable ids kept parallel to shapeNames, index for index, and passed to
     * RotatingImageAdapter.
     */
    public ArrayList iconResIds ;
    /**
     * Alias of this, used by onNextClick.
     */
    public ShapeClassificationExercise self3 = this;
    public ArrayList allShapes;
    /**
     * Holds three String[2] entries, with the question text at [0] and the expected count as a
     * decimal string at [1]; QuestionAnswerAdapter displays them and the check listener reads them
     * back.
     */
    public ArrayList questions;
    /**
     * All generated question pairs, before they are shuffled and cut down to three.
     */
    public ArrayList pairs;

    /**
     * The shapes actually picked, repeats allowed; countShapes reads only this list.
     */
    public ArrayList shapeNames;
    public ShapeClassificationExercise(Context context)
    {
        super(context);
        shapeNames = new ArrayList();
        shapeCount = 10+ random.nextInt(16);
        allShapes = new ArrayList();
        iconResIds = new ArrayList();
        questions = new ArrayList();
        pairs  = new ArrayList();
        // Must be filled before pickShapes runs, because pickShapes draws from this list and
        // nextInt(0) throws on an empty list.
        allShapes.addAll(ItemCatalog.getColoredShapes());
        pickShapes(shapeCount);
        buildQuestions();
        // The toString output lists the picked shapes and the chosen questions with their answers.
        Log.e("CShapeClassification_1", this.toString());

    }

    private void onNextClick(View view)
    {
        if(self3.nextListener!=null)
        {
            self3.nextListener.onNext();
        }
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager fragmentManager)
    {
        LinearLayout shaptLayout = (LinearLayout) inflater.inflate(R.layout.shape_classification, null);
        shaptLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        RecyclerView recyclerView = shaptLayout.findViewById(R.id.icons);
        applyBackground(recyclerView);
        // Five columns in a vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, LinearLayoutManager.VERTICAL));
        
        RotatingImageAdapter adapter = new RotatingImageAdapter(context,iconResIds);
        recyclerView.setAdapter(adapter);
        RecyclerView questionList = shaptLayout.findViewById(R.id.question_list);
        
        LinearLayoutManager questionManager = new LinearLayoutManager(context);
        questionManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView的列表样式,这里演示列表样式为垂直列表样式
        questionList.setLayoutManager(questionManager);
    
        QuestionAnswerAdapter questionAnswerAdapter = new QuestionAnswerAdapter(context,questions);
        questionList.setAdapter(questionAnswerAdapter);
        Button checkButton = shaptLayout.findViewById(R.id.check);
        Button nextButton = shaptLayout.findViewById(R.id.next);
        checkButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The first pass only checks that each question row is present and has a non-blank
                // answer; a missing view or an empty field returns before anything is marked.
                for (int i = 0; i < questions.size(); i++) {
                    View view = questionManager.findViewByPosition(i);
                    if (view == null) {
                        Log.e("CShapeClassification_1", "questionList,i=" + i);
                        return;
                    }
                    EditText inputBlock;
                    inputBlock = view.findViewById(R.id.input_block);
                    Log.e("CShapeClassification_1", "questionPairList,i=" + i);


                    String userAnswer = inputBlock.getText().toString().trim();
                    if(userAnswer.equals("")){
                        AppUtils.showHintDialog("empty_answer",fragmentManager);
                        return;
                    }
                } 
                // The second pass grades, taking question i to be at adapter position i; this
                // holds because the adapter was given the same list.
                for (int i = 0; i < questions.size(); i++) {
                    View view = questionManager.findViewByPosition(i);
                    if (view == null) {
                        Log.e("CShapeClassification_1", "numberList,i=" + i);
                        return;
                    }
                    TextView answerResult = view.findViewById(R.id.icon_result);
                    TextView correctAnswer = view.findViewById(R.id.answer);
                    EditText inputBlock = view.findViewById(R.id.input_block);
                    
                    String userAnswer = inputBlock.getText().toString().trim();
                    // The comparison is on text, so 05 does not match 5.
                    String rightAnswer = ((String[])questions.get(i))[1];
                    if (userAnswer.equals(rightAnswer))
                    {
                        markCorrect(answerResult);
                    }
                    else
                    {
                        // No input view is passed here, and the answer field stays focusable after
                        // grading.
                        markWrongHint(answerResult, null, correctAnswer);
                    }
                    
                }
                
                // Hiding the check button prevents a second round of marking.
                checkButton.setVisibility(View.GONE);
                playResult(nextButton, fragmentManager);
            }
        });

        nextButton.setOnClickListener((v) -> onNextClick(v));
        return shaptLayout;
    }

    public void buildQuestions() {
        // A local list of 19 question subjects that shadows the allShapes field. It holds
        // color-only entries ending in 形状 and shape names with or without a color.
        ArrayList allShapes = new ArrayList(){
            {
                add("红色形状");
                add("蓝色形状");
                add("黄色形状");
                add("正方形");
                add("红色正方形");
                add("蓝色正方形");
                add("黄色正方形");
                add("长方形");
                add("红色长方形");
                add("蓝色长方形");
                add("黄色长方形");
                add("三角形");
                add("红色三角形");
                add("蓝色三角形");
                add("黄色三角形");
                add("圆形");
                add("红色圆形");
                add("蓝色圆形");
                add("黄色圆形");
            }
        };
        for (int i = 0; i < allShapes.size(); i++) {
            String[] question = new String[2];
            String name = (String) allShapes.get(i);

            question[0] = (this.questionTemplate.replace("shape", name));
            // Each answer is counted from shapeNames, so pickShapes must already have run.
            int number = this.countShapes(name);
            question[1] = String.valueOf(number);
            pairs.add(question);
        }
        
        // Shuffling and then taking the first three picks three different subjects at random;
        // pairs always holds 19 entries, so index 2 exists.
        Collections.shuffle(pairs);
        for(int i = 0; i < 3; i++){
            questions.add((String[])pairs.get(i));
        }

    }

    /**
     * Draws count names uniformly, with replacement, from allShapes, shuffles them, and appends
     * one drawable id per name in the same order.
     */
    public void pickShapes(int count) {
        
        for(int i = 0; i < count; i++) {
            // A new Random is created for each draw instead of using the inherited random field.
            shapeNames.add((String)allShapes.get(new Random().nextInt(allShapes.size())));
        }
        
        Collections.shuffle(shapeNames);
        for(int i = 0; i < shapeNames.size(); i++) {
            String name = (String)shapeNames.get(i);
            // Maps each of the twelve colored shape names to its drawable; any other name shows as
            // red_triangle.
            switch(name) {
                case "红色圆形":
                    iconResIds.add(R.drawable.red_circle);
                    break;
                case "红色长方形":
                    iconResIds.add(R.drawable.red_rectangle);
                    break;
                case "红色正方形":
                    iconResIds.add(R.drawable.red_square);
                    break;
                case "红色三角形":
                    iconResIds.add(R.drawable.red_triangle);
                    break;
                
                case "蓝色圆形":
                    iconResIds.add(R.drawable.blue_circle);
                    break;
                case "蓝色长方形":
                    iconResIds.add(R.drawable.blue_rectangle);
                    break;
                case "蓝色正方形":
                    iconResIds.add(R.drawable.blue_square);
                    break;
                case "蓝色三角形":
                    iconResIds.add(R.drawable.blue_triangle);
                    break;
                
                case "黄色圆形":
                    iconResIds.add(R.drawable.yellow_circle);
                    break;
                case "黄色长方形":
                    iconResIds.add(R.drawable.yellow_rectangle);
                    break;
                case "黄色正方形":
                    iconResIds.add(R.drawable.yellow_square);
                    break;
                case "黄色三角形":
                    iconResIds.add(R.drawable.yellow_triangle);
                    break;

                default:
                    iconResIds.add(R.drawable.red_triangle);
                    break;
                    
            }
        }
    }

    /**
     * Counts picked names that contain the target as a substring. For a target containing 形状, that
     * text is removed first, so only the color prefix has to match. Example: with shapeNames
     * [红色圆形, 蓝色圆形, 红色正方形], 红色形状 gives 2, 圆形 gives 2 and 正方形 gives 1.
     */
    public final int countShapes(String targetShape) {
        int count = 0;
        for(int i = 0; i < shapeNames.size(); i++) {
            if (targetShape.contains("形状")) {
                String baseShape = targetShape.replace("形状", "");
                if (((String)shapeNames.get(i)).contains(baseShape)) {
                    ++count;
                }
            } else if (((String)shapeNames.get(i)).contains(targetShape)) {
                ++count;
            }
        }

        return count;
    }
    public void applyBackground(RecyclerView recyclerView)
    {
        // The cast requires the RecyclerView's background from the layout to be a
        // GradientDrawable; any other drawable type throws ClassCastException.
        GradientDrawable RadiusColor = (GradientDrawable) recyclerView.getBackground();
        // Uses the default theme's secondary color when the view model's base color equals its
        // default color, and the space theme's secondary color otherwise.
        RadiusColor.setColor(context.getResources().getColor(viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes() ? R.color.theme_default_secondary : R.color.theme_space_secondary, null));
        recyclerView.setBackground(RadiusColor);
    }

    @Override
    public String toString() {
        // Builds list:[...]question: followed by text:answer pairs, each ending in a comma.
        String outputString = "list:" + shapeNames.toString() + "question:";
        for(int i = 0; i < this.questions.size(); i++) {
            outputString += ((String[])this.questions.get(i))[0] + ":" + ((String[])this.questions.get(i))[1] + ",";
        }
        return outputString;
    }
}
