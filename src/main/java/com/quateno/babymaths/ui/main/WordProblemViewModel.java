package com.quateno.babymaths.ui.main;

import androidx.lifecycle.AndroidViewModel;
import com.quateno.babymaths.KnowledgePoint;
import com.quateno.babymaths.R;

import java.util.ArrayList;

// Static keys and default values, plus the topic lists that are built from string resources.
// Each topic carries four availability flags.
public class WordProblemViewModel extends AndroidViewModel {
    /**
     * The key strings are public static and not final. Assigning a new value changes the key for
     * every instance in the process. Code that writes a value and code that reads it must use the
     * same string.
     */
    public static String BONES_NUMBER_KEY = "bones_number";
    public static String BONES_IN_ALL_EXERCISES_KEY = "bones_number_in_all_exercises";
    public static String EXERCISE_LEVEL_KEY = "EXERCISE_LEVEL";
    /**
     * These lists are anonymous ArrayList subclasses filled in initializer blocks. The blocks run
     * as field initializers, after the AndroidViewModel constructor has stored the application,
     * which is why getApplication() works here. Each such list also holds a reference to this view
     * model instance.
     */
    public ArrayList<KnowledgePoint> firstTopics = new ArrayList<KnowledgePoint>() {
        {
            // Each label is read from resources once, when the view model is built. Existing
            // instances keep the text from that moment, even if the language or configuration
            // changes later. The position of a topic in its list follows the order of these add
            // calls.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_simple), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_mul), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_div_jiagongxiang), true, true, false, false));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.general_work_mul_jiagongxiang), true, true, false, false));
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
    public ArrayList<KnowledgePoint> secondTopics = new ArrayList<KnowledgePoint>() {
        {
            // The same string resource appears in more than one list with different flags; this
            // label is also in firstTopics. Each add creates its own KnowledgePoint, so flags set
            // here do not affect the entry with the same label in another list.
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
    public ArrayList<KnowledgePoint> thirdTopics = new ArrayList<KnowledgePoint>() {
        {
            // This label and the next also appear in secondTopics. They are separate objects, so
            // changing the flags in one list leaves the other unchanged.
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
    public ArrayList<KnowledgePoint> fifthTopics = new ArrayList<KnowledgePoint>() {
        {
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.grade_3_triangle), true, true, true, true));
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
            // Unlike the rest of this list, these last two entries have the first three flags
            // false and only the fourth set.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.four_ij_greatest_common_factor), false, false, false, true));
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.four_ij_least_common_multiple), false, false, false, true));
        }
    }

            ;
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
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.ten_hundred_thousand)
                    , false, false, false, true));
            // This uses the same resource and flags as the last entry of fifthTopics, but it is
            // built as a separate object.
            add(new KnowledgePoint(getApplication().getResources().getString(R.string.four_ij_least_common_multiple)
                    , false, false, false, true));

        }
    }

            ;
    /**
     * This is static, so a change made anywhere applies to all view models in the process. 5 is
     * only the starting value.
     */
    public static int defaultCountValue = 5;
    /**
     * Nothing in this class assigns it, so it stays 0 until other code sets it.
     */
    public static int minLevelValue;
    /**
     * Every instance starts with an empty list. Nothing in this class copies topics into it.
     */
    public ArrayList<KnowledgePoint> items = new ArrayList<>();
    public static String VIEW_MODEL_DATA_KEY = "viewModel_data";
    public static String BASE_COLOR_KEY = "baseColor";
    public static String GRADE_STEP_KEY = "grade_step";
    /**
     * This is a per-instance value, unlike the static defaults above, so every new view model
     * starts at 4.
     */
    public int sessionSize = 4;
}
