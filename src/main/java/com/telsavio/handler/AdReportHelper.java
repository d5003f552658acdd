package com.telsavio.handler;

import com.telsavio.telsavio.ad.report.BaseAdReportUtil;

/**
 * 上报助手类
 */

public class AdReportHelper extends BaseAdReportUtil {
}
