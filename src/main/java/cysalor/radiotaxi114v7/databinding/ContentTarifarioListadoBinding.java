/*
 * Binds the content_tarifario_listado layout to ten final typed view references, among them a
 * ListView, a Spinner and an EditText. inflate creates the tree and hands it to bind, which finds
 * each id in order. bind returns an instance only when all ten views exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentTarifarioListadoBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnFiltrar;

  @NonNull
  public final LinearLayout CapBuscador;

  @NonNull
  public final LinearLayout CapTotal;

  @NonNull
  public final EditText CmpFiltro;

  @NonNull
  public final TextView CmpHistorialTotal;

  @NonNull
  public final ListView LstTarifario;

  @NonNull
  public final Spinner SpiTipoUnidad;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView45;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private ContentTarifarioListadoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnFiltrar, @NonNull LinearLayout CapBuscador,
      @NonNull LinearLayout CapTotal, @NonNull EditText CmpFiltro,
      @NonNull TextView CmpHistorialTotal, @NonNull ListView LstTarifario,
      @NonNull Spinner SpiTipoUnidad, @NonNull ImageView imageView25, @NonNull TextView textView23,
      @NonNull TextView textView45) {
    this.rootView = rootView;
    this.BtnFiltrar = BtnFiltrar;
    this.CapBuscador = CapBuscador;
    this.CapTotal = CapTotal;
    this.CmpFiltro = CmpFiltro;
    this.CmpHistorialTotal = CmpHistorialTotal;
    this.LstTarifario = LstTarifario;
    this.SpiTipoUnidad = SpiTipoUnidad;
    this.imageView25 = imageView25;
    this.textView23 = textView23;
    this.textView45 = textView45;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ContentTarifarioListadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTarifarioListadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_tarifario_listado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from BtnFiltrar to textView45; only the first missing one is reported, even if
   * several are absent.
   */
  @NonNull
  public static ContentTarifarioListadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early with id holding the failed lookup's id.
    missingId: {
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

      id = R.id.CapTotal;
      LinearLayout CapTotal = rootView.findViewById(id);
      if (CapTotal == null) {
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

      id = R.id.LstTarifario;
      ListView LstTarifario = rootView.findViewById(id);
      if (LstTarifario == null) {
        break missingId;
      }

      id = R.id.SpiTipoUnidad;
      Spinner SpiTipoUnidad = rootView.findViewById(id);
      if (SpiTipoUnidad == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = rootView.findViewById(id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ContentTarifarioListadoBinding((RelativeLayout) rootView, BtnFiltrar, CapBuscador,
          CapTotal, CmpFiltro, CmpHistorialTotal, LstTarifario, SpiTipoUnidad, imageView25,
          textView23, textView45);
    }
    // The missing id's full resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
