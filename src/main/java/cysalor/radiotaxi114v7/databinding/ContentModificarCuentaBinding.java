/*
 * Wraps the view tree of the content_modificar_cuenta layout in an object whose final fields hold
 * typed references to its named views, so callers can reach them without doing their own lookups.
 * Both inflate overloads end in bind, which finds every required view by id in a fixed order and
 * only then calls the private constructor. A binding therefore exists only when all of those views
 * were found. The first absent id stops the process with a NullPointerException that names it, and
 * the layout root stays private behind getRoot.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentModificarCuentaBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a layout whose
   * root is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapModificarCuentaBotones;

  @NonNull
  public final LinearLayout CapModificarCuentaContenedorScroll;

  @NonNull
  public final LinearLayout CapModificarCuentaContenidos;

  @NonNull
  public final ScrollView CapModificarCuentaScroll;

  @NonNull
  public final EditText CmpModificarCuentaCelular;

  @NonNull
  public final EditText CmpModificarCuentaEmail;

  @NonNull
  public final EditText CmpModificarCuentaNombre;

  @NonNull
  public final EditText CmpModificarCuentaNumeroDocumento;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton9;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView68;

  /**
   * Private, so a binding can only be obtained through bind, after every lookup has succeeded; it
   * just stores each reference in parameter order.
   */
  private ContentModificarCuentaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapModificarCuentaBotones,
      @NonNull LinearLayout CapModificarCuentaContenedorScroll,
      @NonNull LinearLayout CapModificarCuentaContenidos,
      @NonNull ScrollView CapModificarCuentaScroll, @NonNull EditText CmpModificarCuentaCelular,
      @NonNull EditText CmpModificarCuentaEmail, @NonNull EditText CmpModificarCuentaNombre,
      @NonNull EditText CmpModificarCuentaNumeroDocumento, @NonNull ImageButton imageButton10,
      @NonNull ImageButton imageButton9, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView41, @NonNull ImageView imageView9,
      @NonNull TextView textView, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView25, @NonNull TextView textView31,
      @NonNull TextView textView68) {
    this.rootView = rootView;
    this.CapModificarCuentaBotones = CapModificarCuentaBotones;
    this.CapModificarCuentaContenedorScroll = CapModificarCuentaContenedorScroll;
    this.CapModificarCuentaContenidos = CapModificarCuentaContenidos;
    this.CapModificarCuentaScroll = CapModificarCuentaScroll;
    this.CmpModificarCuentaCelular = CmpModificarCuentaCelular;
    this.CmpModificarCuentaEmail = CmpModificarCuentaEmail;
    this.CmpModificarCuentaNombre = CmpModificarCuentaNombre;
    this.CmpModificarCuentaNumeroDocumento = CmpModificarCuentaNumeroDocumento;
    this.imageButton10 = imageButton10;
    this.imageButton9 = imageButton9;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView41 = imageView41;
    this.imageView9 = imageView9;
    this.textView = textView;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.textView31 = textView31;
    this.textView68 = textView68;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use the root
   * without casting it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: without a parent, the inflater builds no layout
   * params for the root from its layout_ attributes.
   */
  @NonNull
  public static ContentModificarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentModificarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's layout params, but attaching is
    // left false here because with true the inflater would return the parent instead, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.content_modificar_cuenta, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, not only one from inflate.
   * Because findViewById searches the whole subtree, each view may sit at any depth, for example
   * inside the scroll view.
   */
  @NonNull
  public static ContentModificarCuentaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Labeled block: every break jumps past the return to the error path below, so reaching its
    // end means all 21 views were found.
    missingId: {
      id = R.id.CapModificarCuentaBotones;
      // findViewById is generic, so its result is cast to the declared type on assignment; an id
      // that belongs to a view of an incompatible class throws ClassCastException here rather than
      // producing the missing-view error.
      LinearLayout CapModificarCuentaBotones = rootView.findViewById(id);
      if (CapModificarCuentaBotones == null) {
        break missingId;
      }

      id = R.id.CapModificarCuentaContenedorScroll;
      LinearLayout CapModificarCuentaContenedorScroll = rootView.findViewById(id);
      if (CapModificarCuentaContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapModificarCuentaContenidos;
      LinearLayout CapModificarCuentaContenidos = rootView.findViewById(id);
      if (CapModificarCuentaContenidos == null) {
        break missingId;
      }

      id = R.id.CapModificarCuentaScroll;
      ScrollView CapModificarCuentaScroll = rootView.findViewById(id);
      if (CapModificarCuentaScroll == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: if both
      // CmpModificarCuentaEmail and textView68 are missing, only the email id appears in the
      // message.
      id = R.id.CmpModificarCuentaCelular;
      EditText CmpModificarCuentaCelular = rootView.findViewById(id);
      if (CmpModificarCuentaCelular == null) {
        break missingId;
      }

      id = R.id.CmpModificarCuentaEmail;
      EditText CmpModificarCuentaEmail = rootView.findViewById(id);
      if (CmpModificarCuentaEmail == null) {
        break missingId;
      }

      id = R.id.CmpModificarCuentaNombre;
      EditText CmpModificarCuentaNombre = rootView.findViewById(id);
      if (CmpModificarCuentaNombre == null) {
        break missingId;
      }

      id = R.id.CmpModificarCuentaNumeroDocumento;
      EditText CmpModificarCuentaNumeroDocumento = rootView.findViewById(id);
      if (CmpModificarCuentaNumeroDocumento == null) {
        break missingId;
      }

      id = R.id.imageButton10;
      ImageButton imageButton10 = rootView.findViewById(id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton9;
      ImageButton imageButton9 = rootView.findViewById(id);
      if (imageButton9 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = rootView.findViewById(id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = rootView.findViewById(id);
      if (textView68 == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast of rootView itself is the final check
      // and can still fail.
      return new ContentModificarCuentaBinding((RelativeLayout) rootView,
          CapModificarCuentaBotones, CapModificarCuentaContenedorScroll,
          CapModificarCuentaContenidos, CapModificarCuentaScroll, CmpModificarCuentaCelular,
          CmpModificarCuentaEmail, CmpModificarCuentaNombre, CmpModificarCuentaNumeroDocumento,
          imageButton10, imageButton9, imageView11, imageView12, imageView41, imageView9, textView,
          textView19, textView20, textView21, textView25, textView31, textView68);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns that
    // integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException, with the resolved id name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
