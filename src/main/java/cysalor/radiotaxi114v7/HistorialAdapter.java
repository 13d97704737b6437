/*
 * Binds a list of HistorialResults to rows of row_historial, one order per row, showing date,
 * time, address, reference and the driver, unit and plate of the vehicle. The views of each row
 * are looked up once and kept in a ViewHolder tag, so recycled rows skip findViewById.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HistorialAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list itself, not a copy; changes made to it appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<HistorialResults> searchArrayList;
	private LayoutInflater mInflater;

	public HistorialAdapter(Context context, ArrayList<HistorialResults> results) {
		searchArrayList = results;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return searchArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return searchArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Only a fresh row is inflated and given a holder; a recycled row already carries one
			// in its tag, which is read back below.
			convertView = mInflater.inflate(R.layout.row_historial, null);
			holder = new ViewHolder();
			holder.txtFecha = (TextView) convertView.findViewById(R.id.CmpFecha);
			holder.txtHora = (TextView) convertView.findViewById(R.id.CmpHistorialHora);
			// The address is shown in the view with id CmpProveedoresNombre.
			holder.txtDireccion = (TextView) convertView.findViewById(R.id.CmpProveedoresNombre);
			holder.txtReferencia = (TextView) convertView.findViewById(R.id.CmpReferencia);
			holder.txtVehiculoConductor = (TextView) convertView.findViewById(R.id.CmpVehiculoConductor);
			holder.txtVehiculoUnidad = (TextView) convertView.findViewById(R.id.CmpVehiculoUnidad);
			holder.txtVehiculoPlaca = (TextView) convertView.findViewById(R.id.CmpVehiculoPlaca);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is rebound on each call, since a recycled row still shows the previous
		// order's text.
		HistorialResults historial = searchArrayList.get(position);
		holder.txtFecha.setText(historial.getPedidoFecha());
		holder.txtHora.setText(historial.getPedidoHora());
		holder.txtDireccion.setText(historial.getPedidoDireccion());
		holder.txtReferencia.setText(historial.getPedidoReferencia());
		holder.txtVehiculoConductor.setText(historial.getVehiculoConductor());
		holder.txtVehiculoUnidad.setText(historial.getVehiculoUnidad());
		holder.txtVehiculoPlaca.setText(historial.getVehiculoPlaca());

		return convertView;
	}

	static class ViewHolder {
		TextView txtFecha, txtHora, txtDireccion, txtReferencia;
		TextView txtVehiculoConductor, txtVehiculoUnidad, txtVehiculoPlaca;
	}
}
