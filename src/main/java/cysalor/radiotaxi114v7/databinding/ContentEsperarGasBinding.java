/*
 * Binds the content_esperar_gas layout, exposing only its RelativeLayout root; bind wraps that
 * root and looks up no children.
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

public final class ContentEsperarGasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentEsperarGasBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEsperarGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEsperarGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_esperar_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEsperarGasBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on null, a null root is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ContentEsperarGasBinding((RelativeLayout) rootView);
  }
}
