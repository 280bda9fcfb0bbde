/*
 * Feeds a list of app entries to a RecyclerView as tiles. onCreateViewHolder inflates one tile,
 * and ViewHolder looks up its logo and name views once. onBindViewHolder fills those views from
 * the entry at the given position and sets a click listener that sends the entry's link out as a
 * view intent. The adapter keeps the caller's list itself rather than a copy, so the item count
 * follows that list.
 */
package com.valsanor.mobilenumbertracker.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsanor.mobilenumbertracker.Model.AppAdModel;
import com.valsanor.mobilenumbertracker.R;

import java.util.ArrayList;

/**
 * One tile a model: the app's logo and name. Tapping a tile opens the app's link.
 */
public class AppAdsAdapter extends RecyclerView.Adapter<AppAdsAdapter.ViewHolder> {
    /**
     * Used both to inflate tiles and to start the link intent from a click.
     */
    private Context context;
    private ArrayList<AppAdModel> appAdModelArrayList;

    public AppAdsAdapter(Context context, ArrayList<AppAdModel> appAdModelArrayList) {
        this.context = context;
        this.appAdModelArrayList = appAdModelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the tile take its layout params from the
        // grid; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.app_ad_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this position's entry, not whatever the holder is
        // bound to later.
        final AppAdModel appAdModel = appAdModelArrayList.get(position);
        holder.appLogoImg.setImageResource(appAdModel.getAppLogo());
        holder.appNameTxt.setText(appAdModel.getAppName());
        // The listener is replaced on every bind, because recycled holders would otherwise open
        // the link of an earlier entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appAdModel.getAppLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appAdModelArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appLogoImg;
        TextView appNameTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            appLogoImg = itemView.findViewById(R.id.app_ad_logo);
            appNameTxt = itemView.findViewById(R.id.app_ad_name);
        }
    }
}
