/*
 * Shows CameraBean2.ListBean names as rows in item_camera_search. A row click passes the position
 * captured at bind time and the bean to the listener registered by setItemClickListenner. addData
 * appends to the held list and setData replaces its contents. Both call notifyDataSetChanged, so
 * every row is rebound.
 */
package com.selvelio.dance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.bean.CameraBean2;

import java.util.List;

public class Camera2Adapter extends RecyclerView.Adapter<Camera2Adapter.MyViewHolder> {
    List<CameraBean2.ListBean> mCameraList;
    Context mContext;
    Camera2Adapter.OnItemClickListenner onItemClickListenner;

    public interface OnItemClickListenner {
        void onItemClick(int position, CameraBean2.ListBean bean);
    }

    @NonNull
    @Override
    public Camera2Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_search, parent, false);
        return new Camera2Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Camera2Adapter.MyViewHolder holder, int position) {
        CameraBean2.ListBean bean = mCameraList.get(position);
        holder.tvCameraSearch.setText(bean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be registered before any row is clicked.
                onItemClickListenner.onItemClick(position, bean);
            }
        });

    }

    public void setItemClickListenner(Camera2Adapter.OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    @Override
    public int getItemCount() {
        return mCameraList.size();
    }

    /**
     * The list is held by reference, so addData and setData modify the caller's list.
     */
    public Camera2Adapter(List<CameraBean2.ListBean> cameraList, Context context) {
        mCameraList = cameraList;
        mContext = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCameraSearch;


        public MyViewHolder(View itemView) {
            super(itemView);

            tvCameraSearch = itemView.findViewById(R.id.tv_contant_camera_search);
        }
    }

    public void addData(List<CameraBean2.ListBean> listBeans) {
        // Appends, so earlier results stay above the new ones.
        mCameraList.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void setData(List<CameraBean2.ListBean> listBeans) {
        // Clears first, so the list holds only the new results. For example, 5 rows followed by
        // setData of 2 leaves 2 rows.
        mCameraList.clear();
        mCameraList.addAll(listBeans);
        notifyDataSetChanged();
    }
}
