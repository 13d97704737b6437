/*
 * Handles the purchase-detail step of an order and moves the whole order forward or back between
 * screens. onCreate loads the session values from preferences and copies address, coordinates,
 * purchase place, region and provider values from the launching Intent into fields. The next
 * button checks the typed detail and starts ConfirmarCompraActivity. The previous button and the
 * toolbar home arrow rebuild the same extras for LugarCompraActivity. Each of these finishes this
 * activity, so order state is carried only by Intent extras.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CompraDetalleActivity extends AppCompatActivity
{
    /**
     * Session values filled by displayUserSettings from the app's private preference file.
     */
    private String Identificador = "";

    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private String ClienteFoto = "";


    /**
     * Order values received as Intent extras and passed on unchanged, except the two detail
     * values, which the next button replaces with the typed text. getStringExtra returns null for
     * a missing key, so any of these can become null in onCreate.
     */
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    public String PedidoLugarCompra = "";
    public String PedidoCompraDetalle = "";
    public String PedidoDetalle = "";
    /**
     * Has no initializer and is not assigned in this class, so it stays null.
     */
    public String PedidoTipoUnidad;

    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";
    public String RegionNombre = "";
    public String RegionId = "";

    /**
     * Company values come from preferences, not from the Intent, so they are not forwarded to
     * other screens.
     */
    public String EmpresaNombre = "";
    public String EmpresaFoto = "";
    public String EmpresaId = "";

    /**
     * Provider values are forwarded on every navigation, so later screens keep the chosen
     * provider; ProveedorTipo is not read from the Intent and stays "".
     */
    private String ProveedorId = "";
    private String ProveedorNombre = "";
    private String ProveedorTipo = "";
    private String ProveedorCarta = "";
    private String ProveedorDescripcion = "";
    private String ProveedorTelefono = "";
    private String ProveedorCelular = "";

    private boolean SesionIniciada = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra_detalle);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.e("LugarCompra20", "onCreate");

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true); // Habilitar HomeAsUp
        ab.setIcon(R.mipmap.icon_tipo_compra150);
        ab.setTitle(getString(R.string.title_activity_compra_detalle));

        displayUserSettings();

        Intent intencion = getIntent();
        intencion.getExtras();

        // Every extra read here must be put back under the same key when navigating, because the
        // previous and next screens rebuild their state only from these extras.
        PedidoDireccion = intencion.getStringExtra("PedidoDireccion");
        PedidoReferencia = intencion.getStringExtra("PedidoReferencia");
        PedidoCoordenadaX = intencion.getStringExtra("PedidoCoordenadaX");
        PedidoCoordenadaY = intencion.getStringExtra("PedidoCoordenadaY");

        PedidoLugarCompra = intencion.getStringExtra("PedidoLugarCompra");
        PedidoCompraDetalle = intencion.getStringExtra("PedidoCompraDetalle");
        PedidoDetalle = intencion.getStringExtra("PedidoDetalle");

        RegionNombre = intencion.getStringExtra("RegionNombre");
        RegionId = intencion.getStringExtra("RegionId");

        ProveedorId = intencion.getStringExtra("ProveedorId");
        ProveedorNombre = intencion.getStringExtra("ProveedorNombre");
        ProveedorCarta = intencion.getStringExtra("ProveedorCarta");
        ProveedorDescripcion = intencion.getStringExtra("ProveedorDescripcion");
        ProveedorTelefono = intencion.getStringExtra("ProveedorTelefono");
        ProveedorCelular = intencion.getStringExtra("ProveedorCelular");
    }

    // Manejo del BackPress **********************************************************************
    @Override
    public void onBackPressed()
    {
        //Cerrar menu al presionar Back
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Back first closes an open navigation drawer. Only when the drawer is closed does the
        // default back run, which finishes this screen without passing any extras, unlike the
        // previous button and the home arrow.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            super.onBackPressed();
        }
        // Final Manejo del BackPress ****************************************************************
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow behaves like the previous button: it restarts LugarCompraActivity with
            // the received values and finishes.
            Intent intencion = new Intent(this, LugarCompraActivity.class);

            Bundle b = new Bundle(); //Declaras una variable de tipo Bundle
            b.putString("PedidoDireccion", PedidoDireccion);
            b.putString("PedidoReferencia", PedidoReferencia);
            b.putString("PedidoCoordenadaX", PedidoCoordenadaX);
            b.putString("PedidoCoordenadaY", PedidoCoordenadaY);

            // These are the values received in onCreate, not the current text fields, so detail
            // typed on this screen is not carried back.
            b.putString("PedidoLugarCompra", PedidoLugarCompra);
            b.putString("PedidoCompraDetalle", PedidoCompraDetalle);
            b.putString("PedidoDetalle", PedidoDetalle);

            b.putString("RegionNombre", RegionNombre);
            b.putString("RegionId", RegionId);

            b.putString("ProveedorId", ProveedorId);
            b.putString("ProveedorNombre", ProveedorNombre);
            b.putString("ProveedorCarta", ProveedorCarta);
            b.putString("ProveedorDescripcion", ProveedorDescripcion);
            b.putString("ProveedorTelefono", ProveedorTelefono);
            b.putString("ProveedorCelular", ProveedorCelular);

            intencion.putExtras(b); //Pasas tu bundle en tu intent
            startActivity(intencion);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void FncMostrarAcercaDe()
    {
        // Shows the app_titulo and app_version strings; the button only dismisses the dialog.
        AlertDialog.Builder oAlerta = new AlertDialog.Builder(this);
        oAlerta.setTitle(getString(R.string.app_titulo));
        oAlerta.setMessage(getString(R.string.app_version));

        oAlerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        oAlerta.create().show();
    }

    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar)
    {
        // Dialog that can only be closed with its button; it finishes the activity only when
        // oCerrar is true. oCerrar is unboxed in the listener, so it must not be null.
        AlertDialog.Builder oAlerta = new AlertDialog.Builder(this);
        oAlerta.setTitle(getString(R.string.app_titulo));
        oAlerta.setMessage(oMensaje);
        oAlerta.setCancelable(false);

        oAlerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (oCerrar)
                {
                    finish();
                }
            }
        });
        oAlerta.create().show();
    }

    private void FncMostrarToast(String oMensaje)
    {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Bound from the layout by name, so the public signature taking a View must stay as it is. It
     * returns to LugarCompraActivity with all received values and finishes.
     */
    public void onClick_BtnCompraDetalleAnterior(View v)
    {
        Intent intencion = new Intent(this, LugarCompraActivity.class);

        Bundle b = new Bundle(); //Declaras una variable de tipo Bundle
        b.putString("PedidoDireccion", PedidoDireccion);
        b.putString("PedidoReferencia", PedidoReferencia);
        b.putString("PedidoCoordenadaX", PedidoCoordenadaX);
        b.putString("PedidoCoordenadaY", PedidoCoordenadaY);

        b.putString("PedidoLugarCompra", PedidoLugarCompra);
        b.putString("PedidoCompraDetalle", PedidoCompraDetalle);
        b.putString("PedidoDetalle", PedidoDetalle);

        b.putString("RegionNombre", RegionNombre);
        b.putString("RegionId", RegionId);

        b.putString("ProveedorId", ProveedorId);
        b.putString("ProveedorNombre", ProveedorNombre);
        b.putString("ProveedorCarta", ProveedorCarta);
        b.putString("ProveedorDescripcion", ProveedorDescripcion);
        b.putString("ProveedorTelefono", ProveedorTelefono);
        b.putString("ProveedorCelular", ProveedorCelular);

        intencion.putExtras(b); //Pasas tu bundle en tu intent
        startActivity(intencion);
        finish();
    }

    /**
     * Requires only the purchase detail; PedidoDetalle may be left empty and is still forwarded.
     */
    public void onClick_BtnCompraDetalleSiguiente(View v)
    {
        String valPedidoCompraDetalle = ((EditText) findViewById(R.id.CmpCompraDetalleCompraDetalle)).getText().toString();
        String valPedidoDetalle = ((EditText) findViewById(R.id.CmpCompraDetalleDetalle)).getText().toString();

        // Html.fromHtml removes markup and decodes entities, so "<i></i>" becomes "" and is
        // rejected like an empty field, while "2 kg &amp; pan" is sent as "2 kg & pan".
        Spanned spnPedidoCompraDetalle = Html.fromHtml(valPedidoCompraDetalle);
        Spanned spnPedidoDetalle = Html.fromHtml(valPedidoDetalle);

        valPedidoCompraDetalle = spnPedidoCompraDetalle.toString();
        valPedidoDetalle = spnPedidoDetalle.toString();

        if ("".equals(valPedidoCompraDetalle))
        {
            // Passing false keeps this screen open after the message, so the user can fill in the
            // field.
            FncMostrarMensaje("No haz ingresado el detalle de tu compra.", false);
        }
        else
        {
            Intent intencion = new Intent(this, ConfirmarCompraActivity.class);

            Bundle b = new Bundle(); //Declaras una variable de tipo Bundle
            b.putString("PedidoDireccion", PedidoDireccion);
            b.putString("PedidoReferencia", PedidoReferencia);
            b.putString("PedidoCoordenadaX", PedidoCoordenadaX);
            b.putString("PedidoCoordenadaY", PedidoCoordenadaY);

            b.putString("PedidoLugarCompra", PedidoLugarCompra);
            // The typed, HTML-stripped text replaces the detail values received in onCreate.
            b.putString("PedidoCompraDetalle", valPedidoCompraDetalle);
            b.putString("PedidoDetalle", valPedidoDetalle);

            b.putString("RegionNombre", RegionNombre);
            b.putString("RegionId", RegionId);

            b.putString("ProveedorId", ProveedorId);
            b.putString("ProveedorNombre", ProveedorNombre);
            b.putString("ProveedorCarta", ProveedorCarta);
            b.putString("ProveedorDescripcion", ProveedorDescripcion);
            b.putString("ProveedorTelefono", ProveedorTelefono);
            b.putString("ProveedorCelular", ProveedorCelular);

            intencion.putExtras(b); //Pasas tu bundle en tu intent
            // This screen finishes, so coming back to it later needs a new launch that carries the
            // extras again.
            startActivity(intencion);
            finish();
        }
    }

    /**
     * Missing keys fall back to "" or false; besides the customer fields, this also reads
     * ClienteFoto and the Empresa values.
     */
    private void displayUserSettings()
    {
        SharedPreferences settings = this.getSharedPreferences(this.getString(R.string.app_id), MODE_PRIVATE);

        Identificador = settings.getString("Identificador", "");

        ClienteId = settings.getString("ClienteId", "");
        ClienteNumeroDocumento = settings.getString("ClienteNumeroDocumento", "");
        ClienteNombre = settings.getString("ClienteNombre", "");
        ClienteEmail = settings.getString("ClienteEmail", "");
        ClienteCelular = settings.getString("ClienteCelular", "");
        ClienteContrasena = settings.getString("ClienteContrasena", "");
        ClienteFoto = settings.getString("ClienteFoto", "");

        EmpresaId = settings.getString("EmpresaId", "");
        EmpresaNombre = settings.getString("EmpresaNombre", "");
        EmpresaFoto = settings.getString("EmpresaFoto", "");

        SesionIniciada = settings.getBoolean("SesionIniciada", false);
    }

    /**
     * Joins entries as URL-encoded "key=value" pairs separated by "&", in HashMap iteration order;
     * {RegionId="3"} gives "RegionId=3", and an empty map gives "". URLEncoder.encode throws
     * NullPointerException on a null value, so extras that may be null must not be passed in
     * unchecked.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String, String> entry : params.entrySet())
        {
            // The flag puts "&" only between pairs, never before the first one.
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

}
