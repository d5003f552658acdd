/*
 * Helpers for HttpRequest. They read a response stream into text, resolve a redirect's Location
 * header to an absolute URL, and decide which status codes count as redirects. readStream logs and
 * swallows its own exceptions, while getRedirectLocation returns null when there is no target to
 * follow.
 */
package com.zalmevio.analytics.i;

import android.text.TextUtils;

import com.zalmevio.analytics.utils.AnalyticsLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {

    public static final int TEMPORARY_REDIRECT = 307;

    /**
     * Decodes as UTF-8 line by line and appends a newline after each line, so "a\r\nb" becomes
     * "a\nb\n". A null stream or a read failure is logged and yields an empty string, discarding
     * any text read so far.
     */
    public static String readStream(InputStream stream) {
        BufferedReader reader = null;
        String result = "";
        try {
            reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            StringBuilder temp = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                temp.append(line).append("\n");
            }
            stream.close();
            result = temp.toString();
        } catch (Exception e) {
            AnalyticsLog.printStackTrace(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    AnalyticsLog.printStackTrace(e);
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    AnalyticsLog.printStackTrace(e);
                }
            }
        }
        return result;
    }

    public static String getRedirectLocation(HttpURLConnection connection, String lastUrl) throws MalformedURLException {
        if (connection == null || TextUtils.isEmpty(lastUrl)) return null;
        String location = connection.getHeaderField("Location");
        if (TextUtils.isEmpty(location)) {
            location = connection.getHeaderField("location");
        }
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        if (!(location.startsWith("http://") || location
                .startsWith("https://"))) {
            URL last = new URL(lastUrl);
            location = new URL(last, location).toString();
        }
        return location;
    }

    /**
     * Only 301, 302 and 307 count; 303 and 308 are handled by HttpTask like any other failure.
     */
    public static boolean isRedirectCode(int code) {
        return code == 301 || code == 302 || code == TEMPORARY_REDIRECT;
    }
}
