/*
 * QR activity. onCreate sets a ViewPager as the content, adds both pages to it, and then posts a
 * task that starts scanning later.
 */
package org.thoughtcrime.securesms.qr;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.chat.misc.DispatchRunnable;

import qrscreens.FragmentContainer;
import qrscreens.QrScanFragment;

/** Shows and scans QR codes: the pages sit in a view pager, page 1 scans. */
public class QrActivity extends l0.t_2 {
  public static int classInit;
  /** The tab selected first: the first one. */
  public static final int DEFAULT_TAB = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewPager viewPager = new ViewPager(this);
    setContentView(viewPager);
    // page 0 (showing the own code) is a plain fragment without a view
    FragmentContainer pages = new FragmentContainer(new l0.q_2(), new QrScanFragment());
    // Pages are added in container order, so position 1 is the scan page.
    for (l0.q_2 page : pages.fragments) add(viewPager, page);
    // starts scanning once the scan page has its barcode view
    viewPager.post(new DispatchRunnable(this, 16, pages));
  }
}
