/*
 * Binds the row_favoritos layout to eight final view fields: two image buttons, two text views, an
 * image view and three linear layouts, two of which are known only by the names linearLayout25 and
 * linearLayout27. The inflate overloads create the tree from that layout, optionally attach it to
 * a parent, and then call bind. bind can also be called directly on an existing tree. It fills the
 * private constructor only after every lookup succeeds and otherwise throws, so callers never
 * receive a binding with a missing view.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class RowFavoritosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnFavoritosEliminar;

  @NonNull
  public final ImageButton BtnFavoritosEscoger;

  @NonNull
  public final LinearLayout CapFavoritos;

  @NonNull
  public final TextView CmpFavoritosDireccion;

  @NonNull
  public final TextView CmpFavoritosReferencia;

  @NonNull
  public final ImageView ImgProveedoresFoto;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout27;

  private RowFavoritosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnFavoritosEliminar, @NonNull ImageButton BtnFavoritosEscoger,
      @NonNull LinearLayout CapFavoritos, @NonNull TextView CmpFavoritosDireccion,
      @NonNull TextView CmpFavoritosReferencia, @NonNull ImageView ImgProveedoresFoto,
      @NonNull LinearLayout linearLayout25, @NonNull LinearLayout linearLayout27) {
    this.rootView = rootView;
    this.BtnFavoritosEliminar = BtnFavoritosEliminar;
    this.BtnFavoritosEscoger = BtnFavoritosEscoger;
    this.CapFavoritos = CapFavoritos;
    this.CmpFavoritosDireccion = CmpFavoritosDireccion;
    this.CmpFavoritosReferencia = CmpFavoritosReferencia;
    this.ImgProveedoresFoto = ImgProveedoresFoto;
    this.linearLayout25 = linearLayout25;
    this.linearLayout27 = linearLayout27;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent ViewGroup and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout attributes become layout params;
    // attachToRoot stays false so the returned view is the row root, not the parent, and addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.row_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoritosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match, so if two
      // views share one of these IDs the binding holds whichever is found first; the checks run in
      // this fixed order and stop at the first view that is absent.
      id = R.id.BtnFavoritosEliminar;
      ImageButton BtnFavoritosEliminar = rootView.findViewById(id);
      if (BtnFavoritosEliminar == null) {
        break missingId;
      }

      id = R.id.BtnFavoritosEscoger;
      ImageButton BtnFavoritosEscoger = rootView.findViewById(id);
      if (BtnFavoritosEscoger == null) {
        break missingId;
      }

      id = R.id.CapFavoritos;
      LinearLayout CapFavoritos = rootView.findViewById(id);
      if (CapFavoritos == null) {
        break missingId;
      }

      id = R.id.CmpFavoritosDireccion;
      TextView CmpFavoritosDireccion = rootView.findViewById(id);
      if (CmpFavoritosDireccion == null) {
        break missingId;
      }

      id = R.id.CmpFavoritosReferencia;
      TextView CmpFavoritosReferencia = rootView.findViewById(id);
      if (CmpFavoritosReferencia == null) {
        break missingId;
      }

      id = R.id.ImgProveedoresFoto;
      ImageView ImgProveedoresFoto = rootView.findViewById(id);
      if (ImgProveedoresFoto == null) {
        break missingId;
      }

      id = R.id.linearLayout25;
      LinearLayout linearLayout25 = rootView.findViewById(id);
      if (linearLayout25 == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout linearLayout27 = rootView.findViewById(id);
      if (linearLayout27 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if all
      // eight children were found.
      return new RowFavoritosBinding((RelativeLayout) rootView, BtnFavoritosEliminar,
          BtnFavoritosEscoger, CapFavoritos, CmpFavoritosDireccion, CmpFavoritosReferencia,
          ImgProveedoresFoto, linearLayout25, linearLayout27);
    }
    // id still holds the last ID assigned, so if only linearLayout27 is missing, the seven earlier
    // lookups succeed and the message names linearLayout27 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
