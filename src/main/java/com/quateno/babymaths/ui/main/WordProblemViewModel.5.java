package com.quateno.babymaths.ui.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;

import java.util.ArrayList;

public class WordProblemViewModel extends AndroidViewModel {
    public ArrayList items = new ArrayList<>();
    public int sessionSize = 4;


    /**
     * All keys live in the one preferences file named by VIEW_MODEL_DATA_KEY. Changing any of
     * these strings makes previously saved values unreadable under the new name.
     */
    public static String BONES_NUMBER_KEY = "bones_number";
    public static String BONES_IN_ALL_EXERCISES_KEY = "bones_number_in_all_exercises";
    public static String VIEW_MODEL_DATA_KEY = "viewModel_data";
    public static String BASE_COLOR_KEY = "baseColor";
    /**
     * A non-static inner class, so every item holds a reference to its enclosing view model and
     * can only be built through one.
     */
    public class ProblemItem implements Cloneable {
        public ItemCatalog.NumberType questionType;
        // 题目难度等级
        public int difficulty;
        public String expression;
        public String questionText;
        public ProblemItem(ItemCatalog.NumberType questionType, int difficulty, String expression, String questionText) {
            this.questionType = questionType;
            this.difficulty = difficulty;
            this.expression = expression;
            this.questionText = questionText;
        }

        /**
         * A shallow copy. The fields are an enum, an int and Strings, so reassigning a field on
         * the copy does not touch the original. Since this class implements Cloneable, super.clone
         * does not throw here and the null return is not reached.
         */
        @Override
        public Object clone() {
            ProblemItem cloneValue = null;
            try {
                cloneValue = (ProblemItem) super.clone();
            } catch (CloneNotSupportedException except) {
                except.printStackTrace();
            }
            return cloneValue;
        }
    }

    public static String EXERCISE_LEVEL_KEY = "EXERCISE_LEVEL";

    // 可保存的年级等级范围
    public static int defaultCount = 5, minLevel = 0;

    public int getLevel() {
        // Returns minLevel (0) when no level has been saved yet.
        return getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE)
                .getInt(EXERCISE_LEVEL_KEY, minLevel);
    }

    public WordProblemViewModel(Application app) {
        super(app);
    }

    public int getPrimaryColorRes() {
        return R.color.colorPrimaryBank;
    }

    public int getDefaultColorRes() {
        return R.color.blue_gray;
    }

    public static int getBaseColorRes(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE);
        // 读取已保存的基本色，但目前总是使用同一种颜色
        sharedPreferences.getInt(BASE_COLOR_KEY, 0);
        return R.color.blue_gray;
    }
    public int getBaseColorResValue() {
        return getBaseColorRes(getApplication());
    }

    public static String GRADE_STEP_KEY = "grade_step";
    public void setGradeStep(int intFromPreference) {
        saveGradeStep(getApplication(), intFromPreference);
    }

    /**
     * Unlike saveLevel, any int is stored without a range check. commit writes synchronously and
     * returns whether the write succeeded.
     */
    public final boolean saveGradeStep(Context context, int gradeStep) {
        SharedPreferences.Editor editor = context.getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(GRADE_STEP_KEY, gradeStep);
        return editor.commit();
    }

    /**
     * Each list is an anonymous ArrayList subclass filled by an instance initializer. It runs once
     * per view model during field initialization, so every instance gets its own lists. The
     * getters return these live lists, and a caller's changes persist for the life of the view
     * model.
     */
    public ArrayList items51to51 = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            // The words in questionText, such as time, distance, speed and answer, are
            // placeholders, not literal text. Editing them in the text without matching the
            // expression breaks the pairing.
            add(new ProblemItem(NUMERIC, 0, "km÷hour", "一辆火车time小时行驶了distance千米，这辆火车的速度是answer?"));
            add(new ProblemItem(NUMERIC, 0, "km÷speedkm/hour", "一辆火车的速度是speed千米/小时，它行驶distance千米需要answer小时？"));
            add(new ProblemItem(NUMERIC, 0, "hour×speedkm/hour", "一辆火车的速度是speed千米/小时，它行驶time小时后，一共行驶了answer千米？"));

            add(new ProblemItem(NUMERIC, 0, "km÷minute", "一辆小轿车time分钟行驶了distance千米，这辆小轿车的速度是answer?"));
            add(new ProblemItem(NUMERIC, 0, "km÷speedkm/minute", "一辆小轿车的速度是speed千米/分钟，它行驶distance千米需要answer分钟？"));
            add(new ProblemItem(NUMERIC, 0, "minute×speedkm/minute", "一辆小轿车的速度是speed千米/分钟，它行驶time分钟后，一共行驶了answer千米？"));

            add(new ProblemItem(NUMERIC, 0, "km÷second", "一架火箭time秒飞行了distance千米，这架火箭的速度是answer?"));
            add(new ProblemItem(NUMERIC, 0, "km÷speedkm/second", "一架火箭的速度是speed千米/秒，它飞行distance千米需要answer秒？"));
            add(new ProblemItem(NUMERIC, 0, "second×speedkm/second", "一架火箭的速度是speed千米/秒，它飞行time秒后，一共飞行了answer千米？"));

            add(new ProblemItem(NUMERIC, 0, "m÷second", "小明time秒跑了distance米，他跑步的速度是answer?"));
            add(new ProblemItem(NUMERIC, 0, "m÷speedm/second", "小明跑步速度是speed米/秒，他跑完distance米需要answer秒？"));
            add(new ProblemItem(NUMERIC, 0, "second×speedm/second", "小明跑步速度是speed米/秒，他用time秒时间一共可以跑answer米？"));

            add(new ProblemItem(NUMERIC, 0, "m÷minute", "大桥四线公交车time分钟行驶了distance米，公交车的的速度是answer?"));
            add(new ProblemItem(NUMERIC, 0, "m÷speedm/minute", "大桥四线公交车速度是speed米/分钟，它行驶distance米需要answer秒？"));
            add(new ProblemItem(NUMERIC, 0, "minute×speedm/minute", "大桥四线公交车的行驶速度是speed米/分钟，它行驶time分钟一共跑了answer米？"));
        }
    };

    public ArrayList perimeterItems = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            add(new ProblemItem(NUMERIC, 0, "2×(length+width)", "长方形的长为length米、宽为width米，长方形的周长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "perimeter÷2-width", "长方形的周长为perimeter米、宽为width米，长方形的长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "4×length", "正方形的边长为length米，它的周长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "perimeter÷4", "正方形的周长为perimeter米，它的边长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "3×length", "等边三角形的一条边长为length米，它的周长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "perimeter÷3", "等边三角形的周长为perimeter米，它的边长是answer米?"));
        }
    };

    // 两步计算：冒号前求出 tempAnswer，冒号后用它求出最终答案
    public ArrayList ropeItems = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            // Difficulty 1 marks these two-step items; the single-step speed and perimeter lists
            // use 0.
            add(new ProblemItem(NUMERIC, 1, "area÷width:2×(tempAnswer+width)", "用一条绳子围成一个长方形，面积是area平方米，这个长方形的宽是width米，它的周长是answer米？"));
            add(new ProblemItem(NUMERIC, 1, "sqrt.area:4×tempAnswer", "用一条绳子围成一个正方形，面积是area平方米，正方形的周长是answer米？"));
            add(new ProblemItem(NUMERIC, 1, "perimeter÷4:tempAnswer×tempAnswer", "用一条绳子围成一个正方形，周长是perimeter米，它的面积是answer平方米？"));
            add(new ProblemItem(NUMERIC, 1, "perimeter÷2-length:length×tempAnswer", "用一条绳子围成一个长方形，周长是perimeter米，其中长是length米，长方形的面积是answer平方米？"));
        }
    };

    /**
     * These expressions use ASCII * and / with parentheses and standard precedence. For example,
     * numA-numB/numC divides before subtracting. The other lists use × and ÷ instead.
     */
    public ArrayList multiStepItems = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            add(new ProblemItem(NUMERIC, 1, "numA*numB", "一箱木材重numA千克，一箱铁块的重量是木材的numB倍，一箱铁块有answer千克重？"));
            add(new ProblemItem(NUMERIC, 1, "numA/numB", "学校有numA人去森林公园游览，如果每辆车乘numB人，至少需要answer辆车?"));
            add(new ProblemItem(NUMERIC, 1, "numA-numB/numC", "森林公园的门票价格是每张numA元，如果去的人多，购买团体票比较合算。三年级有numC人去游览，购买团体票共付了numB元，每人可以便宜answer元?"));
            add(new ProblemItem(NUMERIC, 1, "numA*numB+numC", "货车装运水果，numA个苹果装一箱，已经装好了numB箱，还剩下numC个苹果要装，一车要装运answer个苹果?"));
            add(new ProblemItem(NUMERIC, 1, "numA*(numB+numC)", "工人们正在制作零件，小李制作了numB个，小张制作了numC个，整条生产线制作的零件数量是两人总和的numA倍，生产线一共制作了answer个零件?"));
            add(new ProblemItem(NUMERIC, 1, "(numA+numB)*numC", "工厂里正在生产防护服，一号生产线生产了numB件，二号生产线生产了numA件，客户预定的防护服数量是两条生产线总和的numC倍，客户一共预定了answer件防护服?"));
            add(new ProblemItem(NUMERIC, 1, "numA*(numB-numC)", "工地上正在搬运建筑材料，一号起重机搬运了numB千克建材，二号起重机比一号起重机少搬运了numC千克，整个工地上搬运的建材重量是二号起重机搬运的numA倍，工地上一共搬运了answer千克建材?"));
            add(new ProblemItem(NUMERIC, 1, "(numB-numC)*numA", "火车站里，一号站台有numB个旅客进站，从二号站台进站的旅客比一号站台少numC个人，整个火车站的旅客进站人数是二号站台进站旅客的numA倍，火车站的进站旅客一共有answer人?"));
            add(new ProblemItem(NUMERIC, 1, "numA-numB*numC", "欣欣果园计划今天要摘numA千克水果，numB个工人每人已经摘了numC千克水果，还剩余answer千克水果要摘?"));
            add(new ProblemItem(NUMERIC, 1, "numA*numB-numC", "欣欣果园原计划今天要摘numC千克水果，结果numA个工人每人已经摘了numB千克水果，今天多摘了answer千克水果?"));
            add(new ProblemItem(NUMERIC, 1, "numA+numB/numC", "学校组织坐车去春游，每辆车可以坐numC人，现在已经坐满了numA辆车，还有numB人没有上车，一共需要answer辆车?"));
            add(new ProblemItem(NUMERIC, 1, "numA/numB-numC", "书店里总共有numA本书，每numB本为一套书，被顾客买走了numC套书，书店里还剩answer套书？"));
            add(new ProblemItem(NUMERIC, 1, "numA/numB+numC", "书店里一套丛书有numB本，总共有numA本书，现在又运来了numC套丛书，书店里一共有answer套丛书？"));
        }
    };

    /**
     * The accepted range is minLevel to defaultCount inclusive, so six levels (0 to 5), matching
     * the six grade lists. An out-of-range level returns false and leaves the stored level
     * unchanged.
     */
    public boolean saveLevel(int level) {
        if (level < minLevel || level > defaultCount) {
            return false;
        }
        SharedPreferences.Editor editor = getApplication().getSharedPreferences
                (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(EXERCISE_LEVEL_KEY, level);
        return editor.commit();
    }
    public void onLevelChanged(int level) {
    }
    public int getBonesNumber() {
        return getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE)
                .getInt(BONES_NUMBER_KEY, 0);
    }
    public int getTotalBonesNum() {
        int TEBonesNum = getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE)
                .getInt(BONES_IN_ALL_EXERCISES_KEY, 0);
        Log.e ("getTEBonesNum", "TEBonesNum = " + TEBonesNum);
        return TEBonesNum;
    }
    /**
     * Clears only the all-exercises total; the count in BONES_NUMBER_KEY is kept.
     */
    public boolean resetTotalBones () {
        SharedPreferences.Editor editor = getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(BONES_IN_ALL_EXERCISES_KEY, 0);
        return editor.commit();
    }

    /**
     * Negative num is allowed and the stored count is floored at zero. For example, a stored 3
     * plus addBones(-5) saves 0. An int sum that overflows to a negative value is also saved as 0.
     * Only BONES_NUMBER_KEY changes, not the all-exercises total.
     */
    public boolean addBones (int num) {
        int bonesNum = getBonesNumber();
        bonesNum += num;
        if (bonesNum < 0) {
            bonesNum = 0;
        }
        SharedPreferences.Editor editor = getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(BONES_NUMBER_KEY, bonesNum);
        return editor.commit();
    }

    /**
     * Returns the speed, distance and time list.
     */
    public ArrayList getListQ() {
        return items51to51;
    }

    public ArrayList getGradeItems() {
        // Stored levels 0 to 5 map to cases 1 to 6. Any other stored value falls back to
        // firstGradeUpperItems, but getGradeName returns an empty string for it.
        switch (getLevel() + 1) {
            case 1:
                return firstGradeUpperItems;
            case 2:
                return firstGradeLowerItems;
            case 3:
                return secondGradeUpperItems;
            case 4:
                return secondGradeLowerItems;
            case 5:
                return thirdGradeUpperItems;
            case 6:
                return thirdGradeLowerItems;
            default:
                return firstGradeUpperItems;
        }
    }

    /**
     * Same level-to-list mapping as getGradeItems: 0 gives firstGradeUpperItems and 5 gives
     * thirdGradeLowerItems. Keep both methods in step when adding a grade.
     */
    public ArrayList getLevelItems() {
        int level = getLevel();
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        if (level != 4) {
                            if (level != 5) {
                                return firstGradeUpperItems;
                            }
                            return thirdGradeLowerItems;
                        }
                        return thirdGradeUpperItems;
                    }
                    return secondGradeLowerItems;
                }
                return secondGradeUpperItems;
            }
            return firstGradeLowerItems;
        }
        return firstGradeUpperItems;
    }

    public String getGradeName() {
        String gradeName;
        switch (getLevel() + 1) {
            case 1:
                gradeName = "一年级上";
                break;
            case 2:
                gradeName = "一年级下";
                break;
            case 3:
                gradeName = "二年级上";
                break;
            case 4:
                gradeName = "二年级下";
                break;
            case 5:
                gradeName = "三年级上";
                break;
            case 6:
                gradeName = "三年级下";
                break;
            default:
                gradeName = "";
                break;
        }
        return gradeName;
    }

    public ArrayList getDivisionItems() {
        return divisionItems;
    }

    public ArrayList getMultiplicationItems() {
        return multiplicationItems;
    }

    public ArrayList getMultiStepItems() {
        return multiStepItems;
    }

    public ArrayList getAdditionItems() {
        return additionItems;
    }

    public ArrayList getMoneyItems() {
        return moneyItems;
    }

    public ArrayList getMixedOperationItems() {
        return mixedOperationItems;
    }

    public int getSessionSize() {
        return sessionSize;
    }

    public ArrayList getItems() {
        return items;
    }

    public ArrayList getLengthItems() {
        return lengthItems;
    }

    public ArrayList getRopeItems() {
        return ropeItems;
    }

    public ArrayList getPerimeterItems() {
        return perimeterItems;
    }

    public ArrayList getTimeItems() {
        return timeItems;
    }

}
