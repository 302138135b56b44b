/*
 * Supplies the word-problem screens with per-term topic lists, a set of problem templates and a
 * few settings kept in one SharedPreferences file. Java field initializers fill the lists while
 * the view model is being constructed: topic names come from string resources through
 * getApplication(), and each template pairs an expression over placeholders such as numA, numB and
 * numC with a question text that has an answer slot. The getters hand these lists out by
 * reference. The stored exercise level is read again on every call to getLevel. It picks the topic
 * list that getGradeItems and getLevelItems return and the label that getGradeName gives, and
 * saveLevel writes it back.
 */
package com.quateno.babymaths.ui.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.KnowledgePoint;
import com.quateno.babymaths.R;

import java.util.ArrayList;

// Static keys and default values, plus the topic lists that are built from string resources.
// Each topic carries four availability flags.
public class WordProblemViewModel extends AndroidViewModel {
    /**
     * Preference key for the running count that getBonesNumber reads and addBones rewrites. It is
     * static and not final, so every instance shares it, and reassigning it would send later reads
     * and writes to a different key.
     */
    public static String BONES_NUMBER_KEY = "bones_number";
    /**
     * Preference key for the all-exercises total. getTotalBonesNum reads it and resetTotalBones
     * sets it back to 0. addBones does not touch it, so the two counts are kept apart.
     */
    public static String BONES_IN_ALL_EXERCISES_KEY = "bones_number_in_all_exercises";
    /**
     * Preference key for the exercise level. saveLevel writes it only after a range check, and
     * getLevel falls back to minLevel when it is absent.
     */
    public static String EXERCISE_LEVEL_KEY = "EXERCISE_LEVEL";
    /**
     * Each topic list is an anonymous ArrayList subclass filled in an instance initializer. That
     * initializer runs when the field is initialized, which is after super(app) has returned in
     * the constructor, so getApplication() already holds the Application here. Names are resolved
     * once, in the locale active at that moment, and stored as plain strings.
     */
    public ArrayList<KnowledgePoint> firstTopics = new ArrayList<KnowledgePoint>() {
        {
            // Each KnowledgePoint takes a display name and four booleans. Most entries in this
            // list set only the first two flags. The entries with all four true are interleaved
            // with them, so reordering lines changes which positions carry which flags.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_simple), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_mul), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_div_jiagongxiang), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_mul_jiagongxiang), true, true, false, false));
            // The first entry in this list with all four flags true. The same pattern repeats for
            // the next two entries and for the last one.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_add_sub), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_mul_jiagongxiang), true, true, true, true));

            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_div), true, true, true, true));


            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ccf_min_number), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.cmf_input), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.cbf_number), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ccf_min_number_jiagongxiang), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.triangle), true, true, true, true));
        }
    }

            ;
    /**
     * The topic list returned when the stored level is 1. Every entry sets all four flags except
     * the one built from R.string.triangle_marlison, which leaves the last two false.
     */
    public ArrayList<KnowledgePoint> secondTopics = new ArrayList<KnowledgePoint>() {
        {
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_mul), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.complex_work), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_div), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.comparatively_complex_work_div), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ccf), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_mul), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.triangle_marlison), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.triangle_marlison_jiagongxiang), true, true, true, true));
        }
    }

            ;
    /**
     * The topic list returned when the stored level is 2. Every entry here sets all four flags.
     */
    public ArrayList<KnowledgePoint> thirdTopics = new ArrayList<KnowledgePoint>() {
        {
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ccf), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.triangle_marlison_jiagongxiang), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.grade_3_mul), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.complex_work_div), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.fa), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.complex_cbf), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.complex_triangle), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.medium_work), true, true, true, true));
        }
    }

            ;
    /**
     * The topic list returned when the stored level is 3. All entries set the first two flags, and
     * the entries built from principle_of_add_sub_jiagongxiang and common_3 leave the last two
     * false.
     */
    public ArrayList<KnowledgePoint> fourthTopics = new ArrayList<KnowledgePoint>() {
        {
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.grade_3_ccf), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_add_sub_jiagongxiang), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.person_and_cart), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.work_collaborate), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.complex_work_jiagongxiang), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ccf_2), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.common_3), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.cmf), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.complex_triangle_jiagongxiang), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.checkpoint_cahn), true, true, true, true));
        }
    }

            ;
    /**
     * The topic list returned when the stored level is 4. It is the longest of the six and mixes
     * four flag patterns: all true, the last flag false, the last two false, and only the last
     * flag true.
     */
    public ArrayList<KnowledgePoint> fifthTopics = new ArrayList<KnowledgePoint>() {
        {
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.grade_3_triangle), true, true, true, true));
            // Starts a run of entries that set the first three flags and leave the fourth false.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.total_add), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.total_mul), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.total_sub), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.work_efficiency), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.meeting_1), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.meeting_2), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.meeting_3), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.work_working_days), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.grade_3_fa), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.total_mul_jiagongxiang), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.triangle_jiaoqiegong), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_add_sub_unkonw), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.principle_of_mul_unknow), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.grade_3_work), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.simple_eqution), true, true, true, true));
            // These two entries invert the usual pattern: only the fourth flag is true.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.four_ij_greatest_common_factor), false, false, false, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.four_ij_least_common_multiple), false, false, false, true));
        }
    }

            ;
    /**
     * The topic list returned when the stored level is 5, and also the last one getGradeItems and
     * getLevelItems can reach. The later entries are split over two lines, but the four flags keep
     * the same argument order.
     */
    public ArrayList<KnowledgePoint> sixthTopics = new ArrayList<KnowledgePoint>() {
        {
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.remainder), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.common_factor), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.contrast_3), true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.exchange), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.estimation), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.assign_1), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.assign_2), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.assign_3), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.assign_4), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.assign_5), true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.remainder_of_four)
                    , true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.divisible_by_three)
                    , true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.han_33)
                    , true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.div_force_9)
                    , true, true, true, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.material_2)
                    , true, true, true, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.micro_count)
                    , true, true, true, false));
            // These last two entries set only the fourth flag. The second one reuses the resource
            // name from the end of fifthTopics, so the same name appears in two levels.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ten_hundred_thousand)
                    , false, false, false, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.four_ij_least_common_multiple)
                    , false, false, false, true));

        }
    }

            ;
    /**
     * Holds 5, the same number that the static defaultCount below holds.
     */
    public static int defaultCountValue = 5;
    /**
     * Has no initializer, so Java gives it 0, which matches minLevel.
     */
    public static int minLevelValue;
    /**
     * Starts empty and is not filled anywhere in this class. getItems returns this same list
     * object, so anything a caller adds stays visible to every later caller.
     */
    public ArrayList<KnowledgePoint> items = new ArrayList<>();
    /**
     * Name of the SharedPreferences file. Every read and write in this class opens this file with
     * MODE_PRIVATE, so all the stored values share it.
     */
    public static String VIEW_MODEL_DATA_KEY = "viewModel_data";
    /**
     * Key that getBaseColorRes reads with a default of 0.
     */
    public static String BASE_COLOR_KEY = "baseColor";
    /**
     * Key written by saveGradeStep. No method shown here reads it back.
     */
    public static String GRADE_STEP_KEY = "grade_step";
    /**
     * Returned unchanged by getSessionSize. Nothing in this class modifies it after construction.
     */
    public int sessionSize = 4;


    // Each entry is {formula, template}; numA/numB/numC and answer are placeholders in the template.
    public ArrayList problems = new ArrayList(){{
        // Example: with numA 8 and numB 5, numA-numB gives 3, so answer becomes 3. A whole,
        // non-negative answer needs numA to be at least numB.
        add(new String[]{"numA-numB", "语文书有numB本，数学书有numA本，数学书和语文书相差answer本?"});
        add(new String[]{"numB+numC", "妈妈买来了numA块巧克力，小巧吃了numB块，小胖吃了numC块，小胖和小巧一共吃了answer块?"});
        add(new String[]{"numB+numC", "树上原来有numA只小鸟，飞走了numB只又飞走了numC只，一共飞走了answer只小鸟?"});
        // numA/2 gives a whole answer only when numA is even. For example, 6 gives 3 and 7 gives
        // 3.5.
        add(new String[]{"numA/2", "小丁丁有numA块糖，吃了一半，还剩answer块?"});
        // Example: with numA 6, numA/2+numA is 3+6, so 9 is the answer. As with the entry above,
        // an even numA keeps the result whole.
        add(new String[]{"numA/2+numA", "树上有一些小鸟,飞走了numA只小鸟，剩下的小鸟数量是飞走小鸟的一半，树上原来有answer只鸟?"});
        add(new String[]{"numA+numA+numA", "小亚有numA粒巧克力，她姐姐、她妹妹的巧克力数和小亚的一样多，她们一共有answer粒巧克力?"});
        add(new String[]{"numA+numA", "小亚有numA粒巧克力，她姐姐的巧克力数和小亚的一样多，她们一共有answer粒巧克力?"});
        // Example: numA 4 and numB 5 give 4+4+4-5 = 7. numB must not exceed three times numA, or
        // the remainder goes negative.
        add(new String[]{"numA+numA+numA-numB", "红、黄、蓝气球各有numA个，小巧放掉了numB个气球，现在还有answer个气球?"});
        add(new String[]{"numA+numB", "爸爸买了一些梨,小亚吃了numA只，现在还剩下numB只，爸爸买了answer只梨?"});
        add(new String[]{"numA+numB", "白色的帽子有numA顶，黑色的帽子有numB顶，一共有answer顶帽子?"});
        add(new String[]{"numA+numB", "草丛里飞走了numA只蝴蝶，还有numB只，原来有answer只蝴蝶?"});
        add(new String[]{"numA+numB", "草原上原来有numA只羊，又跑来numB只，现在有answer只羊?"});
        add(new String[]{"numA+numB", "车上原来有numA个小朋友，又上来numB个，现在车上有answer个小朋友?"});
        add(new String[]{"numA+numB", "池塘里有numA只水牛，又来了numB只水牛，现在有answer只水牛?"});
        add(new String[]{"numA+numB", "宠物店里有numA只小猫，又买来numB只，宠物店里一共有answer只小猫？"});
        add(new String[]{"numA+numB", "公共汽车到站后有numA人下车了，车上还有numB人，车上原来有answer人?"});
        add(new String[]{"numA+numA", "红、蓝气球各有numA个，一共有answer个气球?"});
        add(new String[]{"numA+numA", "花园里有一些盆景,小红搬走一半后还剩numA盆，花园里原来有answer盆盆景?"});
        add(new String[]{"numA+numB", "李平送给妹妹numA本书，送给弟弟numB本书，李平一共送出answer本书？"});
        add(new String[]{"numA+numB", "笼子里飞走了numA只鸽子，还剩numB只鸽子，原来有answer只鸽子?"});
        add(new String[]{"numA+numB", "妈妈买来了numA个苹果，还买来了numB个柿子，妈妈一共买来answer个水果?"});
        add(new String[]{"numA+numB", "妈妈买了一些苹果,第一天吃了numA个，第二天吃了numB个，两天一共吃了answer个?"});
        add(new String[]{"numA+numB", "妈妈先买了numA个气球，后来又买了numB个，一共买了answer个?"});
        add(new String[]{"numA+numB", "鸟笼里飞走了numA只鸟，还剩下numB只鸟，鸟笼里原来有answer只鸟?"});
        add(new String[]{"numA+numB", "鸟笼里飞走了numA只鸟，还剩下numB只鸟，鸟笼里原来有answer只鸟?"});
        add(new String[]{"numA+numB", "汽车上原来有numA个小朋友，又上来numB个小朋友，现在车上一共有answer个小朋友?"});
        add(new String[]{"numA+numB", "商店里上午卖掉numA台电视机，下午卖掉numB台，这一天共卖掉answer台?"});
        add(new String[]{"numA+numB", "商店里有numA台冰箱，上午又运来了numB台，现在商店里有answer台冰箱?"});
        add(new String[]{"numA+numB", "商店里有numA箱可乐，又运来numB箱后，现在有answer箱?"});
        add(new String[]{"numA+numB", "树上飞走了numA只小鸟，还剩numB只，树上原来有answer只小鸟?"});
        add(new String[]{"numA+numB", "树上停了许多小鸟，第一次飞走了numA只，第二次飞走了numB只，剩下的小鸟比原来少了answer只?"});
        add(new String[]{"numA+numB", "树上有一些鸟,飞走了numA只后，还剩下numB只，树上原来有answer只鸟?"});
        add(new String[]{"numA+numB", "树上原来有numA只小鸟，又飞来了numB只，现在有answer只小鸟?"});
        add(new String[]{"numA+numB", "水族馆里有numA只小海豚，又来了numB只，现在有answer只小海豚?"});
        add(new String[]{"numA+numB", "体育室里有numA个足球，又买来numB个篮球，共有answer个球?"});
        add(new String[]{"numA+numB", "体育室里有numA个足球，又买来numB个篮球，现在共有answer个球?"});
        add(new String[]{"numA+numB", "天上有numA只红风筝，又飞来了numB只花风筝，现在一共有answer只风筝?"});
        add(new String[]{"numA+numB", "停车场开走了numA辆车，还有numB辆车，停车场原来有answer辆车?"});
        add(new String[]{"numA+numB", "停车场有一些汽车,开走了numA辆，又开走了numB辆，两次一共开走answer辆?"});
        add(new String[]{"numA+numB", "图书馆第一次借走numA本书，第二次借走numB本书，一共借走了answer本书?"});
        add(new String[]{"numA-numB", "现在有numA个同学做游戏，其中有numB个刚来的，原来有answer个同学?"});
        add(new String[]{"numA+numB", "小丁丁钓了numA条鱼，小亚钓了numB条鱼，两人一共钓了answer条鱼?"});
        add(new String[]{"numA+numB", "小丁丁剪了numA朵纸花，他还要剪numB朵，他一共要剪answer朵纸花?"});
        add(new String[]{"numA+numB", "小丁丁有numA本故事书，numB本科技书，一共有answer本书?"});
        add(new String[]{"numA+numB", "小丁丁有numA支笔，再买numB支就和小胖的笔同样多，小胖有answer只笔?"});
        add(new String[]{"numA+numB", "小红有numA个气球，小军有numB个气球，他们两人一共有answer个气球？"});
        add(new String[]{"numA+numB", "小红有numA支铅笔，妈妈又买来numB支给小红，现在小红一共有answer支铅笔?"});
        add(new String[]{"numA+numB", "小红做了numA朵红花、numB朵黄花，她一共做了answer朵花？"});
        add(new String[]{"numA+numB", "小军吃了numA个苹果，还剩下numB个，小军原来有answer个苹果?"});
        add(new String[]{"numA+numB", "小猫钓了numA条大鱼和numB条小鱼，小猫一共钓了answer条鱼?"});
        add(new String[]{"numA+numB", "小明吃掉了numA块蛋糕，盘子里还剩下numB块，原来盘子里一共有answer块蛋糕?"});
        add(new String[]{"numA+numB", "小明家养了公鸡numA只，母鸡numB只，公鸡和母鸡共有answer只?"});
        add(new String[]{"numA+numA", "小胖的铅笔盒里有numA支铅笔，钢笔的支数和铅笔一样多，铅笔盒里共有answer支笔?"});
        add(new String[]{"numA+numB", "小胖有numA枚邮票，小丁丁比小胖多numB枚，小丁丁有answer枚邮票?"});
        add(new String[]{"numA+numB", "小巧和小组里的numA名男生，numB名女生一起去公园游玩，一共去了answer个人?"});
        add(new String[]{"numA+numB", "小巧买了numA个气球，又买了numB个，一共买了answer个?"});
        add(new String[]{"numA+numB", "小巧想练字，她先写了numB个字，又写了numA个字，小巧已经写了answer个字?"});
        add(new String[]{"numA+numB", "小巧有numA本故事书，小亚比小巧多numB本，小亚有answer本?"});
        add(new String[]{"numA+numB", "小巧有numA粒糖，又买了numB粒，现在有answer粒?"});
        add(new String[]{"numA+numA", "小亚折了numA只纸鹤，小巧折的纸鹤数量是小亚的两倍，小巧折了answer只纸鹤?"});
        add(new String[]{"numA+numB", "校园里有numA棵松树，柳树比它多numB棵，柳树有answer棵?"});
        add(new String[]{"numA+numB", "一(1)班有numA个女生留长发，有numB个女生留短发，一(1)班一共有answer个女生?"});
        add(new String[]{"numA+numB", "一(1)班为获奖学生颁奖，其中男同学有numB个，女同学有numA个，获奖人一共answer个?"});
        add(new String[]{"numA+numB", "一根绳子减去numA米，还剩numB米，这个绳子原来长answer米?"});
        add(new String[]{"numA+numA", "一盒巧克力有numA块，两盒一共有answer块?"});
        add(new String[]{"numA+numB", "一篮橘子numA元钱，一篮苹果numB元钱，买这两篮水果共花answer钱?"});
        add(new String[]{"numA+numB", "一支钢笔numA元钱，另一支钢笔numB元钱，买两支钢笔一共要付answer钱?"});
        add(new String[]{"numA+numB", "有numA只小鸡在草地上做游戏，后又跑来了numB只小鸡，现在草地上共有answer只小鸡?"});
        add(new String[]{"numA-numB", "幼儿园里停有numA辆校车，开走了numB辆，还剩answer辆？"});
        add(new String[]{"numA+numB", "鱼缸里有numA条红金鱼，numB条黑金鱼，一共有answer条金鱼？"});
        add(new String[]{"numA+numB", "原来有numA只猴子，又跑来了numB只，现在有answer只猴子?"});
        add(new String[]{"numA+numB", "原来有numA只蜜蜂，飞来了numB只，现在有answer只蜜蜂?"});
        add(new String[]{"numA+numB+numA", "书架上有一些书,第一层有numA本，第二层有numB本，第三层和第一层同样多，书架上一共有answer本书？"});
        add(new String[]{"numA+numB+numB", "小胖的铅笔盒里有numA支铅笔、numB支水笔，钢笔的支数和水笔一样多，铅笔盒里共有answer支笔？"});
        add(new String[]{"numA+numB+numB", "小亚有numA本故事书，numB本童话书，科技书和童话书同样多，她三种书一共有answer本?"});
        add(new String[]{"numA+numB+numC", "盒子里有numA只白粉笔，李老师放了numB只黄色粉笔，张老师又放了numC只蓝色粉笔，现在盒子里一共有answer只粉笔？"});
        add(new String[]{"numA+numB+numC", "教室里原来有numA个女同学，又来了numB个男生和numC个女生，现在教室里有answer个同学？"});
        add(new String[]{"numA+numB+numC", "有numA只小鸡在草地上做游戏，从左面走来了numB只小鸡，从右面又跑来了numC只小鸡，现在草地上有answer只小鸡？"});
        add(new String[]{"numA+numB+numC", "桌上有numA只橙子，东东放上了numB颗草莓，西西又放了numC颗苹果，现在桌上一共有answer个水果?"});
        add(new String[]{"numA+numB-numC", "草地上有numA只羊在吃草，又来了numB只羊，然后有numC只羊跑走了，现在还有answer只羊?"});
        add(new String[]{"numA+numB-numC", "公交车上有numA个人，到站后上来了numB个人，又下去了numC个人，现在有answer个人在车上？"});
        add(new String[]{"numA+numB-numC", "树上原来有numA只小鸟，飞来了numB只，又飞走了numC只，现在有answer只小鸟在树上?"});
        add(new String[]{"numA+numB-numC", "西西有numA个气球，东东又送她numB个气球，西西放飞了numC个气球，现在还剩answer个气球？"});
        add(new String[]{"numA+numB-numC", "小巧有numA颗糖果，妈妈又给她numB颗糖果，小巧吃了numC颗，她还有answer颗糖？"});
        add(new String[]{"numA-numB", "爸爸给小胖买了numA支铅笔，小胖用掉了numB支，还剩answer支?"});
        add(new String[]{"numA-numB", "冰箱里有numA听可乐，小胖喝了numB听后，还剩answer听?"});
        add(new String[]{"numA-numB", "草地上原来有numA只小兔在玩耍，现在有numB只回家了，草地上还有answer只小兔?"});
        add(new String[]{"numA-numB", "厂房里有numA箱皮鞋，运走后一些后，还剩下numB箱，运走了answer箱皮鞋?"});
        add(new String[]{"numA-numB", "车上有numB个老人，又上来一些，现在有numA个老人，又上来answer个老人？"});
        add(new String[]{"numA-numB", "车上原来有numB个乘客，上来一些乘客后，现在车上有numA个乘客，上来了answer个乘客?"});
        add(new String[]{"numA-numB", "宠物店里有numA只小狗，卖掉numB只，宠物店里还剩answer只小狗？"});
        add(new String[]{"numA-numB", "宠物店里有numB只小泰迪狗，狗妈妈又生了一窝后，现在有numA只，狗妈妈又生了answer只小狗?"});
        add(new String[]{"numA-numB", "二(一)班共有numA人参加了数学思维班，其中numB人是男生，女生有answer人?"});
        add(new String[]{"numA-numB", "公鸡和母鸡一共有numA只，其中公鸡有numB只，母鸡有answer只?"});
        add(new String[]{"numA-numB", "公交车到站后,上来了numB个人，现在车上有numA个人，原来车上有answer个人?"});
        add(new String[]{"numA-numB", "公园里有numA个小朋友玩捉迷藏游戏，已经捉住了numB人，还剩下answer人没捉住?"});
        add(new String[]{"numA-numB", "公园里有numA只鸽子，飞走了numB只，还剩answer只?"});
        add(new String[]{"numA-numB", "公园里有numA只鸽子，又飞走了numB只，还剩answer只?"});
        add(new String[]{"numA-numB", "河边有numB只鸭，又游来一些后，现在有numA只鸭，游来answer只鸭?"});
        add(new String[]{"numA-numB", "河里有numA条鱼，游走一些后，还剩下numB条鱼，游走了answer条?"});
        add(new String[]{"numA-numB", "盒子里和盒子外一共有numA支铅笔，盒子里有numB支铅笔，盒子外有answer支?"});
        add(new String[]{"numA-numB", "红花和黄花共有numA朵，其中黄花有numB朵，红花有answer朵?"});
        add(new String[]{"numA-numB", "红花和黄花一共numA朵，其中黄花numB朵，红花有answer朵?"});
        add(new String[]{"numA-numB", "花园里有numA只蝴蝶，飞走numB只，现在有answer只?"});
        add(new String[]{"numA-numB", "李大爷养了numA只鸽子，飞走了一些后，现在还有numB只，飞走了answer只鸽子？"});
        add(new String[]{"numA-numB", "妈妈买来numA个苹果，吃掉了numB个苹果，还剩answer个?"});
        add(new String[]{"numA-numB", "妈妈买了numA个面包，吃了一些后，还剩下numB个，吃了answer个面包?"});
        add(new String[]{"numA-numB", "妈妈买了numA瓶酸奶，小巧喝掉了numB瓶，还剩answer瓶？"});
        add(new String[]{"numA-numB", "汽车上有numB个儿童，又上来一些，现在有numA个儿童，上来了answer个儿童?"});
        add(new String[]{"numA-numB", "汽车上原来有numA名儿童，到站后下去了numB名，现在车上有answer名儿童?"});
        add(new String[]{"numA-numB", "商店里有numA台冰箱，卖掉一些后，现在有numB台，卖掉了answer台?"});
        add(new String[]{"numA-numB", "树上有numA只鸟，飞走了numB只，还剩answer只？"});
        add(new String[]{"numA-numB", "树上有numA只小鸟，飞走了一些后还剩下numB只，飞走了answer只?"});
        add(new String[]{"numA-numB", "树上有numB只鸟，又飞来了一些，现在有numA只，飞来了answer只?"});
        add(new String[]{"numA-numB", "停车场有numA辆车，开走了numB辆，还剩下answer辆？"});
        add(new String[]{"numA-numB", "停车场有numA辆车，开走了一些后，还有numB辆，开走了answer辆车?"});
        add(new String[]{"numA-numB", "停车场有numA辆卡车，开走numB辆，现在有answer辆?"});
        add(new String[]{"numA-numB", "同学们要种numA棵树，已经种了numB棵，还要种answer棵?"});
        add(new String[]{"numA-numB", "同学们要种numA棵树，已经种了numB颗，还要种answer棵?"});
        add(new String[]{"numA-numB", "王老师原来有numA个五角星，奖励给小朋友numB个，现在还剩下answer个？"});
        add(new String[]{"numA-numB", "小丁丁买了numA个苹果，送给奶奶numB个，现在小丁丁有answer个苹果?"});
        add(new String[]{"numA-numB", "小丁丁要做numA面彩旗，已经做好了numB面，还要做answer面?"});
        add(new String[]{"numA-numB", "小丁丁有numA粒糖，送给小胖一些后，还剩下numB粒，送给小胖answer粒?"});
        add(new String[]{"numA-numB", "小猫钓了numA条鱼，吃了一些后还有numB条，小猫吃了answer条鱼?"});
        add(new String[]{"numA-numB", "小明买了numA支铅笔，送给小胖numB支，还剩下answer支?"});
        add(new String[]{"numA-numB", "小明要做numA朵小红花，已经做了numB朵，还要做answer朵？"});
        add(new String[]{"numA-numB", "小明已经做了numB道题，一共要做numA道题，还要做answer道题?"});
        add(new String[]{"numA-numB", "小明有numA本故事书，借给小红后，自己还有numB本，小明借给小红answer本?"});
        add(new String[]{"numA-numB", "小胖家买了numA只茄子，吃掉了numB个，现在还剩下answer个？"});
        add(new String[]{"numA-numB", "小胖买了numA个气球，飞走了numB个，还剩下answer个?"});
        add(new String[]{"numA-numB", "小胖养了numA条鱼，送给方方一些后，还剩下numB条，送给方方answer条鱼?"});
        // Here the operand order is reversed from most subtraction entries: numB-numA. With numA 5
        // and numB 9 the answer is 4, so numB has to be the larger value.
        add(new String[]{"numB-numA", "小胖有numA本课外书，小丁丁有numB本课外书，小丁丁比小胖多answer本书?"});
        add(new String[]{"numA-numB", "小胖有numA只皮球，其中白皮球有numB只，剩下的全是花皮球，花皮球有answer只?"});
        add(new String[]{"numA-numB", "小巧养了numA只兔子，其中numB只是灰色的，其余为白色的，白色的有answer只？"});
        add(new String[]{"numA-numB", "小巧有numA支铅笔，送给小丁丁numB支，还剩answer支?"});
        add(new String[]{"numA-numB", "小巧有numB块糖，小胖又给了她一些，她就有numA块了，小胖给了她answer块?"});
        add(new String[]{"numA-numB", "小亚做了numA朵红花，小巧做了numB朵红花，小亚比小巧多做了answer朵红花?"});
        add(new String[]{"numA-numB", "校车上有numB个学生，又上来了一些，现在有numA个，上来了answer个?"});
        add(new String[]{"numA-numB", "学校里有numA个篮球，借给二年级numB个，还剩answer个?"});
        add(new String[]{"numA-numB", "学校里有足球和篮球一共numA个，其中足球有numB个，篮球有answer个?"});
        add(new String[]{"numA-numB", "有numA个小朋友在划船，走了numB个小朋友后，还有answer个小朋友在划船?"});
        add(new String[]{"numA-numB", "有numA个小朋友在跳绳，女生有numB人，男生有answer人?"});
        add(new String[]{"numA-numB", "鱼缸里原来有numB条金鱼，又放进去一些，现在有numA条，放进去answer条?"});
        add(new String[]{"numA-numB", "原来有numA只羊，卖掉了numB只，还剩下answer只?"});
        add(new String[]{"numA-numB", "院子里有numA只母鸡，numB只公鸡，母鸡比公鸡多answer只?"});
        add(new String[]{"numA-numB", "植树节到了,李老师种了numB颗白玉兰后，现在校园里有numA棵白玉兰，原来有answer棵白玉兰?"});
        // Evaluated left to right, the mixed signs give: numA 10, numB 3 and numC 4 yield 10-3+4 =
        // 11.
        add(new String[]{"numA-numB+numC", "操场上有numA个同学在做游戏，走掉了numB个同学，又走来了numC个同学，现在操场上有answer个同学?"});
        add(new String[]{"numA-numB+numC", "车上有numA个人，到站后下去了numB人，又上来了numC人，现在车上有answer个人？"});
        add(new String[]{"numA-numB+numC", "车上原来有numA个人，先下去了numB个人，又上来了numC个人，现在有answer个人?"});
        add(new String[]{"numA-numB+numC", "大客车上有numA个同学，先有numB个下车，后来又上来numC个，现在车上有answer个同学?"});
        add(new String[]{"numA-numB+numC", "飞机场上有numA架飞机，飞走了numB架，又飞来了numC架飞机，现在一共有answer架飞机?"});
        add(new String[]{"numA-numB+numC", "飞机场上原来停了numA架飞机，飞走了numB架，又飞来了numC架，现在有answer架?"});
        add(new String[]{"numA-numB+numC", "商店里有numA箱可乐，卖出了numB箱后，又运来了numC箱，现在有answer箱?"});
        add(new String[]{"numA-numB+numC", "树上原来有numA只鸟，飞走了numB只，又飞来了numC只，现在树上有answer只鸟?"});
        add(new String[]{"numA-numB+numC", "停车场上有numA辆车，开走了numB辆，又开来了numC辆，现在停车场上有answer辆?"});
        add(new String[]{"numA-numB+numC", "小胖养了numA条金鱼，死了numB条，妈妈又买来了numC条，现在有answer条金鱼?"});
        // With numA 20, numB 6 and numC 5 the answer is 9. A non-negative result needs numA to be
        // at least numB+numC.
        add(new String[]{"numA-numB-numC", "“六一”儿童节,小巧做了numA朵小红花送给幼儿园的小朋友，她先送出了numB朵，又送出了numC朵，现在还剩下answer朵？"});
        add(new String[]{"numA-numB-numC", "共有气球numA个，其中numB个是蓝色的，numC个是红色的，剩下的是黄色的，黄色气球有answer个?"});
        add(new String[]{"numA-numB-numC", "篮子里有numA个鸡蛋，奶奶先煮了numB个鸡蛋，又煮了numC个，现在篮子里还剩answer个鸡蛋？"});
        add(new String[]{"numA-numB-numC", "盘子里原有numA块蛋糕，吃了numB块，送给别人numC块，还剩下answer块?"});
        add(new String[]{"numA-numB-numC", "树上有numA只小鸟，飞走了numB只，又飞走了numC只，现在树上还有answer只小鸟?"});
        add(new String[]{"numA-numB-numC", "桌上有numA只苹果，小朋友吃了numB只，又给爸爸numC只，现在桌上有answer只苹果?"});
        add(new String[]{"numA+numA+numC", "小青带来numA节废电池，小云比小青多带numC节，他们一共带来answer节废电池?\u2002"});
        add(new String[]{"numA+numB", "小明看一本书，看了numA页，还有numB页没看，这本书一共有answer页?\u2002"});
    }};




    // Word problem templates: the expression works on numA/numB/numC, the text uses the same placeholders plus "answer".
    public ArrayList problems2 = new ArrayList<ProblemItem>(){{
        // The constructor arguments are, in order: number type, difficulty, expression and
        // question text. Most entries in this list pass PURE_NUMBER and difficulty 0.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "妈妈买来了numA块巧克力，小巧吃了numB块，小胖吃了numC块，还剩answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "树上原来有numA只小鸟，飞走了numB只又飞走了numC只，现在树上还有answer只小鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA/2", "小丁丁有numA块糖，吃了一半，还剩answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA/2+numA", "树上有一些小鸟,飞走了numA只小鸟，剩下的小鸟数量是飞走小鸟的一半，树上原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA+numA", "小亚有numA粒巧克力，她姐姐、她妹妹的巧克力数和小亚的一样多，她们一共有answer粒巧克力?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "小亚有numA粒巧克力，她姐姐的巧克力数和小亚的一样多，她们一共有answer粒巧克力?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA+numA-numB", "红、黄、蓝气球各有numA个，小巧放掉了numB个气球，现在还有answer个气球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "爸爸买了一些梨,小亚吃了numA只，现在还剩下numB只，爸爸买了answer只梨?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "白色的帽子有numA顶，黑色的帽子有numB顶，一共有answer顶帽子?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "草丛里飞走了numA只蝴蝶，还有numB只，原来有answer只蝴蝶?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "草原上原来有numA只羊，又跑来numB只，现在有answer只羊?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "车上原来有numA个小朋友，又上来numB个，现在车上有answer个小朋友?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "池塘里有numA只水牛，又来了numB只水牛，现在有answer只水牛?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "宠物店里有numA只小猫，又买来numB只，宠物店里一共有answer只小猫？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "公共汽车到站后有numA人下车了，车上还有numB人，车上原来有answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "红、蓝气球各有numA个，一共有answer个气球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "花园里有一些盆景,小红搬走一半后还剩numA盆，花园里原来有answer盆盆景?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "李平送给妹妹numA本书，送给弟弟numB本书，李平一共送出answer本书？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "笼子里飞走了numA只鸽子，还剩numB只鸽子，原来有answer只鸽子?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "妈妈买来了numA个苹果，还买来了numB个柿子，妈妈一共买来answer个水果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "妈妈买了一些苹果,第一天吃了numA个，第二天吃了numB个，两天一共吃了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "妈妈先买了numA个气球，后来又买了numB个，一共买了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "鸟笼里飞走了numA只鸟，还剩下numB只鸟，鸟笼里原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "鸟笼里飞走了numA只鸟，还剩下numB只鸟，鸟笼里原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "汽车上原来有numA个小朋友，又上来numB个小朋友，现在车上一共有answer个小朋友?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "商店里上午卖掉numA台电视机，下午卖掉numB台，这一天共卖掉answer台?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "商店里有numA台冰箱，上午又运来了numB台，现在商店里有answer台冰箱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "商店里有numA箱可乐，又运来numB箱后，现在有answer箱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上飞走了numA只小鸟，还剩numB只，树上原来有answer只小鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上停了许多小鸟，第一次飞走了numA只，第二次飞走了numB只，剩下的小鸟比原来少了answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上有一些鸟,飞走了numA只后，还剩下numB只，树上原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上原来有numA只小鸟，又飞来了numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "水族馆里有numA只小海豚，又买来了numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "体育室里有numA个足球，又买来numB个篮球，共有answer个球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "体育室里有numA个足球，又买来numB个篮球，现在共有answer个球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "填上有numA只红风筝，又来了numB只花风筝，现在一共有answer只风筝?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "停车场开走了numA辆车，还有numB辆车，停车场原来有answer辆车?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "停车场有一些汽车,开走了numA辆，又开走了numB辆，两次一共开走answer辆?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "图书馆第一次借走numA本书，第二次借走numB本书，一共借走了answer本书?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "原来有numA个同学做游戏，又有numB个刚来的，现在有answer个同学?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁钓了numA条鱼，小亚钓了numB条鱼，两人一共钓了answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁剪了numA朵纸花，他还要剪numB朵，他一共要剪answer朵纸花?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁有numA本故事书，numB本科技书，一共有answer本书?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁有numA支笔，再买numB支就和小胖的笔同样多，小胖有answer只笔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小红有numA个气球，小军有numB个气球，他们两人一共有answer个气球？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小红有numA支铅笔，妈妈又买来numB支给小红，现在小红一共有answer支铅笔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小红做了numA朵红花、numB朵黄花，她一共做了answer朵花？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小军吃了numA个苹果，还剩下numB个，小军原来有answer个苹果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小猫钓了numA条大鱼和numB条小鱼，小猫一共钓了answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小明吃掉了numA块蛋糕，盘子里还剩下numB块，原来盘子里一共有answer块蛋糕?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小明家养了公鸡numA只，母鸡numB只，公鸡和母鸡共有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "小胖的铅笔盒里有numA支铅笔，钢笔的支数和铅笔一样多，铅笔盒里共有answer支笔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小胖有numA枚邮票，小丁丁比小胖多numB枚，小丁丁有answer枚邮票?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧和小组里的numA名男生，numB名女生一起去公园游玩，一共去了answer个人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧买了numA个气球，又买了numB个，一共买了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧想练字，她先写了numB个字，又写了numA个字，小巧已经写了answer个字?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧有numA本故事书，小亚比小巧多numB本，小亚有answer本?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧有numA粒糖，又买了numB粒，现在有answer粒?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "小亚折了numA只纸鹤，小巧折的纸鹤数量是小亚的两倍，小巧折了answer只纸鹤?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "校园里有numA棵松树，柳树比它多numB棵，柳树有answer棵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一(1)班有numA个女生留长发，有numB个女生留短发，一(1)班一共有answer个女生?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一(1)班为获奖学生颁奖，其中男同学有numB个，女同学有numA个，获奖人一共answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一根绳子减去numA米，还剩numB米，这个绳子原来长answer米?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "一盒巧克力有numA块，两盒一共有answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一篮橘子numA元钱，一篮苹果numB元钱，买这两篮水果共花answer钱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一支钢笔numA元钱，另一支钢笔numB元钱，买两支钢笔一共要付answer钱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "有numA只小鸡在草地上做游戏，后又跑来了numB只小鸡，现在草地上共有answer只小鸡?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "幼儿园里停有numA辆校车，开走了numB辆，还剩answer辆？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "鱼缸里有numA条红金鱼，numB条黑金鱼，一共有answer条金鱼？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "原来有numA只猴子，又跑来了numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "原来有numA只蜜蜂，飞来了numB只，现在有answer只蜜蜂?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numA", "书架上有一些书,第一层有numA本，第二层有numB本，第三层和第一层同样多，书架上一共有answer本书？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numB", "小胖的铅笔盒里有numA支铅笔、numB支水笔，钢笔的支数和水笔一样多，铅笔盒里共有answer支笔？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numB", "小亚有numA本故事书，numB本童话书，科技书和童话书同样多，她三种书一共有answer本?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "盒子里有numA只白粉笔，李老师放了numB只黄色粉笔，张老师又放了numC只蓝色粉笔，现在盒子里一共有answer只粉笔？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "操场上原来有numA个女同学，又来了numB个男生和numC个女生，现在操场上有answer个同学？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "有numA只小鸡在草地上做游戏，从左面走来了numB只小鸡，从右面又跑来了numC只小鸡，现在草地上有answer只小鸡？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "桌上有numA只橙子，东东放上了numB颗草莓，西西又放了numC颗苹果，现在桌上一共有answer个水果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "草地上有numA只羊在吃草，又来了numB只羊，然后有numC只羊跑走了，现在还有answer只羊?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "公交车上有numA个人，到站后上来了numB个人，又下去了numC个人，现在有answer个人在车上？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "树上原来有numA只小鸟，飞来了numB只，又飞走了numC只，现在有answer只小鸟在树上?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "西西有numA个气球，东东又送她numB个气球，西西放飞了numC个气球，现在还剩answer个气球？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "小巧有numA颗糖果，妈妈又给她numB颗糖果，小巧吃了numC颗，她还有answer颗糖？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "爸爸给小胖买了numA支铅笔，小胖用掉了numB支，还剩answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "冰箱里有numA听可乐，小胖喝了numB听后，还剩answer听?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "草地上原来有numA只小兔在玩耍，现在有numB只回家了，草地上还有answer只小兔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "厂房里有numA箱皮鞋，运走后一些后，还剩下numB箱，运走了answer箱皮鞋?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "车上有numB个老人，又上来一些，现在有numA个老人，又上来answer个老人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "车上原来有numB个乘客，上来一些乘客后，现在车上有numA个乘客，上来了answer个乘客?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "宠物店里有numA只小狗，卖掉numB只，宠物店里还剩answer只小狗？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "宠物店里有numB只小泰迪狗，狗妈妈又生了一窝后，现在有numA只，狗妈妈又生了answer只小狗?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "二(一)班共有numA人参加了数学思维班，其中numB人是男生，女生有answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公鸡和母鸡一共有numA只，其中公鸡有numB只，母鸡有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公交车到站后,上来了numB个人，现在车上有numA个人，原来车上有answer个人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公园里有numA个小朋友玩捉迷藏游戏，已经捉住了numB人，还剩下answer人没捉住?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公园里有numA只鸽子，飞走了numB只，还剩answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公园里有numA只鸽子，又飞走了numB只，还剩answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "河边有numB只鸭，又游来一些后，现在有numA只鸭，游来answer只鸭?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "河里有numA条鱼，游走一些后，还剩下numB条鱼，游走了answer条?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "盒子里和盒子外一共有numA支铅笔，盒子里有numB支铅笔，盒子外有answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "红花和黄花共有numA朵，其中黄花有numB朵，红花有answer朵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "红花和黄花一共numA朵，其中黄花numB朵，红花有answer朵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "花园里有numA只蝴蝶，飞走numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "李大爷养了numA只鸽子，飞走了一些后，现在还有numB只，飞走了answer只鸽子？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "妈妈买来numA个苹果，吃掉了numB个苹果，还剩answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "妈妈买了numA个面包，吃了一些后，还剩下numB个，吃了answer个面包?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "妈妈买了numA瓶酸奶，小巧喝掉了numB瓶，还剩answer瓶？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "汽车上有numB个儿童，又上来一些，现在有numA个儿童，上来了answer个儿童?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "汽车上原来有numA名儿童，到站后下去了numB名，现在车上有answer名儿童?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "商店里有numA台冰箱，卖掉一些后，现在有numB台，卖掉了answer台?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "树上有numA只鸟，飞走了numB只，还剩answer只？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "树上有numA只小鸟，飞走了一些后还剩下numB只，飞走了answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "树上有numB只鸟，又飞来了一些，现在有numA只，飞来了answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "停车场有numA辆车，开走了numB辆，还剩下answer辆？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "停车场有numA辆车，开走了一些后，还有numB辆，开走了answer辆车?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "停车场有numA辆卡车，开走numB辆，现在有answer辆?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "同学们要种numA棵树，已经种了numB棵，还要种answer棵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "同学们要种numA棵树，已经种了numB颗，还要种answer棵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "王老师原来有numA个五角星，奖励给小朋友numB个，现在还剩下answer个？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小丁丁买了numA个苹果，送给奶奶numB个，现在小丁丁有answer个苹果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小丁丁要做numA面彩旗，已经做好了numB面，还要做answer面?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小丁丁有numA粒糖，送给小胖一些后，还剩下numB粒，送给小胖answer粒?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小猫钓了numA条鱼，吃了一些后还有numB条，小猫吃了answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明买了numA支铅笔，送给小胖numB支，还剩下answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明要做numA朵小红花，已经做了numB朵，还要做answer朵？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明已经做了numB道题，一共要做numA道题，还要做answer道题?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明有numA本故事书，借给小红后，自己还有numB本，小明借给小红answer本?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖家买了numA只茄子，吃掉了numB个，现在还剩下answer个？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖买了numA个气球，飞走了numB个，还剩下answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖养了numA条鱼，送给方方一些后，还剩下numB条，送给方方answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖有numA本课外书，小丁丁有numB本课外书，小胖比小丁丁多answer本书?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖有numA只皮球，其中白皮球有numB只，剩下的全是花皮球，花皮球有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小巧养了numA只兔子，其中numB只是灰色的，其余为白色的，白色的有answer只？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小巧有numA支铅笔，送给小丁丁numB支，还剩answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小巧有numB块糖，小胖又给了她一些，她就有numA块了，小胖给了她answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小亚做了numA朵红花，小巧做了numB朵红花，小亚比小巧多做了answer朵红花?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "校车上有numB个学生，又上来了一些，现在有numA个，上来了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "学校里有numA个篮球，借给二年级numB个，还剩answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "学校里有足球和篮球一共numA个，其中足球有numB个，篮球有answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "有numA个小朋友在划船，走了numB个小朋友后，还有answer个小朋友在划船?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "有numA个小朋友在跳绳，女生有numB人，男生有answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "鱼缸里原来有numB条金鱼，又放进去一些，现在有numA条，放进去answer条?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "原来有numA只羊，卖掉了numB只，还剩下answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "院子里有numA只母鸡，numB只公鸡，母鸡比公鸡多answer只?一共有"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "植树节到了,李老师种了numB颗白玉兰后，现在校园里有numA棵白玉兰，原来有answer棵白玉兰?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "操场上有numA个同学在做游戏，走掉了numB个同学，又走来了numC个同学，现在操场上有answer个同学?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "车上有numA个人，到站后下去了numB人，又上来了numC人，现在车上有answer个人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "车上原来有numA个人，先下去了numB个人，又上来了numC个人，现在有answer个人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "大客车上有numA个同学，先有numB个下车，后来又上来numC个，现在车上有answer个同学?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "飞机场上有numA架飞机，飞走了numB架，又飞来了numC架飞机，现在一共有answer架飞机?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "飞机场上原来停了numA架飞机，飞走了numB架，又飞来了numC架，现在有answer架?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "商店里有numA箱可乐，卖出numB箱后，又运来了numC箱，现在有answer箱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "树上原来有numA只鸟，飞走了numB只，又飞来了numC只，现在树上有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "停车场上有numA辆车，开走了numB辆，又开来了numC辆，现在停车场上有answer辆?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "小胖养了numA条金鱼，死了numB条，妈妈又买来了numC条，现在有answer条金鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "“六一”儿童节,小巧做了numA朵小红花送给幼儿园的小朋友，她先送出了numB朵，又送出了numC朵，现在还剩下answer朵？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "共有气球numA个，其中numB个是蓝色的，numC个是红色的，剩下的是黄色的，黄色气球有answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "篮子里有numA个鸡蛋，奶奶先煮了numB个鸡蛋，又煮了numC个，现在篮子里还剩answer个鸡蛋？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "盘子里原有numA块蛋糕，吃了numB块，送给别人numC块，还剩下answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "树上有numA只小鸟，飞走了numB只，又飞走了numC只，现在树上还有answer只小鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "桌上有numA只苹果，小朋友吃了numB只，又给爸爸numC只，现在桌上有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA+numC", "小青带来numA节废电池，小云比小青多带numC节，他们一共带来answer节废电池?\u2002"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小明看一本书，看了numA页，还有numB页没看，这本书一共有answer页?\u2002"));
        // The ASCII operators * and / are used in this list, while most other lists use × and ÷.
        // Example: numA 12 and numB 3 give 4 bags.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA/numB", "水果店卖出了numA个苹果，numB个苹果装一袋，一共卖了answer袋苹果？"));
        // Example: numA 5 rows of numB 6 people gives 30.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "同学们排队做操，站了numA行，每行numB人，一共answer人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "老师们去植物园种树，一共去了numA人，每人种了numB棵树，一共种了answer棵树？"));
        // With ordinary precedence the multiplication happens first. numA 20, numB 3 books and
        // numC 5 per book give 20-15 = 5. The text binds numC to the price and numB to the count,
        // which is the reverse of their order in the expression.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB*numC", "苗苗带了numA元钱，每本书numC元，她买了numB本书，应找回answer元？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB+numC", "有numA个同学每人都有numB支铅笔，小丽有numC支，他们一共有answer支铅笔？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "小朋友们在游乐园玩碰碰车，每辆车可以坐numA个人，numB辆车可以坐answer人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "同学们在操场上跳绳，每numA个人一组，分成了numB组，一共有answer人在跳绳？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "小松鼠摘松果，每个筐里放了numA个松果，一共放了numB筐，小松鼠一共摘了answer个松果？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "有numA个盘子，每个盘子放numB个苹果，一共需要放answer个苹果？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "一件衣服需要numA粒扣子，numB件衣服要answer粒扣子？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "同学们参加合唱比赛，每排站了numA名同学，总共站了numB排，问一共有answer名同学参加比赛？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "苗苗一家numA个人去公园去玩，一张门票是numB元，他们一共花了answer元门票钱？"));
        // The one entry in this list typed RMB rather than PURE_NUMBER. Its text counts in jiao.
        add(new ProblemItem(ItemCatalog.NumberType.RMB, 0, "numA*numB", "一块橡皮numA角，苗苗买了numB块橡皮，一共花了answer角钱？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "幼儿园的小朋友们吃水果，每个小朋友吃了numA个草莓，numB个小朋友吃了answer个草莓？"));
        // The literal 2 stands for the seats in each double chair. numA 3 singles and numB 4
        // doubles give 3+8 = 11.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB*2", "会议室里有单人椅numA把，双人椅有numB把，一共能坐answer人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB+numC", "会议室里有numA张numB人沙发和numC张单人沙发，此会议室一共可以坐answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB*numC", "礼堂里有numC张numB人椅子和numA张单人椅子，一共可以有answer人一起开会?"));
        // One fold and then a second fold leave four segments, hence the fixed factor 4. Segments
        // of numA 2 metres give 8.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "4*numA", "一根绳子对折再对折，每段是numA米，这根绳子长answer米?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "3*numA", "美术课上老师给numA个同学发彩纸，每人拿到蓝色、红色和黄色的纸各一张，老师一共发了answer张彩纸?"));
        // Each fold doubles the segments, so numB folds give 2^numB of them.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*2^numB", "一根绳子对折numB次，每段是numA米，这根绳子长answer米?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB*numC", "一块布numA米，每次剪numB米，剪了numC次，还剩answer米?"));
        // Sawing into numA pieces takes numA-1 cuts. Four pieces at numB 5 minutes per cut gives
        // 3×5 = 15.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA-1)*numB", "把一根木头锯成numA段，每锯一次需要numB分钟，一共要answer分钟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB+numC_s", "奶奶买糖，numA块numA块的数还余numC块，numB块numB块的数还余numC块，奶奶最少买了answer块糖?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB-numC", "商店有numA盒钢笔，每盒numB只，卖了numC只，还剩answer只钢笔?"));

        // Difficulty 1, and the comma splits the expression into two quantities to compare instead
        // of one answer. The text has no answer slot. Example: numA 4 per room times numB 3 rooms
        // gives 12, set against numC 10 people.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 1, "numA*numB,numC", "每间房住numA人，numC人住numB间房够吗?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 1, "numA*numB,numC", "小芳借了一本numC页的书，借期是numA天，她计划每天看numB页，她能按期看完吗?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 1, "numA*numB,numC", "去公园划船，一共有numB艘船，每艘船可坐numA人，一共有numC人，这些船够坐吗?"));
    }};




    /**
     * Unlike problems2, this list writes operators as × and ÷. The TIME entries further down use
     * clock, minute and hour placeholders in place of numA and numB.
     */
    public ArrayList<ProblemItem> specialTimeProblems = new ArrayList<ProblemItem>() {
        {
            // operations on time
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numB-numA)×5", "时针不动，分针从钟面上的numA走到numB，中间经过了answer分钟？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numB-numA", "时针从numA走到numB走了answer小时？"));
            // Climbing from floor 1 to floor numB crosses numB-1 flights. numA 10 seconds per
            // flight and numB 4 give 30. Note the space before the 1 inside the parentheses.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numB -1)×numA", "小云从1楼到2楼用了numA秒，照这样的速度，他从1楼走到numB楼要用answer秒？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numC-numB)×numA", "玩具厂的王师傅1小时可以做numA个玩具，他从numB点到numC点可以做answer个玩具？"));
            // With numA 5 minutes, numB 20 parts and numC 2, the result is 20÷5+2 = 6. numB must
            // be divisible by numA for a whole answer.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numB÷numA)+numC", "工人张师傅numA分钟做了numB个零件，李师傅每分钟比张师傅多做numC个零件，李师傅每分钟能做answer个零件？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "小红1分钟写numA个字，numB分钟可以写answer个字？"));
            // problem based on real time
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "妈妈clockA上班，clockB下班，她工作了answer?"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "美术课在clockA上课，clockB下课，这节课上了answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "小兰去丽丽家里玩，clockA从家出发，clockB到丽丽家，她从自己家到丽丽家要answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "少先队员去李奶奶家打扫卫生，clockA开始，clockB结束，共用了answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "一场大雨从clockA开始下,到clockB雨停止，共下了answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockB-clockA", "现在是clockA，再过answer是clockB？"));
            // Adds a duration, minuteB, to a clock time instead of subtracting two clock times.
            // The next three entries follow the same pattern with minuteB or hourB.
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+minuteB", "奶奶今天clockA去活动中心锻炼身体，比昨天提前了minuteB，她昨天answer去锻炼身体的？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+minuteB", "现在的时间是clockA，再过minuteB是answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+hourB", "联欢会在clockA开始,演出hourB后结束，结束的时间是answer?"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "clockA+hourB", "现在的时间是clockA，再过hourB是answer？"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "hourA+hourB", "王华上午在校hourA,下午在校hourB，他一天在校answer?"));
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 0, "hourB-hourA", "张丽工作了hourA,李明工作了hourB，李明比张丽多工作了answer?"));
            // The only difficulty-1 entry in this list. Like the other comma forms, it gives the
            // arrival time, clockA plus minuteB, to compare with clockC, and the text has no
            // answer slot.
            add(new ProblemItem(ItemCatalog.NumberType.TIME, 1, "clockA+minuteB,clockC", "电影clockC开始,聪聪clockA从家出发,经过minuteB到达电影院，他能不能准时赶上?"));
        }
    };

    /**
     * Every entry is typed PURE_NUMBER and uses the ÷ and × symbols. getListP returns this list.
     */
    public ArrayList<ProblemItem> moneyProblems = new ArrayList<ProblemItem>() {
        {
            // The text asks for the fewest benches. With numA 10 and numB 4 the division is 2.5,
            // but the wording needs 3, so the two values have to be chosen with that in mind.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "numB人坐一张长椅，numA人至少需要answer张长椅？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "numB个球装一个纸盒，numA个球至少需要answer个纸盒？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "一张纸可以制作numB张卡片，想要制作numA张卡片至少需要answer张纸？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "一支铅笔的单价是numB元，numA元可以买answer只铅笔？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "小巧花numA元买了numB本英文字典，这种英文字典的单价是answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "买numB个单价为numA元的足球，总共需要answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "numB个小朋友去公园玩，门票每张numA元，他们买票总共需要answer元钱？"));
            // Multiplication binds first. numC 50, numA 8 and numB 3 give 50-24 = 26. numC must be
            // at least numA×numB.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC-numA×numB", "小明有numC元钱，买了numB个单价为numA元的足球后，还剩下answer元钱？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC-numA×numB", "妈妈有numC元钱，西瓜每斤numB元，买了numA斤西瓜后，还剩下answer元钱？"));
        }
    };

    /**
     * Area templates for rectangles and squares. They use ^ for squaring and a sqrt. prefix for
     * square roots.
     */
    public ArrayList<ProblemItem> areaProblems = new ArrayList<ProblemItem>() {
        {
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB", "长方形长为numA厘米，宽为numB厘米，它的面积是answer平方厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB", "长方形面积是numA平方厘米，宽是numB厘米，长是answer厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA^2", "正方形边长为numA米，它的面积是answer平方米？"));
            // The sqrt. prefix takes a square root of the value after it. numA 49 gives 7, so numA
            // needs to be a perfect square for a whole side length.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "sqrt.numA", "正方形面积为numA平方厘米，边长是answer厘米？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA^2-numB^2", "正方形A的边长为numA厘米，正方形B的边长为numB厘米，A比B的面积大answer平方厘米？"));
            // numC 5, numA 3 and numB 4 give 25-12 = 13. numC squared must exceed numA×numB for
            // the text, which says B is larger, to hold.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC^2-numA×numB", "长方形A的长为numA厘米，宽为numB厘米，正方形B的边长为numC厘米，B比A的面积大answer平方厘米？"));
            // Comma form with no answer slot: the square's area and the rectangle's area are the
            // two quantities to compare.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC^2,numA×numB", "长方形A的长为numA米，宽为numB米，正方形B的边长为numC米，B和A哪个面积大？"));
        }
    };

    /**
     * Interval and cutting templates. The later entries chain two steps with a colon, where the
     * value before the colon becomes tempAnswer.
     */
    public ArrayList<ProblemItem> lengthProblems = new ArrayList<ProblemItem>() {
        {
            // distance
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA÷numB)-1", "一条马路长numA米，如果在这条马路的一边每隔numB米插一面彩旗（两端都不插），一共要插answer面彩旗?"));
            // Trees at both ends add one to the number of gaps. The same 100 and 10 give 11.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB+1", "一条马路长numA米，如果在这条马路的一边每隔numB米种一棵树（两端都种），一共要种answer棵树?"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA-1)×numB", "马路上等间隔种了numA棵树（两端都种），每两棵树的间隔是numB米，马路的长度是answer米？"));
            // cut
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷numB-1", "一根绳子长numA米，如果要把它剪成每段numB米的短绳，全部剪完，一共要剪answer次?"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA+1)×numB", "把一根绳子剪numA次，剪成了每段numB米的短绳，这根绳子原来有answer米长?"));
            // cut and distance
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA÷(numB-1)", "一条走廊长numA米，如果在走廊上等间隔地摆放numB盆花，并且走廊两端都放花盆，那么每两盆花间隔answer米?"));
            // Two chained steps. numA 3, numB 5 and numC 40 give 40÷2 = 20 steps per floor as
            // tempAnswer, then (5-1)×20 = 80.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numC÷(numA-1):(numB-1)×tempAnswer", "小平和小亮同住在一幢大楼里，小平住numA楼，小亮住numB楼，小平每天回家要走numC级台阶，小亮回家要走answer级台阶？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA-1)×numB", "小平住numA楼，他每上一层楼要花numB秒，小平从上楼开始到回家要花answer秒？"));
            // numA 4 pieces in numB 12 minutes gives 12÷3 = 4 minutes per cut as tempAnswer. numC
            // 7 pieces then takes 6×4 = 24.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numB÷(numA-1):(numC-1)×tempAnswer", "把一根木头锯成numA段需要numB分钟，如果要锯成numC段，需要answer分钟？"));
        }
    };

    /**
     * Here each colon-separated part answers its own question. The count of parts matches the
     * count of answer slots in the text, so adding a question means adding both.
     */
    public ArrayList<ProblemItem> compositeProblems = new ArrayList<ProblemItem>() {
        {
            // numA 5, numB 3 and numC 4 give 5×4 = 20 for the first answer and 5×3 = 15 for the
            // second.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×(numB+1):numA×(numC-1)", "小朋友们去灯会看灯，兔子灯有numA盏，莲花灯的盏数是兔子灯的numB倍，球形灯的盏数是兔子灯的numC倍。兔子灯和莲花灯一共有answer盏？球形灯比兔子灯多answer盏？"));
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB+numC:numA×numD-numE", "同学们去果园摘水果，共摘了numA个苹果，摘的橘子比苹果的numB倍多numC个，梨比苹果的numD倍少numE个。一共摘了answer个橘子？一共摘了answer个梨？"));
            // Three parts for three answer slots. numA 4, numB 10, numC 2, numD 3 and numE 12 give
            // 40, then 8×4 = 32, then 12÷3 = 4.
            add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA×numB:(numB-numC)×numA:numE÷numD", "三(6)班正在准备新年联欢会，一张彩纸可以制作numA个彩环，我们有numB张彩纸。一共可以制作answer个彩环？如果送给其他班级numC张彩纸，剩下的彩纸可以制作answer个彩环？小巧和小亚一起制作的彩环是小朋的numD倍，小巧和小亚共制作了numE个彩环，小朋制作了answer个彩环？"));
        }
    };



    /**
     * An inner (non-static) class, so each instance holds a reference to the enclosing view model.
     * That is why the list initializers above can call new ProblemItem directly.
     */
    public class ProblemItem implements Cloneable {
        /**
         * The number type decides how values are presented. It is PURE_NUMBER for most entries,
         * TIME for the clock problems and RMB for the money one.
         */
        public ItemCatalog.NumberType questionType;
        // 题目难度等级
        public int difficulty;
        /**
         * The expression is kept as the raw template string. Colons chain or separate steps and
         * commas mark comparisons, but nothing in this class parses it.
         */
        public String expression;
        /**
         * The text shares its placeholder names with the expression and adds answer, which appears
         * once per value to be filled in.
         */
        public String questionText;
        public ProblemItem(ItemCatalog.NumberType questionType, int difficulty, String expression, String questionText) {
            this.questionType = questionType;
            this.difficulty = difficulty;
            this.expression = expression;
            this.questionText = questionText;
        }

        @Override
        public Object clone() {
            ProblemItem cloneValue = null;
            try {
                cloneValue = (ProblemItem) super.clone();
            } catch (CloneNotSupportedException except) {
                // Object.clone throws this only for classes that do not implement Cloneable. This
                // class does, so the catch block prints the trace and leaves cloneValue as null.
                except.printStackTrace();
            }
            return cloneValue;
        }
    }


    // 可保存的年级等级范围
    public static int defaultCount = 5, minLevel = 0;

    /**
     * Reads the preference file on every call, so it always reflects the last value committed by
     * saveLevel. When nothing has been saved yet it returns minLevel, which is 0.
     */
    public int getLevel() {
        return getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE)
                .getInt(EXERCISE_LEVEL_KEY, minLevel);
    }

    /**
     * super(app) runs before any field initializer. The topic lists depend on that order because
     * they call getApplication() while they are being filled.
     */
    public WordProblemViewModel(Application app) {
        super(app);
    }

    /**
     * Returns a color resource ID, not a resolved color. Callers must resolve it against a
     * Context.
     */
    public int getPrimaryColorRes() {
        return R.color.colorPrimaryBank;
    }

    public int getDefaultColorRes() {
        return R.color.blue_gray;
    }

    /**
     * Static so that it can be called with any Context without a view model. getBaseColorResValue
     * passes the Application.
     */
    public static int getBaseColorRes(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE);
        // 读取已保存的基本色，但目前总是使用同一种颜色
        sharedPreferences.getInt(BASE_COLOR_KEY, 0);
        return R.color.blue_gray;
    }
    /**
     * Delegates to the static method, passing the Application as the Context.
     */
    public int getBaseColorResValue() {
        return getBaseColorRes(getApplication());
    }

    /**
     * Discards the boolean from saveGradeStep, so callers cannot tell whether the write succeeded.
     */
    public void setGradeStep(int intFromPreference) {
        saveGradeStep(getApplication(), intFromPreference);
    }

    /**
     * Unlike saveLevel, this writes any int without a range check. commit() writes synchronously
     * and returns whether it succeeded.
     */
    public final boolean saveGradeStep(Context context, int gradeStep) {
        SharedPreferences.Editor editor = context.getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(GRADE_STEP_KEY, gradeStep);
        return editor.commit();
    }

    /**
     * Speed templates. The expressions name units (km, m, hour, minute, second), while the texts
     * use time, distance and speed placeholders. The unit after speed in an expression matches the
     * unit shown in its text.
     */
    public ArrayList items51to51 = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            // Distance over time: a distance of 240 with a time of 3 gives 80. The text leaves the
            // unit to follow answer.
            add(new ProblemItem(NUMERIC, 0, "km÷hour", "一辆火车time小时行驶了distance千米，这辆火车的速度是answer?"));
            // Distance over speed gives the hours. Speed 60 and distance 240 give 4.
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
            add(new ProblemItem(NUMERIC, 0, "m÷speedm/minute", "大桥四线公交车速度是speed米/分钟，它行驶distance米需要answer分钟？"));
            add(new ProblemItem(NUMERIC, 0, "minute×speedm/minute", "大桥四线公交车的行驶速度是speed米/分钟，它行驶time分钟一共跑了answer米？"));
        }
    };

    /**
     * Perimeter templates built from length, width and perimeter placeholders, all typed
     * PURE_NUMBER with difficulty 0.
     */
    public ArrayList perimeterItems = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            add(new ProblemItem(NUMERIC, 0, "2×(length+width)", "长方形的长为length米、宽为width米，长方形的周长是answer米?"));
            // Half the perimeter is length plus width. Perimeter 20 and width 4 give 20÷2-4 = 6.
            add(new ProblemItem(NUMERIC, 0, "perimeter÷2-width", "长方形的周长为perimeter米、宽为width米，长方形的长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "4×length", "正方形的边长为length米，它的周长是answer米?"));
            // Perimeter 20 gives a side of 5. It must be divisible by 4 for a whole side length.
            add(new ProblemItem(NUMERIC, 0, "perimeter÷4", "正方形的周长为perimeter米，它的边长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "3×length", "等边三角形的一条边长为length米，它的周长是answer米?"));
            add(new ProblemItem(NUMERIC, 0, "perimeter÷3", "等边三角形的周长为perimeter米，它的边长是answer米?"));
        }
    };

    // 两步计算：冒号前求出 tempAnswer，冒号后用它求出最终答案
    public ArrayList ropeItems = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            // Area 24 and width 4 give tempAnswer 24÷4 = 6, then 2×(6+4) = 20.
            add(new ProblemItem(NUMERIC, 1, "area÷width:2×(tempAnswer+width)", "用一条绳子围成一个长方形，面积是area平方米，这个长方形的宽是width米，它的周长是answer米？"));
            // Area 36 gives side 6 as tempAnswer, then 4×6 = 24. The area must be a perfect square
            // for a whole side.
            add(new ProblemItem(NUMERIC, 1, "sqrt.area:4×tempAnswer", "用一条绳子围成一个正方形，面积是area平方米，正方形的周长是answer米？"));
            // Perimeter 20 gives side 5 as tempAnswer, then 5×5 = 25.
            add(new ProblemItem(NUMERIC, 1, "perimeter÷4:tempAnswer×tempAnswer", "用一条绳子围成一个正方形，周长是perimeter米，它的面积是answer平方米？"));
            // Perimeter 20 and length 6 give width 20÷2-6 = 4 as tempAnswer, then 6×4 = 24.
            add(new ProblemItem(NUMERIC, 1, "perimeter÷2-length:length×tempAnswer", "用一条绳子围成一个长方形，周长是perimeter米，其中长是length米，长方形的面积是answer平方米？"));
        }
    };

    /**
     * Two-operation templates at difficulty 1, using ASCII * and / with ordinary precedence
     * instead of colon chaining.
     */
    public ArrayList multiStepItems = new ArrayList() {
        {
            final ItemCatalog.NumberType NUMERIC = ItemCatalog.NumberType.PURE_NUMBER;
            add(new ProblemItem(NUMERIC, 1, "numA*numB", "一箱木材重numA千克，一箱铁块的重量是木材的numB倍，一箱铁块有answer千克重？"));
            add(new ProblemItem(NUMERIC, 1, "numA/numB", "学校有numA人去森林公园游览，如果每辆车乘numB人，至少需要answer辆车?"));
            // Division binds before subtraction. numA 10, numB 240 and numC 30 give 10-8 = 2 saved
            // per person.
            add(new ProblemItem(NUMERIC, 1, "numA-numB/numC", "森林公园的门票价格是每张numA元，如果去的人多，购买团体票比较合算。三年级有numC人去游览，购买团体票共付了numB元，每人可以便宜answer元?"));
            add(new ProblemItem(NUMERIC, 1, "numA*numB+numC", "货车装运水果，numA个苹果装一箱，已经装好了numB箱，还剩下numC个苹果要装，一车要装运answer个苹果?"));
            add(new ProblemItem(NUMERIC, 1, "numA*(numB+numC)", "工人们正在制作零件，小李制作了numB个，小张制作了numC个，整条生产线制作的零件数量是两人总和的numA倍，生产线一共制作了answer个零件?"));
            add(new ProblemItem(NUMERIC, 1, "(numA+numB)*numC", "工厂里正在生产防护服，一号生产线生产了numB件，二号生产线生产了numA件，客户预定的防护服数量是两条生产线总和的numC倍，客户一共预定了answer件防护服?"));
            add(new ProblemItem(NUMERIC, 1, "numA*(numB-numC)", "工地上正在搬运建筑材料，一号起重机搬运了numB千克建材，二号起重机比一号起重机少搬运了numC千克，整个工地上搬运的建材重量是二号起重机搬运的numA倍，工地上一共搬运了answer千克建材?"));
            add(new ProblemItem(NUMERIC, 1, "(numA-numB)*numC", "火车站里，一号站台有numA个旅客进站，从二号站台进站的旅客比一号站台少numB个人，整个火车站的旅客进站人数是二号站台进站旅客的numC倍，火车站的进站旅客一共有answer人?"));
            add(new ProblemItem(NUMERIC, 1, "numA-numB*numC", "欣欣果园计划今天要摘numA千克水果，numB个工人每人已经摘了numC千克水果，还剩余answer千克水果要摘?"));
            add(new ProblemItem(NUMERIC, 1, "numA*numB-numC", "欣欣果园原计划今天要摘numC千克水果，结果numA个工人每人已经摘了numB千克水果，今天多摘了answer千克水果?"));
            // Full cars plus the extra cars the leftover people need. numA 4, numB 20 and numC 10
            // give 4+2 = 6. The text asks for whole cars, so numB divisible by numC keeps that
            // exact.
            add(new ProblemItem(NUMERIC, 1, "numA+numB/numC", "学校组织坐车去春游，每辆车可以坐numC人，现在已经坐满了numA辆车，还有numB人没有上车，一共需要answer辆车?"));
            add(new ProblemItem(NUMERIC, 1, "numA/numB-numC", "书店里总共有numA本书，每numB本为一套书，被顾客买走了numC套书，书店里还剩answer套书？"));
            add(new ProblemItem(NUMERIC, 1, "numA/numB+numC", "书店里一套丛书有numB本，总共有numA本书，现在又运来了numC套丛书，书店里一共有answer套丛书？"));
        }
    };

    /**
     * Rejects values below minLevel or above defaultCount without writing anything. For example, 6
     * returns false and the stored level keeps its old value.
     */
    public boolean saveLevel(int level) {
        if (level < minLevel || level > defaultCount) {
            return false;
        }
        SharedPreferences.Editor editor = getApplication().getSharedPreferences
                (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(EXERCISE_LEVEL_KEY, level);
        // commit() writes synchronously, and its result is what a valid call returns.
        return editor.commit();
    }
    public void onLevelChanged(int level) {
    }
    /**
     * Returns 0 when nothing has been stored yet.
     */
    public int getBonesNumber() {
        return getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE)
                .getInt(BONES_NUMBER_KEY, 0);
    }
    /**
     * Reads the all-exercises total, with a default of 0, and logs it at error level on every call
     * before returning it.
     */
    public int getTotalBonesNum() {
        int TEBonesNum = getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE)
                .getInt(BONES_IN_ALL_EXERCISES_KEY, 0);
        Log.e ("getTEBonesNum", "TEBonesNum = " + TEBonesNum);
        return TEBonesNum;
    }
    /**
     * Resets only the all-exercises total. The count under BONES_NUMBER_KEY is left as it is.
     */
    public boolean resetTotalBones () {
        SharedPreferences.Editor editor = getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(BONES_IN_ALL_EXERCISES_KEY, 0);
        return editor.commit();
    }

    /**
     * Read-modify-write on the stored count: a negative num subtracts. A stored 3 with num -5
     * gives -2, which is clamped to 0. A sum that passes Integer.MAX_VALUE wraps to a negative
     * number and is also clamped to 0.
     */
    public boolean addBones (int num) {
        int bonesNum = getBonesNumber();
        bonesNum += num;
        // The stored count never goes below zero, whatever num is passed.
        if (bonesNum < 0) {
            bonesNum = 0;
        }
        SharedPreferences.Editor editor = getApplication().getSharedPreferences (VIEW_MODEL_DATA_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(BONES_NUMBER_KEY, bonesNum);
        return editor.commit();
    }

    /**
     * Returns the live speed-template list, typed raw, so elements are ProblemItem and must be
     * cast.
     */
    public ArrayList getListQ() {
        return items51to51;
    }

    /**
     * Because getLevel is called every time, the list returned follows the latest saved level
     * without any refresh step.
     */
    public ArrayList getGradeItems() {
        // Stored levels 0 to 5 map to cases 1 to 6. Any other stored value falls back to
        // firstTopics, but getGradeName returns an empty string for it.
        switch (getLevel() + 1) {
            case 1:
                return firstTopics;
            case 2:
                return secondTopics;
            case 3:
                return thirdTopics;
            case 4:
                return fourthTopics;
            case 5:
                return fifthTopics;
            case 6:
                return sixthTopics;
            default:
                return firstTopics;
        }
    }

    /**
     * Same level-to-list mapping as getGradeItems: 0 gives firstTopics and 5 gives
     * sixthTopics. Keep both methods in step when adding a grade.
     */
    public ArrayList getLevelItems() {
        int level = getLevel();
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        if (level != 4) {
                            if (level != 5) {
                                // Any stored value outside 0 to 5, including a negative one, ends
                                // up here and gets firstTopics, the same fallback getGradeItems
                                // uses.
                                return firstTopics;
                            }
                            return sixthTopics;
                        }
                        return fifthTopics;
                    }
                    return fourthTopics;
                }
                return thirdTopics;
            }
            return secondTopics;
        }
        return firstTopics;
    }

    /**
     * Uses the same level+1 switch as getGradeItems. For example, stored level 2 reaches case 3
     * and gives the label for grade two, first term.
     */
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
                // An out-of-range level yields an empty label while the topic getters still return
                // firstTopics, so the label and the list disagree for such values.
                gradeName = "";
                break;
        }
        return gradeName;
    }

    public ArrayList getListN() {
        // Returns the ProblemItem templates by reference, so changes a caller makes are seen by
        // every later caller.
        return problems2;
    }

    public ArrayList getMultiQuestionProblems() {
        // Returns the list in which each colon-separated part fills its own answer slot.
        return compositeProblems;
    }

    public ArrayList getMultiStepProblems() {
        // Returns the two-operation templates at difficulty 1.
        return multiStepItems;
    }

    public ArrayList getListM() {
        // Unlike the other getters, the elements of this list are String arrays of the form
        // {formula, template}, not ProblemItem.
        return problems;
    }

    public ArrayList getListP() {
        // Returns the division, multiplication and change templates, all typed PURE_NUMBER.
        return moneyProblems;
    }

    public ArrayList getAreaProblems() {
        return areaProblems;
    }

    public int getSessionSize() {
        // Always returns 4 unless a caller has reassigned the public field.
        return sessionSize;
    }

    public ArrayList getItems() {
        // Returns the list that starts empty. Anything added through this reference persists for
        // the view model's lifetime.
        return items;
    }

    public ArrayList getPlantProblems() {
        // Returns the interval and cutting templates, including the colon-chained ones that pass a
        // tempAnswer along.
        return lengthProblems;
    }

    public ArrayList getRopeItems() {
        // Returns the two-step rope templates. In each, the value before the colon becomes
        // tempAnswer.
        return ropeItems;
    }

    public ArrayList getPerimeterProblems() {
        // Returns the perimeter templates built from length, width and perimeter.
        return perimeterItems;
    }

    public ArrayList getListO() {
        // Returns the clock and elapsed-time templates, typed either PURE_NUMBER or TIME.
        return specialTimeProblems;
    }

}
