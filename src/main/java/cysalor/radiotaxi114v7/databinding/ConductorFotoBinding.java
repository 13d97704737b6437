/*
 * Wraps the conductor_foto layout: a LinearLayout root containing a TextView and an ImageView.
 * bind looks up the two children in a fixed order, stops at the first one it cannot find and
 * throws with that view's resource name. The root itself needs no lookup, so it is stored twice:
 * as rootView for getRoot and as the public layoutRoot.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ConductorFotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customFullimagePlacename;

  @NonNull
  public final ImageView fullimage;

  /**
   * This is the same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private ConductorFotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customFullimagePlacename, @NonNull ImageView fullimage,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.customFullimagePlacename = customFullimagePlacename;
    this.fullimage = fullimage;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConductorFotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConductorFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conductor_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConductorFotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.custom_fullimage_placename;
      TextView customFullimagePlacename = rootView.findViewById(id);
      if (customFullimagePlacename == null) {
        break missingId;
      }

      // Example: if the TextView was found but fullimage is absent, id holds R.id.fullimage when
      // the break runs, so the exception names fullimage rather than the earlier view.
      id = R.id.fullimage;
      ImageView fullimage = rootView.findViewById(id);
      if (fullimage == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a root of another type throws ClassCastException
      // here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ConductorFotoBinding((LinearLayout) rootView, customFullimagePlacename, fullimage,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
