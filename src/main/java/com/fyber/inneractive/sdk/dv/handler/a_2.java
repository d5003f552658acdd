/*
 * Abstract generic base that declares an a method mapping a UnitDisplayType to a g, plus a
 * no-argument a method.
 */
package com.fyber.inneractive.sdk.dv.handler;

import androidx.annotation.ContributionDynamic;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.dv.g;

public abstract class a_2<T> {

    @ContributionDynamic
    public abstract g a(UnitDisplayType displayType);

    public abstract void a();
}
