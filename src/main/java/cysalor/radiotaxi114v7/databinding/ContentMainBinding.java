/*
 * Binds the fifteen child views of the content_main layout to fields, alongside its RelativeLayout
 * root: six TextViews, three ImageViews, two EditTexts, two LinearLayouts, one Button and one
 * ImageButton. The inflate methods produce the view tree and hand it to bind. bind checks each ID
 * in field order and either returns a fully populated instance or throws a NullPointerException
 * naming the first missing view. getRoot returns the root unchanged.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * All references are final and fixed at construction, so the binding never reflects views added or
 * replaced later.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a TextView, so R.id.Ajustes must refer to a TextView or a subclass of it in the
   * layout.
   */
  @NonNull
  public final TextView Ajustes;

  /**
   * This is a Button, while imageButton2 is an ImageButton. ImageButton extends ImageView, not
   * Button, so the two types cannot stand in for each other in the layout.
   */
  @NonNull
  public final Button BtnAccederCuentaGuardar;

  @NonNull
  public final LinearLayout CapMainBotones;

  @NonNull
  public final LinearLayout CapMainContenidos;

  /**
   * Both EditText fields only expose the views; the binding reads and checks none of their text.
   */
  @NonNull
  public final EditText CmpAccederCuentaContrasena;

  @NonNull
  public final EditText CmpAccederCuentaEmail;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  /**
   * Reachable only from bind, which passes fifteen non-null views. Arguments of the same type must
   * stay in the same order as in the return statement below.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView Ajustes,
      @NonNull Button BtnAccederCuentaGuardar, @NonNull LinearLayout CapMainBotones,
      @NonNull LinearLayout CapMainContenidos, @NonNull EditText CmpAccederCuentaContrasena,
      @NonNull EditText CmpAccederCuentaEmail, @NonNull ImageButton imageButton2,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView76,
      @NonNull TextView textView77, @NonNull TextView textView78) {
    this.rootView = rootView;
    this.Ajustes = Ajustes;
    this.BtnAccederCuentaGuardar = BtnAccederCuentaGuardar;
    this.CapMainBotones = CapMainBotones;
    this.CapMainContenidos = CapMainContenidos;
    this.CmpAccederCuentaContrasena = CmpAccederCuentaContrasena;
    this.CmpAccederCuentaEmail = CmpAccederCuentaEmail;
    this.imageButton2 = imageButton2;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if the first five lookups succeed but CmpAccederCuentaEmail is absent, the
    // break leaves id set to that ID, and imageButton2 through textView78 are never searched.
    missingId: {
      id = R.id.Ajustes;
      TextView Ajustes = rootView.findViewById(id);
      if (Ajustes == null) {
        break missingId;
      }

      id = R.id.BtnAccederCuentaGuardar;
      Button BtnAccederCuentaGuardar = rootView.findViewById(id);
      if (BtnAccederCuentaGuardar == null) {
        break missingId;
      }

      id = R.id.CapMainBotones;
      LinearLayout CapMainBotones = rootView.findViewById(id);
      if (CapMainBotones == null) {
        break missingId;
      }

      id = R.id.CapMainContenidos;
      LinearLayout CapMainContenidos = rootView.findViewById(id);
      if (CapMainContenidos == null) {
        break missingId;
      }

      id = R.id.CmpAccederCuentaContrasena;
      EditText CmpAccederCuentaContrasena = rootView.findViewById(id);
      if (CmpAccederCuentaContrasena == null) {
        break missingId;
      }

      id = R.id.CmpAccederCuentaEmail;
      EditText CmpAccederCuentaEmail = rootView.findViewById(id);
      if (CmpAccederCuentaEmail == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = rootView.findViewById(id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = rootView.findViewById(id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = rootView.findViewById(id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = rootView.findViewById(id);
      if (textView78 == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view; the cast fails if the root is not a
      // RelativeLayout.
      return new ContentMainBinding((RelativeLayout) rootView, Ajustes, BtnAccederCuentaGuardar,
          CapMainBotones, CapMainContenidos, CmpAccederCuentaContrasena, CmpAccederCuentaEmail,
          imageButton2, imageView2, imageView5, imageView6, textView50, textView51, textView76,
          textView77, textView78);
    }
    // id holds the failing ID, which is resolved to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
