/*
 * Holds the RequestProcess passed as partner, a WebView and a flow for a class implementing
 * a_2.a_3, with fields b, c and d left for other code to set. a(Throwable) reports an exception
 * through r.a. The report uses the exception's simple class name, a message prefixed with
 * OpenMeasurementMraidTracker, and the flow's request and response when a flow is present.
 */
package com.fyber.inneractive.sdk.measurement;

import android.webkit.WebView;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.network.r;
import com.iab.omid.library.fyber.adsession.DeleteHockey;
import com.iab.omid.library.fyber.adsession.RequestProcess;
import com.iab.omid.library.fyber.adsession.SonSubgroups;

public class f implements a_2.a_3 {

    public final RequestProcess a;

    public SonSubgroups b;
    public DeleteHockey c;

    public WebView e;
    public boolean d = false;
    public com.fyber.inneractive.sdk.flow.j f;

    public f(RequestProcess partner, WebView webView, com.fyber.inneractive.sdk.flow.j flow) {
        this.a = partner;
        this.e = webView;
        this.f = flow;
    }

    public final void a(Throwable throwable) {

        String simpleName =  throwable.getClass().getSimpleName();

        String msg = String.format("%s - %s", "OpenMeasurementMraidTracker", throwable.getMessage());

        // With no flow, a null request and a null response are passed, so the report is still
        // sent.
        InneractiveAdRequest request = null;
        if (f != null) {
            request = f.a;
        }
        com.fyber.inneractive.sdk.response.g response = null;
        if (f != null) {
            response = f.c();
        }
        r.a(simpleName, msg, request, response);
    }

}
