/*
 * Drives a loading indicator in one of two modes, chosen by the constructor: a ProgressBar whose
 * progress is animated, or a plain View whose layout width grows step by step. In view mode,
 * setPercent turns each percentage into a target width and a step size, queues both in parallel
 * lists, and starts a Handler loop. That loop reposts itself every millisecond, moves listIndex
 * through the queue and calls updateWidth until the last target is reached. Both modes share the
 * running flag, which stops a second loop or a second fade from starting and is cleared when
 * either one finishes.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bribeza.log.YoloLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度条管理器
 * 
 * 功能特性：
 * - 通过 Handler 分步更新进度视图的宽度
 * - 平滑的进度条填充动画
 * - 完成时的渐变消失效果
 * - 提供资源释放
 */
public class ProgressController {

  // 宽度更新次数
  public int updateCount = 0;

  /**
   * setPercent scales this value with integer division, so 800 at 25 percent queues a target width
   * of 200.
   */
  public int totalWidth = 0;

  /**
   * 按最新百分比换算出的目标宽度
   */
  public int pendingWidth=10;

  /**
   * With the default of 3, updateWidth lays the view out 9 high.
   */
  public int barHeight=3;

  // ==================== 属性 ====================

  public Handler handler;
  /**
   * This is the only message the Handler acts on; any other what value goes to the superclass and
   * is otherwise ignored.
   */
  public static final int MSG_UPDATE_PROGRESS = 0x12;
  public ProgressBar progressBar;
  public View view;
  // 状态标志
  public boolean running = false;

  /**
   * @param view 显示进度的视图
   * @param totalWidth 100% 时对应的宽度
   */
  public ProgressController(View view, int totalWidth) {
    // The no-argument Handler binds to the Looper of the constructing thread, so this constructor
    // must run on a thread that has one, normally the main thread, where the width updates also
    // touch the view.
    this.createHandler();
    this.totalWidth = totalWidth;
    this.view = view;
  }

  /**
   * 当前宽度
   */
  public int currentWidth = 0;
  /**
   * 目标宽度
   */
  public int targetPosition = 0;

  /**
   * 每次增减的步长
   */
  public int stepSize = 0;

  /**
   * The width is recomputed as call count times step rather than added to the previous width, so a
   * change of step rescales the whole bar. With updateCount 20 and step 9 the width is 180; on the
   * next call with step 2 it is 21 times 2, or 42, which is below 180, so the layout is left
   * unchanged.
   */
  public final void updateWidth(int step , int totalWidth) {
    // A step of 12 from setPercent therefore behaves as 9.
    if (step > 9) {
      step = 9;
    }

    currentWidth = updateCount * step;
    // 只在宽度不小于视图当前宽度时更新布局
    if (currentWidth >= totalWidth) {
      view.setLayoutParams(new LinearLayout.LayoutParams(currentWidth, barHeight*3));
    }else{
      YoloLog.logDebug("zzzzz","hit "+currentWidth+"---"+totalWidth);
    }

    // The count advances even when the layout is skipped, so the computed width keeps rising on
    // every tick.
    updateCount++;
  }

  /**
   * 根据百份比设置进度条进度，带有动画效果
   * @param position 新的百份比
   */
  public void updateProgress(int position) {
    // Read before any change so the animation starts from what the bar currently shows.
    int currentProgress = progressBar.getProgress();
    // Reaching 100 starts the fade only once; while running is set, a further 100 falls through to
    // a plain animation instead.
    if (position >= 100&&!running) {
      running = true;

      progressBar.setProgress(position);
      // 如果进度完成，开始完成和淡出动画
      completeAndFade(progressBar.getProgress());

    } else {
      animateProgress(position, currentProgress);
    }

  }

  /**
   * Cancels pending Handler ticks so the loop stops, and drops the queues and the view; afterwards
   * the lists and handler are null, so setPercent in view mode must not be called again.
   */
  public void release() {
    // 清理资源
    if (targetPositions != null) {
      targetPositions.clear();
      targetPositions = null;
    }
    if (stepSizes != null) {
      stepSizes.clear();
      stepSizes = null;
    }
    view = null;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  /**
   * 显示进度条动画
   *
   * @param targetProgress 目标进度
   * @param currentProgress 当前进度
   */
  public final void animateProgress(int targetProgress, int currentProgress) {

    // Animates the ProgressBar's progress property from the shown value to the new one; a lower
    // target animates backwards.
    ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress,
        targetProgress);
    animator.setDuration(ANIMATION_DURATION);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.start();
  }



  /**
   * 创建 Handler：分步更新视图宽度
   */
  public final void createHandler() {
    // Each tick first checks whether the current target is reached. If it is, the tick either ends
    // the loop when the queue is used up or loads the next target and step; it then advances the
    // width once and reposts itself after 1 millisecond.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == MSG_UPDATE_PROGRESS) {
          // 当前宽度已达到目标时，取下一个目标和步长

          if (currentWidth >= targetPosition) {
            // listIndex equals the size only when every queued target has been loaded, so targets
            // added by setPercent during the loop are picked up on a later tick.
            if(targetPositions.size()==listIndex) {
              // 所有目标都已处理完毕
              if (currentWidth >= 100){
                // The comparison is against the width in pixels, not a percentage.
                view.setVisibility(View.INVISIBLE);
              }
              // Clearing running lets the next setPercent call restart the loop; returning without
              // reposting ends this one.
              running = false;


              return;
            }

            // setPercent fills both lists together, so the same index gives a target and its
            // matching step.
            targetPosition = targetPositions.get(listIndex);
            stepSize = stepSizes.get(listIndex);
            listIndex++;

          }

          // Passes the view's current layout width so updateWidth can skip any update that would
          // shrink it.
          updateWidth(stepSize, view.getLayoutParams().width);
          YoloLog.logDebug("zzzzz","send 100 "+stepSize);
          handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS,1);

        }
      }
    };
  }

  /**
   * 按百分比设置进度
   *
   * @param progress 百分比（1 到 100）
   */
  public void setPercent(int progress) {
    // 百分比须为 1 到 100
    if (progress > 100 || progress <= 0)
      return;

    // A controller built from a ProgressBar has no handler or view; animate the bar instead.
    if (progressBar != null) {
      updateProgress(progress);
      return;
    }

    // 按百分比换算目标宽度
    pendingWidth = totalWidth*progress/100;

    // 与上一个目标的差距超过 100 时加大步长
    int stepSize = 2;
    int lastItem;
    // The gap is measured from the last queued target, or from zero when nothing is queued, not
    // from the current width.
    if ( targetPositions.size() == 0){
      lastItem = 0;
    }else {
      lastItem = targetPositions.get(targetPositions.size()-1);
    }
    int temp = pendingWidth -lastItem;
    if (temp>100){
      // Example: with totalWidth 1000, going to 50 percent from an empty queue gives a gap of 500
      // and a step of 10, which updateWidth caps at 9. Gaps of 100 or less, and negative gaps,
      // keep step 2.
      stepSize = (int)(temp*2 / 100.0);
    }

    // Targets are queued even when lower than earlier ones; the loop loads each in turn.
    targetPositions.add(pendingWidth );
    stepSizes.add(stepSize);

    // Only the first call starts the loop; later calls just extend the queue it is already
    // draining.
    if (!running) {
      running = true;

      // 未在运行时启动分步更新
      handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

  }

  /**
   * Parallel queues read in order by the Handler through listIndex; nothing removes entries before
   * release.
   */
  public List<Integer> targetPositions = new ArrayList<>();
  public List<Integer> stepSizes = new ArrayList<>();

  /**
   * Index of the next entry to load from both queues; it only moves forward.
   */
  public int listIndex = 0;

  /**
   * 显示进度条
   */
  public void showProgressBar() {
    // Undoes the zero alpha and GONE visibility that completeAndFade leaves behind, so the bar can
    // be shown again.
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setAlpha(1f);
  }

  // ==================== 动画 ====================

  private static final long ANIMATION_DURATION = 300; // 进度更新动画时长

  /**
   * 完成动画和淡出
   */
  public final void completeAndFade(int currentProgress) {
    // 淡出整个进度条，同时把进度补到 100
    final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
    fadeOut.setDuration(1500); // 1.5秒淡出
    fadeOut.setInterpolator(new DecelerateInterpolator());
    final int finalStartProgress = currentProgress;
    fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float progressRatio = animation.getAnimatedFraction();
        // Every frame interpolates from the captured start: from 60, halfway through the fade the
        // bar shows 80.
        int remainingProgress = 100 - finalStartProgress;
        int newProgress =
            (int) (finalStartProgress + (remainingProgress * progressRatio));
        progressBar.setProgress(newProgress);
      }
    });

    fadeOut.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // 淡出完后执行清理工作
        progressBar.setProgress(0);
        // Clearing running lets a later 100 start the fade again.
        progressBar.setVisibility(View.GONE);
        running = false;
      }
    });
    fadeOut.start();
  }


  // ==================== 公共方法 ====================

    public ProgressController(ProgressBar progressBar) {
        // Sets only the bar; handler and view stay null.
        this.progressBar = progressBar;
    }




    // ==================== 链式调用 ====================

    /**
     * 设置进度条高度（布局高度为其 3 倍）
     * @param height 高度
     * @return 当前实例
     */
    public ProgressController withBarHeight(int height) {
        this.barHeight = height;
        return this;
    }
}
