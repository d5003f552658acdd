package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.DrawableRes;

/**
 * Thirteen process-wide int slots. A getter returns -1 for any slot never assigned.
 */
public class RequestProcess {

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
     * Sets slot1 to slot8 together. Slot9 to slot13 are reachable only through their own setters,
     * and this call leaves them unchanged.
     */
    public static void AbbreviationSpouse(@DrawableRes int slot1, @DrawableRes int slot2, @ColorRes int slot3,
                                @ColorRes int slot4, @ColorRes int slot5, @ColorRes int slot6,
                                @ColorRes int slot7, @ColorRes int slot8) {
        RequestProcess.slot1 = slot1;
        RequestProcess.slot2 = slot2;
        RequestProcess.slot3 = slot3;
        RequestProcess.slot4 = slot4;
        RequestProcess.slot5 = slot5;
        RequestProcess.slot6 = slot6;
        RequestProcess.slot7 = slot7;
        RequestProcess.slot8 = slot8;
    }

    /**
     * The single-slot setters take a plain int, without the annotation carried by the field and by
     * setSlots' parameters.
     */
    public static void BackIteration(int slot9) {
        RequestProcess.slot9 = slot9;
    }

    public static void setSlot10(int slot10) {
        RequestProcess.slot10 = slot10;
    }

    public static @DrawableRes
    int BadStrings() {
        return slot1;
    }

    public static void setSlot5(int slot5) {
        RequestProcess.slot5 = slot5;
    }

    public static int TrimmingTurkish() {
        return slot12;
    }

    public static @LayoutRes
    int DeleteHockey() {
        return slot10;
    }

    public static @DrawableRes
    int DirectionAzerbaijani() {
        return slot2;
    }

    public static @ColorRes
    int TryNotifies() {
        return slot3;
    }

    public static @ColorRes
    int EntersPromise() {
        return slot6;
    }

    public static @ColorRes
    int ExactProlog() {
        return slot5;
    }

    public static @ColorRes
    int LowercaseRename() {
        return slot4;
    }

    public static @ColorRes
    int SetsSubtracting() {
        return slot7;
    }

    public static @ColorRes
    int FieldTennis() {
        return slot8;
    }

    public static int SonSubgroups() {
        return slot11;
    }

    public static @LayoutRes
    int DiphthongHelper() {
        return slot9;
    }

    public static int RequestProcess() {
        return slot13;
    }

    public static void setSlot3(int slot3) {
        RequestProcess.slot3 = slot3;
    }

    public static void setSlot7(int slot7) {
        RequestProcess.slot7 = slot7;
    }

    public static void setSlot8(int slot8) {
        RequestProcess.slot8 = slot8;
    }

    public static void setSlot11(int slot11) {
        RequestProcess.slot11 = slot11;
    }

    public static void setSlot4(int slot4) {
        RequestProcess.slot4 = slot4;
    }

    public static void setSlot6(int slot6) {
        RequestProcess.slot6 = slot6;
    }

    public static void setSlot12(int slot12) {
        RequestProcess.slot12 = slot12;
    }

    public static void setSlot13(int slot13) {
        RequestProcess.slot13 = slot13;
    }

    public static void setSlot2(int slot2) {
        RequestProcess.slot2 = slot2;
    }

    public static void setSlot1(int slot1) {
        RequestProcess.slot1 = slot1;
    }
}
