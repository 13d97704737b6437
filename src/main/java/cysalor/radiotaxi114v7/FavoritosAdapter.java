/*
 * Shows a list of saved favorite destinations, each row with its address and reference, a delete
 * button and a choose button. Pressing delete asks for confirmation and then posts a removal
 * request on a background thread. The JSON reply code is read back on the UI thread, and on
 * success the list is reloaded through the owning activity. Pressing choose offers Taxi or
 * Delivery, and either one posts a unit request with the row's coordinates plus the client and
 * company ids. On the success code it opens the taxi or purchase order screen with a Bundle built
 * from the row's address, region and sector and the fare fields in the reply. The two network
 * helpers send a URL-encoded form body and return the whole reply as one string, or an empty
 * string when anything fails. An empty string fails JSON parsing, which leads to the
 * internal-error toast.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter whose row views each carry their own click handlers, so all network and dialog work
 * starts from getView.
 */
public class FavoritosAdapter extends BaseAdapter {

    /**
     * Static, so every constructor call replaces the list that getCount, getItem and getView read
     * for every instance of the adapter.
     */
    private static ArrayList<FavoritosResults> searchArrayList;
    private LayoutInflater mInflater;
    Context context;
    FavoritosActivity favoritosActivity;

    /**
     * Both ids are set once in the constructor and sent unchanged with every PedirUnidad request
     * made from any row.
     */
    private String ClienteId = "";
    private String EmpresaIdEscogido = "";

    /**
     * The context is used both to build dialogs and to start activities. The success branch of
     * delete casts it to FavoritosActivity, so it must be that activity.
     */
    public FavoritosAdapter(Context ocontext,ArrayList<FavoritosResults> results, FavoritosActivity ofavoritosActivity, String oEmpresaIdEscogido, String oClienteId) {
        searchArrayList = results;
        mInflater = LayoutInflater.from(ocontext);
        context = ocontext;
        favoritosActivity = ofavoritosActivity;
        EmpresaIdEscogido = oEmpresaIdEscogido;
        ClienteId = oClienteId;
    }

    public int getCount() {
        return searchArrayList.size();
    }

    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    /**
     * The position is returned as the id, so ids shift whenever the list is reordered or
     * shortened.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row and attaches new click listeners on every call. Because of this, a recycled
     * view always acts on the row it currently shows and never on the row it showed before.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final String Id, Direccion, Referencia, CoordenadaX, CoordenadaY, TipoAccion, RegionId, RegionNombre, SectorId, SectorNombre;

        // A new row is inflated and its child views are cached in a ViewHolder tag only when there
        // is no recycled view. Later binds reuse the lookups through getTag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_favoritos, null);
            holder = new ViewHolder();
            holder.txtDireccion = (TextView) convertView.findViewById(R.id.CmpFavoritosDireccion);
            holder.txtReferenca = (TextView) convertView.findViewById(R.id.CmpFavoritosReferencia);
            holder.btnEliminar = (ImageButton)convertView.findViewById(R.id.BtnFavoritosEliminar);
            holder.btnEscoger = (ImageButton)convertView.findViewById(R.id.BtnFavoritosEscoger);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtDireccion.setText(searchArrayList.get(position).getClienteDestinoFavoritoDireccion());
        holder.txtReferenca.setText(searchArrayList.get(position).getClienteDestinoFavoritoReferencia());

        // The row's fields are copied into final locals at bind time so the anonymous listeners
        // can capture them. A click uses these copies, not whatever is in the list at the moment
        // of the click.
        Id = searchArrayList.get(position).getClienteDestinoFavoritoId();
        Direccion = searchArrayList.get(position).getClienteDestinoFavoritoDireccion();
        Referencia = searchArrayList.get(position).getClienteDestinoFavoritoReferencia();
        CoordenadaX = searchArrayList.get(position).getClienteDestinoFavoritoCoordenadaX();
        CoordenadaY = searchArrayList.get(position).getClienteDestinoFavoritoCoordenadaY();
        TipoAccion = searchArrayList.get(position).getClienteDestinoFavoritoTipoAccion();
        RegionId = searchArrayList.get(position).getRegionId();
        RegionNombre = searchArrayList.get(position).getRegionNombre();
        SectorId = searchArrayList.get(position).getSectorId();
        SectorNombre = searchArrayList.get(position).getSectorNombre();

        holder.btnEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is built on favoritosActivity, while the result dialogs
                // below use the context field.
                AlertDialog.Builder builder = new AlertDialog.Builder(favoritosActivity);
                builder.setTitle(context.getString(R.string.alert_title));
                builder.setMessage("¿Realmente deseas eliminar tu destino favorito?");
                builder.setCancelable(true);

                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request runs off the main thread because HttpURLConnection blocks,
                        // for up to 15 s to connect and 30 s per read.
                        new Thread() {
                            public void run() {
                                try {
                                    final String resFavoritos = MtdEliminarClienteDestinoFavorito(Id);

                                    // The JSON handling, the list reload and the dialogs must run
                                    // on the UI thread, so the reply is handed back through
                                    // runOnUiThread.
                                    favoritosActivity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            String respuesta;
                                            try {
                                                // A failed request returns "". That fails to parse
                                                // here, so respuesta becomes "" and the switch falls
                                                // to the internal-error toast.
                                                JSONObject json = new JSONObject(resFavoritos);
                                                respuesta = json.getString("Respuesta");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                respuesta = "";
                                            }

                                            // D004 means the item was deleted. D005 and D006 get
                                            // their own retry messages, and any other code,
                                            // including "", shows the generic error.
                                            switch (respuesta) {
                                                case "D004":
                                                    // The list is re-fetched through the activity
                                                    // instead of removing the item here, so the rows
                                                    // match what the server now holds.
                                                    FavoritosActivity aFavoritosActivity = (FavoritosActivity) context;
                                                    aFavoritosActivity.MtdListarFavoritos();
                                                    FncMostrarMensaje("Se ha eliminado correctamente tu destino favorito",true);
                                                    break;
                                                case "D005":
                                                    FncMostrarMensaje("No se ha podido eliminar tu destino favorito, intente nuevamente",false);
                                                    break;
                                                case "D006":
                                                    FncMostrarMensaje("No se ha podido eliminar tu destino favorito, intente nuevamente (2)",false);
                                                    break;
                                                default:
                                                    FncMostrarToast(context.getString(R.string.message_error_interno));
                                                    break;
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.e("MsgFavoritos6",e.toString());
                                }
                            }
                        }.start();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        holder.btnEscoger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is Taxi and index 1 is Delivery. The onClick below branches on this
                // index.
                final CharSequence[] items = {"Taxi", "Delivery"};
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

                builder.setTitle("Escoja un opcion");
                // Item 0 starts out checked, but nothing happens until the user taps an entry.
                // Each tap closes the chooser and starts a request.
                builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            dialog.dismiss();

                            // The spinner cannot be cancelled by the user and blocks the screen
                            // until the reply handler calls cancel.
                            final ProgressDialog PrgMainSesion = new ProgressDialog(context);
                            PrgMainSesion.setIcon(R.mipmap.ic_launcher);
                            PrgMainSesion.setMessage("Cargando...");
                            PrgMainSesion.setCancelable(false);
                            PrgMainSesion.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            PrgMainSesion.show();

                            new Thread() {
                                public void run() {
                                    try {
                                        // Both choices send the same PedirUnidad request. They
                                        // differ only in the screen they open and the fare fields
                                        // they forward.
                                        final String resMtdPedirUnidad = MtdPedirUnidad(ClienteId, CoordenadaX, CoordenadaY, EmpresaIdEscogido);

                                        favoritosActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                String respuesta, EmpMonedaSimbolo;
                                                String EmpTarifaMinima, EmpTarifaKilometro, EmpTarifaAdicionalNoche, EmpTarifaAdicionalFestivo, TarifaFija;

                                                try {
                                                    JSONObject json = new JSONObject(resMtdPedirUnidad);
                                                    respuesta = json.getString("Respuesta");
                                                    // Every fare field starts empty, so any field not
                                                    // reached in the block below is passed on as "".
                                                    EmpMonedaSimbolo = EmpTarifaMinima = EmpTarifaKilometro = EmpTarifaAdicionalNoche = EmpTarifaAdicionalFestivo = "";

                                                    // The five getString calls whose results are ignored
                                                    // serve as presence checks: a missing key throws
                                                    // before any fare field is read. If, say,
                                                    // EmpTarifaKilometro is missing, EmpMonedaSimbolo
                                                    // and EmpTarifaMinima keep their values, the later
                                                    // fields stay "", and TarifaFija is set to "" in the
                                                    // catch.
                                                    try {
                                                        json.getString("ClienteId");
                                                        json.getString("RegionNombre");
                                                        json.getString("RegionId");
                                                        json.getString("SectorNombre");
                                                        json.getString("SectorId");

                                                        EmpMonedaSimbolo = json.getString("EmpMonedaSimbolo");
                                                        EmpTarifaMinima = json.getString("EmpTarifaMinima");
                                                        EmpTarifaKilometro = json.getString("EmpTarifaKilometro");
                                                        EmpTarifaAdicionalNoche = json.getString("EmpTarifaAdicionalNoche");
                                                        EmpTarifaAdicionalFestivo = json.getString("EmpTarifaAdicionalFestivo");
                                                        TarifaFija = json.getString("TarifaFija");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        // respuesta was already read, so a reply with
                                                        // incomplete fare data still reaches the switch and
                                                        // can still open the order screen.
                                                        TarifaFija = "";
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    // Respuesta is missing or the body is not JSON.
                                                    // Every value is set to "" so all of them are
                                                    // definitely assigned and the switch takes the
                                                    // default branch.
                                                    respuesta = EmpMonedaSimbolo = EmpTarifaMinima = EmpTarifaKilometro = EmpTarifaAdicionalNoche = EmpTarifaAdicionalFestivo = TarifaFija = "";
                                                }

                                                // The spinner is closed before any message or screen
                                                // change, whatever the code turned out to be.
                                                PrgMainSesion.cancel();

                                                switch (respuesta) {
                                                    case "C027":
                                                        FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                                        break;
                                                    case "C028":
                                                        FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                                        break;
                                                    // C029 and C030 just close the spinner, with no
                                                    // message and no navigation.
                                                    case "C029":
                                                    case "C030":
                                                        break;
                                                    // C026 is the only code that continues the order. It
                                                    // opens the taxi screen with the favorite as the
                                                    // pickup point.
                                                    case "C026":
                                                        Intent intentPedirTaxipt1 = new Intent(context, PedirTaxiActivity.class);

                                                        Bundle oBundle = new Bundle();
                                                        oBundle.putString("PedidoDireccion", Direccion);
                                                        oBundle.putString("PedidoReferencia", Referencia);
                                                        oBundle.putString("PedidoCoordenadaX", CoordenadaX);
                                                        oBundle.putString("PedidoCoordenadaY", CoordenadaY);
                                                        oBundle.putString("PedidoTipoAccion", "Taxi");
                                                        // The destination, purchase place and detail fields
                                                        // go out empty, and the destination coordinates go
                                                        // out as "0.00".
                                                        oBundle.putString("PedidoDestino", "");
                                                        oBundle.putString("PedidoDestinoCoordenadaX", "0.00");
                                                        oBundle.putString("PedidoDestinoCoordenadaY", "0.00");
                                                        oBundle.putString("PedidoLugarCompra", "");
                                                        oBundle.putString("PedidoDetalle", "");
                                                        oBundle.putString("PedidoCompraDetalle", "");

                                                        // Region and sector come from the stored favorite
                                                        // row, not from the names the server returned and
                                                        // that were checked above.
                                                        oBundle.putString("RegionId", RegionId);
                                                        oBundle.putString("RegionNombre", RegionNombre);
                                                        oBundle.putString("SectorId", SectorId);
                                                        oBundle.putString("SectorNombre", SectorNombre);

                                                        oBundle.putString("EmpMonedaSimbolo", EmpMonedaSimbolo);
                                                        oBundle.putString("EmpTarifaMinima", EmpTarifaMinima);
                                                        oBundle.putString("EmpTarifaKilometro", EmpTarifaKilometro);
                                                        oBundle.putString("EmpTarifaAdicionalNoche", EmpTarifaAdicionalNoche);
                                                        oBundle.putString("EmpTarifaAdicionalFestivo", EmpTarifaAdicionalFestivo);
                                                        oBundle.putString("TarifaFija", TarifaFija);

                                                        intentPedirTaxipt1.putExtras(oBundle);
                                                        context.startActivity(intentPedirTaxipt1);
                                                        break;
                                                    default:
                                                        FncMostrarToast(context.getString(R.string.message_error_interno));
                                                        break;
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Log.e("PedirTaxiMsg", e.toString());
                                    }
                                }
                            }.start();

                        } else if (item == 1) {
                            dialog.dismiss();

                            final ProgressDialog PrgMainSesion = new ProgressDialog(context);
                            PrgMainSesion.setIcon(R.mipmap.ic_launcher);
                            PrgMainSesion.setMessage("Cargando...");
                            PrgMainSesion.setCancelable(false);
                            PrgMainSesion.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            PrgMainSesion.show();

                            new Thread() {
                                public void run() {
                                    try {
                                        final String resMtdPedirUnidad = MtdPedirUnidad(ClienteId, CoordenadaX, CoordenadaY, EmpresaIdEscogido);

                                        favoritosActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                String respuesta, EmpMonedaSimbolo;
                                                // The Delivery branch reads two more fare fields
                                                // than the Taxi branch, the kilometre cap and its
                                                // rate, and forwards both.
                                                String EmpTarifaMinima, EmpTarifaKilometro, EmpTarifaAdicionalNoche, EmpTarifaAdicionalFestivo, EmpTarifaKilometroTope, EmpTarifaKilometroTopeTarifa, TarifaFija;

                                                try {
                                                    JSONObject json = new JSONObject(resMtdPedirUnidad);
                                                    respuesta = json.getString("Respuesta");
                                                    EmpMonedaSimbolo = EmpTarifaMinima = EmpTarifaKilometro = EmpTarifaAdicionalNoche = EmpTarifaAdicionalFestivo = EmpTarifaKilometroTope = EmpTarifaKilometroTopeTarifa = "";

                                                    try {
                                                        json.getString("ClienteId");
                                                        json.getString("RegionNombre");
                                                        json.getString("RegionId");
                                                        json.getString("SectorNombre");
                                                        json.getString("SectorId");

                                                        EmpMonedaSimbolo = json.getString("EmpMonedaSimbolo");
                                                        EmpTarifaMinima = json.getString("EmpTarifaMinima");
                                                        EmpTarifaKilometro = json.getString("EmpTarifaKilometro");
                                                        EmpTarifaAdicionalNoche = json.getString("EmpTarifaAdicionalNoche");
                                                        EmpTarifaAdicionalFestivo = json.getString("EmpTarifaAdicionalFestivo");
                                                        EmpTarifaKilometroTope = json.getString("EmpTarifaKilometroTope");
                                                        EmpTarifaKilometroTopeTarifa = json.getString("EmpTarifaKilometroTopeTarifa");
                                                        TarifaFija = json.getString("TarifaFija");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        TarifaFija = "";
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    respuesta = EmpMonedaSimbolo = EmpTarifaMinima = EmpTarifaKilometro = EmpTarifaAdicionalNoche = EmpTarifaAdicionalFestivo = EmpTarifaKilometroTope = EmpTarifaKilometroTopeTarifa = TarifaFija = "";
                                                }

                                                PrgMainSesion.cancel();

                                                switch (respuesta) {
                                                    case "C027":
                                                        FncMostrarToast("No se ha podido identificar la region en donde se encuentra.");
                                                        break;
                                                    case "C028":
                                                        FncMostrarToast("No se ha podido identificar el sector en donde se encuentra.");
                                                        break;
                                                    case "C029":
                                                    case "C030":
                                                        break;
                                                    case "C026":
                                                        Intent intentPedirCompra1 = new Intent(context, PedirCompraActivity.class);


                                                        Bundle oBundle = new Bundle();
                                                        oBundle.putString("PedidoDireccion", Direccion);
                                                        oBundle.putString("PedidoReferencia", Referencia);
                                                        oBundle.putString("PedidoCoordenadaX", CoordenadaX);
                                                        oBundle.putString("PedidoCoordenadaY", CoordenadaY);
                                                        // The action type sent to the purchase screen is
                                                        // "Compra", while the chooser label is Delivery.
                                                        oBundle.putString("PedidoTipoAccion", "Compra");
                                                        oBundle.putString("PedidoDestino", "");
                                                        oBundle.putString("PedidoDestinoCoordenadaX", "0.00");
                                                        oBundle.putString("PedidoDestinoCoordenadaY", "0.00");
                                                        oBundle.putString("PedidoLugarCompra", "");
                                                        oBundle.putString("PedidoDetalle", "");
                                                        oBundle.putString("PedidoCompraDetalle", "");

                                                        oBundle.putString("RegionId", RegionId);
                                                        oBundle.putString("RegionNombre", RegionNombre);
                                                        oBundle.putString("SectorId", SectorId);
                                                        oBundle.putString("SectorNombre", SectorNombre);

                                                        oBundle.putString("EmpMonedaSimbolo", EmpMonedaSimbolo);
                                                        oBundle.putString("EmpTarifaMinima", EmpTarifaMinima);
                                                        oBundle.putString("EmpTarifaKilometro", EmpTarifaKilometro);
                                                        oBundle.putString("EmpTarifaAdicionalNoche", EmpTarifaAdicionalNoche);
                                                        oBundle.putString("EmpTarifaAdicionalFestivo", EmpTarifaAdicionalFestivo);
                                                        // These two keys are only present in the purchase
                                                        // Bundle.
                                                        oBundle.putString("EmpTarifaKilometroTope", EmpTarifaKilometroTope);
                                                        oBundle.putString("EmpTarifaKilometroTopeTarifa", EmpTarifaKilometroTopeTarifa);
                                                        oBundle.putString("TarifaFija", TarifaFija);

                                                        intentPedirCompra1.putExtras(oBundle);
                                                        context.startActivity(intentPedirCompra1);
                                                        break;
                                                    default:
                                                        FncMostrarToast(context.getString(R.string.message_error_interno));
                                                        break;
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Log.e("PedirTaxiMsg", e.toString());
                                    }
                                }
                            }.start();
                        }
                    }
                });
                androidx.appcompat.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // The same view is returned whether it was just inflated or recycled.
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row does not repeat the findViewById calls.
     */
    static class ViewHolder {
        TextView txtDireccion;
        TextView txtReferenca;
        ImageButton btnEliminar;
        ImageButton btnEscoger;
    }

    /**
     * Posts the favorite's id with the action EliminarClienteDestinoFavorito and returns the reply
     * body joined into one string. Any exception, including connect, write or HTTP error, is
     * logged and leaves the result as "". It blocks, so callers run it on a worker thread.
     */
    public String MtdEliminarClienteDestinoFavorito(String oClienteDestinoFavoritoId){
        String result = "";
        try {
            // The endpoint is app_url, then "/webservice/", then the favorites service name, all
            // taken from string resources.
            URL url = new URL(context.getString(R.string.app_url) + "/webservice/" + context.getString(R.string.webservice_jnclientedestinofavorito));
            HttpURLConnection client = (HttpURLConnection) url.openConnection();

            client.setReadTimeout(30000);
            client.setConnectTimeout(15000);
            client.setRequestMethod("POST");

            client.setDoInput(true);
            client.setDoOutput(true);

            // A null id would make URLEncoder throw inside getPostDataString. That exception is
            // caught below and the method returns "".
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("ClienteDestinoFavoritoId", oClienteDestinoFavoritoId);
            hmap.put("ClienteAppVersion", context.getString(R.string.app_version));
            hmap.put("Accion", "EliminarClienteDestinoFavorito");

            OutputStream os = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(hmap));
            writer.flush();
            writer.close();
            os.close();

            // Reading the status makes the request complete before the body is read. For an error
            // status, getInputStream throws and the result stays "".
            client.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
            String line;

            // readLine drops line breaks, so a multi-line reply is joined without separators. That
            // is harmless for JSON.
            while ((line = in.readLine()) != null) {
                result += line;
            }

            in.close();
            client.disconnect();

            Log.e("Favoritos3",result);
        }catch(Exception e){
            Log.e("Favoritos4",e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the client id, the favorite's coordinates and the company id with the action
     * PedirUnidad and returns the raw reply. It follows the same failure rule as the delete call:
     * any exception returns "".
     */
    public String MtdPedirUnidad(String oClienteId, String oClienteCoordenadaX, String oClienteCoordenadaY, String oEmpresaId){
        String result = "";
        try {
            // This request uses the client service name resource, not the favorites one.
            URL url = new URL(context.getString(R.string.app_url) + "/webservice/" + context.getString(R.string.webservice_jncliente));
            HttpURLConnection client = (HttpURLConnection) url.openConnection();

            client.setReadTimeout(30000);
            client.setConnectTimeout(15000);
            client.setRequestMethod("POST");

            client.setDoInput(true);
            client.setDoOutput(true);

            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("ClienteId", oClienteId);
            hmap.put("ClienteCoordenadaX", oClienteCoordenadaX);
            hmap.put("ClienteCoordenadaY", oClienteCoordenadaY);
            hmap.put("EmpresaId", oEmpresaId);
            hmap.put("ClienteAppVersion", context.getString(R.string.app_version));
            hmap.put("Accion", "PedirUnidad");

            OutputStream os = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(hmap));
            writer.flush();
            writer.close();
            os.close();

            client.getResponseCode();

            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
            String line;

            while ((line = in.readLine()) != null) {
                result += line;
            }

            in.close();
            client.disconnect();

            Log.e("MainSesion9",result);
        }catch(Exception e){
            Log.e("MainSesion10",e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds an application/x-www-form-urlencoded body from the map, encoding each key and value
     * as UTF-8. HashMap order is unspecified, so the field order varies. For example,
     * {Accion=PedirUnidad, EmpresaId=3} may give "Accion=PedirUnidad&EmpresaId=3" or the reverse.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        // This flag puts an "&" between pairs but never before the first one, so an empty map
        // gives "".
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            // URLEncoder turns spaces into "+" and escapes "&" and "=", so values cannot break the
            // pair structure. A null key or value throws.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Shows a modal message that cannot be dismissed by tapping outside or pressing back. Its only
     * button closes it and does nothing more.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(context.getString(R.string.app_titulo));
        builder1.setMessage(oMensaje);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "Aceptar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Shows a long toast. Every call in this file comes from code already running on the UI
     * thread.
     */
    private void FncMostrarToast(String oMensaje){
        Toast.makeText(context, oMensaje, Toast.LENGTH_LONG).show();
    }
}
