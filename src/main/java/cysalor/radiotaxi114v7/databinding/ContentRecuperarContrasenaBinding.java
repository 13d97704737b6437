/*
 * Binds the content_recuperar_contrasena layout to typed, final view fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each required id under that root in
 * a fixed order and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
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

public final class ContentRecuperarContrasenaBinding implements ViewBinding {
  /**
   * Holds the root that bind received and cast to RelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is filled by bind from the R.id entry of the same name after a
   * null check, so none of them can be null. imageButton10 and imageButton9 share a type, so only
   * their ids tell them apart.
   */
  @NonNull
  public final LinearLayout CapRecuperarContrasenaBotones;

  @NonNull
  public final LinearLayout CapRecuperarContrasenaContenedorScroll;

  @NonNull
  public final LinearLayout CapRecuperarContrasenaContenidos;

  @NonNull
  public final ScrollView CapRecuperarContrasenaScroll;

  @NonNull
  public final EditText CmpClienteEmail;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton9;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView31;

  /**
   * Only bind calls this, after all checks. The arguments are matched by position, so its
   * parameter order must follow the call at the end of bind.
   */
  private ContentRecuperarContrasenaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapRecuperarContrasenaBotones,
      @NonNull LinearLayout CapRecuperarContrasenaContenedorScroll,
      @NonNull LinearLayout CapRecuperarContrasenaContenidos,
      @NonNull ScrollView CapRecuperarContrasenaScroll, @NonNull EditText CmpClienteEmail,
      @NonNull ImageButton imageButton10, @NonNull ImageButton imageButton9,
      @NonNull ImageView imageView13, @NonNull TextView textView, @NonNull TextView textView22,
      @NonNull TextView textView25, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.CapRecuperarContrasenaBotones = CapRecuperarContrasenaBotones;
    this.CapRecuperarContrasenaContenedorScroll = CapRecuperarContrasenaContenedorScroll;
    this.CapRecuperarContrasenaContenidos = CapRecuperarContrasenaContenidos;
    this.CapRecuperarContrasenaScroll = CapRecuperarContrasenaScroll;
    this.CmpClienteEmail = CmpClienteEmail;
    this.imageButton10 = imageButton10;
    this.imageButton9 = imageButton9;
    this.imageView13 = imageView13;
    this.textView = textView;
    this.textView22 = textView22;
    this.textView25 = textView25;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecuperarContrasenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false so that its own root comes back, with layout
   * params built from parent when one is given. It is then added by hand, so bind always receives
   * the layout root. Passing true for attachToParent requires a non-null parent.
   */
  @NonNull
  public static ContentRecuperarContrasenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_recuperar_contrasena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecuperarContrasenaBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: the first null here
      // breaks out, and the later ids are never tried.
      id = R.id.CapRecuperarContrasenaBotones;
      LinearLayout CapRecuperarContrasenaBotones = rootView.findViewById(id);
      if (CapRecuperarContrasenaBotones == null) {
        break missingId;
      }

      id = R.id.CapRecuperarContrasenaContenedorScroll;
      LinearLayout CapRecuperarContrasenaContenedorScroll = rootView.findViewById(id);
      if (CapRecuperarContrasenaContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapRecuperarContrasenaContenidos;
      LinearLayout CapRecuperarContrasenaContenidos = rootView.findViewById(id);
      if (CapRecuperarContrasenaContenidos == null) {
        break missingId;
      }

      id = R.id.CapRecuperarContrasenaScroll;
      ScrollView CapRecuperarContrasenaScroll = rootView.findViewById(id);
      if (CapRecuperarContrasenaScroll == null) {
        break missingId;
      }

      id = R.id.CmpClienteEmail;
      EditText CmpClienteEmail = rootView.findViewById(id);
      if (CmpClienteEmail == null) {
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

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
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

      // Runs only if every lookup found its view. The cast requires rootView to be a
      // RelativeLayout, so binding any other root fails here with a ClassCastException.
      return new ContentRecuperarContrasenaBinding((RelativeLayout) rootView,
          CapRecuperarContrasenaBotones, CapRecuperarContrasenaContenedorScroll,
          CapRecuperarContrasenaContenidos, CapRecuperarContrasenaScroll, CmpClienteEmail,
          imageButton10, imageButton9, imageView13, textView, textView22, textView25, textView31);
    }
    // id still holds the value from the failed lookup, which getResourceName expands into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
