/*
 * Binds the content_escoger_destino layout: a search container, a status label, an autocomplete
 * text field, its clear icon and one more image, all held as final references. inflate builds the
 * view tree and passes it to bind. bind looks up the five IDs in order and constructs the object
 * only if each is found, otherwise it throws with the first missing ID's name. The autocomplete
 * field is typed as the app's DelayAutoCompleteTextView, so the layout must declare that class for
 * the assignment in bind to succeed.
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

public final class ContentEscogerDestinoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapEscogerDestinoBuscador;

  @NonNull
  public final TextView LblEscogerDestinoEstado;

  @NonNull
  public final ImageView geoAutocompleteClearOrigen;

  /**
   * Typed as the app's DelayAutoCompleteTextView rather than a platform widget.
   * ContentEscogerOrigenBinding looks up the same ID, geo_autocomplete_origen, with the same type.
   */
  @NonNull
  public final DelayAutoCompleteTextView geoAutocompleteOrigen;

  @NonNull
  public final ImageView imageView45;

  private ContentEscogerDestinoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapEscogerDestinoBuscador, @NonNull TextView LblEscogerDestinoEstado,
      @NonNull ImageView geoAutocompleteClearOrigen,
      @NonNull DelayAutoCompleteTextView geoAutocompleteOrigen, @NonNull ImageView imageView45) {
    this.rootView = rootView;
    this.CapEscogerDestinoBuscador = CapEscogerDestinoBuscador;
    this.LblEscogerDestinoEstado = LblEscogerDestinoEstado;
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
  public static ContentEscogerDestinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEscogerDestinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_escoger_destino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEscogerDestinoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id first, so a break leaves id on the first lookup that returned null. For
    // example, a layout lacking imageView45 passes four lookups and breaks on the fifth.
    missingId: {
      id = R.id.CapEscogerDestinoBuscador;
      LinearLayout CapEscogerDestinoBuscador = rootView.findViewById(id);
      if (CapEscogerDestinoBuscador == null) {
        break missingId;
      }

      id = R.id.LblEscogerDestinoEstado;
      TextView LblEscogerDestinoEstado = rootView.findViewById(id);
      if (LblEscogerDestinoEstado == null) {
        break missingId;
      }

      // Underscored resource names map to camelCase fields, so geo_autocomplete_clear_origen is
      // stored in geoAutocompleteClearOrigen.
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

      return new ContentEscogerDestinoBinding((RelativeLayout) rootView,
          CapEscogerDestinoBuscador, LblEscogerDestinoEstado, geoAutocompleteClearOrigen,
          geoAutocompleteOrigen, imageView45);
    }
    // Converts the stored ID to its resource name for the message, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
