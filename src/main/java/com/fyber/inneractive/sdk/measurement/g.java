/*
 * Converts a list of i verification script entries into BadStrings resources and reports failures,
 * next to fields b, c, a, d and e that the shown methods leave untouched. a(List) walks the input
 * in order and builds one BadStrings for each entry whose a field is non-null. It uses the
 * three-argument BadStrings.DeleteHockey when both e and d are non-empty and the one-argument
 * SonSubgroups otherwise. Any Throwable from an entry goes to a(Throwable), which reports it
 * through r.a with an OpenMeasurementNativeVideoTracker prefix and the flow's request and
 * response.
 */
package com.fyber.inneractive.sdk.measurement;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.flow.y;
import com.fyber.inneractive.sdk.network.r;
import com.iab.omid.library.fyber.adsession.BadStrings;
import com.iab.omid.library.fyber.adsession.DeleteHockey;
import com.iab.omid.library.fyber.adsession.SonSubgroups;

import java.util.ArrayList;
import java.util.List;

public class g {

    public DeleteHockey b;
    public com.iab.omid.library.fyber.adsession.media.DeleteHockey c;
    public SonSubgroups a;


    public y f;

    public boolean d = false;

    public boolean e = false;

    public final void a(Throwable throwable) {

        String simpleName =  throwable.getClass().getSimpleName();

        String msg = String.format("%s - %s", "OpenMeasurementNativeVideoTracker", throwable.getMessage());

        InneractiveAdRequest request = null;
        if (f != null) {
            request = f.a;
        }
        com.fyber.inneractive.sdk.response.g response = null;
        if (f != null) {
            response = (com.fyber.inneractive.sdk.response.g) f.b_3;
        }
        r.a(simpleName, msg, request, response);
    }

    // Entries that fail to build are logged and skipped.
    public final List<BadStrings> a(List<i> verificationScriptResources) {
        ArrayList<BadStrings> newVerificationResources = new ArrayList<BadStrings>();

        for (i verificationScriptResource : verificationScriptResources) {
            BadStrings newVerificationResource = null;
            try {
                // An entry whose a is null adds nothing and raises no error.
                if (verificationScriptResource.a != null) {

                    // For example, an entry with e and d both non-empty uses all three values,
                    // while an entry with e empty or null uses only a.
                    if (!TextUtils.isEmpty(verificationScriptResource.e) && !TextUtils.isEmpty(verificationScriptResource.d)) {
                        newVerificationResource = BadStrings.DeleteHockey(verificationScriptResource.e, verificationScriptResource.a, verificationScriptResource.d);
                    } else {
                        newVerificationResource = BadStrings.SonSubgroups(verificationScriptResource.a);
                    }
                }
            } catch (Throwable throwable) {
                a(throwable);
            }

            // Skipped entries leave no null behind, so the result can be shorter than the input,
            // and an empty input gives an empty list.
            if (newVerificationResource != null) {
                newVerificationResources.add(newVerificationResource);
            }
        }

        return newVerificationResources;
    }
}
