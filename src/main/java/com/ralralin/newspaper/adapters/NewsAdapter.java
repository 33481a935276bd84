/*
 * Fills RecyclerView rows for one category from a list of news items through the generated
 * ItemNewsBinding. Each row shows the item's title and date, the one category name given to the
 * adapter, and the item's image loaded by Glide. A tap passes the item's five fields to the
 * OnClick callback, and setNewsList swaps in a whole new list and rebinds every row.
 */
package com.ralralin.newspaper.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralralin.newspaper.databinding.ItemNewsBinding;
import com.ralralin.newspaper.model.NewsCategoryModel;

import java.util.List;

/**
 * The rows of one category: title, date, category name and image. A tap hands the row's item to
 * OnClick.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    Context context;
    /**
     * The same for every row: the category label comes from here, not from the items.
     */
    String cName;
    List<NewsCategoryModel> newsList;
    OnClick onClick;
    /**
     * Glide is bound to this activity, so image loads follow its lifecycle.
     */
    Activity activity;

    /**
     * All five parameters are strings, so callers must keep this order: title, description, date,
     * url, imgUrl.
     */
    public interface OnClick {
        void onClick(String title, String description, String date, String url, String imgUrl);
    }

    public NewsAdapter(Context context, String cName, List<NewsCategoryModel> newsList, OnClick onClick, Activity activity) {
        this.context = context;
        this.cName = cName;
        this.newsList = newsList;
        this.onClick = onClick;
        this.activity = activity;
    }

    public void setNewsList(List<NewsCategoryModel> newsList) {
        this.newsList = newsList;
        // Every row is rebound because no per-item change is worked out. The list must not be
        // null, since getItemCount reads its size.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row to itself.
        return new ViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsCategoryModel news = newsList.get(position);
        holder.binding.titleTv.setText(news.getTitle());
        holder.binding.dateTv.setText(news.getDate());
        holder.binding.categoryTextName.setText(cName);
        Glide.with(activity).load(news.getImage()).into(holder.binding.imgView);
        // The listener holds this row's item, and each rebind replaces it, so a recycled row opens
        // the item it now shows.
        holder.itemView.setOnClickListener(v -> onClick.onClick(news.getTitle(), news.getDescription(),
                news.getDate(), news.getUrl(), news.getImage()));
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemNewsBinding binding;

        ViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
