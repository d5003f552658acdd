/*
 * Checks the referrer parsing and organic rules of InstallReferrerHelper, and the route an Adjust
 * attribution takes to an InstallInfoBean. The first test parses one referrer string and then
 * reads the organic and internal-referrer checks. The second builds AdjustAttribution objects and
 * turns each into a DeleteHockey with DiphthongHelper.FieldTennis. It follows that bean through
 * SonSubgroups.SonSubgroups, TrimmingTurkish.DiphthongHelper and the
 * DiphthongHelper.RequestProcess fallback, with the SIM country set to "br".
 */
package com.bribeza.base.installl;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adjust.sdk.AdjustAttribution;
import com.bribeza.base.installl.adapter.adjust.DeleteHockey;
import com.bribeza.base.installl.adapter.adjust.DiphthongHelper;
import com.bribeza.base.installl.adapter.adjust.SonSubgroups;
import com.bribeza.base.installl.adapter.adjust.TrimmingTurkish;
import com.bribeza.base.installl.bean.InstallInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallInfoRulesTest {

    @Test
    public void referrerPairsWithAnEmptySideOrTwoEqualsAreDroppedAndOrganicSourcesRecognised() {
        // utm_campaign=a=b holds two equals signs and utm_content= has an empty value, so both
        // pairs are dropped and read back as empty strings. The other pairs are kept as given.
        InstallInfoBean info = InstallReferrerHelper.parseInstallInfo(
                "utm_source=google-play&utm_medium=organic&utm_campaign=a=b&utm_content=&cnl=gp&info_source=gp");
        assertEquals("google-play", info.getUtmSource());
        assertEquals("organic", info.getUtmMedium());
        assertEquals("", info.getUtmCampaign());
        assertEquals("", info.getUtmContent());
        assertEquals("gp", info.getInfoSource());
        assertTrue(InstallReferrerHelper.isOrganicBean(info));
        // An empty bean counts as organic too, while switching the source to video_ads makes the
        // same parsed bean non-organic.
        assertTrue(InstallReferrerHelper.isOrganicBean(new InstallInfoBean()));

        info.setUtmSource("video_ads");
        assertFalse(InstallReferrerHelper.isOrganicBean(info));
        assertTrue(InstallReferrerHelper.isInternalReferrer("utm_source=vdm_x"));
        assertFalse(InstallReferrerHelper.isInternalReferrer("utm_source=adjust"));
    }

    @Test
    public void eachAdjustNetworkGoesToItsAdapterAndOthersToTheFallback() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country "br" is what comes back upper-cased as utm_country.
        Shadows.shadowOf(telephony).setSimCountryIso("br");

        AdjustAttribution google = new AdjustAttribution();
        google.network = "Google Ads UAC";
        google.campaign = "Brazil installs (1500)";
        google.adgroup = "Cleaner";
        // For a Google Ads network, SonSubgroups.SonSubgroups gives null while
        // TrimmingTurkish.DiphthongHelper builds the bean.
        DeleteHockey bean = DiphthongHelper.FieldTennis(google);
        assertNull(SonSubgroups.SonSubgroups(bean));
        InstallInfoBean info = TrimmingTurkish.DiphthongHelper(app, bean, "gclid=xyz");
        assertEquals("google", info.getUtmSource());
        // The campaign "Brazil installs (1500)" is split into the id 1500 and the name "Brazil
        // installs".
        assertEquals("1500", info.getUtmCampaign());
        assertEquals("Brazil installs", info.getUtmCampaignName());
        // A value without "(id)" is its own id and name.
        assertEquals("Cleaner", info.getUtmMedium());
        assertEquals("Cleaner", info.getUtmMediumName());
        assertEquals("gclid=xyz", info.getReferrerUrl());
        assertEquals("BR", info.getUtmCountry());

        AdjustAttribution unity = new AdjustAttribution();
        unity.network = "Unity Ads";
        DeleteHockey other = DiphthongHelper.FieldTennis(unity);
        assertNull(SonSubgroups.SonSubgroups(other));
        // For Unity Ads both adapters give null, so the fallback builds the bean from the raw
        // network name with info source adjust.
        assertNull(TrimmingTurkish.DiphthongHelper(app, other, ""));
        InstallInfoBean fallback = DiphthongHelper.RequestProcess(other);
        assertEquals("Unity Ads", fallback.getUtmSource());
        assertEquals("adjust", fallback.getInfoSource());
    }
}
