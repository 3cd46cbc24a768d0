/*
 * Shows training entries as rows with a banner image, title, originator, buyer count, and member
 * and regular prices. Row taps are reported with the position and entry. The banner is resized on
 * each bind to a 2:1 box based on the screen width measured from the Activity. addData merges
 * further pages, skipping entries the list already contains.
 */
package com.selvelio.dance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.bean.TrainBean;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

import java.util.List;

public class TrainAdapter extends RecyclerView.Adapter<TrainAdapter.MyViewHolder> {
    List<TrainBean.ListBean> mTrainList;
    Context mContext;
    Activity activity;
    OnItemClickListenner onItemClickListenner;

    /**
     * The list must be non-null, since binding, counting and addData all use it directly. The
     * Activity is only used to measure the screen.
     */
    public TrainAdapter(List<TrainBean.ListBean> trainBeans,  Context context,  Activity activity) {
        this.mTrainList = trainBeans;
        this.mContext = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_training_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        final TrainBean.ListBean trainBean = mTrainList.get(i);
        try {
            ViewGroup.LayoutParams params = myViewHolder.imageView.getLayoutParams();
            // Width is the screen width minus 90 and height is half of that, so a 1080-wide screen
            // gives 990 by 495.
            params.width = Utils.getWight(activity) - 90;
            params.height = params.width / 2;
            myViewHolder.imageView.setLayoutParams(params);

        } catch (Exception e) {
            // Any failure while sizing is printed and skipped, so the image still loads at the
            // layout's own size.
            e.printStackTrace();
        }
        Glide.with(mContext).asBitmap().apply(Utils.getDefaultBanner()).load(trainBean.getPhoto()).into(myViewHolder.imageView);
        myViewHolder.tvContant.setText(trainBean.getTitle());
        myViewHolder.tvFqr.setText("发起人：" + trainBean.getOriginator());
        myViewHolder.tvHdrs.setText("购买人数："+trainBean.getJoinNumber());
        myViewHolder.tvStartTime.setText("会员价：￥"+trainBean.getMemberPrice());
        myViewHolder.tvEndTime.setText("非会员价：￥"+trainBean.getPrice());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setItemClickListenner must run before rows can
                // be tapped.
                onItemClickListenner.onItemClick(i,trainBean);
            }
        });
    }

    public void setItemClickListenner(OnItemClickListenner listenner) {
        this.onItemClickListenner = listenner;
    }

    @Override
    public int getItemCount() {
        return mTrainList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        TextView tvContant;
        TextView tvFqr;
        TextView tvHdrs;
        TextView tvStartTime;
        TextView tvEndTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_round);
            tvContant = itemView.findViewById(R.id.tv_train_contant);
            tvFqr = itemView.findViewById(R.id.tv_faqiren);
            tvHdrs = itemView.findViewById(R.id.tv_huodongrenshu);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
        }
    }

    public interface OnItemClickListenner{
        void onItemClick(int i,TrainBean.ListBean trainBean);
    }

    public void addData(List<TrainBean.ListBean> otherLsts) {
        // contains uses the entries' equals, so only entries equal to one already present are
        // dropped. Each check scans the whole list, so cost grows with both list sizes.
        for(int i=0;i<otherLsts.size();i++){
            if(!mTrainList.contains(otherLsts.get(i))){
                mTrainList.add(otherLsts.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
