/*
 * Binds the content_escoger_empresa_producto layout, which exposes no child views, so the object
 * carries only its RelativeLayout root.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cysalor.radiotaxi114v7.R;

public final class ContentEscogerEmpresaProductoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentEscogerEmpresaProductoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEscogerEmpresaProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEscogerEmpresaProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings: attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.content_escoger_empresa_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEscogerEmpresaProductoBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only check is that rootView is non-null. A null argument
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root view is not a RelativeLayout.
    return new ContentEscogerEmpresaProductoBinding((RelativeLayout) rootView);
  }
}
