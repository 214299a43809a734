/*
 * Draws each Flowers item as a row of eight text views, reusing a recycled row when the list
 * offers one. Texts are set exactly as the getters return them, since the labels are already
 * inside the strings.
 */
package com.sellenor.consulta.Agenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sellenor.consulta.R;

import java.util.ArrayList;

public class FlowerAdapter extends ArrayAdapter<Flowers> {
    private Context mContext;
    /**
     * The same list given to the superclass, so getCount and this lookup agree.
     */
    private ArrayList<Flowers> items;

    public FlowerAdapter(Context context, int textViewResourceId, ArrayList<Flowers> items) {
        super(context, textViewResourceId, items);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Flowers flowers = items.get(position);
        // A new row is inflated only when nothing is recycled; a reused row just has its texts
        // overwritten.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the layout params of the row's XML root are not applied.
            view = vi.inflate(R.layout.flowers_list_items, null);
        }

        final TextView t4 = (TextView) view.findViewById(R.id.textView4);
        final TextView t5 = (TextView) view.findViewById(R.id.textView5);
        final TextView t3 = (TextView) view.findViewById(R.id.textView3);
        final TextView t6 = (TextView) view.findViewById(R.id.textView6);
        final TextView t7 = (TextView) view.findViewById(R.id.textView7);
        final TextView t8 = (TextView) view.findViewById(R.id.textView8);
        final TextView t9 = (TextView) view.findViewById(R.id.textView9);
        final TextView t10 = (TextView) view.findViewById(R.id.textView10);

        // Only textView3 is checked. When it exists all eight are filled, so the row layout needs
        // the other seven ids too.
        if (t3 != null) {
            t3.setText(flowers.getNOMBRE_ACTIVIDAD());
            t4.setText(flowers.getDESCRIPCION());
            t5.setText(flowers.getDESC_ACT());
            t6.setText(flowers.getHORARIO());
            t7.setText(flowers.getADMISION());
            t8.setText(flowers.getFECHA_INICIO());
            t9.setText(flowers.getNOMBRE_SEDE());
            t10.setText(flowers.getOBSERVACIONES());
        }
        return view;
    }
}
