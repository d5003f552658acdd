/*
 * Performs one blocking HTTP GET or POST through HttpURLConnection and packs the outcome into an
 * HttpResult instead of throwing. openConnection applies the method, the timeouts and no caching.
 * get and post then add headers, connect, write any body, and hand the connection to readResponse,
 * which collects the status, redirect target, length, date and body text and then disconnects. Any
 * exception becomes an errorResult whose code stays 0, and both entry points overwrite the shared
 * lastUrl before connecting.
 */
package com.zalmevio.analytics.i;

import android.text.TextUtils;

import com.zalmevio.analytics.utils.AnalyticsLog;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpRequest {

    public static final String TAG = "HttpRequest";

    /**
     * Static, so every instance and thread shares it; readResponse resolves a relative redirect
     * against the connection's own URL.
     */
    public static String lastUrl; // 最后一次请求的url

    public static final int CONNECT_TIMEOUT_MS = 30000;
    public static final int READ_TIMEOUT_MS = 30000;

    /**
     * Blocks the calling thread for up to the connect and read timeouts. On any exception,
     * including a malformed URL, the result carries that exception and keeps code 0.
     */
    public HttpResult get(String url, Map<String, String> headers) {
        try {
            AnalyticsLog.debug(TAG, String.format("url:%s,\nmethod:GET", url));
            lastUrl = url;
            HttpURLConnection connection;
            connection = openConnection(url, "GET");
            if (headers != null) {
                setHeaders(connection , headers);
            }
            connection.connect();
            return readResponse(connection);
        } catch (Exception e) {
            return errorResult(e);
        }
    }

    /**
     * Unlike get, post disconnects the connection itself when an exception escapes before
     * readResponse has run.
     */
    public HttpResult post(String url, String params, String contentType,
                           Map<String, String> headers) {
        BufferedWriter writer = null;
        HttpURLConnection connection = null;
        try {
            lastUrl = url;
            connection = openConnection(url, "POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // A Content-Type entry in headers is applied afterwards and replaces this value,
            // because setRequestProperty overwrites an existing key.
            if(!TextUtils.isEmpty(contentType)){
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (headers != null){
                setHeaders(connection , headers);
            }
            connection.connect();
            // An empty or null params string sends no body at all; otherwise the text is written
            // as UTF-8 after connect and before readResponse asks for the status.
            if(!TextUtils.isEmpty(params)){
                final OutputStream os = connection.getOutputStream();
                writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(params);
                writer.flush();
            }
            return readResponse(connection);
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            return errorResult(e);
        } finally {
            // Closing the writer also closes the connection's output stream beneath it.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    AnalyticsLog.printStackTrace(e);
                }
            }
        }
    }

    public final void setHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null){
            for (String header : headers.keySet()) {
                connection.setRequestProperty(header , headers.get(header));
            }
        }
    }

    /**
     * Throws for a malformed URL or an unsupported method string; both callers catch this and turn
     * it into an error result.
     */
    public final HttpURLConnection openConnection(String url, String method)
            throws IOException {
        HttpURLConnection connection;
        URL _url = new URL(url);
        connection = (HttpURLConnection) _url.openConnection();
        connection.setRequestMethod(method);
        connection.setUseCaches(false);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        if (method.equals("POST")) {
            connection.setDoOutput(true);
        }
        return connection;
    }

    public final HttpResult readResponse(HttpURLConnection connection) {
        HttpResult result = new HttpResult();
        try {
            result.code = connection.getResponseCode();
            // Relative redirect targets are made absolute using the connection's URL.
            if (HttpUtils.isRedirectCode(result.code)) {
                result.location = HttpUtils.getRedirectLocation(connection,
                        connection.getURL().toString());
            }
            result.contentLength = connection.getContentLength();
            result.date = connection.getDate();
            // Codes below 400, 30x included, read the body from the input stream into result. 4xx
            // and 5xx read the error stream into errorMsg and leave result null.
            if (result.code < 400) {
                result.result = HttpUtils.readStream(connection.getInputStream());
            } else {
                result.errorMsg = HttpUtils.readStream(connection.getErrorStream());
            }
        } catch (IOException e) {
            return errorResult(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * code keeps its default of 0, which HttpTask reads as a failure because it is neither 200 nor
     * 204.
     */
    public final HttpResult errorResult(Exception e) {
        HttpResult result = new HttpResult();
        result.exception = e;
        result.errorMsg = e.getMessage();
        return result;
    }

}
