/*
 * Supplies an AdapterView with proposal rows. Each PropuestasResults becomes one row_propuestas
 * row showing driver name, unit, plate and price, plus the driver photo loaded through Picasso.
 * Rows are recycled: the first inflation caches its child views in a ViewHolder stored as the view
 * tag, and later calls only rebind data. The accept and reject buttons hand the row's item back to
 * the EsperarTaxiActivity given to the constructor.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PropuestasAdapter extends BaseAdapter {

    /**
     * Static, so every PropuestasAdapter reads the list passed to the most recent constructor
     * call. The list is kept by reference, so later changes to it are seen by getCount and
     * getView.
     */
    private static ArrayList<PropuestasResults> searchArrayList;
    private LayoutInflater mInflater;
    Context context;
    EsperarTaxiActivity esperarTaxiActivity;

    public PropuestasAdapter(Context ocontext, ArrayList<PropuestasResults> results, EsperarTaxiActivity oesperarTaxiActivity) {
        searchArrayList = results;
        mInflater = LayoutInflater.from(ocontext);
        context = ocontext;
        esperarTaxiActivity = oesperarTaxiActivity;
    }

    public int getCount() {
        return searchArrayList.size();
    }

    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row pays for inflation and findViewById; a recycled convertView already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_propuestas, null);
            holder = new ViewHolder();
            holder.txtConductorNombre = convertView.findViewById(R.id.CmpPropuestasConductorNombre);
            holder.txtVehiculoUnidad = convertView.findViewById(R.id.CmpPropuestasVehiculoUnidad);
            holder.txtVehiculoPlaca = convertView.findViewById(R.id.CmpPropuestasVehiculoPlaca);
            holder.txtPrecio = convertView.findViewById(R.id.CmpPropuestasPrecio);
            holder.btnEscoger = convertView.findViewById(R.id.BtnPropuestasEscoger);
            holder.imgFoto = convertView.findViewById(R.id.ImgPropuestasConductorFoto);
            holder.btnAceptar = convertView.findViewById(R.id.BtnPropuestasAceptar);
            holder.btnRechazar = convertView.findViewById(R.id.BtnPropuestasRechazar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each call because a recycled row still shows the values of
        // the item it displayed last.
        holder.txtConductorNombre.setText(searchArrayList.get(position).getConductorNombre());
        holder.txtVehiculoUnidad.setText(searchArrayList.get(position).getVehiculoUnidad());
        holder.txtVehiculoPlaca.setText(searchArrayList.get(position).getVehiculoPlaca());
        holder.txtPrecio.setText(searchArrayList.get(position).getConductorPedidoPropuestaPrecio());
        // Only a non-empty photo URL is handed to Picasso. An empty one is logged and the image is cleared.
        if (!"".equals(searchArrayList.get(position).getConductorFoto())) {
            Picasso.with(context).load(searchArrayList.get(position).getConductorFoto()).into(holder.imgFoto);
        } else {
            // Cancelling first stops a load started for this ImageView's previous item from
            // finishing after the image is cleared.
            Picasso.with(context).cancelRequest(holder.imgFoto);
            holder.imgFoto.setImageDrawable(null);
            Log.e("EmpresasFoto", "No hay");
        }

        // Listeners are replaced on every bind so a recycled row acts on its current position. The
        // item is fetched at click time: a row bound at position 2 passes whatever searchArrayList
        // holds at index 2 when tapped.
        holder.btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("position", String.valueOf(position));
                esperarTaxiActivity.MtdEsperarTaxiAceptar(searchArrayList.get(position));
            }
        });

        holder.btnRechazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esperarTaxiActivity.MtdEsperarTaxiRechazar(searchArrayList.get(position));
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView txtCantidad;
        TextView txtConductorNombre;
        TextView txtVehiculoUnidad;
        TextView txtVehiculoPlaca;
        TextView txtPrecio;
        ImageButton btnEscoger;
        ImageView imgFoto;
        Button btnAceptar;
        Button btnRechazar;
    }
}
