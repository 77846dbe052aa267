/*
 * Shows the servers stored by ServerManager as rows of flag and country name, and passes a tapped
 * server to the hosting activity. The adapter reads the stored list once, when the activity is
 * created, so servers stored after that appear only with a new adapter.
 */
package com.peltatia.vpn;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.data.ServerManager;
import com.peltatia.vpn.model.Server;

/**
 * Lists the stored servers with their flags; a tap hands the server to the screen.
 */
public class ServerListFragment extends ListFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new ServerAdapter());
    }

    /**
     * The host activity must implement ServerSelectListener, or the cast throws
     * ClassCastException; the item passed on is the Server the adapter holds at that position.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        ((ServerSelectListener) getActivity()).onServerSelected((Server) listView.getItemAtPosition(position));
    }

    private class ServerAdapter extends ArrayAdapter<Server> {
        ServerAdapter() {
            super(getActivity(), R.layout.item_server, new ServerManager(getActivity()).getServers());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_server, parent, false);
            // The flag is found by resource name: country code "DE" looks up the drawable "de",
            // and getIdentifier gives 0 when no drawable has that name.
            Server server = getItem(position);
            ((ImageView) view.findViewById(R.id.server_flag)).setImageResource(getResources().getIdentifier(
                    server.getCountryCode().toLowerCase(), "drawable", getContext().getPackageName()));
            ((TextView) view.findViewById(R.id.server_country)).setText(server.getCountryName());
            return view;
        }
    }
}
