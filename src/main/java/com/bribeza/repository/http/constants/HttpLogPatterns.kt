package com.bribeza.repository.http.constants

/**
 * @Description HTTP 日志相关的常量和配置
 */
object HttpLogPatterns {

    const val HTTP_METHODS = "(GET|POST|HEAD|DELETE|PUT|PATCH|MOVE|REPORT|PROPPATCH)"

    /**
     * HTTP 请求头 Key
     */
    const val AUTHORIZATION_HEADER = "Authorization"
    const val TOKEN_HEADER = "x-token"
    const val YOLO_AUTH_HEADER = "X-Yolo-Auth"
    
    /**
     * HTTP 响应状态码模式
     */
    const val STATUS_CODE_PATTERN = "[0-9]+"

    /**
     * 其他常量
     */
    const val YOLO_HTTP_TAG = "yolo_http_tag"
    const val YOLO_HTTP_KEY = "yolo_http_key"

    /**
     * Matches "--> POST" or "<-- 200"; "--> END POST" does not match, because END sits where the
     * method must be.
     */
    fun SonSubgroups(message: String): Boolean = Regex("--> $HTTP_METHODS").containsMatchIn(message) || Regex("<-- $STATUS_CODE_PATTERN").containsMatchIn(message)

    fun DeleteHockey(message: String): Boolean = Regex("--> END $HTTP_METHODS").containsMatchIn(message) || message.contains("<-- END HTTP")
    
}

/**
 * The name the loggers give these patterns: SonSubgroups(message) tells a block's first line,
 * DeleteHockey(message) its last.
 */
typealias SonSubgroups = HttpLogPatterns
