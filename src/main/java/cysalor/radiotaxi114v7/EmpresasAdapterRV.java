/*
 * Shows the same company rows as EmpresasAdapter, but for a RecyclerView. onCreateViewHolder
 * inflates row_empresas and caches its views in CustomViewHolder, and onBindViewHolder fills them
 * from the list item at each position. Names and descriptions are rendered as HTML. Taps on the
 * photo pass the bound item to the listener set through setOnItemClickListener.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class EmpresasAdapterRV  extends RecyclerView.Adapter<EmpresasAdapterRV.CustomViewHolder> {
    private List<EmpresasResults> feedItemList;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list itself rather than a copy, so later edits to it appear after a notify
     * call.
     */
    public EmpresasAdapterRV(Context context, List<EmpresasResults> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_empresas, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        EmpresasResults feedItem = feedItemList.get(i);

        // TextUtils.isEmpty treats null and "" alike. Either one clears the image and cancels any
        // load left from the item this holder showed before.
        if (!TextUtils.isEmpty(feedItem.getEmpresaFoto())){
            //Setup the image
            Picasso.with(mContext).load(feedItem.getEmpresaFoto()).into(customViewHolder.imgFoto);
        } else {
            Picasso.with(mContext).cancelRequest(customViewHolder.imgFoto);
            customViewHolder.imgFoto.setImageDrawable(null);
        }

        // Html.fromHtml turns markup such as "<b>Taxi</b>" into styled text instead of showing the
        // tags.
        customViewHolder.txtNombre.setText(Html.fromHtml(feedItem.getEmpresaNombre()));
        customViewHolder.txtDescripcion.setText(Html.fromHtml(feedItem.getEmpresaDescripcion()));

        // A new listener is set on every bind, so a tap reports the item most recently bound to
        // this holder. setOnItemClickListener must be called first, or a tap hits a null listener.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(feedItem);
            }
        };

        customViewHolder.imgFoto.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgFoto;
        protected TextView txtNombre;
        protected TextView txtDescripcion;

        public CustomViewHolder(View view) {
            super(view);
            this.imgFoto = (ImageView) view.findViewById(R.id.ImgEmpresasFoto);
            this.txtNombre = (TextView) view.findViewById(R.id.CmpEmpresasNombre);
            this.txtDescripcion = (TextView) view.findViewById(R.id.CmpEmpresasDescripcion);
        }
    }
}
