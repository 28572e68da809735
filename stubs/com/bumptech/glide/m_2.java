package com.bumptech.glide;

import android.view.View;

/** Stand-in for the image loading library's clear target: names the view whose load is cleared. */
public final class m_2 {
  public final View view;

  public m_2(View view) {
    this.view = view;
  }
}
