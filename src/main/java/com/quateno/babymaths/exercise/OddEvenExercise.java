/*
 * Builds one nine-cell grid question: pick all odd numbers, all even numbers, or the squares of a
 * few listed numbers. OddEvenQuestion copies the exercise's pools of 0..100 and 0..10, draws
 * distinct cells and records the answers. createView shows the cells in a three-column grid where
 * taps toggle numbers in the selection, plus a second grid built from the same question in
 * "answer" form. Checking compares the selection with the answers as sets, marks the result and
 * hands the back button to playResult.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.NumberGridAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class OddEvenExercise extends ExerciseBase {

    // 当前练习独有属性
    public int maxNumber = 100; // 最大值，默认为100

    //表格数字池
    public ArrayList numbersUpTo100 = new ArrayList();
    //表格数字池2，在选择出3-5个平方数时使用
    public ArrayList numbersUpTo10 = new ArrayList();
    // 当前问题对象
    public OddEvenQuestion question;

    /**
     * 奇偶性问题题类
     */
    public class OddEvenQuestion {

        // 问题属性
        public int mode = 0; // 0为选出奇数，1为选出偶数，2为选出平方数
        /**
         * Total number of cells; mode 2 splits it between squares and filler numbers.
         */
        public int count = 9; // 表格大小
        public String title = ""; // 问题标题
        public ArrayList tableNumbers = new ArrayList(); // 表格内容数字
        /**
         * Per-question working copies: pool of 0..100 for drawing cells without repeats,
         * remainingPool of 0..10 for drawing square bases.
         */
        public ArrayList pool = new ArrayList(); //暂存数字池
        public ArrayList remainingPool = new ArrayList(); //暂存数字池
        public ArrayList answers = new ArrayList(); // 答案数字
        /**
         * Toggled by taps in createView, so it holds each number at most once.
         */
        public ArrayList selected = new ArrayList(); // 被选中的数字
        public ArrayList chosen = new ArrayList(); //要选择的数字

        public OddEvenQuestion(){
            // nextInt(3) picks mode 0, 1 or 2.
            this.mode = random.nextInt(3); //随机选择3种模式之一
            this.generate();
        }

        public OddEvenQuestion(int _mode){
            this.mode = _mode;
            this.generate();
        }

        public void generate(){

            // addAll copies the exercise's lists, so the removals below leave numbersUpTo100 and
            // numbersUpTo10 intact. self5 is already set here, because field initializers run
            // before the constructor body creates the question.
            this.pool.addAll(getNumbersUpTo100(self5));
            this.remainingPool.addAll(getNumbersUpTo10(self5));
            if(this.mode == 2){//模式2为选出平方数，从0-10中随机取3-5个数的平方数

                this.title = "请选出数字";
                // This local count of 3..5 shadows the cell-count field, so the filler loop below
                // fills this.count - count cells, e.g. 9 - 4 = 5.
                int count = random.nextInt(3) + 3; //3-5个平方数
                for (int i = 0; i < count; i++) {
                    int n = (int) this.remainingPool.get(random.nextInt(this.remainingPool.size())); //要选择的数
                    chosen.add(n);
                    this.title += n + ",";
                    // remove(Integer.valueOf(n)) removes by value, whereas remove(int) would
                    // remove by index. Taking the base out of remainingPool keeps the bases
                    // distinct.
                    this.remainingPool.remove(Integer.valueOf(n));
                    n = n * n; //计算平方数
                    this.tableNumbers.add(n);
                    this.answers.add(n);
                    // Removing the square from pool stops the filler from repeating a square cell.
                    this.pool.remove(Integer.valueOf(n));
                }
                // Drops the trailing comma, so bases 3, 7 and 0 give "请选出数字3,7,0的平方数" with answers
                // 9, 49 and 0.
                this.title = this.title.substring(0, this.title.length()-1) +"的平方数";

                for (int i = 0; i < this.count - count; i++) { //再从100以内中随机取剩下的数字
                    int n = (int) this.pool.get(random.nextInt(this.pool.size()));
                    this.tableNumbers.add(n);
                    this.pool.remove(Integer.valueOf(n));

                }

            }else{//0-1为选出奇数或者偶数

                this.title = "请选出所有的" + (this.mode == 0 ? "奇数" : "偶数");
                // Draws nine distinct numbers from 0..100, and each one of the wanted parity is an
                // answer.
                for (int i = 0; i < this.count; i++) {
                    int n = (int) this.pool.get(random.nextInt(this.pool.size())); //在数字池中随机选取一个数
                    this.tableNumbers.add(n); //记录当前数字到表格中
                    this.pool.remove(Integer.valueOf(n)); //从数字池中删除
                    if(this.mode == 1 && n % 2 == 0){//偶数模式
                        this.answers.add(n); //记录当前数字为答案之一
                    }else if(this.mode == 0 && n % 2 != 0){//奇数模式
                        this.answers.add(n); //记录当前数字为答案之一
                    }
                }
                //如果没有答案，则随机选一个数+1（为100时-1）作为答案
                if(this.answers.size() == 0){
                    // Reached only when every cell has the wrong parity. Moving one cell by one
                    // flips its parity without clashing with another cell: in odd mode a cell of
                    // 40 becomes 41, and 100 becomes 99.
                    int index = random.nextInt(this.tableNumbers.size());
                    int replace = (int) this.tableNumbers.get(index);
                    replace = replace==100 ? replace-1 : replace+1;
                    this.tableNumbers.set(index, replace);
                    this.answers.add(replace);
                }

            }

            // In mode 2 the squares are added first, so shuffling mixes them in among the filler.
            Collections.shuffle(this.tableNumbers); //随机打乱表格数字
            Log.e("OddAndEven_3", this.toString());
        }

        @Override
        public String toString() {
            String str = this.title + ",表格数据为：";
            str = str + this.tableNumbers.toString();
            str = str + ",答案是：";
            str = str + this.answers.toString();
            return str;
        }
    }

    public OddEvenExercise(Context context, int _max){
        super(context);

        this.maxNumber = _max + 1;
        // The pools become 0..100 and 0..10 and must be filled before the question is made, since
        // generate copies them.
        this.fillNumbers(100, numbersUpTo100);
        this.fillNumbers(10, numbersUpTo10);
        this.question = new OddEvenQuestion();

    }

    // 填充0到max的数字到数组里
    public void fillNumbers(int max, ArrayList target) {
        // Adds 0..max inclusive, which is max+1 values, so 10 gives 0..10.
        for (int i = 0; i < max; i++) {
            target.add(i); //填充目标
        }
        target.add(max); //最后一个数
    }


    //获取数字池
    public OddEvenExercise self5 = this;
    /**
     * Returns the instance's own list, not a copy.
     */
    public static ArrayList getNumbersUpTo100(OddEvenExercise mine) {
        return mine.numbersUpTo100;
    }
    public static ArrayList getNumbersUpTo10(OddEvenExercise mine) {
        return mine.numbersUpTo10;
    }




    private void onBackClicked(View v) {
        // self5 refers to this exercise, so this calls onNext on its own listener, and only when
        // one is set.
        if (self5.nextListener != null) {
            self5.nextListener.onNext();
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.fragment_table, null);
        // -1 is MATCH_PARENT for both width and height.
        ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        TextView tv_title = ll.findViewById(R.id.tv_title); //标题
        TextView tv_result = ll.findViewById(R.id.tv_result); //正确或错误的图标
        tv_title.setText(this.question.title);

        //*******************奇数或者偶数表格************************
        RecyclerView recyclerView = ll.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new GridLayoutManager(this.context, 3); //默认3列表格
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // This grid and the answer grid below both read the same question object.
        NumberGridAdapter adapter = new NumberGridAdapter(this.context, this.question, "question", 0);
        //为RecyclerView中的item添加选择事件
        adapter.setOnItemClickListener(new NumberGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, int number) {
                //为TextView添加选中或者不选中的背景色
                TextView tv_item = view.findViewById(R.id.number);
                // selected holds Integer values, so contains and remove match by value; toggling
                // keeps the list free of repeats, which the size check relies on.
                if(question.selected.contains(number)){//点击后是取消选中
                    question.selected.remove(Integer.valueOf(number));
                    tv_item.setBackgroundResource(R.drawable.table_cell_no_select);
                }else{
                    question.selected.add(Integer.valueOf(number));
                    tv_item.setBackgroundResource(R.drawable.table_cell_selected);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        //****************答案表格****************************
        RecyclerView answerView = ll.findViewById(R.id.answerlist);
        LinearLayoutManager layoutManager2 = new GridLayoutManager(this.context, 3); //默认3列表格
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        answerView.setLayoutManager(layoutManager2);
        NumberGridAdapter adapter2 = new NumberGridAdapter(this.context, this.question, "answer", 0);
        answerView.setAdapter(adapter2);


        Button btn_checkAnswer = ll.findViewById(R.id.btn_checkAnswer); //检查答案按钮
        Button btn_back = ll.findViewById(R.id.btn_back); // 返回按钮
        //为按钮添加监听器
        btn_checkAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a hint and leaves everything unmarked.
                if(question.selected.size() == 0){//选项为空，报错
                    AppUtils.showHintDialog("empty_answer", fragmentManager);
                    return;
                }
                // Correct when the selected numbers are exactly the answers; any selected number
                // outside the answers makes the result wrong.
                if(question.selected.size() == question.answers.size()
                        && question.selected.containsAll(question.answers)){
                    markCorrect(tv_result);
                }else{
                    // A wrong result is passed to markWrongRecycler along with the answer grid.
                    markWrongRecycler(tv_result, null, answerView);
                }
                // Hiding the button prevents a second check; playResult then gets the back button.
                btn_checkAnswer.setVisibility(View.GONE);
                playResult(btn_back, fragmentManager);
            }
        });

        btn_back.setOnClickListener(v -> {
            onBackClicked(v);
        });
        return ll;
    }
}
