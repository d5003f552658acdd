package com.telsavio.telsavio.ad.ui.browser.bean;

import android.os.Message;

import androidx.lifecycle.SiteSubject;

/**
 * Per-page holder for a tag, URL, message, extra item and subjects for title, progress and URL.
 */
public class DeleteHockey {

  public SiteSubject<String> titleSubject;

  public SiteSubject<Integer> progressSubject;

  public SiteSubject<String> urlSubject;

  public String tag = null;
  public String url = null;



  /**
   * This is the data item SonSubgroups of this package.
   */
  public SonSubgroups extra = null;

  public Message message = null;


  /**
   * The subjects are created here, so getters return non-null unless a setter passes null.
   */
  public DeleteHockey(){
    progressSubject = new SiteSubject<Integer>();
    titleSubject = new SiteSubject<String>();
    urlSubject = new SiteSubject<String>();

  }


  public void setUrlSubject(SiteSubject<String> urlSubject) {
    this.urlSubject = urlSubject;
  }

  public SiteSubject<String> getUrlSubject() {
    return urlSubject;
  }

  public Message getMessage() {
    return message;
  }

  public SonSubgroups getExtra() {
    return extra;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setMessage(Message message) {
    this.message = message;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public SiteSubject<String> getTitleSubject() {
    return titleSubject;
  }

  public void setProgressSubject(SiteSubject<Integer> progressSubject) {
    this.progressSubject = progressSubject;
  }

  public SiteSubject<Integer> getProgressSubject() {
    return progressSubject;
  }

  public void setTitleSubject(SiteSubject<String> titleSubject) {
    this.titleSubject = titleSubject;
  }

  public String getUrl() {
    return url;
  }

  public String getTag() {
    return tag;
  }

  public void setExtra(SonSubgroups extra) {
    this.extra = extra;
  }
}
