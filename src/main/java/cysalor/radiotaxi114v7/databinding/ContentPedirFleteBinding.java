/*
 * Binds the content_pedir_flete layout by keeping only its root; no child views are looked up.
 * Both inflate overloads route the inflated root through bind.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentPedirFleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentPedirFleteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPedirFleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPedirFleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pedir_flete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPedirFleteBinding bind(@NonNull View rootView) {
    // This check is the only null test: casting null succeeds in Java, so a null root would
    // otherwise end up stored as the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a RelativeLayout.
    return new ContentPedirFleteBinding((RelativeLayout) rootView);
  }
}
