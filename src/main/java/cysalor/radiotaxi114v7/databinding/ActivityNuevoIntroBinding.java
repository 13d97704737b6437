/*
 * Binds layout activity_nuevo_intro. inflate builds the view tree with no parent and hands it to
 * bind, which looks up the one required TextView and wraps it together with the root, cast to
 * FrameLayout. The labelled block lets a failed lookup fall through to a single exception path.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Typed handle to the full-screen view of layout activity_nuevo_intro, rooted at a FrameLayout.
 */
public final class ActivityNuevoIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fullscreenContent;

  private ActivityNuevoIntroBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fullscreenContent) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuevoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_nuevo_intro, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityNuevoIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullscreen_content;
      TextView fullscreenContent = rootView.findViewById(id);
      if (fullscreenContent == null) {
        break missingId;
      }

      return new ActivityNuevoIntroBinding((FrameLayout) rootView, fullscreenContent);
    }
    // Reached only when the lookup found nothing; the id's resource name goes into the
    // NullPointerException message, so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
