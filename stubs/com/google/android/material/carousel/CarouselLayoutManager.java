package com.google.android.material.carousel;

/** Stand-in for the material library's carousel layout manager: a refreshed keyline state is rebuilt at the next layout. */
public class CarouselLayoutManager {
  public boolean layoutRequested;

  public void refreshKeylineState() {
    layoutRequested = true;
  }
}
