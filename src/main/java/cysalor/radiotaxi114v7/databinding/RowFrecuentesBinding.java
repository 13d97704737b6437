/*
 * Binds the row_frecuentes layout to eight final fields with the same view types as the favourites
 * row: two image buttons, two text views, an image view and three linear layouts. Each inflate
 * overload inflates that layout, attaches it to the given parent only when attachToParent is true,
 * and then hands the root to bind. bind can also be used alone on an already inflated tree. It
 * resolves each required ID in a fixed order and constructs the binding only when none is missing,
 * so no public field of a returned binding is null.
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

public final class RowFrecuentesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnFrecuentesEliminar;

  @NonNull
  public final ImageButton BtnFrecuentesEscoger;

  @NonNull
  public final LinearLayout CapFrecuentes;

  @NonNull
  public final TextView CmpFrecuentesDireccion;

  @NonNull
  public final TextView CmpFrecuentesReferencia;

  @NonNull
  public final ImageView ImgProveedoresFoto;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout27;

  private RowFrecuentesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnFrecuentesEliminar, @NonNull ImageButton BtnFrecuentesEscoger,
      @NonNull LinearLayout CapFrecuentes, @NonNull TextView CmpFrecuentesDireccion,
      @NonNull TextView CmpFrecuentesReferencia, @NonNull ImageView ImgProveedoresFoto,
      @NonNull LinearLayout linearLayout25, @NonNull LinearLayout linearLayout27) {
    this.rootView = rootView;
    this.BtnFrecuentesEliminar = BtnFrecuentesEliminar;
    this.BtnFrecuentesEscoger = BtnFrecuentesEscoger;
    this.CapFrecuentes = CapFrecuentes;
    this.CmpFrecuentesDireccion = CmpFrecuentesDireccion;
    this.CmpFrecuentesReferencia = CmpFrecuentesReferencia;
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
  public static RowFrecuentesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no parent-derived layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFrecuentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the return value as the row root that
    // bind expects, while still letting the parent turn the root's layout attributes into layout
    // params; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.row_frecuentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFrecuentesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step records its ID in id before calling findViewById; for example, when
      // CmpFrecuentesDireccion cannot be found, the two buttons and CapFrecuentes have already
      // been found, id equals R.id.CmpFrecuentesDireccion, and the remaining four views are never
      // looked up.
      id = R.id.BtnFrecuentesEliminar;
      ImageButton BtnFrecuentesEliminar = rootView.findViewById(id);
      if (BtnFrecuentesEliminar == null) {
        break missingId;
      }

      id = R.id.BtnFrecuentesEscoger;
      ImageButton BtnFrecuentesEscoger = rootView.findViewById(id);
      if (BtnFrecuentesEscoger == null) {
        break missingId;
      }

      id = R.id.CapFrecuentes;
      LinearLayout CapFrecuentes = rootView.findViewById(id);
      if (CapFrecuentes == null) {
        break missingId;
      }

      id = R.id.CmpFrecuentesDireccion;
      TextView CmpFrecuentesDireccion = rootView.findViewById(id);
      if (CmpFrecuentesDireccion == null) {
        break missingId;
      }

      id = R.id.CmpFrecuentesReferencia;
      TextView CmpFrecuentesReferencia = rootView.findViewById(id);
      if (CmpFrecuentesReferencia == null) {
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

      // ClassCastException follows here if rootView is not a RelativeLayout, after every child
      // lookup has already passed.
      return new RowFrecuentesBinding((RelativeLayout) rootView, BtnFrecuentesEliminar,
          BtnFrecuentesEscoger, CapFrecuentes, CmpFrecuentesDireccion, CmpFrecuentesReferencia,
          ImgProveedoresFoto, linearLayout25, linearLayout27);
    }
    // Only a break from the block reaches this line; the exception message carries the failed ID's
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
