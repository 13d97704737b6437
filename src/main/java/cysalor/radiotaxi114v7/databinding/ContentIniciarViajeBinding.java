/*
 * Gives typed access to the views of the content_iniciar_viaje layout, so callers need no lookups
 * of their own. Either inflate method builds the view tree from that layout, adds it to a parent
 * if asked, and passes the root to bind. bind finds all nine required views by ID and only then
 * builds the instance through the private constructor. If any view is absent, bind throws instead
 * of returning, so an instance never holds a null field. The root must be a RelativeLayout, and
 * getRoot returns it.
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

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound from.
 */
public final class ContentIniciarViajeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is set only after bind has checked it for null, so callers
   * can use it without null tests.
   */
  @NonNull
  public final ImageButton BtnIniciarViajeFinalizar;

  @NonNull
  public final ImageButton BtnIniciarViajeLlamar;

  @NonNull
  public final LinearLayout CapIniciarViajeBotones;

  @NonNull
  public final LinearLayout CapIniciarViajeContenidos;

  @NonNull
  public final LinearLayout CapIniciarViajePublicidad;

  @NonNull
  public final ImageView ImgIniciarViajePublicidadArchivo;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView72;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private ContentIniciarViajeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnIniciarViajeFinalizar, @NonNull ImageButton BtnIniciarViajeLlamar,
      @NonNull LinearLayout CapIniciarViajeBotones, @NonNull LinearLayout CapIniciarViajeContenidos,
      @NonNull LinearLayout CapIniciarViajePublicidad,
      @NonNull ImageView ImgIniciarViajePublicidadArchivo, @NonNull TextView textView43,
      @NonNull TextView textView58, @NonNull TextView textView72) {
    this.rootView = rootView;
    this.BtnIniciarViajeFinalizar = BtnIniciarViajeFinalizar;
    this.BtnIniciarViajeLlamar = BtnIniciarViajeLlamar;
    this.CapIniciarViajeBotones = CapIniciarViajeBotones;
    this.CapIniciarViajeContenidos = CapIniciarViajeContenidos;
    this.CapIniciarViajePublicidad = CapIniciarViajePublicidad;
    this.ImgIniciarViajePublicidadArchivo = ImgIniciarViajePublicidadArchivo;
    this.textView43 = textView43;
    this.textView58 = textView58;
    this.textView72 = textView72;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIniciarViajeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attach false so the root gets layout parameters built
   * from parent, while adding it is left to the explicit addView below.
   */
  @NonNull
  public static ContentIniciarViajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_iniciar_viaje, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A view whose ID matches but whose class
   * differs from the local's type fails the assignment with ClassCastException rather than
   * reaching the missing-view path.
   */
  @NonNull
  public static ContentIniciarViajeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that was not found. For example, if the first five lookups succeed and
    // ImgIniciarViajePublicidadArchivo is absent, the exception names that ID and the three
    // TextView lookups never run.
    missingId: {
      id = R.id.BtnIniciarViajeFinalizar;
      ImageButton BtnIniciarViajeFinalizar = rootView.findViewById(id);
      if (BtnIniciarViajeFinalizar == null) {
        break missingId;
      }

      id = R.id.BtnIniciarViajeLlamar;
      ImageButton BtnIniciarViajeLlamar = rootView.findViewById(id);
      if (BtnIniciarViajeLlamar == null) {
        break missingId;
      }

      id = R.id.CapIniciarViajeBotones;
      LinearLayout CapIniciarViajeBotones = rootView.findViewById(id);
      if (CapIniciarViajeBotones == null) {
        break missingId;
      }

      id = R.id.CapIniciarViajeContenidos;
      LinearLayout CapIniciarViajeContenidos = rootView.findViewById(id);
      if (CapIniciarViajeContenidos == null) {
        break missingId;
      }

      id = R.id.CapIniciarViajePublicidad;
      LinearLayout CapIniciarViajePublicidad = rootView.findViewById(id);
      if (CapIniciarViajePublicidad == null) {
        break missingId;
      }

      id = R.id.ImgIniciarViajePublicidadArchivo;
      ImageView ImgIniciarViajePublicidadArchivo = rootView.findViewById(id);
      if (ImgIniciarViajePublicidadArchivo == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child is present.
      return new ContentIniciarViajeBinding((RelativeLayout) rootView, BtnIniciarViajeFinalizar,
          BtnIniciarViajeLlamar, CapIniciarViajeBotones, CapIniciarViajeContenidos,
          CapIniciarViajePublicidad, ImgIniciarViajePublicidadArchivo, textView43, textView58,
          textView72);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, ending in
    // id/textView72 when that last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
