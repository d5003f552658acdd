/*
 * Wraps the main screen's layout, whose root is a DrawerLayout, and gives callers typed references
 * to its tab strip, pager, menu and navigation views. Either inflate overload builds the view tree
 * from the activity_main layout and passes it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up each required child by id in a fixed order, and the first lookup
 * that finds nothing ends binding with an exception naming that id, so a returned binding never
 * holds a null view.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LottieAnimationView lottiePer;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final FrameLayout menuFrame;

  @NonNull
  public final ConstraintLayout navContainer;

  @NonNull
  public final AppCompatImageView openAppWidget;

  @NonNull
  public final AppCompatImageView openNav;

  @NonNull
  public final View perSpace;

  @NonNull
  public final FrameLayout switchContainer;

  @NonNull
  public final View tabBg;

  @NonNull
  public final YoloTextView tvRedDot;

  /**
   * The constructor stores the views as given, with no checks; only bind guarantees that none of
   * them is null.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LottieAnimationView lottiePer, @NonNull TabLayout mainTabLayout,
      @NonNull ViewPager2 mainViewPager, @NonNull FrameLayout menuFrame,
      @NonNull ConstraintLayout navContainer, @NonNull AppCompatImageView openAppWidget,
      @NonNull AppCompatImageView openNav, @NonNull View perSpace,
      @NonNull FrameLayout switchContainer, @NonNull View tabBg, @NonNull YoloTextView tvRedDot) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lottiePer = lottiePer;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.menuFrame = menuFrame;
    this.navContainer = navContainer;
    this.openAppWidget = openAppWidget;
    this.openNav = openNav;
    this.perSpace = perSpace;
    this.switchContainer = switchContainer;
    this.tabBg = tabBg;
    this.tvRedDot = tvRedDot;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the tree gets no layout params from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the DrawerLayout; a given parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the exception below it, while a full set of
    // matches returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // The root must itself be a DrawerLayout, or this cast throws ClassCastException before any
      // child is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.lottie_per;
      // findChildViewById searches the views below the root, not the root itself.
      LottieAnimationView lottiePer = ViewBindings.findChildViewById(rootView, id);
      if (lottiePer == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.menu_frame;
      FrameLayout menuFrame = ViewBindings.findChildViewById(rootView, id);
      if (menuFrame == null) {
        break missingId;
      }

      id = R.id.nav_container;
      ConstraintLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.open_app_widget;
      AppCompatImageView openAppWidget = ViewBindings.findChildViewById(rootView, id);
      if (openAppWidget == null) {
        break missingId;
      }

      id = R.id.open_nav;
      AppCompatImageView openNav = ViewBindings.findChildViewById(rootView, id);
      if (openNav == null) {
        break missingId;
      }

      id = R.id.per_space;
      View perSpace = ViewBindings.findChildViewById(rootView, id);
      if (perSpace == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      View tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      YoloTextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, lottiePer, mainTabLayout,
          mainViewPager, menuFrame, navContainer, openAppWidget, openNav, perSpace,
          switchContainer, tabBg, tvRedDot);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // menu_frame gives a message ending in "id/menu_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
