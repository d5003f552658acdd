package com.zalmevio.analytics.i;

import java.util.Locale;

/**
 * Filled by HttpRequest. code 0 means no HTTP response was obtained.
 */
public class HttpResult {

    /* thrown exception */
    public Exception exception;
    /* http response code */
    public int code;
    /* error message */
    public String errorMsg;
    /* success message */
    public String result;
    /* 30x 跳转的url */
    public String location;
    /* http response文件大小 */
    public long contentLength;
    /* http response 返回的时间 */
    public long date;

    @Override
    public String toString() {
        // A null exception prints as an empty string.
        return String.format(Locale.getDefault() , "code:%d\nresult:%s\nlocation:%s\nerrorMsg:%s\nexception:%s",
                code , result , location , errorMsg , exception == null ? "" : exception.getMessage() );
    }
}
