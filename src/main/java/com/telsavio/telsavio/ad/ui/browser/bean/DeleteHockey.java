/*
 * Holds the state of one browser tab: three LiveData streams for title, progress and URL, plus a
 * plain tag, URL, extra details and a Message. Most accessors are named unlike the field they
 * touch: BadStrings returns the URL stream, FieldTennis the title stream, RequestProcess the
 * progress stream, SonSubgroups the plain url and TrimmingTurkish the tag.
 */
package com.telsavio.telsavio.ad.ui.browser.bean;

import android.os.Message;

import androidx.lifecycle.MutableLiveData;

public class DeleteHockey {

  public MutableLiveData<String> titleSubject;

  public MutableLiveData<Integer> progressSubject;

  public MutableLiveData<String> urlSubject;

  public String tag = null;
  public String url = null;



  public SonSubgroups extra = null;

  public Message message = null;


  /**
   * The streams are created here, so their getters return non-null values until a setter replaces
   * them.
   */
  public DeleteHockey(){
    progressSubject = new MutableLiveData<Integer>();
    titleSubject = new MutableLiveData<String>();
    urlSubject = new MutableLiveData<String>();

  }


  public void setUrlSubject(MutableLiveData<String> urlSubject) {
    this.urlSubject = urlSubject;
  }

  public MutableLiveData<String> BadStrings() {
    return urlSubject;
  }

  /**
   * This is a method, not a constructor, because it declares a return type; it returns the stored
   * message.
   */
  public Message DeleteHockey() {
    return message;
  }

  public SonSubgroups DiphthongHelper() {
    return extra;
  }

  public void DirectionAzerbaijani(String url) {
    this.url = url;
  }

  public void EntersPromise(Message message) {
    this.message = message;
  }

  public void ExactProlog(String tag) {
    this.tag = tag;
  }

  public MutableLiveData<String> FieldTennis() {
    return titleSubject;
  }

  public void setProgressSubject(MutableLiveData<Integer> progressSubject) {
    this.progressSubject = progressSubject;
  }

  public MutableLiveData<Integer> RequestProcess() {
    return progressSubject;
  }

  public void setTitleSubject(MutableLiveData<String> titleSubject) {
    this.titleSubject = titleSubject;
  }

  public String SonSubgroups() {
    return url;
  }

  public String TrimmingTurkish() {
    return tag;
  }

  public void TryNotifies(SonSubgroups extra) {
    this.extra = extra;
  }
}
