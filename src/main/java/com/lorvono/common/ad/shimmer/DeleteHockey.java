package com.lorvono.common.ad.shimmer;

import android.animation.ValueAnimator;

/**
 * Settings of a {@link ShimmerDrawable}: gradient colours and stops, direction, shape, timing and
 * tilt. The defaults give a light band sweeping left to right once a second, forever.
 */
public class DeleteHockey {
  /** Gradient colours: translucent, opaque, translucent. */
  public int[] SonSubgroups_3 = {0x4CFFFFFF, 0xFFFFFFFF, 0x4CFFFFFF};
  /** Gradient stops matching the colours. */
  public float[] DeleteHockey = {0.25f, 0.5f, 0.75f};
  /** Direction: 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
  public int TrimmingTurkish = 0;
  /** Shape: 0 linear, 1 radial. */
  public int BadStrings_3 = 0;
  /** Whether the band masks the content's alpha (true) or is drawn in colour over it. */
  public boolean BackIteration = true;
  public boolean EstonianTone = true;
  /** Starts on its own once attached. */
  public boolean ExpansionVersion = true;
  /** Tilt of the band in degrees. */
  public float AbbreviationSpouse = 20f;
  /** Sweep duration, pause between sweeps and delay before the first, in ms. */
  public long SerializedGames = 1000L;
  public long ZincLatin = 0L;
  public long VoltsEncoded = 0L;
  public int AmharicMapping = ValueAnimator.INFINITE;
  public int GenreAdverb = ValueAnimator.RESTART;
  /** Fixed band size in px, or 0 to take the bounds' size. */
  public int fixedWidth = 0;
  public int fixedHeight = 0;

  /** Width of the band for bounds of the given width. */
  public int RequestProcess(int width) {
    return fixedWidth > 0 ? fixedWidth : width;
  }

  /** Height of the band for bounds of the given height. */
  public int DeleteHockey(int height) {
    return fixedHeight > 0 ? fixedHeight : height;
  }
}
