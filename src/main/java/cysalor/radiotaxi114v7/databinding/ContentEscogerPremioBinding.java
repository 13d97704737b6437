/*
 * Binds content_escoger_premio: a search button, a filter EditText, a ListView, a total label and
 * the two LinearLayout containers, all referenced under a RelativeLayout root. inflate creates the
 * view tree and hands it to bind. bind looks up the six IDs in order and builds the object only
 * when none is missing; otherwise it throws with the missing ID's resource name. The fields are
 * final, so a binding always points at the views of the tree it was built from.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentEscogerPremioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnBuscar;

  @NonNull
  public final LinearLayout CapEscogerPremioBuscador;

  @NonNull
  public final LinearLayout CapEscogerPremioTotal;

  @NonNull
  public final TextView CmpCatalogoTotal;

  @NonNull
  public final EditText CmpFiltro;

  /**
   * The binding holds no adapter, so whatever fills this list is set on the ListView from outside
   * through this reference.
   */
  @NonNull
  public final ListView LstCatalogo;

  /**
   * Private constructor. The argument order must match the call in bind.
   */
  private ContentEscogerPremioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnBuscar, @NonNull LinearLayout CapEscogerPremioBuscador,
      @NonNull LinearLayout CapEscogerPremioTotal, @NonNull TextView CmpCatalogoTotal,
      @NonNull EditText CmpFiltro, @NonNull ListView LstCatalogo) {
    this.rootView = rootView;
    this.BtnBuscar = BtnBuscar;
    this.CapEscogerPremioBuscador = CapEscogerPremioBuscador;
    this.CapEscogerPremioTotal = CapEscogerPremioTotal;
    this.CmpCatalogoTotal = CmpCatalogoTotal;
    this.CmpFiltro = CmpFiltro;
    this.LstCatalogo = LstCatalogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEscogerPremioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEscogerPremioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.content_escoger_premio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEscogerPremioBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The ID is assigned before each lookup so that, after a break, it names the view not found.
    // For instance, a layout without CmpFiltro passes four lookups and breaks on the fifth.
    missingId: {
      id = R.id.BtnBuscar;
      ImageButton BtnBuscar = rootView.findViewById(id);
      if (BtnBuscar == null) {
        break missingId;
      }

      id = R.id.CapEscogerPremioBuscador;
      LinearLayout CapEscogerPremioBuscador = rootView.findViewById(id);
      if (CapEscogerPremioBuscador == null) {
        break missingId;
      }

      id = R.id.CapEscogerPremioTotal;
      LinearLayout CapEscogerPremioTotal = rootView.findViewById(id);
      if (CapEscogerPremioTotal == null) {
        break missingId;
      }

      id = R.id.CmpCatalogoTotal;
      TextView CmpCatalogoTotal = rootView.findViewById(id);
      if (CmpCatalogoTotal == null) {
        break missingId;
      }

      id = R.id.CmpFiltro;
      EditText CmpFiltro = rootView.findViewById(id);
      if (CmpFiltro == null) {
        break missingId;
      }

      id = R.id.LstCatalogo;
      ListView LstCatalogo = rootView.findViewById(id);
      if (LstCatalogo == null) {
        break missingId;
      }

      // Reached only when all six views exist. Casting the root to RelativeLayout throws
      // ClassCastException if the layout's top view has another type.
      return new ContentEscogerPremioBinding((RelativeLayout) rootView, BtnBuscar,
          CapEscogerPremioBuscador, CapEscogerPremioTotal, CmpCatalogoTotal, CmpFiltro,
          LstCatalogo);
    }
    // The thrown NullPointerException names the missing view by its resource name rather than the
    // bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
