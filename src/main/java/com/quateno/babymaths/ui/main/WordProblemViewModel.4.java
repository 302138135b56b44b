package com.quateno.babymaths.ui.main;

import androidx.lifecycle.ViewModel;

import com.quateno.babymaths.ItemCatalog;

import java.util.ArrayList;

/**
 * ProblemItem is an inner, non-static class, so every item keeps a reference to this ViewModel and
 * can only be built through an instance of it, as the list initializers below do.
 */
public class WordProblemViewModel extends ViewModel {

    public class ProblemItem implements Cloneable{
        public ProblemItem(ItemCatalog.NumberType questionTypeArg, int difficultyArg, String expressionArg, String questionTextArg) {
            questionType = questionTypeArg;
            difficulty = difficultyArg;
            expression = expressionArg;
            questionText = questionTextArg;
        };
        public ItemCatalog.NumberType questionType;
        public int difficulty;
        public String expression;
        public String questionText;

        /**
         * This is a shallow copy. The fields are an enum, an int and immutable Strings, so a copy
         * shares nothing mutable with the source.
         */
        @Override
        public Object clone() {
            ProblemItem o = null;
            // The class implements Cloneable, so super.clone() does not throw here and the null
            // fallback is not returned.
            try {
                o = (ProblemItem)super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    };

    /**
     * Double-brace initialization: each list is an anonymous ArrayList subclass whose instance
     * block fills it. TIME items use clock/hour/minute placeholders, and the others use numA to
     * numE.
     */
    public ArrayList<ProblemItem> specialTimeProblems = new ArrayList<ProblemItem>() {
        {
            // operations on time
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numB-numA)×5", "时针不动，分针从钟面上的numA走到numB，中间经过了answer分钟？"));
            // Worked example: each clock numeral is 5 minutes apart, so moving from 3 to 7 gives
            // (7-3)×5=20 minutes.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numB-numA", "时针从numA走到numB走了answer小时？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numB -1)×numA", "小云从1楼到2楼用了numA秒，照这样的速度，他从1楼走到numB楼要用answer秒？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numC-numB)×numA", "玩具厂的王师傅1小时可以做numA个玩具，他从numB点到numC点可以做answer个玩具？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numB÷numA)+numC", "工人张师傅numA分钟做了numB个零件，李师傅每分钟比张师傅多做numC个零件，李师傅每分钟能做answer个零件？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "小红1分钟写numA个字，numB分钟可以写answer个字？"));
            // problem based on real time
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "妈妈clockA上班，clockB下班，她工作了answer?"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "美术课在clockA上课，clockB下课，这节课上了answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "小兰去丽丽家里玩，clockA从家出发，clockB到丽丽家，她从自己家到丽丽家要answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "少先队员去李奶奶家打扫卫生，clockA开始，clockB结束，共用了answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "一场大雨从clockA开始下,到clockB雨停止，共下了answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "现在是clockA，再过answer是clockB？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+minuteB", "奶奶今天clockA去活动中心锻炼身体，比昨天提前了minuteB分钟，她昨天answer去锻炼身体的？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+minuteB", "现在的时间是clockA，再过minuteB是answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+hourB", "联欢会在clockA开始,演出hourB后结束，结束的时间是answer?"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+hourB", "现在的时间是clockA，再过hourB是answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "hourA+hourB", "王华上午在校hourA,下午在校hourB，他一天在校answer?"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "hourB-hourA", "张丽工作了hourA,李明工作了hourB，李明比张丽多工作了answer?"));
            // A comma separates two values that are compared rather than computed into an answer,
            // so the text has no answer slot. This is the only item with difficulty 1.
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 1, "clockA+minuteB,clockC", "电影clockC开始,聪聪clockA从家出发,经过minuteB到达电影院，他能不能准时赶上?"));
        }
    };

    public ArrayList<ProblemItem> moneyProblems = new ArrayList<ProblemItem>() {
        {
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "numB人坐一张长椅，numA人至少需要answer张长椅？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "numB个球装一个纸盒，numA个球至少需要answer个纸盒？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "一张纸可以制作numB张卡片，想要制作numA张卡片至少需要answer张纸？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "一支铅笔的单价是numB元，numA元可以买answer只铅笔？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "小巧花numA元买了numB本英文字典，这种英文字典的单价是answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "买numB个单价为numA元的足球，总共需要answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "numB个小朋友去公园玩，门票每张numA元，他们买票总共需要answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC-numA×numB", "小明有numC元钱，买了numB个单价为numA元的足球后，还剩下answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC-numA×numB", "妈妈有numC元钱，西瓜每斤numB元，买了numA斤西瓜后，还剩下answer元钱？"));
        }
    };

    public ArrayList<ProblemItem> areaProblems = new ArrayList<ProblemItem>() {
        {
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "长方形长为numA厘米，宽为numB厘米，它的面积是answer平方厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "长方形面积是numA平方厘米，宽是numB厘米，长是answer厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA^2", "正方形边长为numA米，它的面积是answer平方米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "sqrt.numA", "正方形面积为numA平方厘米，边长是answer厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA^2-numB^2", "正方形A的边长为numA厘米，正方形B的边长为numB厘米，A比B的面积大answer平方厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC^2-numA×numB", "长方形A的长为numA厘米，宽为numB厘米，正方形B的边长为numC厘米，B比A的面积大answer平方厘米？"));
            // The comma pairs the square's area with the rectangle's area for a which-is-larger
            // question, with no answer slot.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC^2,numA×numB", "长方形A的长为numA米，宽为numB米，正方形B的边长为numC米，B和A哪个面积大？"));
        }
    };

    public ArrayList<ProblemItem> lengthProblems = new ArrayList<ProblemItem>() {
        {
            // distance
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB-2", "一条马路长numA米，如果在这条马路的一边每隔numB米插一面彩旗（两端都不插），一共要插answer面彩旗?"));
            // Worked example: a 100 m road with a tree every 10 m on both ends gives 100÷10+1=11
            // trees.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB+1", "一条马路长numA米，如果在这条马路的一边每隔numB米种一棵树（两端都种），一共要种answer棵树?"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA-1)×numB", "马路上等间隔种了numA棵树（两端都种），每两棵树的间隔是numB米，马路的长度是answer米？"));
            // cut
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB-1", "一根绳子长numA米，如果要把它剪成每段numB米的短绳，全部剪完，一共要剪answer次?"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA+1)×numB", "把一根绳子剪numA次，剪成了每段numB米的短绳，这根绳子原来有answer米长?"));
            // cut and distance
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷(numB-1)", "一条走廊长numA米，如果在走廊上等间隔地摆放numB盆花，并且走廊两端都放花盆，那么每两盆花间隔answer米?"));
            // A colon-separated part may use tempAnswer, which appears only after a colon. The
            // text has a single answer slot, so the first part supplies an intermediate value
            // rather than an answer.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC÷(numA-1):numB×tempAnswer", "小平和小亮同住在一幢大楼里，小平住numA楼，小亮住numB楼，小平每天回家要走numC级台阶，小亮回家要走answer级台阶？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA-1)×numB", "小平住numA楼，他每上一层楼要花numB秒，小平从上楼开始到回家要花answer秒？"));
            // Worked example: 3 pieces in 6 minutes means 2 cuts, so tempAnswer is 6÷2=3 minutes
            // per cut. Cutting into 5 pieces takes 4 cuts, so the answer is 4×3=12.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numB÷(numA-1):(numC-1)×tempAnswer", "把一根木头锯成numA段需要numB分钟，如果要锯成numC段，需要answer分钟？"));
        }
    };

    public ArrayList<ProblemItem> compositeProblems = new ArrayList<ProblemItem>() {
        {
            // The text holds one answer slot per colon-separated part of the expression, filled in
            // the same order.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×(numB+1):numA×(numC-1)", "小朋友们去灯会看灯，兔子灯有numA盏，莲花灯的盏数是兔子灯的numB倍，球形灯的盏数是兔子灯的numC倍。兔子灯和莲花灯一共有answer盏？球形灯比兔子灯多answer盏？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB+numC:numA×numD-numE", "同学们去果园摘水果，共摘了numA个苹果，摘的橘子比苹果的numB倍多numC个，梨比苹果的numD倍少numE个。一共摘了answer个橘子？一共摘了answer个梨？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB:(numB-numC)×numA:numE÷numD", "三(6)班正在准备新年联欢会，一张彩纸可以制作numA个彩环，我们有numB张彩纸。一共可以制作answer个彩环？如果送给其他班级numC张彩纸，剩下的彩纸可以制作answer个彩环？小巧和小亚一起制作的彩环是小朋的numD倍，小巧和小亚共制作了numE个彩环，小朋制作了answer个彩环？"));
        }
    };
}
