/*
 * Builds a clock-reading fill-in exercise. The constructor makes one ClockTime for the given mode
 * and keeps it in clocks, and createView shows that list through ClockAdapter in a vertical
 * RecyclerView. When check is tapped, every row's two inputs must be filled before any row is
 * marked. Each row's entries are then normalised, compared as text with the row's standardAnswer,
 * marked and frozen, and the check button gives way to playResult. The back button calls the next
 * listener, if one is set.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ClockAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 钟表题目，类型为认识钟表，（填空）
 *
 */
public class ClockExercise extends ExerciseBase {


    //  跟当前题目类型有关的属性
    public ArrayList clocks; //暂存时钟时间


    /**
     * A random 12-hour time: mode 2 gives minutes in steps of five, mode 4 gives any minute, and
     * any other mode keeps the 12 : 5 defaults.
     */
    public class ClockTime{

        public int hour = 12;
        public int minute = 5;

        public ClockTime(int n /*要出的题目类型*/){
            if(n == 2){
                //随机生成时钟上分钟为5的倍数的时间（12小时制）
                this.hour = random.nextInt(12) + 1; //1-12点
                // nextInt(12)+1 gives 1..12, so after multiplying by five the minute is 5..60. 60
                // is then mapped to 0, so a roll of 12 gives 60 and then 0, and each of 0, 5, ...,
                // 55 comes from exactly one roll.
                this.minute = random.nextInt(12) + 1; //1-12
                this.minute = this.minute * 5; //生成5的倍数，比如5,10,55,60，而60是0
                this.minute = this.minute == 60 ? 0 : this.minute;
            }else if(n == 4){
                //随机生成时钟上的任意时间（12小时制）
                this.hour = random.nextInt(12) + 1; //1-12点
                // nextInt(60) already yields 0..59, so no wrap is needed here.
                this.minute = random.nextInt(60); //生成0-59的分钟数
            }

            Log.e("Clock_2",this.toString());
        }

        /**
         * Two times are equal when their "hour : minute" text matches, which lets the HashSet in
         * removeDuplicates drop repeats.
         */
        public boolean equals(Object obj){

            ClockTime e = (ClockTime)obj;

            return this.toString().equals(e.toString());

        }

        /**
         * Hashes the same text that equals compares, so equal times land in the same HashSet
         * bucket.
         */
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            // Minutes are not zero-padded here, so 3:05 prints as "3 : 5".
            return hour + " : " + minute;
        }

    }
    //去重方法
    public static ArrayList removeDuplicates(ArrayList list) {

        // 创建一个HashSet，用于存储唯一的元素
        HashSet uniqueSet = new HashSet(list);

        // 创建一个新的ArrayList，用于存储去重后的结果
        ArrayList result = new ArrayList(uniqueSet);

        // The result follows HashSet iteration order, not the input order, and duplicates are
        // judged by the elements' equals and hashCode.
        return result;
    }


    public ClockExercise(Context context, int mode){
        super(context);

        //生成一个时钟题目
        this.clocks = new ArrayList();
        // Only one time is added, so the duplicate removal below leaves one element; clone then
        // yields a shallow copy of that list.
        this.clocks.add(new ClockTime(mode));

        //去重
        clocks = (ArrayList) removeDuplicates(this.clocks).clone();

    }

    private void onBackClicked(View v) {
        // Calls onNext on self's nextListener only when one is set; otherwise the tap does
        // nothing.
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }


    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager ) {
        LinearLayout _mainView = (LinearLayout) inflater.inflate(R.layout.fragment_exercise, null);
        int mainW = ViewGroup.LayoutParams.MATCH_PARENT;
        int mainH = ViewGroup.LayoutParams.MATCH_PARENT;
        _mainView.setLayoutParams(new LinearLayout.LayoutParams(mainW, mainH));
        TextView _title = _mainView.findViewById(R.id.tv_title);
        _title.setText("填写钟表显示的时间（12小时制）：");

        //*********************钟表认识************************************
        //生成RecyclerView，显示时刻认识的题目
        RecyclerView mRecyclerView = _mainView.findViewById( R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager( layoutManager);
        // The adapter gets the same clocks list, so row position i in the checks below matches
        // clocks index i.
        mRecyclerView.setAdapter( new ClockAdapter( context, clocks));

        Button btn_checkAnswer = _mainView.findViewById(R.id.btn_checkAnswer); //检查答案按钮
        Button btn_back = _mainView.findViewById(R.id.btn_back); // 返回按钮
        //为按钮添加监听器
        btn_checkAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //检查输入框是否为空
                for (int i = 0; i < clocks.size(); i++) {
                    // findViewByPosition returns null for a row that is not laid out. The check
                    // then stops after logging, with no dialog and nothing marked.
                    View item = layoutManager.findViewByPosition(i); //通过i查找到对应item
                    if (item == null) {
                        Log.e("Clock_2", "clockList,i=" + i);
                        return;
                    }
                    EditText ed_hour = item.findViewById(R.id.minute); //小时输入框
                    EditText ed_minute = item.findViewById(R.id.answer); //分钟输入框
                    String hour = ed_hour.getText().toString().trim();
                    String minute = ed_minute.getText().toString().trim();
                    // Any blank field ends the check before the second pass, so no row is marked
                    // until every row is filled.
                    if(hour.equals("") || minute.equals("")){
                        AppUtils.showHintDialog("empty_answer", fragmentManager);
                        return;
                    }
                }

                //检查具体答案是否正确
                for (int i = 0; i < clocks.size(); i++) {
                    View item = layoutManager.findViewByPosition(i); //通过i查找到对应item
                    if (item == null) {
                        Log.e("Clock_2", "clockList,i=" + i);
                        return;
                    }
                    TextView tv_result = item.findViewById(R.id.tv_result);
                    EditText ed_hour = item.findViewById(R.id.minute); //小时输入框
                    String hour = ed_hour.getText().toString().trim(); //输入框的文本
                    // A leading zero is stripped here and a one-digit entry is padded back below.
                    // So "7" and "07" both become "07", and "00" stays "00"; entries of three or
                    // more digits pass unchanged.
                    if(hour.length() > 1 && hour.substring(0, 1).equals("0")) hour = hour.substring(1); //去掉开头的0
                    EditText ed_minute = item.findViewById(R.id.answer); //分钟输入框
                    String minute = ed_minute.getText().toString().trim();
                    if(minute.length() > 1 && minute.substring(0, 1).equals("0")) minute = minute.substring(1); //去掉开头的0
                    TextView tv_answer = item.findViewById(R.id.standardAnswer);
                    String timeStr = tv_answer.getText().toString().trim();
                    // The expected parts are the trimmed text on either side of the first ":" in
                    // the standardAnswer view. The match is exact text, so those parts need the
                    // same two-digit form as the normalised entries to count as correct.
                    String correctHour = timeStr.split(":")[0].trim();
                    String correctMinute = timeStr.split(":")[1].trim();
                    if(hour.length() == 1) hour = "0" + hour; //补齐为2位
                    if(minute.length() == 1) minute = "0" + minute; //补齐为2位
                    if(hour.equals(correctHour) && minute.equals(correctMinute)){
                        markCorrect(tv_result);
                    }else{
                        markWrongHint(tv_result, null, tv_answer);
                    }
                    //让所有输入框不可编辑
                    ed_hour.setFocusable(false);
                    ed_hour.setFocusableInTouchMode(false);
                    ed_minute.setFocusable(false);
                    ed_minute.setFocusableInTouchMode(false);
                }

                // By this point both inputs of every row have been made unfocusable, so marked
                // answers can't be edited. Hiding the button keeps the check from running again,
                // and playResult then takes over with the back button.
                btn_checkAnswer.setVisibility(View.GONE);
                playResult(btn_back, fragmentManager);

            }
        });
        btn_back.setOnClickListener(v -> {
            onBackClicked(v);
        });
        return _mainView;
    }


}
