/*
 * Binds the main_other_activity layout, whose root is a FrameLayout, to typed fields for a drawer,
 * its navigation view, a BaseMenu, two FrameLayout containers and a nested loading-view binding.
 * inflate builds the tree and passes it to bind. bind looks up six children by id in field order
 * and wraps the last one in ViewCommonLoadingBinding through that class's bind. The first lookup
 * that returns null ends the chain with a NullPointerException naming that id, so an instance is
 * built only when all six views are found.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.kotlin._base.BaseMenu;

public final class MainOtherActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseMenu baseMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerLoading;

  /**
   * Found as a descendant of the FrameLayout root; it is not the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * A nested binding over the view found with the viewCommonLoading id, not that view itself.
   */
  @NonNull
  public final ViewCommonLoadingBinding viewCommonLoading;

  private MainOtherActivityBinding(@NonNull FrameLayout rootView, @NonNull BaseMenu baseMenu,
      @NonNull FrameLayout container, @NonNull FrameLayout containerLoading,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull ViewCommonLoadingBinding viewCommonLoading) {
    this.rootView = rootView;
    this.baseMenu = baseMenu;
    this.container = container;
    this.containerLoading = containerLoading;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.viewCommonLoading = viewCommonLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_other_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOtherActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.selsatra.elfa.R.id.baseMenu;
      BaseMenu baseMenu = ViewBindings.findChildViewById(rootView, id);
      if (baseMenu == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The only id in this method read from this module's R; the rest come from
      // com.selsatra.elfa.R.
      id = R.id.containerLoading;
      FrameLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.viewCommonLoading;
      // Fetched as a plain View, so this step imposes no type on it; ViewCommonLoadingBinding.bind
      // then handles its contents.
      View viewCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonLoading == null) {
        break missingId;
      }
      // Runs last, so every other required view has already been found before the nested bind
      // runs.
      ViewCommonLoadingBinding binding_viewCommonLoading = ViewCommonLoadingBinding.bind(viewCommonLoading);

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new MainOtherActivityBinding((FrameLayout) rootView, baseMenu, container,
          containerLoading, drawerLayout, navView, binding_viewCommonLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
