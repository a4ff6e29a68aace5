/*
 * Adapts a list of login devices to list rows and keeps a selection used in edit mode. setData
 * copies the incoming list and clears the selection. Tapping a row toggles its item in selected,
 * but only while editMode is on. getSelectedItems and removeSelected both work on that set, and
 * every change calls notifyDataSetChanged so the check boxes are redrawn from the set.
 */
package com.ralsatec.official.dialog.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.result.AccountCenterLoginDevices;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of the device list: name, login time and the mark of the current device. In edit mode
 * each row shows a check box and a tap selects or deselects it; leaving edit mode clears the
 * selection.
 */
public class DeviceAdapter extends BaseAdapter {
    public final Activity activity;
    public List<AccountCenterLoginDevices.LoginDeviceItem> items = new ArrayList<>();
    /**
     * A set keyed on item equality, so an item can be selected only once; its order is tap order,
     * not list order.
     */
    public final Set<AccountCenterLoginDevices.LoginDeviceItem> selected = new LinkedHashSet<>();
    public boolean editMode;

    public DeviceAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<AccountCenterLoginDevices.LoginDeviceItem> data) {
        // The list is copied, so removeSelected never changes the caller's list; null gives an
        // empty list.
        items = data == null ? new ArrayList<AccountCenterLoginDevices.LoginDeviceItem>() : new ArrayList<>(data);
        // The old selection is dropped because it referred to the previous items.
        selected.clear();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    /** The selected rows, in list order. */
    public List<AccountCenterLoginDevices.LoginDeviceItem> getSelectedItems() {
        // Walks items rather than the set, so the result follows list order; for example, tapping
        // the 3rd row and then the 1st returns the 1st row first.
        List<AccountCenterLoginDevices.LoginDeviceItem> list = new ArrayList<>();
        for (AccountCenterLoginDevices.LoginDeviceItem item : items) {
            if (selected.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Drops the selected rows from the list. */
    public void removeSelected() {
        // editMode is left as it is, so the user can go on selecting among the rows that remain.
        items.removeAll(selected);
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AccountCenterLoginDevices.LoginDeviceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and change after removeSelected.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A recycled row is reused, so every field below is set on each bind to overwrite the
            // old row's values.
            view = LayoutInflater.from(activity).inflate(R.layout.zzsdk_adapter_account_center_devices_item, parent, false);
        }
        final AccountCenterLoginDevices.LoginDeviceItem item = items.get(position);
        ((TextView) view.findViewById(R.id.txtDeviceName)).setText(item.deviceName);
        ((TextView) view.findViewById(R.id.txtDeviceTime)).setText(item.loginTime > 0
                ? DateFormat.format("yyyy-MM-dd HH:mm", item.loginTime) : "");
        view.findViewById(R.id.txtDeviceCurrent).setVisibility(item.isCurLoginDevice ? View.VISIBLE : View.GONE);
        CheckBox check = view.findViewById(R.id.checkDevice);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(selected.contains(item));
        // The listener is replaced on each bind because a recycled view would otherwise keep the
        // old row's item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    return;
                }
                // remove returns false when the item was not selected, which turns this into a
                // toggle.
                if (!selected.remove(item)) {
                    selected.add(item);
                }
                // The whole list is redrawn so the check box reflects the new selection.
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
