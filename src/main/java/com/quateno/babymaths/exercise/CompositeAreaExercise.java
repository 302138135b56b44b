/*
 * Generates one composite-area question on a 10×10 grid and builds the screen that asks it. The
 * inner problem's constructor draws two rectangle sizes and picks subtraction when the first is
 * large in both directions, addition otherwise. It fills a 100-cell list with "o", marks rectangle
 * 1 with "x", then either places rectangle 2 beside it as "y" or cuts it out of rectangle 1 by
 * writing "o" back. toString computes the area and the worked sum, which becomes the reference
 * answer. The outer class keeps that single problem, shows its cells through an adapter, and
 * grades the typed answer against the stored area.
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

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.HundredGridAdapter;

import java.util.ArrayList;
import java.util.Random;

public class CompositeAreaExercise extends ExerciseBase {
    /**
     * Non-static, so its field initialisers and constructor draw from the enclosing exercise's
     * random; one instance holds the sizes, the cell list, the text and the answer of a single
     * question.
     */
    public class CompositeAreaProblem {
        public ArrayList unitNames = new ArrayList() {{
            add("米");
            add("分米");
            add("厘米");
        }};
        /**
         * Picked once per problem; the constructor and toString put it in place of every 米 in the
         * question and answer text.
         */
        public String unit = (String) unitNames.get(random.nextInt(unitNames.size()));

        public int length1 = 1;
        public int width1 = 1;
        public int length2 = 1;
        public int width2 = 1;
        /**
         * Cells per row and per column; cell (x, y) sits at index x + y * gridSize in grid, so the
         * list holds gridSize * gridSize entries.
         */
        public int gridSize = 10;
        public int minSize = 1;

        /**
         * Zero until toString runs, since toString is the only place that assigns it.
         */
        public int area = 0;
        public String symbol;
        public String question = "每个方格的长度为1米，下面彩色区域的面积是多少？";
        /**
         * Row-major cell states: "o" is unfilled, "x" is rectangle 1 and "y" is rectangle 2 in the
         * addition case.
         */
        public ArrayList grid = new ArrayList();

        public String explanation;

        /**
         * 标记矩形1的区域
         * @param x1
         * @param y1
         */
        public final void markFirstRect (int x1, int y1) {
            // first and last are the indices of the top-left and bottom-right cells; firstLine and
            // lastLine start as an empty interval for any rectangle that fits the grid, so no cell
            // before first is marked.
            int first = x1 + y1 * gridSize;
            int last = x1 + length1 - 1 + (y1 + width1 - 1) * gridSize;
            int firstLine = first + length1 - 1;
            int lastLine = last - length1 + 1;

            for (int i = 0;i < grid.size();i++) {
                if (i >= first && i <= last) {
                    // (i - first) / gridSize * gridSize is the offset of i's row from the top row,
                    // so lastLine becomes the rectangle's left cell in that row and firstLine its
                    // right cell. Example: x1 = 2, y1 = 1, length1 = 3, width1 = 2 gives first 12
                    // and last 24; cells 12–14 and 22–24 become "x", while 15–21 keep the bounds
                    // 12–14 and are left as they were.
                    firstLine = first + (i - first) / gridSize * gridSize + length1 - 1;
                    lastLine  = first + (i - first) / gridSize * gridSize;

                }
                // Past last the bounds stay on the bottom row, whose right cell is last itself, so
                // nothing after last is marked.
                if (i >= lastLine && i <= firstLine) {
                    grid.set(i, "x");
                }
            }
        }
        /**
         * 标记矩形2的区域，在1矩形占位后才能执行
         * @param x2
         * @param y2
         */
        public final void fillRect (int x2, int y2, String ch) {
            // Same row-by-row walk as markFirstRect, but with length2 and width2 and writing ch;
            // it overwrites whatever a cell held, which is how the subtraction case erases part of
            // rectangle 1.
            int first = x2 + y2 * gridSize;
            int last = x2 + length2 - 1 + (y2 + width2 - 1) * gridSize;
            int firstLine = first + length2 - 1;
            int lastLine = last - length2 + 1;
            Log.e("drawRectangle2", "first:(" + first + "," + firstLine + "),last:(" + lastLine + "," + last + ")");
            for (int i = 0;i < grid.size();i++) {
                if (i >= first && i <= last) {
                    firstLine = first + (i - first) / gridSize * gridSize + length2 - 1;
                    lastLine  = first + (i - first) / gridSize * gridSize;

                }
                if (i >= lastLine && i <= firstLine) {
                    grid.set(i, ch);
                }
            }
        }

        /**
         * Puts rectangle 2 against a full edge of rectangle 1: directly below it in the vertical
         * case, directly to its right in the horizontal case. Rectangle 1's origin is drawn so the
         * combined extent along the stacking direction fits in the grid; when the two sides fill
         * it exactly, e.g. width1 + width2 == 10, the origin is fixed at 0, since random.nextInt
         * needs a positive bound.
         */
        public final void layoutAdditionRect() {

            //矩形2的位置不能与矩形1重合
            String orientation = random.nextBoolean() ? "vertical" : "horizontal";
            int x1 = 0;
            int y1 = 0;
            //获取位置1,矩形1在行或者列方向的可以移动的范围
            if (orientation.equals("vertical")) {
                //纵向，可以自由移动,用矩形2的纵向最大尺寸与横向最大尺寸（与1重叠，其中一个尺寸必须比重叠的两者之和小,不一样大）作比较
                x1 = random.nextInt(gridSize - Math.max(length1, length2));
                y1 = (gridSize == (width1 + width2))? 0 : random.nextInt(gridSize - (width1 + width2));
            } else {
                //横向，可以自由移动
                x1 = (gridSize == (length1 + length2))? 0 : random.nextInt(gridSize - (length1 + length2));
                y1 = random.nextInt(gridSize - Math.max(width1, width2));
            }

            Log.e("AreaOfCompositeDraw_6", "(x1,y1)=(" + x1 + "," + y1 + ")");
            markFirstRect (x1, y1);

            int x2 = 0;
            int y2 = 0;

            if (orientation.equals("vertical")) {
                //获取矩形2可放入的矩形1的区域范围,1必须在规则内
                int x2Min = x1 - length2 >= 0 ? (x1 - length2 + 1) : 0;
                int x2Max = x1 + length1 + length2 >= 10 ? (10 - length2 - 1) : (x1+ length1 - 1);
                x2 = random.nextInt(x2Max + 1 - x2Min) + x2Min;

                // Rectangle 2 starts on the row right after rectangle 1's last row.
                y2 = y1 + width1;
            } else {
                //获取矩形2在行或者列方向的可以移动的范围
                x2 = x1 + length1;

                // Horizontal case: x2 is the column right after rectangle 1's last one, and y2 is
                // drawn from a row range worked out the same way as x2 above.
                int y2Min = y1 - width2 >= 0 ? (y1 - width2 + 1) : 0;
                int y2Max = y1 + width1 + width2 >= 10 ? (10 - width2 - 1) : (y1 + width1 - 1);
                y2 = random.nextInt(y2Max + 1 - y2Min) + y2Min;

            }

            Log.e("AreaOfCompositeDraw_6", "orientation=" + orientation + ",(x2,y2)=(" + x2 + "," + y2 + ")");
            fillRect (x2, y2, "y");
        }

        /**
         * Only reached when length1 > 7 and width1 > 5; rectangle 2 is then strictly smaller in
         * both directions. It keeps rectangle 1's top row and a start column that leaves its right
         * edge inside rectangle 1, and its cells are reset to "o", so rectangle 1 minus rectangle
         * 2 stays shaded.
         */
        public final void layoutSubtractionRect() {
            //获取位置1，矩形可以自由移动
            int x1 = random.nextInt(gridSize - length1);
            int y1 = random.nextInt(gridSize - width1) ;
            Log.e("AreaOfCompositeDraw_6", "(x1,y1)=(" + x1 + "," + y1 + ")");
            markFirstRect (x1, y1);
            //获取位置2，在矩形内部可以自由移动
            int x2 = x1;
            int y2 = y1;
            if (length1 != length2) {
                x2 = x1 + random.nextInt(length1 - length2);
            }

            Log.e("AreaOfCompositeDraw_6", "symbol" + symbol + ",(x2,y2)=(" + x2+ "," + y2 + ")");
            fillRect (x2, y2, "o");
        }

        /**
         * Needs symbol to be set; the constructor calls it only after the sizes, symbol and grid
         * are in place.
         */
        public final void layoutRects () {
            if (symbol.equals("+")) {
                //加法：矩形2放在矩形1旁边
                layoutAdditionRect();
            } else {
                //减法：在矩形1内部挖去矩形2
                layoutSubtractionRect();
            }

        }

        /**
         * The order of steps matters: sizes and symbol first, then the cell list. That list must
         * be stored in the field before layoutRects, because the marking methods write this.grid
         * rather than the local list. toString comes last because it sets area.
         */
        public CompositeAreaProblem() {
            //给定格式生成方格
            ArrayList grid = new ArrayList();
            //先生成2个长方形，然后确定矩形1的区域，然后在矩形1的区域最大范围内随机放置矩形2

            //矩形宽度不能等于0
            length1 = random.nextInt(gridSize - minSize) + minSize;
            // length1 above and width1 here each range over 1–9, because gridSize - minSize is 9.
            width1 = random.nextInt(gridSize - minSize) + minSize;

            // When both sides are large the problem becomes a subtraction, with length2 in
            // 1..length1 and width2 in 1..width1 - 1. Otherwise each side of rectangle 2 is drawn
            // so its sum with rectangle 1's side stays at most 10; e.g. length1 = 6 allows length2
            // 1–4.
            if (length1 > 7 && width1 > 5) {
                //有2个大尺寸的，计算第一个大于最后一个
                symbol = "-";
                length2 = random.nextInt(length1 + 1 - minSize) + minSize;
                width2 = random.nextInt(width1 - minSize) + minSize;
            } else {
                symbol = "+";
                length2 = random.nextInt(gridSize - length1 + 1 - minSize) + minSize;
                width2 = random.nextInt(gridSize - width1 + 1 - minSize) + minSize;
            }

            // Equal sides are moved apart by one, shrinking when the side exceeds 1 and growing
            // otherwise. Example: length1 = 3, length2 = 3 becomes length2 = 2; width1 = 1, width2
            // = 1 becomes width2 = 2.
            if ((length1 == length2) || (width1 == width2)) {
                if (width1 == width2) {
                    width2 = width1 > 1 ? width1 - 1 : width1 + 1;
                }

                if (length1 == length2) {
                    length2 = length1 > 1 ? length1 - 1 : length1 + 1;
                }
            }

            for(int i = 0;i< gridSize * gridSize;i++) {
                //默认无填充颜色
                grid.add("o");
            }

            Log.e("AreaOfCompositeDraw_6", "(length1,width1)= (" + length1 + "," + width1 + ")" + ",(length2,width2)= (" + length2 + "," + width2 + ")");

            this.grid = grid;
            layoutRects();
            Log.e("AreaOfCompositeDraw_6", this.grid.toString());

            // Besides building the text, toString assigns area, which checkAnswer compares
            // against.
            explanation = toString();

            //更换单位
            question = question.replace("米", unit);
            Log.e("AreaOfCompositeDraw_6", explanation);
        }

        /**
         * Equality and hashing go through toString, so two problems with the same sizes, operation
         * and unit are equal whatever their positions in the grid.
         */
        @Override
        public boolean equals(Object obj) {
            CompositeAreaProblem e = (CompositeAreaProblem)obj;

            return this.toString().equals(e.toString());
        }

        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            String result = "";
            // Example: 9×6 with an 8×3 cut-out gives 54 - 24 = 30 and the text 9×6-8×3=30(平方米）;
            // with unit 厘米 the tail becomes (平方厘米）.
            area = symbol.equals("+") ? length1 * width1 + length2 * width2 : length1 * width1 - length2 * width2;
            result += length1 + "×" + width1 + symbol + length2 + "×" + width2 + "=" + area + "(平方米）";
            result = result.replace("米", unit);

            return result;
        }

    }

    /**
     * Holds the one problem made in the constructor; createView reads only index 0.
     */
    public ArrayList problems;

    public CompositeAreaExercise(Context context) {
        super(context);
        problems = new ArrayList();

        CompositeAreaProblem problem = new CompositeAreaProblem();
        problems.add(problem);
    }


    /**
     * Grades by exact string comparison of the trimmed input with area, so "30" matches but "030"
     * does not. An empty answer only shows the hint dialog and returns, leaving the complete
     * button in place to press again.
     */
    private void checkAnswer (LinearLayout contentView, FragmentManager fragmentManager, CompositeAreaProblem cQuestion, TextView answerTextView, Button complete_button, Button next_button, View view) {
        /**
         * 答案不能为空
         */
        EditText answerEIditText = contentView.findViewById(R.id.answer);

        String answer = answerEIditText.getText().toString().trim();
        if (answer.equals("")) {
            //输入栏不能为空
            AppUtils.showHintDialog ("empty_answer", fragmentManager);
            return;
        }

        TextView resultImage = contentView.findViewById(R.id.result);

        if (answer.equals(String.valueOf(cQuestion.area))) {
            markCorrect(resultImage);
        } else {
            markWrongHint(resultImage, null, answerTextView);
        }

        // Once an answer is graded the complete button is hidden, so grading runs at most once per
        // view.
        complete_button.setVisibility(View.GONE);

        //答题结束，播放结果音频文件
        playResult(next_button, fragmentManager);
    }

    /**
     * Advances only when a next listener has been set on the base class; otherwise pressing next
     * has no effect.
     */
    private void goNext(View view) {
        ExerciseBase.OnNextListener listener = self.nextListener;
        if (listener != null) {
            listener.onNext();
        }
    }

    /**
     * Each call inflates a fresh layout bound to the first problem. The reference answer is
     * written into its view up front, and that view is handed to markWrongHint when the answer is
     * wrong.
     */
    public LinearLayout createView (LayoutInflater mInflater, FragmentManager fragmentManager) {
        LinearLayout contentView = (LinearLayout) mInflater.inflate(R.layout.exercise_composite_area, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        //填充方格,一个gridSize * gridSize的方格
        CompositeAreaProblem question = (CompositeAreaProblem) problems.get(0);
        // The adapter receives the problem's list of "o", "x" and "y" cell strings.
        HundredGridAdapter gridAdapter = new HundredGridAdapter(context, question.grid);

        GridView gridView = contentView.findViewById(R.id.grid);
        gridView.setAdapter(gridAdapter);

        //填充文字
        TextView questionTextView = contentView.findViewById(R.id.question);
        questionTextView.setText(question.question);

        //填充单位
        TextView unitTextView = contentView.findViewById(R.id.unit_name);
        // The layout's unit label is rewritten like the question, with 米 replaced by the chosen
        // unit.
        String unitText = unitTextView.getText().toString().replace("米", question.unit);
        unitTextView.setText(unitText);

        //填充答案
        TextView answerTextView = contentView.findViewById(R.id.correctAnswer);

        String explanation = "参考答案：" + question.explanation;
        answerTextView.setText(explanation);

        Button complete_button = contentView.findViewById(R.id.complete_button);
        Button next_button = contentView.findViewById(R.id.next_button);
        complete_button.setOnClickListener(v -> {checkAnswer(contentView, fragmentManager, question, answerTextView, complete_button, next_button, v);});

        next_button.setOnClickListener(view -> {
            //进入下一题
            goNext(view);
        });

        return contentView;
    }
}
