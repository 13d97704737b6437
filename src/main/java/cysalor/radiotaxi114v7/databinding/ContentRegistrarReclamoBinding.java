/*
 * Binds the content_registrar_reclamo layout to typed, final view fields for one screen. inflate
 * creates the layout and forwards its root to bind. bind finds each required child by id, stopping
 * at the first one missing, and either returns a fully populated binding or throws a
 * NullPointerException naming that id.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentRegistrarReclamoBinding implements ViewBinding {
  /**
   * Root handed to bind and cast to RelativeLayout, and getRoot returns this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view under the R.id entry of the same name, assigned once and checked
   * non-null by bind before construction.
   */
  @NonNull
  public final ImageButton BtnRegistrarReclamoGuardar;

  @NonNull
  public final LinearLayout CapRegistrarReclamoBotones;

  @NonNull
  public final LinearLayout CapRegistrarReclamoContenidos;

  @NonNull
  public final EditText CmpRegistrarReclamoDescripcion;

  @NonNull
  public final LinearLayout linearLayout29;

  @NonNull
  public final ScrollView scrollView6;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  /**
   * Reachable only through bind. It stores the arguments by position, so reordering these
   * parameters without changing the call in bind would silently swap views of the same type, such
   * as the four TextViews.
   */
  private ContentRegistrarReclamoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnRegistrarReclamoGuardar,
      @NonNull LinearLayout CapRegistrarReclamoBotones,
      @NonNull LinearLayout CapRegistrarReclamoContenidos,
      @NonNull EditText CmpRegistrarReclamoDescripcion, @NonNull LinearLayout linearLayout29,
      @NonNull ScrollView scrollView6, @NonNull TextView textView109,
      @NonNull TextView textView116, @NonNull TextView textView17, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.BtnRegistrarReclamoGuardar = BtnRegistrarReclamoGuardar;
    this.CapRegistrarReclamoBotones = CapRegistrarReclamoBotones;
    this.CapRegistrarReclamoContenidos = CapRegistrarReclamoContenidos;
    this.CmpRegistrarReclamoDescripcion = CmpRegistrarReclamoDescripcion;
    this.linearLayout29 = linearLayout29;
    this.scrollView6 = scrollView6;
    this.textView109 = textView109;
    this.textView116 = textView116;
    this.textView17 = textView17;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrarReclamoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout params from parent while
   * returning the root itself. addView then attaches it when asked, which needs parent to be
   * non-null.
   */
  @NonNull
  public static ContentRegistrarReclamoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_registrar_reclamo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrarReclamoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. A null result ends the block at once,
      // so if several ids are missing, the first one in this order is the one reported.
      id = R.id.BtnRegistrarReclamoGuardar;
      ImageButton BtnRegistrarReclamoGuardar = rootView.findViewById(id);
      if (BtnRegistrarReclamoGuardar == null) {
        break missingId;
      }

      id = R.id.CapRegistrarReclamoBotones;
      LinearLayout CapRegistrarReclamoBotones = rootView.findViewById(id);
      if (CapRegistrarReclamoBotones == null) {
        break missingId;
      }

      id = R.id.CapRegistrarReclamoContenidos;
      LinearLayout CapRegistrarReclamoContenidos = rootView.findViewById(id);
      if (CapRegistrarReclamoContenidos == null) {
        break missingId;
      }

      id = R.id.CmpRegistrarReclamoDescripcion;
      EditText CmpRegistrarReclamoDescripcion = rootView.findViewById(id);
      if (CmpRegistrarReclamoDescripcion == null) {
        break missingId;
      }

      id = R.id.linearLayout29;
      LinearLayout linearLayout29 = rootView.findViewById(id);
      if (linearLayout29 == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      ScrollView scrollView6 = rootView.findViewById(id);
      if (scrollView6 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = rootView.findViewById(id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = rootView.findViewById(id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast expects the root to be a
      // RelativeLayout.
      return new ContentRegistrarReclamoBinding((RelativeLayout) rootView, BtnRegistrarReclamoGuardar,
          CapRegistrarReclamoBotones, CapRegistrarReclamoContenidos, CmpRegistrarReclamoDescripcion,
          linearLayout29, scrollView6, textView109, textView116, textView17, textView19);
    }
    // id is left at the lookup that failed, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
