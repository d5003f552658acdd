package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Holds typed references to the views with IDs in fragment_battery_saver that this binding needs,
 * all found once by bind. Every field is final and set only in the constructor, so a binding never
 * changes which views it points at; a new inflation needs a new binding.
 */
public final class FragmentBatterySaverBinding implements DiphthongHelper {
    @NineAccount
    public final YoloTextView batCap;
    @NineAccount
    public final YoloTextView cap;
    @NineAccount
    public final ConstraintLayout clBottom;
    @NineAccount
    public final YoloTextView curCap;
    @NineAccount
    public final FrameLayout flFull;
    @NineAccount
    public final YoloTextView llCur;
    @NineAccount
    public final YoloTextView llStatus;
    @NineAccount
    public final YoloTextView llTemp;
    @NineAccount
    public final YoloTextView llTotal;
    @NineAccount
    public final YoloTextView minRemain;
    @NineAccount
    public final YoloTextView optimize;
    @NineAccount
    public final YoloTextView powerLeft;
    @NineAccount
    public final ContentLoadingProgressBar progress;
    @NineAccount
    public final FrameLayout rlBat;
    /**
     * The layout's root, the same object bind received, cast to ConstraintLayout; getRoot returns
     * it.
     */
    @NineAccount
    public final ConstraintLayout rootView;
    @NineAccount
    public final NestedScrollView scroll;
    @NineAccount
    public final YoloTextView temp;
    @NineAccount
    public final YoloTextView textPower;
    @NineAccount
    public final YoloTextView textRemain;
    @NineAccount
    public final YoloTextView timeRemain;
    /**
     * This is an image view, unlike its neighbours with the same prefix, which are text views.
     * This type and the cast in bind must change together if the layout's widget changes.
     */
    @NineAccount
    public final AppCompatImageView tvBatUsage;
    @NineAccount
    public final YoloTextView tvCharge;
    @NineAccount
    public final YoloTextView tvCurCap;
    @NineAccount
    public final YoloTextView tvDefault;
    @NineAccount
    public final YoloTextView tvFullTime;
    @NineAccount
    public final YoloTextView tvMin;
    @NineAccount
    public final YoloTextView tvOptimize;
    @NineAccount
    public final YoloTextView tvStatus;
    @NineAccount
    public final YoloTextView tvTemp;
    @NineAccount
    public final YoloTextView tvTotalCap;

    /**
     * Arguments are positional and 23 of them share the YoloTextView type, so swapping two at a
     * call site still compiles and binds the wrong views. bind passes them in exactly this order,
     * so keep both in step when adding or removing a view. No argument is checked for null here;
     * bind only calls this once every lookup is non-null.
     */
    public FragmentBatterySaverBinding(@NineAccount ConstraintLayout rootView, @NineAccount YoloTextView batCap, @NineAccount YoloTextView cap, @NineAccount ConstraintLayout clBottom, @NineAccount YoloTextView curCap, @NineAccount FrameLayout flFull, @NineAccount YoloTextView llCur, @NineAccount YoloTextView llStatus, @NineAccount YoloTextView llTemp, @NineAccount YoloTextView llTotal, @NineAccount YoloTextView minRemain, @NineAccount YoloTextView optimize, @NineAccount YoloTextView powerLeft, @NineAccount ContentLoadingProgressBar progress, @NineAccount FrameLayout rlBat, @NineAccount NestedScrollView scroll, @NineAccount YoloTextView temp, @NineAccount YoloTextView textPower, @NineAccount YoloTextView textRemain, @NineAccount YoloTextView timeRemain, @NineAccount AppCompatImageView tvBatUsage, @NineAccount YoloTextView tvCharge, @NineAccount YoloTextView tvCurCap, @NineAccount YoloTextView tvDefault, @NineAccount YoloTextView tvFullTime, @NineAccount YoloTextView tvMin, @NineAccount YoloTextView tvOptimize, @NineAccount YoloTextView tvStatus, @NineAccount YoloTextView tvTemp, @NineAccount YoloTextView tvTotalCap) {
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
     * Returns the root stored at construction; it does not look the view up again.
     */
    @Override
    @NineAccount
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent to generate LayoutParams from and is
     * returned detached.
     */
    @NineAccount
    public static FragmentBatterySaverBinding inflate(@NineAccount LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * below throws NullPointerException.
     */
    @NineAccount
    public static FragmentBatterySaverBinding inflate(@NineAccount LayoutInflater inflater, @ContributionDynamic ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while parent still lets the
        // root get LayoutParams for that parent type. Attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_battery_saver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so the lookups see the same view tree either way.
        return bind(root);
    }

    /**
     * Every lookup must return a view or the whole bind fails, because this layout has no optional
     * views. Lookups run in the fixed order below, and the first one that returns null ends the
     * chain. Only that ID is reported, even if later ones are also missing.
     */
    @NineAccount
    public static FragmentBatterySaverBinding bind(@NineAccount View rootView) {
        // id always holds the ID currently being looked up. When a lookup returns null and control
        // falls out of the nested ifs, the error below names that view. Each new lookup must
        // update id before it runs, or a failure would be blamed on the previous view.
        int id = R.id.bat_cap;
        // The cast assumes the layout's widget has this class. A different class in the XML shows
        // up here as ClassCastException, not as the missing-view error.
        YoloTextView batCap = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.bat_cap);
        if (batCap != null) {
            id = R.id.cap;
            YoloTextView cap = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.cap);
            if (cap != null) {
                id = R.id.cl_bottom;
                ConstraintLayout clBottom = (ConstraintLayout) TrimmingTurkish.DeleteHockey(rootView, R.id.cl_bottom);
                if (clBottom != null) {
                    id = R.id.cur_cap;
                    YoloTextView curCap = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.cur_cap);
                    if (curCap != null) {
                        id = R.id.fl_full;
                        FrameLayout flFull = (FrameLayout) TrimmingTurkish.DeleteHockey(rootView, R.id.fl_full);
                        if (flFull != null) {
                            id = R.id.ll_cur;
                            YoloTextView llCur = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.ll_cur);
                            if (llCur != null) {
                                id = R.id.ll_status;
                                YoloTextView llStatus = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.ll_status);
                                if (llStatus != null) {
                                    id = R.id.ll_temp;
                                    YoloTextView llTemp = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.ll_temp);
                                    if (llTemp != null) {
                                        id = R.id.ll_total;
                                        YoloTextView llTotal = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.ll_total);
                                        if (llTotal != null) {
                                            id = R.id.min_remain;
                                            YoloTextView minRemain = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.min_remain);
                                            if (minRemain != null) {
                                                id = R.id.optimize;
                                                YoloTextView optimize = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.optimize);
                                                if (optimize != null) {
                                                    id = R.id.power_left;
                                                    YoloTextView powerLeft = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.power_left);
                                                    if (powerLeft != null) {
                                                        id = R.id.progress;
                                                        ContentLoadingProgressBar progress = (ContentLoadingProgressBar) TrimmingTurkish.DeleteHockey(rootView, R.id.progress);
                                                        if (progress != null) {
                                                            id = R.id.rl_bat;
                                                            FrameLayout rlBat = (FrameLayout) TrimmingTurkish.DeleteHockey(rootView, R.id.rl_bat);
                                                            if (rlBat != null) {
                                                                id = R.id.scroll;
                                                                NestedScrollView scroll = (NestedScrollView) TrimmingTurkish.DeleteHockey(rootView, R.id.scroll);
                                                                if (scroll != null) {
                                                                    id = R.id.temp;
                                                                    YoloTextView temp = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.temp);
                                                                    if (temp != null) {
                                                                        id = R.id.text_power;
                                                                        YoloTextView textPower = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.text_power);
                                                                        if (textPower != null) {
                                                                            id = R.id.text_remain;
                                                                            YoloTextView textRemain = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.text_remain);
                                                                            if (textRemain != null) {
                                                                                id = R.id.time_remain;
                                                                                YoloTextView timeRemain = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.time_remain);
                                                                                if (timeRemain != null) {
                                                                                    id = R.id.tv_bat_usage;
                                                                                    AppCompatImageView tvBatUsage = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_bat_usage);
                                                                                    if (tvBatUsage != null) {
                                                                                        id = R.id.tv_charge;
                                                                                        YoloTextView tvCharge = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_charge);
                                                                                        if (tvCharge != null) {
                                                                                            id = R.id.tv_cur_cap;
                                                                                            YoloTextView tvCurCap = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_cur_cap);
                                                                                            if (tvCurCap != null) {
                                                                                            id = R.id.tv_default;
                                                                                            YoloTextView tvDefault = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_default);
                                                                                            if (tvDefault != null) {
                                                                                            id = R.id.tv_full_time;
                                                                                            YoloTextView tvFullTime = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_full_time);
                                                                                            if (tvFullTime != null) {
                                                                                            id = R.id.tv_min;
                                                                                            YoloTextView tvMin = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_min);
                                                                                            if (tvMin != null) {
                                                                                            id = R.id.tv_optimize;
                                                                                            YoloTextView tvOptimize = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_optimize);
                                                                                            if (tvOptimize != null) {
                                                                                            id = R.id.tv_status;
                                                                                            YoloTextView tvStatus = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_status);
                                                                                            if (tvStatus != null) {
                                                                                            id = R.id.tv_temp;
                                                                                            YoloTextView tvTemp = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_temp);
                                                                                            if (tvTemp != null) {
                                                                                            id = R.id.tv_total_cap;
                                                                                            YoloTextView tvTotalCap = (YoloTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.tv_total_cap);
                                                                                            if (tvTotalCap != null) {
                                                                                            // The root cast assumes rootView is a
                                                                                            // ConstraintLayout. Any other root type throws
                                                                                            // ClassCastException here, only after all 29 lookups
                                                                                            // have succeeded. The argument order must match the
                                                                                            // constructor's parameter order.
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
        // Reached only when some lookup returned null. The resource name is in package:type/entry
        // form, so the failing ID is readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception means callers need no try block. A layout lacking any of these
        // views fails at bind time rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
