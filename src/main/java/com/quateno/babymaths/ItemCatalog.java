/*
 * Groups the enums that describe exercises and units together with fixed word lists (shapes,
 * fruit, animals, objects, coloured shapes) and helpers that pick from them. The lists are static
 * raw ArrayLists filled by anonymous-subclass initialisers. The getters hand out the shared list
 * objects themselves, so a change made by one caller is seen by every other caller. The class is
 * abstract and all its members are static, so it is never instantiated.
 */
package com.quateno.babymaths;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public abstract class ItemCatalog {

    public enum ArrangementShape {
        ROUND,
        RECTANGLE,
        FLOWER,
        GRID_VIEW
    }

    public enum ProblemType {
        CALCULATION,
        WORD_PROBLEM
    }

    public enum DigitCount {
        SINGLE_DIGIT,
        TEN_AND_THOUSANDS,
        DOUBLE_DIGIT,
        THREE_DIGITS
    }

    public enum OperatorKind {
        MCL,
        DIV
    }

    public enum Side {
        LEFT,
        RIGHT
    }

    /**
     * AtomicNumber converts only among YUAN, JIAO and FEN, each ten times the next; the other
     * units are labels with no conversion.
     */
    public enum AtomicUnit {
        NULL,
        YUAN,
        JIAO,
        FEN,
        DAY,
        HOUR,
        MINUTE,
        SECOND,
        CLOCK
    }

    public enum UnitConversion {
        CM_MM,
        M_CM,
        M_DM_CM,
        KM_M,
        DM_CM,
        M_DM
    }

    public enum NumberType {
        PURE_NUMBER,
        RMB,
        TIME
    }

    public enum AngleTriangleKind {
        OBTUSE_ANGLE,
        OBTUSE_TRIANGLE,
        ACUTE_ANGLE,
        ACUTE_TRIANGLE,
        RIGHT_ANGLE,
        RIGHT_TRIANGLE,
        QUADRANGLE,
        PENTAGON,
        ISOSCELES_TRIANGLE,
        EQUILATERAL_TRIANGLE
    }

    public enum Category {
        GEOMETRY,
        FRUIT,
        ANIMAL
    }

    public enum MultiplicationPattern {
        TEN_AND_THOUSANDS_M_DOUBLE,
        DOUBLE_M_DOUBLE,
        THREE_M_DOUBLE,
        DOUBLE_THREE_D_TEN_AND_THOUSANDS,
        DOUBLE_THREE_D_DOUBLE,
        MULTI_D_DOUBLE
    }

    public static ArrayList getAnimalNames() {
        return animalNames;
    }

    public static ArrayList getColoredShapes() {
        return coloredShapes;
    }

    public static ArrayList getFruitNames() {
        return fruitNames;
    }

    public static ArrayList getObjectNames() {
        return objectNames;
    }

    /**
     * Draws count items with replacement, so duplicates are possible, and a count of 0 or less
     * gives an empty list. A null category, like any unmatched one, falls back to the geometry
     * shapes. A new Random is created for every draw.
     */
    public static ArrayList randomItems(Category category, int count) {
        ArrayList arrayList = new ArrayList();
        int index = 0;
        ArrayList source = category == Category.GEOMETRY ? getGeometryShapes() : category == Category.FRUIT ? getFruitNames() : category == Category.ANIMAL ? getAnimalNames() : getGeometryShapes();
        while (index < count) {
            arrayList.add(source.get(new Random().nextInt(source.size())));
            index++;
        }
        Log.e("Enum", "shapes = " + arrayList);
        return arrayList;
    }

    public static ArrayList geometryShapes = new ArrayList() {
        {
            add("圆形");
            add("三角形");
            add("正方形");
        }
    };

    public static ArrayList getGeometryShapes() {
        return geometryShapes;
    }

    public static ArrayList fruitNames = new ArrayList() {
        {
            add("苹果");
            add("橙子");
            add("香蕉");
        }
    };

    public static ArrayList animalNames = new ArrayList() {
        {
            add("猫");
            add("狗");
            add("鸡");
        }
    };

    /**
     * GEOMETRY and null both fall through to the shape label.
     */
    public static String getCategoryLabel(Category category) {
        if (category == Category.FRUIT) {
            return "水果";
        }
        return category == Category.ANIMAL ? "动物" : "形状";
    }

    /**
     * Copies the chosen list into a new one before appending an empty string as the last choice,
     * so the shared list is not extended. Fruit, for example, gives four entries with "" at index
     * 3.
     */
    public static ArrayList getChoicesWithBlank(Category category) {
        ArrayList arrayList = new ArrayList();
        if (category == Category.GEOMETRY) {
            arrayList.addAll(getGeometryShapes());
        } else if (category == Category.FRUIT) {
            arrayList.addAll(getFruitNames());
        } else if (category == Category.ANIMAL) {
            arrayList.addAll(getAnimalNames());
        } else {
            arrayList.addAll(getGeometryShapes());
        }
        arrayList.add("");
        return arrayList;
    }

    public static ArrayList objectNames = new ArrayList() {
        {
            add("足球");
            add("篮球");
            add("魔方");
            add("方糖");
            add("鞋盒");
            add("纸箱");
            add("轴承");
            add("卷纸");
        }
    };
    /**
     * Twelve entries: three colours each combined with four shapes, ordered by colour.
     */
    public static ArrayList coloredShapes = new ArrayList<String>() {
        {
            add("蓝色正方形");
            add("蓝色长方形");
            add("蓝色三角形");
            add("蓝色圆形");
            add("红色正方形");
            add("红色长方形");
            add("红色三角形");
            add("红色圆形");
            add("黄色正方形");
            add("黄色长方形");
            add("黄色三角形");
            add("黄色圆形");
        }
    };
}
