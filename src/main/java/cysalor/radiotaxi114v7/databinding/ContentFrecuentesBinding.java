/*
 * Holds typed references to the six child views of the content_frecuentes layout, whose root must
 * be a RelativeLayout. The inflate overloads parse the layout and feed its root to bind. bind
 * looks up every view by ID in field order and builds the instance only after all of them are
 * found, so all fields are non-null. The first ID not found ends bind with a NullPointerException
 * naming it.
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

/**
 * ContentFrecuentesBinding implementa ViewBinding para el layout content_frecuentes.xml.
 * Se encarga de asociar cada elemento xml con su correspondiente elemento en el código.
 */
public final class ContentFrecuentesBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so a non-RelativeLayout root fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses R.id.BtnFiltrar, the same ID constant as the favourites binding. Each bind searches only
   * its own tree, so the shared ID does not mix up the two layouts.
   */
  @NonNull
  public final ImageButton BtnFiltrar;

  @NonNull
  public final LinearLayout CapFrecuentesBuscador;

  @NonNull
  public final LinearLayout CapFrecuentesTotal;

  @NonNull
  public final EditText CmpFrecuentesFiltro;

  @NonNull
  public final TextView CmpFrecuentesTotal;

  @NonNull
  public final ListView LstFrecuentes;

  /**
   * Private, reachable only from bind. The EditText filter comes before the TextView total here,
   * the reverse of the CapFrecuentes pair's naming, so the argument order in bind must follow this
   * signature exactly.
   */
  private ContentFrecuentesBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageButton BtnFiltrar,
                                   @NonNull LinearLayout CapFrecuentesBuscador,
                                   @NonNull LinearLayout CapFrecuentesTotal,
                                   @NonNull EditText CmpFrecuentesFiltro,
                                   @NonNull TextView CmpFrecuentesTotal,
                                   @NonNull ListView LstFrecuentes) {
    this.rootView = rootView;
    this.BtnFiltrar = BtnFiltrar;
    this.CapFrecuentesBuscador = CapFrecuentesBuscador;
    this.CapFrecuentesTotal = CapFrecuentesTotal;
    this.CmpFrecuentesFiltro = CmpFrecuentesFiltro;
    this.CmpFrecuentesTotal = CmpFrecuentesTotal;
    this.LstFrecuentes = LstFrecuentes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFrecuentesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment, so it returns the layout's own root rather than
   * the parent. Any attaching happens afterwards through addView, which requires a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ContentFrecuentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_frecuentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the lookup in progress. Example: if the layout lacks
   * CmpFrecuentesTotal, the first four lookups pass and the fifth breaks with id set to
   * R.id.CmpFrecuentesTotal.
   */
  @NonNull
  public static ContentFrecuentesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.BtnFiltrar;
      ImageButton BtnFiltrar = rootView.findViewById(id);
      if (BtnFiltrar == null) {
        break missingId;
      }

      id = R.id.CapFrecuentesBuscador;
      LinearLayout CapFrecuentesBuscador = rootView.findViewById(id);
      if (CapFrecuentesBuscador == null) {
        break missingId;
      }

      id = R.id.CapFrecuentesTotal;
      LinearLayout CapFrecuentesTotal = rootView.findViewById(id);
      if (CapFrecuentesTotal == null) {
        break missingId;
      }

      id = R.id.CmpFrecuentesFiltro;
      EditText CmpFrecuentesFiltro = rootView.findViewById(id);
      if (CmpFrecuentesFiltro == null) {
        break missingId;
      }

      id = R.id.CmpFrecuentesTotal;
      TextView CmpFrecuentesTotal = rootView.findViewById(id);
      if (CmpFrecuentesTotal == null) {
        break missingId;
      }

      id = R.id.LstFrecuentes;
      ListView LstFrecuentes = rootView.findViewById(id);
      if (LstFrecuentes == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The root cast to RelativeLayout happens
      // only at this point.
      return new ContentFrecuentesBinding((RelativeLayout) rootView, BtnFiltrar,
              CapFrecuentesBuscador, CapFrecuentesTotal, CmpFrecuentesFiltro, CmpFrecuentesTotal,
              LstFrecuentes);
    }
    // Produces the readable package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
