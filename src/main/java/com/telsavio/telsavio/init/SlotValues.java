/*
 * Holds six static resource values, slotA to slotF, each starting at NOT_SET and all assigned
 * together by setSlots, which has no per-slot counterpart. slotB may be any resource, slotC and
 * slotF are colors, slotD and slotE are drawables, and slotA carries no resource annotation.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;

public class SlotValues {

    public static final int NOT_SET = -1;

    public @ColorRes
    static int slotF = NOT_SET;
    public @AnyRes
    static int slotB = NOT_SET;
    public static int slotA = NOT_SET;
    public @ColorRes
    static int slotC = NOT_SET;
    public @DrawableRes
    static int slotE = NOT_SET;
    public @DrawableRes
    static int slotD = NOT_SET;

    public static void setSlots(int slotA, @AnyRes int slotB, @ColorRes int slotC,
                                @DrawableRes int slotD, @DrawableRes int slotE, @ColorRes int slotF) {
        SlotValues.slotA = slotA;
        SlotValues.slotB = slotB;
        SlotValues.slotC = slotC;
        SlotValues.slotD = slotD;
        SlotValues.slotE = slotE;
        SlotValues.slotF = slotF;
    }

    public static int getSlotA() {
        return slotA;
    }

    public static @ColorRes
    int getSlotC() {
        return slotC;
    }

    /**
     * getSlotF and getSlotE declare no annotation on their result, though their fields do.
     */
    public static int  getSlotF() {
        return slotF;
    }

    public static int getSlotE() {
        return slotE;
    }

    public static @AnyRes
    int getSlotB() {
        return slotB;
    }

    public static @DrawableRes
    int getSlotD() {
        return slotD;
    }
}
