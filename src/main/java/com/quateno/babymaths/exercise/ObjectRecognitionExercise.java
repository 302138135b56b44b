/*
 * Builds a shape-matching exercise. Three to five object names are taken from a shuffled copy of
 * ItemCatalog's list, and each is mapped to a pair of drawable ids: the object picture and its
 * shape. ImageChoiceAdapter shows one spinner row per pair. The check handler first requires every
 * spinner to hold a non-blank choice. It then marks a row correct when the chosen image id equals
 * the pair's shape id, and finally hides the check button and calls playResult.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ImageChoiceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ObjectRecognitionExercise extends ExerciseBase{

    /**
     * Each entry is {object drawable, expected shape drawable} from getShapeResources; index 1 is
     * the answer key used when grading.
     */
    public ArrayList<int []> questionPairs;
    /**
     * A raw list of the catalog's names; elements are cast to String when read.
     */
    public ArrayList shapes;

    public ObjectRecognitionExercise(Context context) {
        super(context);

        shapes = new ArrayList<>();
        shapes.addAll(ItemCatalog.getObjectNames());
        Collections.shuffle(shapes);

        questionPairs = new ArrayList<>();
        // nextInt(3) + 3 gives 3 to 5 rows, so the catalog must supply at least that many names or
        // get(i) throws IndexOutOfBoundsException.
        int rowCount = random.nextInt(3) + 3;
        for (int i=0; i<rowCount; i++) {
            // Because the list is shuffled first, the rows take names in random order, with no
            // name repeated unless the catalog itself repeats one.
            questionPairs.add(getShapeResources((String) shapes.get(i)));
        }
    }

    private void onFinishClicked(View buttonFinish) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    private void checkShapeAnswers(LinearLayoutManager llm, FragmentManager fragmentManager, Button buttonCheck, Button buttonFinish, View v) {
        int i;
        for (i=0; i<questionPairs.size(); i++) {
            View childView = llm.findViewByPosition(i);
            if (childView == null) {
                Log.e("ObjectRecognition_1", "questionPairList,i=" + i);
                return;
            }

            Spinner spinner = childView.findViewById(R.id.spinner);
            Log.e("ObjectRecognition_1", "questionPairList,i=" + i);
            // Each spinner item is a Map whose "image" entry is a drawable id; the ic_blank image
            // counts as no choice made.
            Map<String, Object> item = (Map<String, Object>) spinner.getSelectedItem();
            int answerResource = (int) item.get("image");
            if (answerResource == R.drawable.ic_blank) {
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }

        for (i=0; i<questionPairs.size(); i++) {
            View childView = llm.findViewByPosition(i);
            if (childView == null) {
                Log.e("ObjectRecognition_1", "numberList,i=" + i);
                return;
            }

            TextView tvSelf = childView.findViewById(R.id.textview_self);
            ImageView tvAnswer = childView.findViewById(R.id.standardAnswer);

            Spinner spinner = childView.findViewById(R.id.spinner);
            Map<String, Object> item = (Map<String, Object>) spinner.getSelectedItem();
            int answerResource = (int) item.get("image");

            // Several names share a shape (two cases map to ic_shape_circle), so different rows
            // can have the same correct choice.
            if (answerResource == (questionPairs.get(i))[1]) {
                markCorrect(tvSelf);
            } else
                markWrongImage(tvSelf, null, tvAnswer);
        }

        buttonCheck.setVisibility(View.GONE);
        playResult(buttonFinish, fragmentManager);
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout root;
        root = (LinearLayout) inflater.inflate(R.layout.layout_selectlist, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView tvQuestion = root.findViewById(R.id.textview_questiontitle);
        tvQuestion.setText("为下列物体选择对应的形状:");

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview_allquestions);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        //创建并设置Adapter
        ImageChoiceAdapter mAdapter = new ImageChoiceAdapter(context, questionPairs);
        recyclerView.setAdapter(mAdapter);
        Button buttonCheck = root.findViewById(R.id.button_check);
        Button buttonFinish = root.findViewById(R.id.button_finish);

        buttonCheck.setOnClickListener((v)->checkShapeAnswers(llm, fragmentManager, buttonCheck, buttonFinish, v));
        buttonFinish.setOnClickListener((v)->onFinishClicked(v));

        return root;
    }

    /**
     * Maps a catalog name to {object drawable, shape drawable}. A name with no case is logged and
     * falls back to the same pair as 足球, so a new catalog name needs its own case here to get its
     * own pictures.
     */
    public final int [] getShapeResources(String shape) {
        int [] images = new int[2];
        switch (shape) {
            case "卷纸":
                images[0] = R.drawable.ic_juanzhi;
                images[1] = R.drawable.ic_shape_cylinder;
                break;
            case "足球":
                images[0] = R.drawable.ic_zuqiu;
                images[1] = R.drawable.ic_shape_circle;
                break;
            case "篮球":
                images[0] = R.drawable.ic_lanqiu;
                images[1] = R.drawable.ic_shape_circle;
                break;
            case "鞋盒":
                images[0] = R.drawable.ic_xiexi;
                images[1] = R.drawable.ic_shape_rectangle;
                break;
            case "轴承":
                images[0] = R.drawable.ic_zhou;
                images[1] = R.drawable.ic_shape_cylinder;
                break;
            case "魔方":
                images[0] = R.drawable.ic_mofang;
                images[1] = R.drawable.ic_shape_square;
                break;
            case "方糖":
                images[0] = R.drawable.ic_fangtang;
                images[1] = R.drawable.ic_shape_square;
                break;
            case "纸箱":
                images[0] = R.drawable.ic_zhixiang;
                images[1] = R.drawable.ic_shape_rectangle;
                break;
            default:
                Log.e("ObjectRecognition_1", "resource="+shape);
                images[0] = R.drawable.ic_zuqiu;
                images[1] = R.drawable.ic_shape_circle;
                break;
        }
        return images;
    }
}
