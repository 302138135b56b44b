/*
 * Models a whole-number quantity tagged with a kind (pure number, money or time) and a unit, and
 * does arithmetic on two such values. Each operation returns a new AtomicNumber and leaves both
 * operands unchanged. Money values are converted between yuan, jiao and fen by factors of ten
 * before they are combined. When a combination is not handled, the method logs an error and
 * returns value 0 with unit NULL.
 */
package com.quateno.babymaths;

import android.util.Log;

public class AtomicNumber implements Cloneable {
    /**
     * Arithmetic on pure numbers never sets this, so their results keep unit NULL from the
     * no-argument constructor.
     */
    public ItemCatalog.AtomicUnit unit;
    public int value = 0;
    public ItemCatalog.NumberType numberType = ItemCatalog.NumberType.PURE_NUMBER;

    /**
     * Compares the unit against each enum constant in turn. Every AtomicUnit constant has a suffix
     * here, so only a null unit reaches the error log and the fallback text.
     */
    public String getUnitSymbol() {
        ItemCatalog.AtomicUnit atomicUnit = this.unit;
        if (atomicUnit == ItemCatalog.AtomicUnit.DAY) {
            return "天";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.HOUR) {
            return "小时";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.MINUTE) {
            return "分钟";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.SECOND) {
            return "秒";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.NULL) {
            return "null";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.CLOCK) {
            return "点";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.YUAN) {
            return "元";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.JIAO) {
            return "角";
        }
        if (atomicUnit == ItemCatalog.AtomicUnit.FEN) {
            return "分";
        }
        Log.e("AtomicNumber", "unknown atomic_unit = " + this.unit);
        return "未知单位";
    }

    @Override
    public String toString() {
        // Joins value and suffix with no space; a pure number keeps unit NULL, so 4 renders as
        // "4null".
        return this.value + getUnitSymbol();
    }

    public AtomicNumber(int value, ItemCatalog.NumberType numberType, ItemCatalog.AtomicUnit atomicUnit) {
        this.value = value;
        this.numberType = numberType;
        this.unit = atomicUnit;
    }

    /**
     * These predicates inspect their argument, not this, so add and multiply can use them on the
     * result or on the other operand.
     */
    public boolean isPureNumber(AtomicNumber atomicNumber) {
        return atomicNumber.numberType == ItemCatalog.NumberType.PURE_NUMBER;
    }

    public boolean isRmb(AtomicNumber atomicNumber) {
        return atomicNumber.numberType == ItemCatalog.NumberType.RMB;
    }

    public boolean isYuan(AtomicNumber atomicNumber) {
        return atomicNumber.unit == ItemCatalog.AtomicUnit.YUAN;
    }

    public boolean isJiao(AtomicNumber atomicNumber) {
        return atomicNumber.unit == ItemCatalog.AtomicUnit.JIAO;
    }

    public boolean isFen(AtomicNumber atomicNumber) {
        return atomicNumber.unit == ItemCatalog.AtomicUnit.FEN;
    }

    /**
     * Picks the branch from this operand's type only, without comparing the other's, so a pure
     * number plus an RMB value just adds the raw values. For money, both values are brought to the
     * smaller unit first, e.g. 3 yuan + 5 jiao = 3*10 + 5 = 35 jiao. TIME values are added raw,
     * and the result keeps unit NULL.
     */
    public AtomicNumber add(AtomicNumber atomicNumber) {
        AtomicNumber result = new AtomicNumber();
        result.numberType = this.numberType;
        if (isPureNumber(result)) {
            result.value = this.value + atomicNumber.value;
        } else if (isRmb(result)) {
            if (isYuan(this)) {
                if (isYuan(atomicNumber)) {
                    result.value = this.value + atomicNumber.value;
                    result.unit = this.unit;
                } else if (isJiao(atomicNumber)) {
                    result.value = (this.value * 10) + atomicNumber.value;
                    result.unit = ItemCatalog.AtomicUnit.JIAO;
                } else if (isFen(atomicNumber)) {
                    result.value = (this.value * 100) + atomicNumber.value;
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else {
                    Log.e("AtomicNumber", "undefined RMB atomic unit:" + atomicNumber.unit);
                }
            } else if (isJiao(this)) {
                if (isYuan(atomicNumber)) {
                    // Result stays in jiao, e.g. 5 jiao + 2 yuan = 5 + 20 = 25 jiao.
                    result.value = this.value + (atomicNumber.value * 10);
                    result.unit = this.unit;
                } else if (isJiao(atomicNumber)) {
                    result.value = this.value + atomicNumber.value;
                    result.unit = this.unit;
                } else if (isFen(atomicNumber)) {
                    result.value = (this.value * 10) + atomicNumber.value;
                    result.unit = atomicNumber.unit;
                } else {
                    Log.e("AtomicNumber", "undefined RMB atomic unit:" + atomicNumber.unit);
                }
            } else if (isFen(this)) {
                if (isYuan(atomicNumber)) {
                    // E.g. 7 fen + 2 yuan = 7 + 200 = 207 fen.
                    result.value = this.value + (atomicNumber.value * 100);
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else if (isJiao(atomicNumber)) {
                    result.value = this.value + (atomicNumber.value * 10);
                    result.unit = ItemCatalog.AtomicUnit.JIAO;
                } else if (isFen(atomicNumber)) {
                    result.value = this.value + atomicNumber.value;
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else {
                    Log.e("AtomicNumber", "undefined RMB atomic unit:" + atomicNumber.unit);
                }
            } else {
                Log.e("AtomicNumber", "undefined RMB atomic unit:" + this.unit);
            }
        } else {
            result.value = this.value + atomicNumber.value;
        }
        return result;
    }

    /**
     * Unlike add, requires both operands to have the same type; otherwise it logs and returns
     * value 0, PURE_NUMBER, unit NULL. Money differences are taken in the smaller unit, e.g. 2
     * yuan − 5 jiao = 20 − 5 = 15 jiao, and a negative difference is returned as is. TIME values
     * are subtracted raw and keep this operand's unit with no conversion.
     */
    public AtomicNumber subtract(AtomicNumber atomicNumber) {
        AtomicNumber result = new AtomicNumber();
        if (this.numberType != atomicNumber.numberType) {
            Log.e("AtomicNumber", "单位不同不能相减");
            return result;
        }
        result.numberType = this.numberType;
        ItemCatalog.NumberType numberType = this.numberType;
        if (numberType == ItemCatalog.NumberType.PURE_NUMBER) {
            result.value = this.value - atomicNumber.value;
        } else if (numberType == ItemCatalog.NumberType.RMB) {
            if (isYuan(this)) {
                if (isYuan(atomicNumber)) {
                    result.value = this.value - atomicNumber.value;
                    result.unit = this.unit;
                } else if (isJiao(atomicNumber)) {
                    result.value = (this.value * 10) - atomicNumber.value;
                    result.unit = ItemCatalog.AtomicUnit.JIAO;
                } else if (isFen(atomicNumber)) {
                    result.value = (this.value * 100) - atomicNumber.value;
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else {
                    Log.e("AtomicNumber", "undefined RMB atomic unit:" + atomicNumber.unit);
                }
            } else if (isJiao(this)) {
                if (isYuan(atomicNumber)) {
                    result.value = this.value - (atomicNumber.value * 10);
                    result.unit = this.unit;
                } else if (isJiao(atomicNumber)) {
                    result.value = this.value - atomicNumber.value;
                    result.unit = this.unit;
                } else if (isFen(atomicNumber)) {
                    result.value = (this.value * 10) - atomicNumber.value;
                    result.unit = atomicNumber.unit;
                } else {
                    Log.e("AtomicNumber", "undefined RMB atomic unit:" + atomicNumber.unit);
                }
            } else if (isFen(this)) {
                if (isYuan(atomicNumber)) {
                    result.value = this.value - (atomicNumber.value * 100);
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else if (isJiao(atomicNumber)) {
                    result.value = this.value - (atomicNumber.value * 10);
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else if (isFen(atomicNumber)) {
                    result.value = this.value - atomicNumber.value;
                    result.unit = ItemCatalog.AtomicUnit.FEN;
                } else {
                    Log.e("AtomicNumber", "undefined RMB atomic unit:" + atomicNumber.unit);
                }
            } else {
                Log.e("AtomicNumber", "undefined RMB atomic unit:" + this.unit);
            }
        } else {
            result.value = this.value - atomicNumber.value;
            result.unit = this.unit;
        }
        return result;
    }

    /**
     * At least one side must be a pure number, and the result takes the other side's type and
     * unit, e.g. 3 × 4 jiao = 12 jiao. Two non-pure operands log and return value 0, PURE_NUMBER,
     * unit NULL. Products follow Java int arithmetic, so large values wrap around silently.
     */
    public AtomicNumber multiply(AtomicNumber atomicNumber) {
        AtomicNumber result = new AtomicNumber();
        if (isPureNumber(this) && isPureNumber(atomicNumber)) {
            result.numberType = this.numberType;
        } else if (isPureNumber(this)) {
            result.numberType = atomicNumber.numberType;
        } else if (isPureNumber(atomicNumber)) {
            result.numberType = this.numberType;
        } else {
            Log.e("AtomicNumber", "不符合乘法条件:" + this.numberType + "*" + atomicNumber.numberType);
            return result;
        }
        if (isPureNumber(result)) {
            result.value = this.value * atomicNumber.value;
        } else if (isRmb(result)) {
            result.value = this.value * atomicNumber.value;
            if (isPureNumber(this)) {
                result.unit = atomicNumber.unit;
            } else if (isPureNumber(atomicNumber)) {
                result.unit = this.unit;
            } else {
                Log.e("AtomicNumber", "不符合RMB乘法条件:" + this.numberType + "*" + atomicNumber.numberType);
            }
        } else {
            result.value = this.value * atomicNumber.value;
            result.unit = isPureNumber(this) ? atomicNumber.unit : this.unit;
        }
        return result;
    }

    /**
     * Same-type operands give a pure ratio. A money or time value divided by a pure number keeps
     * its type and unit. A pure number divided by a money or time value is rejected with a log and
     * value 0.
     */
    public AtomicNumber divide(AtomicNumber atomicNumber) {
        AtomicNumber result = new AtomicNumber();
        if (this.numberType == atomicNumber.numberType) {
            result.numberType = ItemCatalog.NumberType.PURE_NUMBER;
        } else if (isPureNumber(atomicNumber)) {
            result.numberType = this.numberType;
            result.unit = this.unit;
        } else {
            Log.e("AtomicNumber", "除法中除数至少应有一方为无单位");
            return result;
        }
        // Two money values are compared in fen, e.g. 1 yuan ÷ 5 jiao = 100 / 50 = 2. All division
        // here is integer division, so remainders are dropped and a zero divisor throws
        // ArithmeticException.
        if (isRmb(this) && isRmb(atomicNumber)) {
            result.value = toFen(this) / toFen(atomicNumber);
        } else {
            result.value = this.value / atomicNumber.value;
        }
        if (isRmb(result)) {
            result.unit = this.unit;
        }
        return result;
    }

    /**
     * Any unit other than YUAN or JIAO, including NULL, is taken as already being in fen.
     */
    private int toFen(AtomicNumber atomicNumber) {
        if (isYuan(atomicNumber)) {
            return atomicNumber.value * 100;
        }
        if (isJiao(atomicNumber)) {
            return atomicNumber.value * 10;
        }
        return atomicNumber.value;
    }

    /**
     * Every arithmetic result starts here with value 0, PURE_NUMBER and unit NULL; those defaults
     * remain wherever a branch leaves a field unset.
     */
    public AtomicNumber() {
        this.unit = ItemCatalog.AtomicUnit.NULL;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
