/*
 * Holds typed references to the fourteen child views of the content_historial layout, including a
 * DatePicker and a ListView, under a RelativeLayout root. Both inflate overloads parse the layout
 * and pass its root to bind. bind finds each view by ID in field order and calls the private
 * constructor only when none is missing. The first absent ID therefore aborts with a
 * NullPointerException that carries its name, and no partly filled binding is ever returned.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
 * ContentHistorialBinding implementa ViewBinding para el layout content_historial.xml.
 * Se encarga de asociar cada elemento xml con su correspondiente elemento en el código.
 */
public final class ContentHistorialBinding implements ViewBinding {
  /**
   * Assigned from the view handed to bind, cast to RelativeLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is final and non-null after construction, since bind checks each lookup
   * before calling the constructor.
   */
  @NonNull
  public final ImageButton BtnFecha;

  @NonNull
  public final ImageButton BtnFiltrar;

  @NonNull
  public final LinearLayout CapBuscador;

  @NonNull
  public final LinearLayout CapHistorialBuscador;

  @NonNull
  public final LinearLayout CapHistorialFiltro;

  @NonNull
  public final LinearLayout CapHistorialTotal;

  @NonNull
  public final TextView CmpFecha;

  /**
   * Uses the same R.id.CmpFiltro constant as the favourites layout. Lookups are limited to this
   * binding's root, so the shared ID stays unambiguous.
   */
  @NonNull
  public final EditText CmpFiltro;

  @NonNull
  public final TextView CmpHistorialTotal;

  @NonNull
  public final TextView CmpHistorialTotalGeneral;

  @NonNull
  public final ListView LstHistorial;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView lblPedirTaxiDireccion7;

  @NonNull
  public final TextView lblPedirTaxiDireccion9;

  /**
   * Private, so bind is the only caller. Four LinearLayout and five TextView parameters sit side
   * by side, and any swap among them would compile while binding fields to the wrong views.
   */
  private ContentHistorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton BtnFecha,
                                  @NonNull ImageButton BtnFiltrar,
                                  @NonNull LinearLayout CapBuscador,
                                  @NonNull LinearLayout CapHistorialBuscador,
                                  @NonNull LinearLayout CapHistorialFiltro,
                                  @NonNull LinearLayout CapHistorialTotal,
                                  @NonNull TextView CmpFecha, @NonNull EditText CmpFiltro,
                                  @NonNull TextView CmpHistorialTotal,
                                  @NonNull TextView CmpHistorialTotalGeneral,
                                  @NonNull ListView LstHistorial, @NonNull DatePicker datePicker,
                                  @NonNull TextView lblPedirTaxiDireccion7,
                                  @NonNull TextView lblPedirTaxiDireccion9) {
    this.rootView = rootView;
    this.BtnFecha = BtnFecha;
    this.BtnFiltrar = BtnFiltrar;
    this.CapBuscador = CapBuscador;
    this.CapHistorialBuscador = CapHistorialBuscador;
    this.CapHistorialFiltro = CapHistorialFiltro;
    this.CapHistorialTotal = CapHistorialTotal;
    this.CmpFecha = CmpFecha;
    this.CmpFiltro = CmpFiltro;
    this.CmpHistorialTotal = CmpHistorialTotal;
    this.CmpHistorialTotalGeneral = CmpHistorialTotalGeneral;
    this.LstHistorial = LstHistorial;
    this.datePicker = datePicker;
    this.lblPedirTaxiDireccion7 = lblPedirTaxiDireccion7;
    this.lblPedirTaxiDireccion9 = lblPedirTaxiDireccion9;
  }

  /**
   * Returns the root bind received, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's declared layout parameters are dropped. The caller
   * decides where getRoot() is placed.
   */
  @NonNull
  public static ContentHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for resolving the root's layout parameters, with attachment forced
   * off. Attachment would make the inflater return the parent instead of the layout root. With
   * attachToParent true the root is added afterwards, so parent must not be null then.
   */
  @NonNull
  public static ContentHistorialBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_historial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and everything beneath it, and id always holds the ID being
   * looked up, so a break reports the first failure in field order. Example: if datePicker alone
   * is missing, eleven lookups pass and the twelfth breaks with id set to R.id.datePicker.
   */
  @NonNull
  public static ContentHistorialBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.BtnFecha;
      ImageButton BtnFecha = rootView.findViewById(id);
      if (BtnFecha == null) {
        break missingId;
      }

      id = R.id.BtnFiltrar;
      ImageButton BtnFiltrar = rootView.findViewById(id);
      if (BtnFiltrar == null) {
        break missingId;
      }

      id = R.id.CapBuscador;
      LinearLayout CapBuscador = rootView.findViewById(id);
      if (CapBuscador == null) {
        break missingId;
      }

      id = R.id.CapHistorialBuscador;
      LinearLayout CapHistorialBuscador = rootView.findViewById(id);
      if (CapHistorialBuscador == null) {
        break missingId;
      }

      id = R.id.CapHistorialFiltro;
      LinearLayout CapHistorialFiltro = rootView.findViewById(id);
      if (CapHistorialFiltro == null) {
        break missingId;
      }

      id = R.id.CapHistorialTotal;
      LinearLayout CapHistorialTotal = rootView.findViewById(id);
      if (CapHistorialTotal == null) {
        break missingId;
      }

      id = R.id.CmpFecha;
      TextView CmpFecha = rootView.findViewById(id);
      if (CmpFecha == null) {
        break missingId;
      }

      id = R.id.CmpFiltro;
      EditText CmpFiltro = rootView.findViewById(id);
      if (CmpFiltro == null) {
        break missingId;
      }

      id = R.id.CmpHistorialTotal;
      TextView CmpHistorialTotal = rootView.findViewById(id);
      if (CmpHistorialTotal == null) {
        break missingId;
      }

      id = R.id.CmpHistorialTotalGeneral;
      TextView CmpHistorialTotalGeneral = rootView.findViewById(id);
      if (CmpHistorialTotalGeneral == null) {
        break missingId;
      }

      id = R.id.LstHistorial;
      ListView LstHistorial = rootView.findViewById(id);
      if (LstHistorial == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // A view found under this ID that is not a DatePicker fails this assignment with a
      // ClassCastException.
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion7;
      TextView lblPedirTaxiDireccion7 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion7 == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion9;
      TextView lblPedirTaxiDireccion9 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion9 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The root is cast here, after the
      // children were found.
      return new ContentHistorialBinding((RelativeLayout) rootView, BtnFecha, BtnFiltrar,
              CapBuscador, CapHistorialBuscador, CapHistorialFiltro, CapHistorialTotal, CmpFecha,
              CmpFiltro, CmpHistorialTotal, CmpHistorialTotalGeneral, LstHistorial, datePicker,
              lblPedirTaxiDireccion7, lblPedirTaxiDireccion9);
    }
    // Translates the numeric ID into its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
