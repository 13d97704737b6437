/*
 * Binds the content_esperar_flete layout, which exposes only its RelativeLayout root; inflate
 * builds the tree and bind wraps the root without looking up any child view.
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

public final class ContentEsperarFleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentEsperarFleteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEsperarFleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEsperarFleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.content_esperar_flete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEsperarFleteBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on a null root here, so it is checked explicitly and
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout fails this cast with ClassCastException.
    return new ContentEsperarFleteBinding((RelativeLayout) rootView);
  }
}
