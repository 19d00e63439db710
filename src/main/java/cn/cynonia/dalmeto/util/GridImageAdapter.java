package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid: one cell per picture (a local path or an uploaded URL) with a delete icon, and,
 * while fewer than selectMax pictures are shown, an "add" cell at the end that calls
 * onAddPicClickListener. The list given to setList is kept, not copied, so the screen reads the
 * pictures left after deletions from its own list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private List<String> picsList;
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The uploaded URLs that go with the pictures, in the same order; deleting a picture also
     * drops its URL from this list.
     */
    public void setPicsList(List<String> picsList) {
        this.picsList = picsList;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            Glide.with(context).clear(holder.imgPicture);
            holder.imgPicture.setImageResource(R.drawable.ic_grid_image_add);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            holder.imgDelete.setVisibility(View.GONE);
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).into(holder.imgPicture);
        holder.tvAdd.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        holder.imgDelete.setVisibility(View.VISIBLE);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                if (picsList != null && index < picsList.size()) {
                    picsList.remove(index);
                }
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPicture;
        ImageView imgDelete;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            imgPicture = itemView.findViewById(R.id.img_grid_image);
            imgDelete = itemView.findViewById(R.id.img_grid_image_delete);
            tvAdd = itemView.findViewById(R.id.tv_grid_image_add);
        }
    }
}
