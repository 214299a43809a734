/*
 * Shows rows from a list of string maps whose keys are constants of SegundoAgendaActi. Each
 * getView call inflates a fresh row, fills three text views and hands the FLAG value and an
 * ImageView to ImageLoader.DisplayImage. Tapping a row opens SingleItemView with that row's values
 * as Intent extras. The resultp field is shared by drawing and clicking, so click handlers re-read
 * their own row.
 */
package com.sellenor.consulta.Agenda;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellenor.consulta.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter {
    ImageLoader imageLoader;
    Context context;
    ArrayList<HashMap<String, String>> data;
    LayoutInflater inflater;
    /**
     * Holds whichever row was drawn or clicked last, shared across all rows.
     */
    HashMap<String, String> resultp = new HashMap<>();

    public ListViewAdapter(Context context, ArrayList<HashMap<String, String>> arraylist) {
        this.context = context;
        data = arraylist;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object and id 0 for every row, so callers can't reach row data through
        // these two methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TextView CeroFecIni;
        TextView PriNomActi;
        TextView DESC_ACT;
        ImageView flag;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so each call inflates a new row. Passing false lets the row use
        // the parent's layout params while the ListView attaches it.
        View itemView = inflater.inflate(R.layout.listview_item, parent, false);

        resultp = data.get(position);

        CeroFecIni = (TextView) itemView.findViewById(R.id.CeroFecIni);
        PriNomActi = (TextView) itemView.findViewById(R.id.PriNomActi);
        DESC_ACT = (TextView) itemView.findViewById (R.id.DESC_ACT);
        flag = (ImageView) itemView.findViewById(R.id.flag);
        PriNomActi.setText(resultp.get(SegundoAgendaActi.PriNomActi));
        CeroFecIni.setText(resultp.get(SegundoAgendaActi.CeroFecIni));
        DESC_ACT.setText(resultp.get(SegundoAgendaActi.DESC_ACT));
        imageLoader.DisplayImage(resultp.get(SegundoAgendaActi.FLAG), flag);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Re-reads the row at click time, because later getView calls for other rows may
                // have overwritten resultp.
                resultp = data.get(position);
                // The context must be an Activity: no FLAG_ACTIVITY_NEW_TASK is set, and Android
                // refuses to start an activity from another context without it.
                Intent intent = new Intent(context, SingleItemView.class);

                // SingleItemView must read the same keys. Some keys differ from their constant
                // names: CuartDesAct is sent as "Direccion", and CincHorRi as "Fecha fin" with a
                // space.
                intent.putExtra("Tipo", resultp.get(SegundoAgendaActi.Tipo));
                intent.putExtra("FECHA_INICIO",
                        resultp.get(SegundoAgendaActi.CeroFecIni));
                intent.putExtra("NOMBRE_ACTIVIDAD",
                        resultp.get(SegundoAgendaActi.PriNomActi));
                intent.putExtra("Direccion",
                        resultp.get(SegundoAgendaActi.CuartDesAct));
                intent.putExtra("Fecha fin",
                        resultp.get(SegundoAgendaActi.CincHorRi));
                intent.putExtra("ADMISION",
                        resultp.get(SegundoAgendaActi.AdmiSion));
                intent.putExtra("OBSERVACIONES",
                        resultp.get(SegundoAgendaActi.ObsEageDl));
                intent.putExtra("FOTO",
                        resultp.get(SegundoAgendaActi.FLAG));
                intent.putExtra("NOMBRE_SEDE",
                        resultp.get(SegundoAgendaActi.PenNomSed));
                intent.putExtra("DESC_ACT",
                        resultp.get(SegundoAgendaActi.DESC_ACT));
                // Start SingleItemView Class
                context.startActivity(intent);
            }
        });

        return itemView;

    }
}
