/*
 * Aliases report objects under the names their callers use. Each alias is the aliased object
 * itself, so a call through it reaches that report directly, with no forwarding layer between.
 */
package com.bribeza.cleaner.repository.util.report

/** The name the reports give ReportUtils. */
typealias ExactProlog = ReportUtils

typealias DirectionAzerbaijani = CleanerBootReport

typealias ZincLatin = CallbackReport

typealias AbbreviationSpouse = DeepBoostReport

typealias AmharicMapping = FileManagerReport

typealias BadStrings = BatteryReport

typealias DeleteHockey = AbTestReport

typealias DiphthongHelper = AppManagerReport

typealias ElementCalorie = PermissionReport

typealias ElevatedResolving = VaultReport

typealias ExpansionVersion = DirectCleanReport

typealias FieldTennis = BatteryModeReport

typealias GenreAdverb = FirstGuideReport
