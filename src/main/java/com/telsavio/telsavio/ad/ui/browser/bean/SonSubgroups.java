/*
 * Plain holder for a title, subtitle, description and position; RequestProcess, FieldTennis and
 * BadStrings write the description, title and subtitle, and SonSubgroups() reads the title.
 */
package com.telsavio.telsavio.ad.ui.browser.bean;

public class SonSubgroups {

    public void RequestProcess(String description) {
        this.description = description;
    }

    public String title,subtitle,description;

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public void FieldTennis(String title) {
        this.title = title;
    }

    public void BadStrings(String subtitle) {
        this.subtitle = subtitle;
    }

    public String SonSubgroups() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
