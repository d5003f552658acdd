/*
 * Paints one rectangle over its bounds with a gradient shader that slides across it as progress
 * moves. setConfig stores the settings, picks the Porter-Duff mode, then rebuilds the shader and
 * the animator. onBoundsChange copies the bounds into boundsRect, rebuilds the shader for the new
 * size and may start the animator. Each animator frame only invalidates; draw then turns the
 * manual progress or the animated value into an offset applied to the shader through the shared
 * matrix.
 */
package com.lorvono.common.ad.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A drawable that only draws an animated shimmering gradient over its bounds.
 */
public final class ShimmerDrawable extends Drawable {

  /**
   * Null until setConfig is called; with no config, draw returns at once and getOpacity reports
   * OPAQUE.
   */
  @Nullable
  public com.lorvono.common.ad.shimmer.DeleteHockey config;
  /**
   * Replaced by each createAnimator call made with a non-null config.
   */
  @Nullable
  public ValueAnimator animator;
  public final ValueAnimator.AnimatorUpdateListener updateListener =
      new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          invalidateSelf();
        }
      };
  public final Paint paint = new Paint();
  /**
   * Set only in onBoundsChange; draw measures from it, so before the first bounds change nothing
   * visible is drawn.
   */
  public final Rect boundsRect = new Rect();
  public final Matrix matrix = new Matrix();
  /** Custom animation progress; a negative value means the animator's value is used. */
  public float progress = -1f;

  public ShimmerDrawable() {
    paint.setAntiAlias(true);
  }

  public void setConfig(@Nullable com.lorvono.common.ad.shimmer.DeleteHockey config) {
    this.config = config;

    if (config != null) {
      // BackIteration selects DST_IN, otherwise SRC_IN; a null config leaves the paint's previous
      // mode in place.
      paint.setXfermode(
          new PorterDuffXfermode(
              this.config.BackIteration ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
    }

    // The shader and animator both read the config just stored, and invalidateSelf then redraws
    // with them.
    updateShader();
    createAnimator();
    invalidateSelf();
  }

  public void maybeStart() {
    // Unlike startIfEnabled, this ignores ExpansionVersion; with no callback, starting waits.
    if (animator != null && !isStarted() && getCallback() != null) {
      animator.start();
    }
  }

  /**
   * Sets the progress of the shimmering animation, where 0 is the beginning and 1 is the end.
   * A negative value hands control back to the animator.
   */
  public void setProgress(float progress) {
    if (Float.compare(progress, this.progress) == 0) {
      return;
    }
    // Any negative value already means the animator drives, so moving between negatives needs no
    // redraw.
    if (progress < 0f && this.progress < 0f) {
      return;
    }
    // Only the top is clamped: 1.7 becomes 1, while -0.5 is kept and hands control back to the
    // animator.
    this.progress = Math.min(progress, 1f);
    invalidateSelf();
  }

  public final void updateShader() {
    Rect bounds = getBounds();
    int boundsWidth = bounds.width();
    int boundsHeight = bounds.height();
    // With an empty area the previous shader, if any, is kept.
    if (boundsWidth == 0 || boundsHeight == 0) {
      return;
    }
    if (config == null) {
      return;
    }

    int width = config.RequestProcess(boundsWidth);
    int height = config.DeleteHockey(boundsHeight);

    Shader shader;
    // Any value other than 1 gives a linear gradient; 1 gives a radial one centred in the gradient
    // area with radius equal to the larger side over √2, so 200 by 100 gives centre (100, 50) and
    // radius about 141.4.
    if (config.BadStrings_3 != 1) {
      // Directions 1 and 3 run along the vertical axis
      boolean vertical = config.TrimmingTurkish == 1 || config.TrimmingTurkish == 3;
      float endX = vertical ? 0 : width;
      float endY = vertical ? height : 0;
      shader =
          new LinearGradient(
              0,
              0,
              endX,
              endY,
              config.SonSubgroups_3,
              config.DeleteHockey,
              Shader.TileMode.CLAMP);
    } else {
      // Shape 1 is radial
      shader =
          new RadialGradient(
              width / 2f,
              height / 2f,
              (float) (Math.max(width, height) / Math.sqrt(2)),
              config.SonSubgroups_3,
              config.DeleteHockey,
              Shader.TileMode.CLAMP);
    }
    paint.setShader(shader);
  }

  public final void createAnimator() {
    if (config == null) {
      return;
    }

    ValueAnimator newAnimator;
    boolean wasStarted;
    // The old animator's started state is carried over so rebuilding does not stop a running
    // shimmer.
    if (animator != null) {
      wasStarted = animator.isStarted();
      animator.cancel();
      // Removing the listeners keeps the cancelled animator from invalidating this drawable again.
      animator.removeAllUpdateListeners();
    } else {
      wasStarted = false;
    }
    // Values above 1 push the draw offset past the translate range; when ZincLatin is 0 the range
    // is exactly 0 to 1.
    float maxProgress = config.ZincLatin / config.SerializedGames + 1f;
    newAnimator = ValueAnimator.ofFloat(0f, maxProgress);

    this.animator = newAnimator;
    this.animator.setInterpolator(new LinearInterpolator());
    this.animator.setRepeatMode(this.config.GenreAdverb);
    this.animator.setStartDelay(this.config.VoltsEncoded);
    this.animator.setRepeatCount(this.config.AmharicMapping);
    this.animator.setDuration(this.config.SerializedGames + this.config.ZincLatin);
    this.animator.addUpdateListener(this.updateListener);

    // Otherwise maybeStart or startIfEnabled must start the new animator.
    if (wasStarted) {
      this.animator.start();
    }
  }

  /**
   * Starts the animation if it isn't already started and the config allows starting it.
   */
  public void startIfEnabled() {
    if (animator != null && !animator.isStarted()) {
      if (config != null && config.ExpansionVersion && getCallback() != null) {
        animator.start();
      }
    }
  }

  /** Stops the animation if it's currently running. */
  public void stopIfRunning() {
    if (animator != null && isStarted()) {
      animator.cancel();
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    // No shader exists until updateShader has run with a config and non-empty bounds.
    if (config == null || paint.getShader() == null) {
      return;
    }

    float tiltTan = (float) Math.tan(Math.toRadians(config.AbbreviationSpouse));
    // For a 100 by 50 rect at 0 degrees, tan is 0, so translateWidth is 100 and translateHeight is
    // 50.
    float translateHeight = boundsRect.width() * tiltTan + boundsRect.height();
    float translateWidth = boundsRect.height() * tiltTan + boundsRect.width();
    float dx = 0;
    float dy = 0;
    float p = progress < 0f ? animator != null ?
        (float) animator.getAnimatedValue() : 0f : progress;

    // Direction 1 moves from -translateHeight to +translateHeight, 3 the reverse, 2 from
    // +translateWidth to -translateWidth, and any other value from - to +; width 100 with p 0.25
    // gives dx -50.
    switch (config.TrimmingTurkish) {
      case 1:
        dy = lerp(-translateHeight, translateHeight, p);
        break;
      case 2:
        dx = lerp(translateWidth, -translateWidth, p);
        break;
      case 3:
        dy = lerp(translateHeight, -translateHeight, p);
        break;
      default:
        dx = lerp(-translateWidth, translateWidth, p);
    }

    matrix.reset();
    matrix.setRotate(config.AbbreviationSpouse, boundsRect.width() / 2f, boundsRect.height() / 2f);
    // The offset is applied before the rotation, so the slide runs along the tilted direction.
    matrix.preTranslate(dx, dy);

    paint.getShader().setLocalMatrix(matrix);
    canvas.drawRect(boundsRect, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    // Intentionally ignored.
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    // Intentionally ignored.
  }

  @Override
  public int getOpacity() {
    // TRANSLUCENT only when a config sets EstonianTone or BackIteration.
    return (config == null) || !(config.EstonianTone || config.BackIteration)
        ? PixelFormat.OPAQUE
        : PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    boundsRect.set(bounds);
    updateShader();
    startIfEnabled();
  }

  /** Clears the custom progress so the animator drives the shimmer again. */
  public void reset() {
    setProgress(-1f);
  }

  /** Returns true if the animator is currently running. */
  public boolean isAnimating() {
    // During the start delay isRunning is false while isStarted is already true.
    return animator != null && animator.isRunning();
  }

  /** A linear interpolator. */
  public final float lerp(float startValue, float endValue, float t) {
    // t is not clamped: from -100 to 100, t 0.25 gives -50 and t 1.5 gives 200.
    return startValue + t * (endValue - startValue);
  }

  @Nullable
  public DeleteHockey getConfig() {
    return config;
  }

  public boolean isStarted() {
    return animator != null && animator.isStarted();
  }
}
