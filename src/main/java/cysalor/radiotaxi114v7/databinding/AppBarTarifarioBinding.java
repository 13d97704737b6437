/*
 * Binds the app_bar_tarifario layout, a CoordinatorLayout root with one Toolbar that callers reach
 * through the public toolbar field. The one-argument inflate delegates to the three-argument one
 * with no parent and no attachment, and both pass the root to bind. bind checks that the Toolbar
 * exists before it builds the holder.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class AppBarTarifarioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarTarifarioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTarifarioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTarifarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_tarifario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTarifarioBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarTarifarioBinding((CoordinatorLayout) rootView, toolbar);
    }
    // This line is reached only after the break, so id is R.id.toolbar here and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
