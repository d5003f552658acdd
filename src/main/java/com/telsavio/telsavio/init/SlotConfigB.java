/*
 * Holds a second, separate set of twelve static resource IDs, all starting at NOT_SET. The slot
 * numbers match SlotConfig but the storage does not, and slots 9 and 10 here are drawables rather
 * than layouts. setSlots assigns slots 1 to 9 together, while slots 10, 11 and 12 are set only
 * through their own setters. Each getter returns the stored value as is.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.DrawableRes;

public class SlotConfigB {

    public static final int NOT_SET = -1;

    /**
     * The fields are declared out of slot order; the order has no effect, since each is set and
     * read by name.
     */
    public static @ColorRes  int slot3 = NOT_SET;
    public static @DrawableRes int slot10 = NOT_SET;
    public static @ColorRes  int slot5 = NOT_SET;
    public static @ColorRes  int slot4 = NOT_SET;
    public static @ColorRes  int slot7 = NOT_SET;
    public static @DrawableRes int slot2 = NOT_SET;
    public static @ColorRes  int slot8 = NOT_SET;
    public static @DrawableRes int slot1 = NOT_SET;
    public static @DrawableRes int slot9 = NOT_SET;
    public static @LayoutRes int slot11 = NOT_SET;
    public static @LayoutRes int slot12 = NOT_SET;
    public static @ColorRes  int slot6 = NOT_SET;

    /**
     * Leaves slots 10 to 12 untouched, so they keep NOT_SET until their own setters run.
     */
    public static void setSlots(@DrawableRes int slot1, @DrawableRes int slot2, @ColorRes int slot3,
                                @ColorRes int slot4, @ColorRes int slot5, @ColorRes  int slot6,
                                @ColorRes  int slot7, @ColorRes  int slot8, @DrawableRes int slot9) {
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

    public static void setSlot12(@LayoutRes int slot12) {
        SlotConfigB.slot12 = slot12;
    }

    public static @ColorRes
    int getSlot3() {
        return slot3;
    }

    public static @LayoutRes
    int getSlot11() {
        return slot11;
    }

    public static @ColorRes
    int getSlot4() {
        return slot4;
    }

    public static @ColorRes
    int getSlot5() {
        return slot5;
    }

    public static @DrawableRes
    int getSlot9() {
        return slot9;
    }

    /**
     * Unlike setSlot10 and setSlot12, this setter takes an unannotated int, so lint checks no
     * resource type here.
     */
    public static void setSlot11(int slot11) {
        SlotConfigB.slot11 = slot11;
    }

    public static @DrawableRes
    int getSlot10() {
        return slot10;
    }

    public static @ColorRes
    int getSlot8() {
        return slot8;
    }

    public static @ColorRes
    int getSlot6() {
        return slot6;
    }

    public static @DrawableRes
    int getSlot1() {
        return slot1;
    }

    public static @DrawableRes
    int getSlot2() {
        return slot2;
    }

    public static @ColorRes
    int getSlot7() {
        return slot7;
    }

    public static void setSlot10(@DrawableRes int slot10) {
        SlotConfigB.slot10 = slot10;
    }

    public static int getSlot12() {
        return slot12;
    }
}
