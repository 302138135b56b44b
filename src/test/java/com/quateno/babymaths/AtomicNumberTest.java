/*
 * Tests of AtomicNumber arithmetic across units and number types; the rmb helper builds a currency
 * amount in a given unit.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtomicNumberTest {
    private static AtomicNumber rmb(int value, ItemCatalog.AtomicUnit unit) {
        return new AtomicNumber(value, ItemCatalog.NumberType.RMB, unit);
    }

    @Test
    public void subtractMixedCurrencyUnitsGoesToTheSmallerUnit() {
        // 2 yuan minus 50 fen: the yuan side becomes 200 fen, so the result is 150 in FEN, the
        // smaller unit.
        AtomicNumber result = rmb(2, ItemCatalog.AtomicUnit.YUAN).subtract(rmb(50, ItemCatalog.AtomicUnit.FEN));
        assertEquals(150, result.value);
        assertEquals(ItemCatalog.AtomicUnit.FEN, result.unit);
        assertEquals(ItemCatalog.NumberType.RMB, result.numberType);
    }

    @Test
    public void operationsOnIncompatibleTypesReturnTheDefault() {
        AtomicNumber pure = new AtomicNumber(3, ItemCatalog.NumberType.PURE_NUMBER, ItemCatalog.AtomicUnit.NULL);
        // Subtracting currency from a pure number is rejected with value 0, but multiplying by
        // currency is allowed: 3 times 4 jiao gives 12 in JIAO.
        AtomicNumber rejected = pure.subtract(rmb(1, ItemCatalog.AtomicUnit.YUAN));
        assertEquals(0, rejected.value);
        assertEquals(ItemCatalog.NumberType.PURE_NUMBER, rejected.numberType);
        AtomicNumber product = pure.multiply(rmb(4, ItemCatalog.AtomicUnit.JIAO));
        assertEquals(12, product.value);
        assertEquals(ItemCatalog.AtomicUnit.JIAO, product.unit);
        // Currency times currency gives 0, while currency divided by currency of the same unit
        // gives their ratio, 6 ÷ 2 = 3.
        assertEquals(0, rmb(6, ItemCatalog.AtomicUnit.YUAN).multiply(rmb(2, ItemCatalog.AtomicUnit.YUAN)).value);
        AtomicNumber ratio = rmb(6, ItemCatalog.AtomicUnit.YUAN).divide(rmb(2, ItemCatalog.AtomicUnit.YUAN));
        assertEquals(3, ratio.value);
    }
}
