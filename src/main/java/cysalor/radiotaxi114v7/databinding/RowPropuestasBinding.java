/*
 * Holds typed references to the views of the row_propuestas layout, so callers can reach its
 * buttons, text fields, image and nested LinearLayouts without looking them up again. A caller
 * either calls inflate, which builds the layout and hands its root to bind, or calls bind directly
 * on a row that is already inflated. bind resolves every required child id in a fixed order and
 * passes them all to the private constructor at once, so an instance exists only when every view
 * was found. All fields are final and set once.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Every public field is non-null after construction and points into the same view tree as
 * getRoot(), so a change made through a field shows on the row that getRoot returns.
 */
public final class RowPropuestasBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnPropuestasAceptar;

  @NonNull
  public final ImageButton BtnPropuestasEscoger;

  @NonNull
  public final Button BtnPropuestasRechazar;

  @NonNull
  public final LinearLayout CapConductorPedidoPropuestaDescripcion;

  @NonNull
  public final LinearLayout CapConductorPedidoPropuestaFila;

  @NonNull
  public final LinearLayout CapConductorPedidoPropuestaNombre;

  @NonNull
  public final LinearLayout CapPropuestasAcciones;

  @NonNull
  public final LinearLayout CapPropuestasContenidos;

  @NonNull
  public final LinearLayout CapPropuestasFoto;

  @NonNull
  public final LinearLayout CapPropuestasPrecio;

  @NonNull
  public final TextView CmpPropuestasConductorNombre;

  @NonNull
  public final TextView CmpPropuestasMonedaSimbolo;

  @NonNull
  public final TextView CmpPropuestasPrecio;

  @NonNull
  public final TextView CmpPropuestasVehiculoPlaca;

  @NonNull
  public final TextView CmpPropuestasVehiculoUnidad;

  @NonNull
  public final ImageView ImgPropuestasConductorFoto;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private RowPropuestasBinding(@NonNull LinearLayout rootView, @NonNull Button BtnPropuestasAceptar,
      @NonNull ImageButton BtnPropuestasEscoger, @NonNull Button BtnPropuestasRechazar,
      @NonNull LinearLayout CapConductorPedidoPropuestaDescripcion,
      @NonNull LinearLayout CapConductorPedidoPropuestaFila,
      @NonNull LinearLayout CapConductorPedidoPropuestaNombre,
      @NonNull LinearLayout CapPropuestasAcciones, @NonNull LinearLayout CapPropuestasContenidos,
      @NonNull LinearLayout CapPropuestasFoto, @NonNull LinearLayout CapPropuestasPrecio,
      @NonNull TextView CmpPropuestasConductorNombre,
      @NonNull TextView CmpPropuestasMonedaSimbolo, @NonNull TextView CmpPropuestasPrecio,
      @NonNull TextView CmpPropuestasVehiculoPlaca, @NonNull TextView CmpPropuestasVehiculoUnidad,
      @NonNull ImageView ImgPropuestasConductorFoto) {
    this.rootView = rootView;
    this.BtnPropuestasAceptar = BtnPropuestasAceptar;
    this.BtnPropuestasEscoger = BtnPropuestasEscoger;
    this.BtnPropuestasRechazar = BtnPropuestasRechazar;
    this.CapConductorPedidoPropuestaDescripcion = CapConductorPedidoPropuestaDescripcion;
    this.CapConductorPedidoPropuestaFila = CapConductorPedidoPropuestaFila;
    this.CapConductorPedidoPropuestaNombre = CapConductorPedidoPropuestaNombre;
    this.CapPropuestasAcciones = CapPropuestasAcciones;
    this.CapPropuestasContenidos = CapPropuestasContenidos;
    this.CapPropuestasFoto = CapPropuestasFoto;
    this.CapPropuestasPrecio = CapPropuestasPrecio;
    this.CmpPropuestasConductorNombre = CmpPropuestasConductorNombre;
    this.CmpPropuestasMonedaSimbolo = CmpPropuestasMonedaSimbolo;
    this.CmpPropuestasPrecio = CmpPropuestasPrecio;
    this.CmpPropuestasVehiculoPlaca = CmpPropuestasVehiculoPlaca;
    this.CmpPropuestasVehiculoUnidad = CmpPropuestasVehiculoUnidad;
    this.ImgPropuestasConductorFoto = ImgPropuestasConductorFoto;
  }

  /**
   * Returns the view passed to bind, or the one inflate created; callers add this view, not a
   * child field, to their own hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params, so the root's layout_ attributes in
   * the XML are not applied until a container supplies its own.
   */
  @NonNull
  public static RowPropuestasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, and attaching
   * is left to the explicit addView below. Because addView is called on parent, a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static RowPropuestasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_propuestas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The row is added to parent before bind runs, so if an id is missing the exception is thrown
    // after the view is already attached.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. On the first null result the labeled block
   * is exited with id still holding that lookup's id. Example: if BtnPropuestasAceptar and
   * BtnPropuestasEscoger are found but BtnPropuestasRechazar is not, id stays
   * R.id.BtnPropuestasRechazar and the message ends with its resource name in package:type/entry
   * form.
   */
  @NonNull
  public static RowPropuestasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several views are missing, because no
    // lookup after the first failure is attempted.
    missingId: {
      id = R.id.BtnPropuestasAceptar;
      Button BtnPropuestasAceptar = rootView.findViewById(id);
      if (BtnPropuestasAceptar == null) {
        break missingId;
      }

      id = R.id.BtnPropuestasEscoger;
      ImageButton BtnPropuestasEscoger = rootView.findViewById(id);
      if (BtnPropuestasEscoger == null) {
        break missingId;
      }

      id = R.id.BtnPropuestasRechazar;
      Button BtnPropuestasRechazar = rootView.findViewById(id);
      if (BtnPropuestasRechazar == null) {
        break missingId;
      }

      id = R.id.CapConductorPedidoPropuestaDescripcion;
      LinearLayout CapConductorPedidoPropuestaDescripcion = rootView.findViewById(id);
      if (CapConductorPedidoPropuestaDescripcion == null) {
        break missingId;
      }

      id = R.id.CapConductorPedidoPropuestaFila;
      LinearLayout CapConductorPedidoPropuestaFila = rootView.findViewById(id);
      if (CapConductorPedidoPropuestaFila == null) {
        break missingId;
      }

      id = R.id.CapConductorPedidoPropuestaNombre;
      LinearLayout CapConductorPedidoPropuestaNombre = rootView.findViewById(id);
      if (CapConductorPedidoPropuestaNombre == null) {
        break missingId;
      }

      id = R.id.CapPropuestasAcciones;
      LinearLayout CapPropuestasAcciones = rootView.findViewById(id);
      if (CapPropuestasAcciones == null) {
        break missingId;
      }

      id = R.id.CapPropuestasContenidos;
      LinearLayout CapPropuestasContenidos = rootView.findViewById(id);
      if (CapPropuestasContenidos == null) {
        break missingId;
      }

      id = R.id.CapPropuestasFoto;
      LinearLayout CapPropuestasFoto = rootView.findViewById(id);
      if (CapPropuestasFoto == null) {
        break missingId;
      }

      id = R.id.CapPropuestasPrecio;
      LinearLayout CapPropuestasPrecio = rootView.findViewById(id);
      if (CapPropuestasPrecio == null) {
        break missingId;
      }

      id = R.id.CmpPropuestasConductorNombre;
      TextView CmpPropuestasConductorNombre = rootView.findViewById(id);
      if (CmpPropuestasConductorNombre == null) {
        break missingId;
      }

      id = R.id.CmpPropuestasMonedaSimbolo;
      TextView CmpPropuestasMonedaSimbolo = rootView.findViewById(id);
      if (CmpPropuestasMonedaSimbolo == null) {
        break missingId;
      }

      id = R.id.CmpPropuestasPrecio;
      TextView CmpPropuestasPrecio = rootView.findViewById(id);
      if (CmpPropuestasPrecio == null) {
        break missingId;
      }

      id = R.id.CmpPropuestasVehiculoPlaca;
      TextView CmpPropuestasVehiculoPlaca = rootView.findViewById(id);
      if (CmpPropuestasVehiculoPlaca == null) {
        break missingId;
      }

      id = R.id.CmpPropuestasVehiculoUnidad;
      TextView CmpPropuestasVehiculoUnidad = rootView.findViewById(id);
      if (CmpPropuestasVehiculoUnidad == null) {
        break missingId;
      }

      id = R.id.ImgPropuestasConductorFoto;
      ImageView ImgPropuestasConductorFoto = rootView.findViewById(id);
      if (ImgPropuestasConductorFoto == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new RowPropuestasBinding((LinearLayout) rootView, BtnPropuestasAceptar,
          BtnPropuestasEscoger, BtnPropuestasRechazar, CapConductorPedidoPropuestaDescripcion,
          CapConductorPedidoPropuestaFila, CapConductorPedidoPropuestaNombre,
          CapPropuestasAcciones, CapPropuestasContenidos, CapPropuestasFoto, CapPropuestasPrecio,
          CmpPropuestasConductorNombre, CmpPropuestasMonedaSimbolo, CmpPropuestasPrecio,
          CmpPropuestasVehiculoPlaca, CmpPropuestasVehiculoUnidad, ImgPropuestasConductorFoto);
    }
    // This line is reached only through a break, so id always holds the failed lookup's id.
    // getResourceName turns the raw integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
