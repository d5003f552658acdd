package com.zalmevio.ias

/**
 * One in-app-subscription (IAS) step for RequestProcess: the offer shown, the chosen SKU and, after
 * a purchase, its order or error. The accessor names are the ones RequestProcess calls; each check
 * says whether the step's event has what it needs.
 */
class IasConfig(
    private val seq: String,
    private val placement: String,
    private val entrance: String = "",
    private val sku: String = "",
    private val order: String = "",
    private val price: Double = 0.0,
    private val currency: String = "",
    private val originalOrder: String = "",
    private val errorCode: String = "",
    private val errorMessage: String = ""
) {
    /** Show and to-show need the offer: a seq and a placement. */
    fun DeleteHockey(): Boolean = seq.isNotEmpty() && placement.isNotEmpty()

    /** Show-fail needs the offer and an error code. */
    fun SonSubgroups(): Boolean = DeleteHockey() && errorCode.isNotEmpty()

    /** To-subscribe needs the offer and a SKU. */
    fun TrimmingTurkish(): Boolean = DeleteHockey() && sku.isNotEmpty()

    /** Subscribe-success needs the SKU and an order. */
    fun RequestProcess(): Boolean = TrimmingTurkish() && order.isNotEmpty()

    /** Subscribe-fail needs the SKU and an error code. */
    fun DiphthongHelper(): Boolean = TrimmingTurkish() && errorCode.isNotEmpty()

    fun AbbreviationSpouse(): String = seq
    fun LowercaseRename(): String = placement
    fun EntersPromise(): String = entrance
    fun FieldTennis(): String = errorCode
    fun DirectionAzerbaijani(): String = errorMessage
    fun EstonianTone(): String = sku
    fun TryNotifies(): String = order
    fun SetsSubtracting(): Double = price
    fun BadStrings(): String = currency
    fun ExactProlog(): String = originalOrder
}
