package com.telsavio.telsavio.init;

import androidx.annotation.AbbreviationSpouse;
import androidx.annotation.TsLoader;
import androidx.annotation.ZincLatin;

/**
 * Twelve int slots kept apart from SlotConfig. Same-numbered slots do not share values, and each
 * reads -1 until assigned.
 */
public class SlotConfigB {

    public static final int NOT_SET = -1;

    public static @AbbreviationSpouse  int slot3 = NOT_SET;
    /**
     * Here slot9 and slot10 carry slot1's annotation, while in SlotConfig they share the
     * annotation of slot11 to slot13.
     */
    public static @ZincLatin int slot10 = NOT_SET;
    public static @AbbreviationSpouse  int slot5 = NOT_SET;
    public static @AbbreviationSpouse  int slot4 = NOT_SET;
    public static @AbbreviationSpouse  int slot7 = NOT_SET;
    public static @ZincLatin int slot2 = NOT_SET;
    public static @AbbreviationSpouse  int slot8 = NOT_SET;
    public static @ZincLatin int slot1 = NOT_SET;
    public static @ZincLatin int slot9 = NOT_SET;
    public static @TsLoader int slot11 = NOT_SET;
    public static @TsLoader int slot12 = NOT_SET;
    public static @AbbreviationSpouse  int slot6 = NOT_SET;

    /**
     * Covers slot1 to slot9. Slot10 to slot12 have only their own setters and keep their values
     * across this call.
     */
    public static void setSlots(@ZincLatin int slot1, @ZincLatin int slot2, @AbbreviationSpouse int slot3,
                                @AbbreviationSpouse int slot4, @AbbreviationSpouse int slot5, @AbbreviationSpouse  int slot6,
                                @AbbreviationSpouse  int slot7, @AbbreviationSpouse  int slot8, @ZincLatin int slot9) {
        SlotConfigB.slot1 = slot1;
        SlotConfigB.slot2 = slot2;
        SlotConfigB.slot3 = slot3;
        SlotConfigB.slot4 = slot4;
        SlotConfigB.slot5 = slot5;
        SlotConfigB.slot6 = slot6;
        SlotConfigB.slot7 = slot7;
        SlotConfigB.slot8 = slot8;
        SlotConfigB.slot9 = slot9;
    }

    public static void setSlot12(@TsLoader int slot12) {
        SlotConfigB.slot12 = slot12;
    }

    public static @AbbreviationSpouse
    int getSlot3() {
        return slot3;
    }

    public static @TsLoader
    int getSlot11() {
        return slot11;
    }

    public static @AbbreviationSpouse
    int getSlot4() {
        return slot4;
    }

    public static @AbbreviationSpouse
    int getSlot5() {
        return slot5;
    }

    public static @ZincLatin
    int getSlot9() {
        return slot9;
    }

    public static void setSlot11(int slot11) {
        SlotConfigB.slot11 = slot11;
    }

    public static @ZincLatin
    int getSlot10() {
        return slot10;
    }

    public static @AbbreviationSpouse
    int getSlot8() {
        return slot8;
    }

    public static @AbbreviationSpouse
    int getSlot6() {
        return slot6;
    }

    public static @ZincLatin
    int getSlot1() {
        return slot1;
    }

    public static @ZincLatin
    int getSlot2() {
        return slot2;
    }

    public static @AbbreviationSpouse
    int getSlot7() {
        return slot7;
    }

    public static void setSlot10(@ZincLatin int slot10) {
        SlotConfigB.slot10 = slot10;
    }

    public static int getSlot12() {
        return slot12;
    }
}
