/*
 * Binds LauncherActivity's splash container: it finds R.id.splash_container in the root view and
 * assigns it as a FrameLayout, failing if the view is absent or of another type.
 */
package com.melrivel.signname.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.signname.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
