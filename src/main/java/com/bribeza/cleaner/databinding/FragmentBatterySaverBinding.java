/*
 * Wraps the fragment_battery_saver layout so callers get each of its 29 required child views as a
 * typed final field instead of searching the tree themselves. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up every child in a fixed order, casts each to its
 * declared type and, only when all are found, passes them with the ConstraintLayout root to the
 * constructor. A single missing child stops the lookups there and raises a NullPointerException
 * naming that ID, so an instance returned by bind has no null field.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentBatterySaverBinding implements ViewBinding {
    /**
     * Each public field below is final and set once in the constructor; when the instance comes
     * from bind, each refers to a view found under the root with the matching ID and cast to the
     * field's type.
     */
    @NonNull
    public final YoloTextView batCap;
    @NonNull
    public final YoloTextView cap;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final YoloTextView curCap;
    @NonNull
    public final FrameLayout flFull;
    @NonNull
    public final YoloTextView llCur;
    @NonNull
    public final YoloTextView llStatus;
    @NonNull
    public final YoloTextView llTemp;
    @NonNull
    public final YoloTextView llTotal;
    @NonNull
    public final YoloTextView minRemain;
    @NonNull
    public final YoloTextView optimize;
    @NonNull
    public final YoloTextView powerLeft;
    /**
     * The binding only stores this ContentLoadingProgressBar reference; when it is shown or hidden
     * is left to the caller.
     */
    @NonNull
    public final ContentLoadingProgressBar progress;
    @NonNull
    public final FrameLayout rlBat;
    /**
     * The layout root, returned by getRoot; bind casts whatever view it was given to
     * ConstraintLayout, so a root of another type fails with ClassCastException before this field
     * is ever set.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Like every other child, this is found by searching from the root, so the lookup works
     * whether the later views sit inside this scroll container or beside it.
     */
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final YoloTextView temp;
    @NonNull
    public final YoloTextView textPower;
    @NonNull
    public final YoloTextView textRemain;
    @NonNull
    public final YoloTextView timeRemain;
    /**
     * Typed as an image view although its name matches the text-view fields; bind casts the
     * tv_bat_usage view to AppCompatImageView, so changing that view's class in the layout means
     * changing this field and the cast together.
     */
    @NonNull
    public final AppCompatImageView tvBatUsage;
    @NonNull
    public final YoloTextView tvCharge;
    @NonNull
    public final YoloTextView tvCurCap;
    @NonNull
    public final YoloTextView tvDefault;
    @NonNull
    public final YoloTextView tvFullTime;
    @NonNull
    public final YoloTextView tvMin;
    @NonNull
    public final YoloTextView tvOptimize;
    @NonNull
    public final YoloTextView tvStatus;
    @NonNull
    public final YoloTextView tvTemp;
    @NonNull
    public final YoloTextView tvTotalCap;

    public FragmentBatterySaverBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView batCap, @NonNull YoloTextView cap, @NonNull ConstraintLayout clBottom, @NonNull YoloTextView curCap, @NonNull FrameLayout flFull, @NonNull YoloTextView llCur, @NonNull YoloTextView llStatus, @NonNull YoloTextView llTemp, @NonNull YoloTextView llTotal, @NonNull YoloTextView minRemain, @NonNull YoloTextView optimize, @NonNull YoloTextView powerLeft, @NonNull ContentLoadingProgressBar progress, @NonNull FrameLayout rlBat, @NonNull NestedScrollView scroll, @NonNull YoloTextView temp, @NonNull YoloTextView textPower, @NonNull YoloTextView textRemain, @NonNull YoloTextView timeRemain, @NonNull AppCompatImageView tvBatUsage, @NonNull YoloTextView tvCharge, @NonNull YoloTextView tvCurCap, @NonNull YoloTextView tvDefault, @NonNull YoloTextView tvFullTime, @NonNull YoloTextView tvMin, @NonNull YoloTextView tvOptimize, @NonNull YoloTextView tvStatus, @NonNull YoloTextView tvTemp, @NonNull YoloTextView tvTotalCap) {
        this.rootView = rootView;
        this.batCap = batCap;
        this.cap = cap;
        this.clBottom = clBottom;
        this.curCap = curCap;
        this.flFull = flFull;
        this.llCur = llCur;
        this.llStatus = llStatus;
        this.llTemp = llTemp;
        this.llTotal = llTotal;
        this.minRemain = minRemain;
        this.optimize = optimize;
        this.powerLeft = powerLeft;
        this.progress = progress;
        this.rlBat = rlBat;
        this.scroll = scroll;
        this.temp = temp;
        this.textPower = textPower;
        this.textRemain = textRemain;
        this.timeRemain = timeRemain;
        this.tvBatUsage = tvBatUsage;
        this.tvCharge = tvCharge;
        this.tvCurCap = tvCurCap;
        this.tvDefault = tvDefault;
        this.tvFullTime = tvFullTime;
        this.tvMin = tvMin;
        this.tvOptimize = tvOptimize;
        this.tvStatus = tvStatus;
        this.tvTemp = tvTemp;
        this.tvTotalCap = tvTotalCap;
    }

    /**
     * Meets ViewBinding.getRoot with a covariant return, so callers get the root typed as
     * ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static FragmentBatterySaverBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * a NullPointerException after the tree has already been inflated.
     */
    @NonNull
    public static FragmentBatterySaverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; passing parent still lets LayoutInflater
        // build layout params suited to that container, and the attach is then done by hand below
        // so the root is added exactly once.
        View root = inflater.inflate(R.layout.fragment_battery_saver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Checks the 29 children in declaration order, one nested if per view; the first null lookup
     * ends the chain, and no later view is searched. A view found under an expected ID but of
     * another class fails its cast with ClassCastException instead of reaching the missing-view
     * message.
     */
    @NonNull
    public static FragmentBatterySaverBinding bind(@NonNull View rootView) {
        // id always holds the ID being tried and is set just before each search, so once the chain
        // falls through it names exactly the view that was not found.
        int id = R.id.bat_cap;
        // Every step repeats one pattern: set id, search, and descend only on a non-null result.
        // bat_cap is first, so a root that lacks every child reports bat_cap.
        YoloTextView batCap = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.bat_cap);
        if (batCap != null) {
            id = R.id.cap;
            YoloTextView cap = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.cap);
            if (cap != null) {
                id = R.id.cl_bottom;
                // This ConstraintLayout is an inner child looked up by ID; it is a separate view
                // from the root ConstraintLayout.
                ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
                if (clBottom != null) {
                    id = R.id.cur_cap;
                    YoloTextView curCap = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.cur_cap);
                    if (curCap != null) {
                        id = R.id.fl_full;
                        FrameLayout flFull = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_full);
                        if (flFull != null) {
                            id = R.id.ll_cur;
                            YoloTextView llCur = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.ll_cur);
                            if (llCur != null) {
                                id = R.id.ll_status;
                                YoloTextView llStatus = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.ll_status);
                                if (llStatus != null) {
                                    id = R.id.ll_temp;
                                    YoloTextView llTemp = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.ll_temp);
                                    if (llTemp != null) {
                                        id = R.id.ll_total;
                                        YoloTextView llTotal = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.ll_total);
                                        if (llTotal != null) {
                                            id = R.id.min_remain;
                                            YoloTextView minRemain = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.min_remain);
                                            if (minRemain != null) {
                                                id = R.id.optimize;
                                                YoloTextView optimize = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.optimize);
                                                if (optimize != null) {
                                                    id = R.id.power_left;
                                                    YoloTextView powerLeft = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.power_left);
                                                    if (powerLeft != null) {
                                                        id = R.id.progress;
                                                        // Searched only after the first twelve lookups
                                                        // succeed; if progress is missing, it is reported
                                                        // and rl_bat through tv_total_cap are never
                                                        // searched.
                                                        ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                                                        if (progress != null) {
                                                            id = R.id.rl_bat;
                                                            FrameLayout rlBat = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rl_bat);
                                                            if (rlBat != null) {
                                                                id = R.id.scroll;
                                                                NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll);
                                                                if (scroll != null) {
                                                                    id = R.id.temp;
                                                                    YoloTextView temp = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.temp);
                                                                    if (temp != null) {
                                                                        id = R.id.text_power;
                                                                        YoloTextView textPower = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.text_power);
                                                                        if (textPower != null) {
                                                                            id = R.id.text_remain;
                                                                            YoloTextView textRemain = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.text_remain);
                                                                            if (textRemain != null) {
                                                                                id = R.id.time_remain;
                                                                                YoloTextView timeRemain = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.time_remain);
                                                                                if (timeRemain != null) {
                                                                                    id = R.id.tv_bat_usage;
                                                                                    AppCompatImageView tvBatUsage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_bat_usage);
                                                                                    if (tvBatUsage != null) {
                                                                                        id = R.id.tv_charge;
                                                                                        YoloTextView tvCharge = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_charge);
                                                                                        if (tvCharge != null) {
                                                                                            id = R.id.tv_cur_cap;
                                                                                            YoloTextView tvCurCap = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cur_cap);
                                                                                            if (tvCurCap != null) {
                                                                                            // The indentation stops growing here, but the
                                                                                            // nesting goes on: each if still sits inside the
                                                                                            // previous one, so the first-missing rule holds to
                                                                                            // the end.
                                                                                            id = R.id.tv_default;
                                                                                            YoloTextView tvDefault = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_default);
                                                                                            if (tvDefault != null) {
                                                                                            id = R.id.tv_full_time;
                                                                                            YoloTextView tvFullTime = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_full_time);
                                                                                            if (tvFullTime != null) {
                                                                                            id = R.id.tv_min;
                                                                                            YoloTextView tvMin = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_min);
                                                                                            if (tvMin != null) {
                                                                                            id = R.id.tv_optimize;
                                                                                            YoloTextView tvOptimize = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_optimize);
                                                                                            if (tvOptimize != null) {
                                                                                            id = R.id.tv_status;
                                                                                            YoloTextView tvStatus = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
                                                                                            if (tvStatus != null) {
                                                                                            id = R.id.tv_temp;
                                                                                            YoloTextView tvTemp = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp);
                                                                                            if (tvTemp != null) {
                                                                                            id = R.id.tv_total_cap;
                                                                                            YoloTextView tvTotalCap = (YoloTextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_cap);
                                                                                            if (tvTotalCap != null) {
                                                                                            // Reached only when all 29 lookups succeed; the root
                                                                                            // is cast to ConstraintLayout here, after every
                                                                                            // child search.
                                                                                            return new FragmentBatterySaverBinding((ConstraintLayout) rootView, batCap, cap, clBottom, curCap, flFull, llCur, llStatus, llTemp, llTotal, minRemain, optimize, powerLeft, progress, rlBat, scroll, temp, textPower, textRemain, timeRemain, tvBatUsage, tvCharge, tvCurCap, tvDefault, tvFullTime, tvMin, tvOptimize, tvStatus, tvTemp, tvTotalCap);
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if tv_charge is absent, id was last set to R.id.tv_charge, every enclosing
        // if falls through, and getResourceName turns that ID into a full name in the form
        // package:id/tv_charge for the message. If the ID cannot be resolved at all, Resources
        // throws NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so bind and both inflate overloads declare nothing,
        // and a layout that does not match these fields fails at run time on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
