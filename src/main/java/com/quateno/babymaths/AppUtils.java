/*
 * Static helpers for a children's arithmetic app: files in the app-specific external files
 * directory, dp-to-pixel conversion, printing, a stored privacy-consent flag, dialogs and toasts.
 * Equation builds a random chain of one or two additions or subtractions whose running result
 * stays inside a range, and QuestionGenerator turns one such equation into a worded question and
 * answer. The generator first builds the equation, then derives a pattern string such as
 * "numA+numB" from its operators. It then picks a template whose first element matches that
 * pattern, and fills the template's placeholders from the equation's operands and result.
 */
package com.quateno.babymaths;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quateno.babymaths.adapter.FilePrintAdapter;
import com.quateno.babymaths.ui.main.FeedbackDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import model.ListCopier;

public abstract class AppUtils {

    /**
     * Used both as the SharedPreferences file name and as the boolean key inside it.
     */
    public static String PRIVACY_AGREED_KEY = "privacy_agreed";

    /**
     * The boolean returned by File.delete is discarded, so a missing file or a failed delete goes
     * unreported.
     */
    public static void deleteFile(Context context, String fileName) {
        File filesDir = context.getExternalFilesDir(null);
        File file = new File(filesDir,fileName);
        file.delete();
    }

    public static int dpToPx(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 16dp at density 2.75
        // gives 44.0 + 0.5 = 44.5, truncated to 44.
        return (int)(dp * scale + 0.5f);
    }


    public static void printPdf(Context context,String jobName,String assetFileName) {

        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter =
                new FilePrintAdapter(assetFileName);
        // Passing null attributes leaves page size and other settings to the system print dialog's
        // defaults.
        printManager.print(jobName, printAdapter, null);


    }




    public static String getFilePath(Context context, String filename){
        File filesDir = context.getExternalFilesDir(null);
        File file = new File(filesDir,filename);
        return  file.getAbsolutePath();

    }

    public static ArrayList listFilePaths(Context context) {

        File filesDir = context.getExternalFilesDir(null);

        File[] filesList = filesDir.listFiles();

        // listFiles returns null when the directory cannot be listed; an existing but empty
        // directory yields an empty array and so an empty list.
        if (filesList ==null) {
            Log.e("error","空目录");
        return null;
        }


        ArrayList filePaths = new ArrayList();

        for (int i = 0;i < filesList.length;i++) {
            filePaths.add(filesList[i].getAbsolutePath());
        }

        return filePaths;
    }







    /**
     * 判断隐私协议是否同意
     */

    public static boolean isPrivacyAgreed(Context context) {
        // Reads a boolean that defaults to false until setPrivacyAgreed has stored a value.
        SharedPreferences sharedPref = context.getSharedPreferences(
                PRIVACY_AGREED_KEY, Context.MODE_PRIVATE);

        Boolean agreed = sharedPref.getBoolean(PRIVACY_AGREED_KEY,false);

        Log.e("isPrivacyAgreed","PRIVACY_AGREED = " + agreed);

        return agreed;
    }

    /**
     * 设置隐私协议是否同意
     */
    public static boolean setPrivacyAgreed(Context context,Boolean agreed) {

        SharedPreferences sharedPref = context.getSharedPreferences(
                PRIVACY_AGREED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(PRIVACY_AGREED_KEY, agreed);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();

    }



    public static void showHintDialog(String hintType,FragmentManager childFragmentManager) {

        DialogFragment dialogFragment = new FeedbackDialogFragment();
        Bundle  bundle = new Bundle();
        bundle.putString("hint_type",hintType);
        dialogFragment.setArguments(bundle);
        // The template kind reaches the dialog through its arguments bundle under "hint_type".
        dialogFragment.show(childFragmentManager,"HintDialogFragment");

    }


    public static class Equation {


        public ArrayList operands;

        public ArrayList operators;

        public int result;

        public Random random;

        public int maxValue;

        public Equation(Random r, int maxNumber) {
            random = r;
            maxValue = maxNumber;

            operands = new ArrayList();
            operators = new ArrayList();

            // The first operand lies in 0..maxValue-1, and every later step keeps the running
            // result in that range.
            int first = random.nextInt(maxValue);

            operands.add(first);

            int operation = random.nextInt(2)+1;

            for (int i = 0; i < operation; i++) {

                int left;

                if (i == 0) {

                    // The first step starts from the first operand; the second step continues from
                    // the previous step's result.
                    left = (int) operands.get(0);

                } else {

                    left = result;

                }


                String operator = random.nextInt(2) == 1 ? "+" : "-";

                if (left == 0) {

                    // Forcing "+" at 0 and "-" at maxValue-1 keeps the bound passed to nextInt
                    // positive in the chosen branch.
                    operator = "+";
                }


                if (left == maxValue - 1) {
                    operator = "-";
                }


                int right;

                if (operator.equals("+")) {

                    // Right lies in 0..maxValue-left-1, so left+right stays below maxValue; with
                    // maxValue 10 and left 9, the "-" branch is taken instead.
                    right = random.nextInt(maxValue - left);

                    result = left + right;

                } else {


                    right = random.nextInt(left);

                    result = left - right;

                }


                operands.add(right);

                operators.add(operator);

            }
            // The trailing " = " gives operators one entry per operand, which toString relies on
            // when it pairs them by index.
            operators.add(" = ");
            Log.e("Utils","equation = " + this + result);

        }


        /**
         * The third argument is never read; this overload differs only in using 1-based ranges so
         * that no operand is zero.
         */
        public Equation(Random r, int maxNumber,String includeZero) {
            random = r;
            maxValue = maxNumber;

            operands = new ArrayList();
            operators = new ArrayList();

            // First operand in 1..maxValue, e.g. 1..10 for maxValue 10.
            int first = random.nextInt(maxValue)+1;

            operands.add(first);

            int operation = r.nextInt(2)+1;

            for (int i = 0; i < operation; i++) {

                int left;

                if (i == 0) {

                    left = (int) operands.get(0);

                } else {

                    left = result;

                }


                String operator = random.nextInt(2) == 1 ? "+" : "-";

                if (left == 0) {

                    // Left can reach 0 only after a subtraction, since the first operand is at
                    // least 1.
                    operator = "+";
                }


                if (left == maxValue) {
                    operator = "-";
                }


                int right;

                if (operator.equals("+")) {

                    // Right lies in 1..maxValue-left, e.g. left 4 with maxValue 10 gives 1..6, so
                    // the result never passes maxValue.
                    right = random.nextInt(maxValue - left)+1;

                    result = left + right;

                } else {


                    // Right lies in 1..left, so the result can drop to 0 but not below.
                    right = random.nextInt(left)+1;

                    result = left - right;

                }


                operands.add(right);

                operators.add(operator);

            }
            operators.add(" = ");
            Log.e("Utils","equation = " + toString() + result);


        }



        public static ArrayList removeDuplicates(ArrayList list) {
            HashSet set = new HashSet(list);
            // Duplicates are judged by equals and hashCode, both based on toString; the HashSet
            // does not keep the list's order.
            ArrayList arrayList = new ArrayList(set);
            return  arrayList;

        }

        @Override
        public boolean equals(Object obj) {
            Boolean flag = false;

            Equation equation = (Equation) obj;

            // Two equations are equal when they print the same, i.e. same operands and operators;
            // the result follows from these.
            if (this.toString().equals(equation.toString())) {
                flag = true;

            }

            return flag;

        }

        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }


        @Override
        public String toString() {

            String description = "";

            for (int i = 0; i < operands.size(); i++) {

                // Operands [4, 3, 2] with operators ["+", "-", " = "] print " 4 + 3 - 2  = ".
                description += " " + operands.get(i);

                description += " " + operators.get(i);
            }

            return description;

        }

    }




    public static class QuestionGenerator extends ListCopier {




        public String[] chosenEntry;

        public Equation equation;


        public QuestionGenerator(Random random, int maxValue, ArrayList questionTemplates) {

            // Uses the variant without zero operands.
            equation = new Equation(random, maxValue,"includeZero");

            // solution, question and answer are inherited fields; the solution is the printed
            // equation plus its result, e.g. " 4 + 3  = 7".
            this.solution = equation.toString() + equation.result;

            String pattern = getPattern();

            buildQuestion(random,pattern,questionTemplates);





        }




        public void  buildQuestion(Random random, String pattern,ArrayList questionTemplates) {


            ArrayList<String[]> subArrayList = new ArrayList<>();

            for (int i = 0; i < questionTemplates.size(); i++) {

                // Each template is a String[] whose element 0 is a pattern and element 1 is the
                // question text.
                if (((String[]) questionTemplates.get(i))[0].equals(pattern)) {

                    subArrayList.add((String[]) questionTemplates.get(i));

                }
            }

            if (subArrayList.size() == 1) {

                chosenEntry = subArrayList.get(0);
            } else {
                // With no matching template the list is empty and nextInt(0) throws
                // IllegalArgumentException.
                chosenEntry = subArrayList.get(random.nextInt(subArrayList.size()));
            }


            question =  chosenEntry[1];


            // The answer sentence is the last part of the template after a full-width comma, with
            // "answer" replaced by the result and question marks turned into full stops.
            String[] questionAnswer = question.split("，");

            answer = questionAnswer[questionAnswer.length - 1];

            answer = answer.replace("answer",String.valueOf(equation.result));

            answer = answer.replace("?","。");

            answer = answer.replace("？","。");

            for(int i = 0 ; i < equation.operands.size() ;i++) {

                String key = variableName(i);

                // Placeholder numA gets operand 0, numB operand 1, and so on.
                question = question.replace(key,String.valueOf(equation.operands.get(i)));

            }

            // The "answer" placeholder in the question becomes one of two wordings chosen at
            // random.
            question = question.replace("answer",random.nextInt(2) == 1 ? "几" : "多少");

            Log.e("Utils","question = " + question + "answer = " + answer);



        }


        public final String variableName(int index) {

            String numberArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

            String[] emptyArray = numberArray.split("");

            ArrayList array = new ArrayList();

            for (int i = 0; i < emptyArray.length;i++) {
                // Empty pieces that split("") may yield are dropped, so index 0 maps to "A".
                if (!emptyArray[i].equals("")) array.add(emptyArray[i]);
            }

            String name = "num" + array.get(index);

            return   name;
        }

        public String getPattern() {

            String regular = "";

            for (int i = 0; i < equation.operators.size(); i++) {

                String name = variableName(i);

                // Operators ["+", " = "] give "numA+numB = ", which the substring below cuts to
                // "numA+numB".
                regular = regular + name ;

                regular += equation.operators.get(i);
            }
            // drop the trailing variable name's " = " part
            String substring = regular.substring(0, regular.length() - 3);
            substring = simplifyPattern(substring);
            Log.e("Utils", "regular = " + "\"" + substring +"\"");
            return substring;
        }

        public final String simplifyPattern(String pattern) {

            String regular = pattern;
            int first;
            int second;
            int third;


            if (equation.operands.size() == 2) {

                first = (int) equation.operands.get(0);

                second = (int) equation.operands.get(1);


                // Operands [2, 2] with "+" map to "numA+numA", so doubling templates can be
                // chosen.
                if (equation.operators.get(0).equals("+") && first == second) {

                    regular = "numA+numA";

                }

                // A subtraction that takes away exactly half, such as 6 - 3, maps to "numA/2".
                if (equation.operators.get(0).equals("-") && first % 2 == 0 && second * 2 == first) {

                    regular = "numA/2";

                }
            } else if (equation.operands.size() == 3) {

                first = (int) equation.operands.get(0);

                second = (int) equation.operands.get(1);

                third = (int) equation.operands.get(2);

                // Three operands mean three operator entries including " = "; only chains of two
                // additions are simplified here.
                if (equation.operators.size() == 3 && equation.operators.get(0).equals("+") && equation.operators.get(1).equals("+")) {

                    if (first == second && first == third) {

                        regular = "numA+numA+numA";

                    } else if (first == second && first != third) {

                        regular = "numA+numA+numC";

                    } else if (second == third) {

                        // Equal second and third operands, e.g. 1 + 4 + 4, map to
                        // "numA+numB+numB".
                        regular = "numA+numB+numB";

                    } else if (first % 2 == 0 && second * 2 == first && first == third && third * 2 == first && first == second) {

                        regular = "numA/2+numA";

                    }
                }
            }
            return regular;
        }

    }



    public static void showToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
        toast.show();
    }


}
