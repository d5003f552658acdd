package com.telsavio.telsavio.init;

/**
 * SlotConfig under the names its callers write: the getters of slots 1 to 13 and the two setters
 * the app's ad start calls. Each forwards to the SlotConfig member named beside it.
 */
public final class RequestProcess {

    private RequestProcess() {
    }

    /** setSlots */
    public static void AbbreviationSpouse(int slot1, int slot2, int slot3, int slot4, int slot5, int slot6, int slot7, int slot8) {
        SlotConfig.setSlots(slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8);
    }

    /** setSlot9 */
    public static void BackIteration(int slot9) {
        SlotConfig.setSlot9(slot9);
    }

    /** getSlot1 */
    public static int BadStrings() {
        return SlotConfig.getSlot1();
    }

    /** getSlot2 */
    public static int DirectionAzerbaijani() {
        return SlotConfig.getSlot2();
    }

    /** getSlot3 */
    public static int TryNotifies() {
        return SlotConfig.getSlot3();
    }

    /** getSlot4 */
    public static int LowercaseRename() {
        return SlotConfig.getSlot4();
    }

    /** getSlot5 */
    public static int ExactProlog() {
        return SlotConfig.getSlot5();
    }

    /** getSlot6 */
    public static int EntersPromise() {
        return SlotConfig.getSlot6();
    }

    /** getSlot7 */
    public static int SetsSubtracting() {
        return SlotConfig.getSlot7();
    }

    /** getSlot8 */
    public static int FieldTennis() {
        return SlotConfig.getSlot8();
    }

    /** getSlot9 */
    public static int DiphthongHelper() {
        return SlotConfig.getSlot9();
    }

    /** getSlot10 */
    public static int DeleteHockey() {
        return SlotConfig.getSlot10();
    }

    /** getSlot11 */
    public static int SonSubgroups() {
        return SlotConfig.getSlot11();
    }

    /** getSlot12 */
    public static int TrimmingTurkish() {
        return SlotConfig.getSlot12();
    }

    /** getSlot13 */
    public static int RequestProcess() {
        return SlotConfig.getSlot13();
    }
}
