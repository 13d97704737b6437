/*
 * Shows a list of TarifarioResults as rows inflated from row_tarifario, with each entry's partida,
 * destino and monto in three text views. getView reuses a recycled row and the ViewHolder it
 * carries, so the view lookups run once per inflated row.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TarifarioAdapter extends BaseAdapter {
	/**
	 * Static, so building another adapter replaces the list that every existing instance reads.
	 */
	private static ArrayList<TarifarioResults> searchArrayList;
	private LayoutInflater mInflater;

	public TarifarioAdapter(Context context,
			ArrayList<TarifarioResults> results) {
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
		// The row index is used as the id, so position 3 reports id 3.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_tarifario, null);
			holder = new ViewHolder();
			holder.txtTarifarioPartida = (TextView) convertView
					.findViewById(R.id.CmpProveedoresNombre);
			holder.txtTarifarioDestino = (TextView) convertView
					.findViewById(R.id.CmpTarifarioDestino);

			holder.txtTarifarioMonto = (TextView) convertView
					.findViewById(R.id.CmpTarifarioMonto);

			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder stored by setTag when it was first
			// inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtTarifarioPartida.setText(searchArrayList.get(position)
				.getTarifarioPartida());
		holder.txtTarifarioDestino.setText(searchArrayList.get(position)
				.getTarifarioDestino());
		holder.txtTarifarioMonto.setText(searchArrayList.get(position)
				.getTarifarioMonto());

		return convertView;
	}

	static class ViewHolder {
		TextView txtTarifarioPartida;
		TextView txtTarifarioDestino;
		TextView txtTarifarioMonto;
	}
}
