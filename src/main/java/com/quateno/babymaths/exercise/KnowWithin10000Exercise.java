/*
 * Builds one or two questions, each comparing two numbers from 100 to 9999 shown as digits or
 * Chinese numerals, and the user picks the relation from a spinner. NumberComparison draws the
 * numbers, forces an equal pair about a third of the time, and records the expected sign.
 * toChineseNumber and digitToChinese produce the numeral text. The constructor collects the
 * questions and drops duplicates, createView shows them through ScoreAdapter, and checkAnswers
 * compares each spinner choice with its row's question_result text.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ScoreAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 认识万以内的数
 * 要求：比较两个以多种形式表示的万以内的数，选出它们之间的关系：<、>、=
 */
public class KnowWithin10000Exercise extends ExerciseBase  {

    // 当前练习独有属性
    public ArrayList questions = new ArrayList();      //题目集合

    /**
     * 相互比较大小的练习类
     */
    public class NumberComparison {

        /**
         * The two numbers, their Chinese text, the expected sign, and the left and right texts
         * actually shown.
         */
        public int firstNumber;
        public String firstText;
        public int secondNumber;
        public String secondText;
        public String relation;

        public String leftDisplay;
        public String rightDisplay;

        public NumberComparison(){

            // nextInt(9900)+100 gives 100..9999, so every number has three or four digits.
            this.firstNumber = random.nextInt(9900) + 100; //随机生成一个100-9999的整数
            this.secondNumber = random.nextInt(9900) + 100; //随机生成一个100-9999的整数

            // When both draws happen to match, one side shows Chinese and the other digits; flag
            // true puts the Chinese on the left.
            if(firstNumber == secondNumber){//如果两个数相等才用=关系

                this.firstText = this.toChineseNumber(this.firstNumber);
                this.secondText = this.firstText;
                this.relation = "=";
                //随机显示数字或者是中文文本
                boolean flag = random.nextBoolean();
                this.leftDisplay = flag ?  this.firstText : String.valueOf(firstNumber);
                this.rightDisplay = flag ?   String.valueOf(secondNumber) : this.firstText;

            }else{//两个数不相等

                // nextInt(3)==0 holds one time in three, and the second number is overwritten with
                // the first. Together with a chance match, "=" therefore comes up slightly more
                // than a third of the time.
                if(random.nextInt(3) == 0){//1/3的概率随机生成=的关系

                    this.firstText = this.toChineseNumber(this.firstNumber); //先把第一个数变成中文数字
                    this.secondNumber = firstNumber;
                    this.secondText = firstText;
                    this.relation = "=";
                    //随机显示数字或者是中文文本
                    boolean flag = random.nextBoolean();
                    this.leftDisplay = flag ?  this.firstText : String.valueOf(firstNumber);
                    this.rightDisplay = flag ?   String.valueOf(secondNumber) : this.firstText;

                }else{//2/3的概率生成>或者<的关系


                    this.firstText = this.toChineseNumber(this.firstNumber); //先把第一个数变成中文数字
                    this.secondText = this.toChineseNumber(this.secondNumber); //先把第二个数变成中文数字
                    // The numbers differ in this branch, so ">" or "<" covers every case. Each
                    // side below picks its form independently, so both sides may show digits or
                    // both Chinese, unlike the equal cases where exactly one side is Chinese.
                    this.relation = this.firstNumber > this.secondNumber ? ">" : "<"; //比较大小关系

                    //随机显示中文数字或者是数字文本
                    this.leftDisplay = random.nextBoolean() ?  this.firstText : String.valueOf(firstNumber);
                    this.rightDisplay = random.nextBoolean() ?  this.secondText : String.valueOf(secondNumber);

                }

            }

            Log.e("KnowInTenThousand_4",this.toString());

        }

        //将数字转化为中文
        public final String toChineseNumber(int number) {

            // Splits the number into its four decimal digits, so 1005 gives 1, 0, 0, 5; a number
            // above 9999 would give a thousands digit beyond 9.
            int thousandPart = number / 1000; // 千位
            int remainingThousands = number - thousandPart * 1000; // 千位以下部分
            int hundredPart = remainingThousands / 100; // 百位
            int remainingHundreds = remainingThousands - hundredPart * 100; // 百位以下部分
            int tenPart = remainingHundreds / 10; // 十位
            int onePart = remainingHundreds - tenPart * 10; // 个位

            // The raw text names every place, so 1005 becomes "一千零百零十五" before the clean-up below.
            String chineseNumber = digitToChinese(thousandPart) + "千" +
                                   digitToChinese(hundredPart) + "百" +
                                   digitToChinese(tenPart) + "十" +
                                   digitToChinese(onePart);

            // 去掉首位的"零千"（如果有的话）
            chineseNumber = chineseNumber.replace("零千", "");
            // The trailing zero goes first, so empty lower places end in 十 or 百 and the next steps
            // drop them. 2000 goes "二千零百零十零" → "二千零百零十" → "二千零百" → "二千".
            if (chineseNumber.endsWith("零")) {
                chineseNumber = chineseNumber.substring(0, chineseNumber.length() - 1);
            }
            // Inside the number a zero ten becomes a single 零. 1005 goes "一千零百零十五" → "一千零百零五" →
            // "一千零零五", and the last replace gives "一千零五".
            if (chineseNumber.contains("零十")) {
                if (chineseNumber.endsWith("十"))
                    chineseNumber = chineseNumber.replace("零十", "");
                else
                    chineseNumber = chineseNumber.replace("零十", "零");
            }
            // A zero hundred before non-zero lower digits becomes 零, so 3045 goes "三千零百四十五" →
            // "三千零四十五".
            if (chineseNumber.contains("零百")) {
                if (chineseNumber.endsWith("百"))
                    chineseNumber = chineseNumber.replace("零百", "");
                else
                    chineseNumber = chineseNumber.replace("零百", "零");
            }
            chineseNumber = chineseNumber.replace("零零", "零"); //清理连续零的情况

            return chineseNumber;
        }

        public final String digitToChinese(int digit) {
            // Builds a new list on every call. Indexes 0..10 are valid, and List.get throws
            // IndexOutOfBoundsException for anything else.
            List<String> chineseDigits = new ArrayList<String>() {{
                add("零"); add("一"); add("二"); add("三"); add("四");
                add("五"); add("六"); add("七"); add("八"); add("九"); add("十");
            }};
            return chineseDigits.get(digit);
        }

        /**
         * Equality uses the toString text, which covers both numbers, both Chinese texts and the
         * sign but not which side shows which form. So two questions that differ only in display
         * count as duplicates.
         */
        public boolean equals(Object obj){

            NumberComparison e = (NumberComparison)obj;

            return this.toString().equals(e.toString());

        }

        /**
         * Hashes the same text that equals compares, keeping the HashSet in removeDuplicates
         * consistent.
         */
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            return this.firstText + "(" + this.firstNumber + ")" + this.relation + this.secondText + "(" + this.secondNumber + ")";
        }

    }


    //去重方法
    public static ArrayList removeDuplicates(ArrayList list) {

        // 创建一个HashSet，用于存储唯一的选项
        HashSet uniqueSet = new HashSet(list);

        // 创建一个新的ArrayList，用于存储去重后的结果
        ArrayList result = new ArrayList(uniqueSet);

        // The result follows HashSet iteration order rather than the input order.
        return result;
    }




    public KnowWithin10000Exercise(Context context){
        super(context);

        // nextInt(2)+1 gives one or two questions; after duplicates are removed, the list may hold
        // just one.
        int _count = random.nextInt(2) + 1; //随机生成1-2的一个数作为题目个数
        //随机生成题目并加入到题目集中
        for (int i = 0; i < _count; i++) {
            NumberComparison question = new NumberComparison();
            questions.add(question);
        }
        //去重（通过插入set可以实现）
        questions = (ArrayList) removeDuplicates(questions).clone();

    }



    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fragmentManager, Button btn_checkAnswer, Button btn_back, View v) {

        //检查选择框选项是否为空
        for (int i = 0; i < questions.size(); i++) {
            // A row that is not laid out gives null, and the check stops after logging with no
            // dialog and no marks.
            View item = layoutManager.findViewByPosition(i); //通过i查找到对应item
            if (item == null) {
                Log.e("KnowInTenThousand_4", "questionList,i=" + i);
                return;
            }
            Spinner sp_answer = item.findViewById(R.id.answer_input); //选择框
            // Only an empty choice text blocks the check, and every row must pass before any row
            // is marked.
            String answerText = sp_answer.getSelectedItem().toString().trim();
            if (answerText.equals("")) {
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }

        //检查具体答案是否正确
        for (int i = 0; i < questions.size(); i++) {
            View item = layoutManager.findViewByPosition(i); //通过i查找到对应item
            if (item == null) {
                Log.e("KnowInTenThousand_4", "questionList,i=" + i);
                return;
            }
            TextView tv_result = item.findViewById(R.id.answer_label); //正确或错误的图标
            TextView tv_answer = item.findViewById(R.id.question_result); //答案显示框

            Spinner sp_answer = item.findViewById(R.id.answer_input); //选择框
            String answerText = sp_answer.getSelectedItem().toString().trim();
            // The right answer is read back from the row's question_result text, and the match is
            // exact text.
            String correctAnswerText = tv_answer.getText().toString().trim();
            if (answerText.equals(correctAnswerText)){
                markCorrect(tv_result);
            }else{
                // Wrong rows are handed to markWrongHint together with the view that holds the
                // expected sign.
                markWrongHint(tv_result, null, tv_answer);
            }
        }

        // Hiding the button prevents a second check; playResult then gets the back button.
        btn_checkAnswer.setVisibility(View.GONE);
        playResult(btn_back, fragmentManager);
    }

    private void onBackClicked(View v) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager mFM) {
        LinearLayout _mainView = (LinearLayout) inflater.inflate(R.layout.fragment_exercise, null);
        int mainW = ViewGroup.LayoutParams.MATCH_PARENT;
        int mainH = ViewGroup.LayoutParams.MATCH_PARENT;
        _mainView.setLayoutParams(new LinearLayout.LayoutParams(mainW, mainH));
        TextView _title = _mainView.findViewById(R.id.tv_title);
        _title.setText("认识并比较万以内的数：");

        //*********************数字的大小比较************************************
        //生成RecyclerView，显示比较大小的题目
        RecyclerView mRecyclerView = _mainView.findViewById( R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager( layoutManager);
        // ScoreAdapter receives the questions list itself, so row position i matches questions
        // index i in checkAnswers.
        mRecyclerView.setAdapter( new ScoreAdapter( context, questions));

        Button btn_checkAnswer = _mainView.findViewById(R.id.btn_checkAnswer); //检查答案按钮
        Button btn_back = _mainView.findViewById(R.id.btn_back); // 返回按钮

        //为按钮添加监听器
        btn_checkAnswer.setOnClickListener(v -> {
            checkAnswers(layoutManager, mFM, btn_checkAnswer, btn_back, v);
        });

        btn_back.setOnClickListener(v -> {
            onBackClicked(v);
        });
        return _mainView;
    }

}
