/*
 * Shows one row per linked platform, from data handed in through setData. Each row gets the
 * platform name, the linked nickname and one of three state texts. Only a row that is both bound
 * and unbindable reacts to taps, passing its UnbindPlatInfo to the listener from
 * setOnItemClickListener. Every bind rewrites the text and click state of a recycled row.
 */
package com.ralsatec.official.dialog.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.UnbindPlatInfo;
import com.ralsatec.official.util.DialogViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the linked-accounts list: platform name, linked nickname and its state. A bound row
 * that may be unbound shows the unbind action; a tap on it goes to the item click listener.
 */
public class LinkAdapter extends BaseAdapter {

    public interface ItemClickListener {
        void onItemClick(UnbindPlatInfo item);
    }

    public final Activity activity;
    /**
     * Starts empty so getCount and the list work before any setData call.
     */
    public List<UnbindPlatInfo> items = new ArrayList<>();
    public ItemClickListener itemClickListener;

    public LinkAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<UnbindPlatInfo> data) {
        // A null list becomes empty rather than failing in getCount; a non-null list is kept by
        // reference.
        items = data == null ? new ArrayList<UnbindPlatInfo>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UnbindPlatInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.zzsdk_adapter_account_center_link_item, parent, false);
        }
        final UnbindPlatInfo item = items.get(position);
        ((TextView) view.findViewById(R.id.txtLinkName)).setText(DialogViewUtils.getPlatformName(item.getPlatType()));
        TextView nick = view.findViewById(R.id.txtLinkNick);
        // The nick is cleared rather than left alone so a recycled row never shows the previous
        // platform's nickname.
        nick.setText(item.bind == 1 && !TextUtils.isEmpty(item.nick) ? item.nick : "");
        TextView state = view.findViewById(R.id.txtLinkState);
        // Example: bind 1 and unBindEnable 1 gives the unbind text and a clickable row. bind 1 and
        // unBindEnable 0 gives the locked text. bind 0 gives the unbound text whatever
        // unBindEnable holds.
        boolean unbindable = item.bind == 1 && item.unBindEnable == 1;
        state.setText(item.bind != 1 ? R.string.zzsdk_link_unbound
                : unbindable ? R.string.zzsdk_link_unbind : R.string.zzsdk_link_locked);
        if (unbindable) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        } else {
            // setOnClickListener, even with null, makes an Android view clickable. clickable is
            // therefore turned off after it, so the recycled row stops reacting to taps.
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }
}
