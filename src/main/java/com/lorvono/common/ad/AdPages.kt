/*
 * String keys naming pages where ads are shown.
 */
package com.lorvono.common.ad

object AdPages {

    //工具页广告
    const val toolPage = "tool_page"

    //大文件信息页退出广告
    const val largeFilesInfoQuitPage = "large_files_info_quit_page"
}
