/*
 * Holds thirteen process-wide resource IDs in static fields: slots 1 and 2 as drawables, 3 to 8 as
 * colors and 9 to 13 as layouts, each starting at NOT_SET. setSlots assigns slots 1 to 8 together,
 * and every slot also has its own setter. Each getter returns the stored value unchanged, so a
 * slot never assigned comes back as NOT_SET. The fields are public and unsynchronized, so code can
 * also write them directly.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.DrawableRes;

public class SlotConfig {

    /**
     * Marks a slot that no setter has assigned yet; the getters return it as is.
     */
    public static final int NOT_SET = -1;

    public static @DrawableRes int slot1 = NOT_SET;
    public static @DrawableRes int slot2 = NOT_SET;
    public static @ColorRes int slot3  = NOT_SET;
    public static @ColorRes int slot4  = NOT_SET;
    public static @ColorRes int slot5 = NOT_SET;
    public static @ColorRes int slot6 = NOT_SET;
    public static @ColorRes int slot7 = NOT_SET;
    public static @ColorRes int slot8 = NOT_SET;
    public static @LayoutRes int slot9 = NOT_SET;
    public static @LayoutRes int slot10 = NOT_SET;
    public static @LayoutRes int slot11 = NOT_SET;
    public static @LayoutRes int slot12 = NOT_SET;
    public static @LayoutRes int slot13 = NOT_SET;

    /**
     * Overwrites slots 1 to 8 in one call and leaves slots 9 to 13 as they were.
     */
    public static void setSlots(@DrawableRes int slot1, @DrawableRes int slot2, @ColorRes int slot3,
                                @ColorRes int slot4, @ColorRes int slot5, @ColorRes int slot6,
                                @ColorRes int slot7, @ColorRes int slot8) {
        SlotConfig.slot1 = slot1;
        SlotConfig.slot2 = slot2;
        SlotConfig.slot3 = slot3;
        SlotConfig.slot4 = slot4;
        SlotConfig.slot5 = slot5;
        SlotConfig.slot6 = slot6;
        SlotConfig.slot7 = slot7;
        SlotConfig.slot8 = slot8;
    }

    /**
     * The single-slot setters take a plain int, so Android lint checks no resource type on them.
     */
    public static void setSlot9(int slot9) {
        SlotConfig.slot9 = slot9;
    }

    public static void setSlot10(int slot10) {
        SlotConfig.slot10 = slot10;
    }

    public static @DrawableRes
    int getSlot1() {
        return slot1;
    }

    public static void setSlot5(int slot5) {
        SlotConfig.slot5 = slot5;
    }

    public static int getSlot12() {
        return slot12;
    }

    public static @LayoutRes
    int getSlot10() {
        return slot10;
    }

    public static @DrawableRes
    int getSlot2() {
        return slot2;
    }

    public static @ColorRes
    int getSlot3() {
        return slot3;
    }

    public static @ColorRes
    int getSlot6() {
        return slot6;
    }

    public static @ColorRes
    int getSlot5() {
        return slot5;
    }

    public static @ColorRes
    int getSlot4() {
        return slot4;
    }

    public static @ColorRes
    int getSlot7() {
        return slot7;
    }

    public static @ColorRes
    int getSlot8() {
        return slot8;
    }

    public static int getSlot11() {
        return slot11;
    }

    public static @LayoutRes
    int getSlot9() {
        return slot9;
    }

    public static int getSlot13() {
        return slot13;
    }

    public static void setSlot3(int slot3) {
        SlotConfig.slot3 = slot3;
    }

    public static void setSlot7(int slot7) {
        SlotConfig.slot7 = slot7;
    }

    public static void setSlot8(int slot8) {
        SlotConfig.slot8 = slot8;
    }

    public static void setSlot11(int slot11) {
        SlotConfig.slot11 = slot11;
    }

    public static void setSlot4(int slot4) {
        SlotConfig.slot4 = slot4;
    }

    public static void setSlot6(int slot6) {
        SlotConfig.slot6 = slot6;
    }

    public static void setSlot12(int slot12) {
        SlotConfig.slot12 = slot12;
    }

    public static void setSlot13(int slot13) {
        SlotConfig.slot13 = slot13;
    }

    public static void setSlot2(int slot2) {
        SlotConfig.slot2 = slot2;
    }

    public static void setSlot1(int slot1) {
        SlotConfig.slot1 = slot1;
    }
}
