/*
 * Binds content_escoger_origen: a search container, a status label, a DelayAutoCompleteTextView
 * with its clear icon, and one more image, kept as final public references under a RelativeLayout
 * root. Callers get an instance from inflate, which inflates the layout and optionally adds it to
 * a parent, or from bind on an existing view. bind requires all five IDs and throws naming the
 * first missing one. The last three lookups use the same IDs and types as those in
 * ContentEscogerDestinoBinding.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.DelayAutoCompleteTextView;
import cysalor.radiotaxi114v7.R;

public final class ContentEscogerOrigenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapEscogerOrigenBuscador;

  @NonNull
  public final TextView LblEscogerOrigenEstado;

  @NonNull
  public final ImageView geoAutocompleteClearOrigen;

  @NonNull
  public final DelayAutoCompleteTextView geoAutocompleteOrigen;

  @NonNull
  public final ImageView imageView45;

  /**
   * Private, so the only way in is bind, which passes views only after every lookup has succeeded.
   */
  private ContentEscogerOrigenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapEscogerOrigenBuscador, @NonNull TextView LblEscogerOrigenEstado,
      @NonNull ImageView geoAutocompleteClearOrigen,
      @NonNull DelayAutoCompleteTextView geoAutocompleteOrigen, @NonNull ImageView imageView45) {
    this.rootView = rootView;
    this.CapEscogerOrigenBuscador = CapEscogerOrigenBuscador;
    this.LblEscogerOrigenEstado = LblEscogerOrigenEstado;
    this.geoAutocompleteClearOrigen = geoAutocompleteClearOrigen;
    this.geoAutocompleteOrigen = geoAutocompleteOrigen;
    this.imageView45 = imageView45;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEscogerOrigenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEscogerOrigenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent only shapes the layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.content_escoger_origen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEscogerOrigenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break leaves id set to the ID whose lookup returned null. For example, if
    // LblEscogerOrigenEstado is missing, id holds R.id.LblEscogerOrigenEstado and the three later
    // lookups never run.
    missingId: {
      id = R.id.CapEscogerOrigenBuscador;
      LinearLayout CapEscogerOrigenBuscador = rootView.findViewById(id);
      if (CapEscogerOrigenBuscador == null) {
        break missingId;
      }

      id = R.id.LblEscogerOrigenEstado;
      TextView LblEscogerOrigenEstado = rootView.findViewById(id);
      if (LblEscogerOrigenEstado == null) {
        break missingId;
      }

      id = R.id.geo_autocomplete_clear_origen;
      ImageView geoAutocompleteClearOrigen = rootView.findViewById(id);
      if (geoAutocompleteClearOrigen == null) {
        break missingId;
      }

      id = R.id.geo_autocomplete_origen;
      DelayAutoCompleteTextView geoAutocompleteOrigen = rootView.findViewById(id);
      if (geoAutocompleteOrigen == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = rootView.findViewById(id);
      if (imageView45 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must itself be a RelativeLayout for
      // this cast to work.
      return new ContentEscogerOrigenBinding((RelativeLayout) rootView, CapEscogerOrigenBuscador,
          LblEscogerOrigenEstado, geoAutocompleteClearOrigen, geoAutocompleteOrigen, imageView45);
    }
    // Builds the message from the resource name of the failing ID and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
