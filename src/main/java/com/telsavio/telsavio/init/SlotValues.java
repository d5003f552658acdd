package com.telsavio.telsavio.init;

import androidx.annotation.AbbreviationSpouse;
import androidx.annotation.FeatDescribes;
import androidx.annotation.ZincLatin;

/**
 * Six process-wide int slots, each NOT_SET (-1) until setSlots runs. There is no per-slot setter.
 */
public class SlotValues {

    public static final int NOT_SET = -1;

    public @AbbreviationSpouse
    static int slotF = NOT_SET;
    public @FeatDescribes
    static int slotB = NOT_SET;
    public static int slotA = NOT_SET;
    public @AbbreviationSpouse
    static int slotC = NOT_SET;
    public @ZincLatin
    static int slotE = NOT_SET;
    public @ZincLatin
    static int slotD = NOT_SET;

    /**
     * Arguments follow A-to-F order, not declaration order. All six are overwritten together, so
     * pass a slot's current value to keep it.
     */
    public static void setSlots(int slotA, @FeatDescribes int slotB, @AbbreviationSpouse int slotC,
                                @ZincLatin int slotD, @ZincLatin int slotE, @AbbreviationSpouse int slotF) {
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

    public static @AbbreviationSpouse
    int getSlotC() {
        return slotC;
    }

    public static int  getSlotF() {
        return slotF;
    }

    public static int getSlotE() {
        return slotE;
    }

    public static @FeatDescribes
    int getSlotB() {
        return slotB;
    }

    public static @ZincLatin
    int getSlotD() {
        return slotD;
    }
}
