/*
 * Java callers reach AdConfig's Kotlin unit-id sets through these holders. Each getter reads its
 * set's INSTANCE on every call rather than caching a value, so a caller always sees the id the set
 * holds at that moment. Four sets are wrapped, and only the UnitSetFive holder can change its ids.
 */
package com.lorvono.common.ad;

/**
 * AdConfig's unit-id sets under the names their Java callers write: each set's instance is
 * DeleteHockey, and DeleteHockey(), DiphthongHelper() and SonSubgroups() are its ids A, B and C.
 */
public final class DiphthongHelper {

    private DiphthongHelper() {
    }

    /** AdConfig.UnitSetOne */
    public static final class SonSubgroups {
        /**
         * The static field has the same name as the getter below; Java tells them apart because
         * the getter is called with parentheses.
         */
        public static final SonSubgroups DeleteHockey = new SonSubgroups();

        public String DeleteHockey() {
            // Reads idA from the set on every call, so nothing here goes stale when AdConfig
            // changes.
            return AdConfig.UnitSetOne.INSTANCE.getIdA();
        }

        public String DiphthongHelper() {
            return AdConfig.UnitSetOne.INSTANCE.getIdB();
        }

        public String SonSubgroups() {
            return AdConfig.UnitSetOne.INSTANCE.getIdC();
        }
    }

    /** AdConfig.UnitSetTwo */
    public static final class DiphthongHelper_2 {
        public static final DiphthongHelper_2 DeleteHockey = new DiphthongHelper_2();

        public String DeleteHockey() {
            return AdConfig.UnitSetTwo.INSTANCE.getIdA();
        }

        public String DiphthongHelper() {
            return AdConfig.UnitSetTwo.INSTANCE.getIdB();
        }

        public String SonSubgroups() {
            return AdConfig.UnitSetTwo.INSTANCE.getIdC();
        }
    }

    /** AdConfig.UnitSetThree */
    public static final class TrimmingTurkish {
        public static final TrimmingTurkish DeleteHockey = new TrimmingTurkish();

        public String DeleteHockey() {
            return AdConfig.UnitSetThree.INSTANCE.getIdA();
        }

        public String DiphthongHelper() {
            return AdConfig.UnitSetThree.INSTANCE.getIdB();
        }

        public String SonSubgroups() {
            return AdConfig.UnitSetThree.INSTANCE.getIdC();
        }
    }

    /** AdConfig.UnitSetFive, whose ids can be replaced at runtime. */
    public static final class DeleteHockey {
        /**
         * Shared instance of the only holder with setters. An id written through it is what every
         * later getter call returns, from any caller.
         */
        public static final DeleteHockey DeleteHockey = new DeleteHockey();

        public String DeleteHockey() {
            return AdConfig.UnitSetFive.INSTANCE.getIdA();
        }

        public String DiphthongHelper() {
            return AdConfig.UnitSetFive.INSTANCE.getIdB();
        }

        public String SonSubgroups() {
            return AdConfig.UnitSetFive.INSTANCE.getIdC();
        }

        /**
         * TrimmingTurkish, FieldTennis and RequestProcess write ids A, B and C in turn. No check
         * on the value is made here.
         */
        public void TrimmingTurkish(String id) {
            AdConfig.UnitSetFive.INSTANCE.setIdA(id);
        }

        public void FieldTennis(String id) {
            AdConfig.UnitSetFive.INSTANCE.setIdB(id);
        }

        public void RequestProcess(String id) {
            AdConfig.UnitSetFive.INSTANCE.setIdC(id);
        }
    }
}
