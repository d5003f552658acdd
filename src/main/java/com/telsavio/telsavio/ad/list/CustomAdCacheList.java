package com.telsavio.telsavio.ad.list;

import com.telsavio.telsavio.ad.bean.IAdObject;

import java.util.ArrayList;

/**
 * The managers' ad cache: each ad added takes its place in IAdObject's order (priority, then
 * creation), so the first entry is the one to show next.
 */
public class CustomAdCacheList extends ArrayList<IAdObject> {

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(IAdObject adObject) {
        int index = size();
        while (index > 0 && get(index - 1).compareTo(adObject) > 0) {
            index--;
        }
        super.add(index, adObject);
        return true;
    }
}
