package com.bribeza.cleaner.repository.util.report

/** The name the reports give ReportUtils. */
typealias ExactProlog = ReportUtils
