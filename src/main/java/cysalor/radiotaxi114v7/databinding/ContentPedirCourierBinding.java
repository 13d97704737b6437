/*
 * Binds the content_pedir_courier layout by keeping only its root, so any layout with a
 * RelativeLayout root binds. inflate adds the root to the parent only when asked, then passes it
 * to bind.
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

public final class ContentPedirCourierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentPedirCourierBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPedirCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPedirCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pedir_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPedirCourierBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would touch rootView, so without this check a null would
    // be cast and stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPedirCourierBinding((RelativeLayout) rootView);
  }
}
