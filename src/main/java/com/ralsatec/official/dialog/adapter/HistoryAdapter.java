/*
 * Feeds a ListView of saved accounts. getView reuses a recycled row or inflates a new one, then
 * fills the avatar, display name and formatted id from the AccountInfo at that position. Each
 * row's delete button shows only while that account's editing flag is true, and a tap hands the
 * row's account to the listener set through setOnActionListener. The list is held by reference,
 * not copied, so the caller changes it in place and calls notifyDataSetChanged to redraw.
 */
package com.ralsatec.official.dialog.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.entity.AccountInfo;
import com.ralsatec.official.util.DialogViewUtils;

import java.util.List;

/**
 * The rows of the saved-account list: icon, name and id; an account in manage mode (editing)
 * shows its delete action.
 */
public class HistoryAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<AccountInfo> accounts;
    /** The list of switch mode (the current account is shown above it, not in it). */
    public final boolean switchMode;
    public HistoryAdapterCallbacks.OnActionListener onActionListener;

    public HistoryAdapter(Activity activity, List<AccountInfo> accounts, boolean switchMode) {
        this.activity = activity;
        this.accounts = accounts;
        this.switchMode = switchMode;
    }

    public void setOnActionListener(HistoryAdapterCallbacks.OnActionListener listener) {
        this.onActionListener = listener;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public AccountInfo getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever the list is reordered or an
        // earlier account is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a null convertView inflates a new row; attachToRoot is false because the ListView
        // adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.zzsdk_item_login_history_account, parent, false);
        }
        final AccountInfo accountInfo = accounts.get(position);
        DialogViewUtils.loadAvatar(activity, (ImageView) view.findViewById(R.id.imgHistoryIcon), accountInfo);
        ((TextView) view.findViewById(R.id.txtHistoryName)).setText(DialogViewUtils.getDisplayName(accountInfo));
        ((TextView) view.findViewById(R.id.txtHistoryId)).setText(
                activity.getString(R.string.zzsdk_history_id, accountInfo.accountId));
        View delete = view.findViewById(R.id.btnHistoryDelete);
        // Visibility is set in both branches because a recycled row may still carry the previous
        // account's state, and GONE also frees the button's space.
        delete.setVisibility(accountInfo.editing ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind so a recycled button refers to this position's
        // account, not the one it showed before. onActionListener is read at click time, so a
        // listener set after binding still receives the tap.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.onAction(accountInfo);
                }
            }
        });
        return view;
    }
}
