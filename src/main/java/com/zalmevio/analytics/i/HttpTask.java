/*
 * Builds and sends HTTP requests on top of HttpRequest, with retries and a single redirect.
 * Callers usually go through Builder: its execute hands off to a constructor that starts an async
 * POST or GET on HttpExecutor's single thread, and its sync runs a blocking POST on the caller's
 * thread. Each attempt counts as one of the retries. A 301, 302 or 307 is followed once per
 * HttpTask instance without using up an attempt. Success means exactly 200 or 204, and the async
 * forms report through HttpCallback on the executor thread.
 */
package com.zalmevio.analytics.i;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpTask {

    /**
     * Set on the first redirect and never reset, so any later redirect on this instance, including
     * one seen during a retry, is handled as a plain failure.
     */
    public boolean redirected = false;

    public HttpTask(){}

    /**
     * Only POST_ASYNC and GET_ASYNC start work here; a sync method matches no case and the
     * constructor returns without sending anything. POST_ASYNC passes an empty body, so params
     * decide the payload.
     */
    public HttpTask(HttpMethod method, String url, Map<String, String> params, Map<String, String> headers, int retries, HttpCallback callback) {
        switch (method) {
            case POST_ASYNC:
                postAsync(url , params , "" , headers , retries , callback);
                break;
            case GET_ASYNC:
                getAsync(url , params , headers , retries , callback);
                break;
        }
    }

    /**
     * Sends body with null params, so buildBody keeps the body and contentType labels it as JSON.
     */
    public HttpTask(String url, String body, Map<String, String> headers, int retries, HttpCallback callback) {
        postAsync(url , null , body , headers , retries , callback);
    }

    /**
     * Joins URL-encoded key=value pairs with & in the map's iteration order, e.g. {a=1, b=x y}
     * gives a=1&b=x+y. An empty map yields an empty string and a null map yields null.
     */
    public final String encodeParams(Map<String, String> params){
        if (params != null){
            StringBuilder builder = new StringBuilder();
            boolean isFirstParams = true;
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (isFirstParams)
                        isFirstParams = false;
                    else
                        builder.append("&");

                    builder.append(URLEncoder.encode( entry.getKey(), "UTF-8")).append("=")
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                return builder.toString();
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final HttpResult executeSync(String url, Map<String, String> params, String body , Map<String, String> headers, int retries) {
        // retries is the total number of attempts. With 3, the calls see 3, 2 and 1, and the third
        // returns null once _retries reaches 0. Every attempt is a POST, and the recursion runs on
        // the caller's thread.
        final int _retries = retries - 1;
        HttpRequest request = new HttpRequest();
        HttpResult result = request.post(url, buildBody(params , body), contentType(params , body), headers);
        if (result.code == 200 || result.code == 204) {
            //请求成功
            return result;
        } else if (!redirected && HttpUtils.isRedirectCode(result.code)) {
            // The redirect re-sends to result.location with the unchanged retries count, so it
            // does not use up an attempt.
            redirected = true;
            return executeSync(result.location , params , body, headers, retries);
        } else {
            if (_retries != 0) {
                return executeSync(url , params , body, headers, _retries);
            }
            return null;
        }
    }

    /**
     * params win over body when both are given; with neither, post writes no body.
     */
    public final String buildBody(Map<String, String> params , String body) {
            if (params != null) {
                return encodeParams(params);
            } else if(!TextUtils.isEmpty(body)){
                return  body;
            }
        return null;
    }

    /**
     * Form-encoded params get no explicit Content-Type here; only a raw body is labelled as JSON.
     */
    public final String contentType(Map<String, String> params , String body) {
        if (params != null) {
            return null;
        } else if(!TextUtils.isEmpty(body)){
            return  "application/json;charset=utf-8";
        }
        return null;
    }

    public final void postAsync(final String url, final Map<String, String> params, final String body,
                           final Map<String, String> headers, int retries, final HttpCallback callback) {
        final int _retries = retries - 1;
        // Each attempt is its own task on the single executor thread, so a retry or redirect is
        // queued behind any tasks already waiting rather than run at once.
        HttpExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpRequest request = new HttpRequest();
                final HttpResult result = request.post(url, buildBody(params , body), contentType(params ,body), headers);
                if (result.code == 200 || result.code == 204) {
                    //请求成功
                    if (callback != null)
                        callback.onSuccess(result);
                } else if (!redirected && HttpUtils.isRedirectCode(result.code)) {
                    redirected = true;
                    postAsync(result.location , params, body, headers, retries, callback);
                } else {
                    if (_retries != 0) {
                        postAsync(url , params , body, headers, _retries, callback);
                    } else {
                        // onFailure receives the last attempt's result, which may hold only an
                        // exception with code 0.
                        if (callback != null)
                            callback.onFailure(result);
                    }
                }
            }
        });
    }

    public final void getAsync(final String url, final Map<String, String> params,
                           final Map<String, String> headers, final int retries, final HttpCallback callback) {
        final int _retries = retries - 1;
        HttpExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpRequest request = new HttpRequest();
                // Params are URL-encoded as UTF-8 and appended to the URL.
                final HttpResult result = request.get(appendParams(url , params), headers);
                if (result.code == 200 || result.code == 204) {
                    //请求成功
                    if (callback != null)
                        callback.onSuccess(result);
                } else if (!redirected && HttpUtils.isRedirectCode(result.code)) {
                    redirected = true;
                    getAsync(result.location , params, headers, retries, callback);
                } else {
                    if (_retries != 0) {
                        getAsync(url , params, headers, _retries, callback);
                    } else {
                        if (callback != null)
                            callback.onFailure(result);
                    }
                }
            }
        });
    }

    public final String appendParams(String url, Map<String, String> params) {
        if (url != null) {
            if (params != null) {
                if (!url.contains("?")) {
                    url += "?";
                } else {
                    url += "&";
                }
                for (String key : params.keySet()) {
                    try {
                        url += URLEncoder.encode(key, "UTF-8") + "="
                                + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8") + "&";
                    } catch (UnsupportedEncodingException e) {
                        // If encoding fails, the raw key and value are appended unescaped.
                        url += key + "=" + params.get(key) + "&";
                    }
                }
                url = url.substring(0, url.length() - 1);
            }
        }
        return url;
    }

    /**
     * Same shape as HttpRequest.errorResult: it holds the exception and its message, with code
     * left at 0.
     */
    public final HttpResult errorResult(Exception e) {
        HttpResult result = new HttpResult();
        result.exception = e;
        result.errorMsg = e.getMessage();
        return result;
    }

    public static class Builder{
        public HttpMethod method;
        public String url;
        public Map<String, String> params;
        public Map<String, String> headers;
        /**
         * The default of 1 means a single attempt with no retry.
         */
        public int retries = 1;
        public String body;
        public HttpCallback callback;

        public Builder(HttpMethod method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder params(Map<String, String> params){
            this.params = params;
            return this;
        }

        public Builder retries(int retries){
            this.retries = retries;
            return this;
        }

        public Builder body(String body){
            this.body = body;
            return this;
        }

        public Builder callback(HttpCallback callback){
            this.callback = callback;
            return this;
        }

        public Builder headers(Map<String, String> headers){
            this.headers = headers;
            return this;
        }

        /**
         * Only POST_SYNC sends a request; any other method returns an empty HttpResult with code
         * 0. The result is null once all attempts fail.
         */
        public HttpResult sync(){
            if(method == HttpMethod.POST_SYNC){
                return new HttpTask().executeSync(url , params , body , headers , retries);
            }
            return new HttpResult();
        }

        public void execute(){
            // An async POST without params takes the raw-body constructor. Everything else goes to
            // the method switch, where sync methods send nothing.
            if(method == HttpMethod.POST_ASYNC && params == null){
                new HttpTask(url , body , headers , retries , callback);
            } else{
                new HttpTask(method , url  , params , headers , retries , callback);
            }
        }
    }
}
