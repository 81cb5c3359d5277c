/*
 * Shows one category's services as grid cells, each with a name, an icon and a tap target. setData
 * replaces the service list and the owning category together, then refreshes. getView recycles
 * convertView through its tagged holder and rebinds it. Tapping a cell's container opens
 * BianminCategoryDetailActivity, with the category id under "id" and the service id under
 * "childId".
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryTwoBean;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class BianminCategoryChildAdapter extends BaseAdapter {
	private List<BianminCategoryTwoBean> menuList;
	private Context context;
	/**
	 * Set only by setData, so it is null until then; it is read when a cell is tapped.
	 */
	BianminCategoryBean categoryBean;
	public BianminCategoryChildAdapter(Context context, List<BianminCategoryTwoBean> menuList) {
		this.context = context;
		this.menuList = menuList;
	}

	public void setData(List<BianminCategoryTwoBean> menuList,BianminCategoryBean categoryBean){
		this.menuList = menuList;
		this.categoryBean=categoryBean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid can be attached before setData supplies data.
		return this.menuList != null ? menuList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.menuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler holder = null;
		//设置布局每部分的数据
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_custom_items_child,null);
			holder = new ViewHodler(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHodler)convertView.getTag();
		}
		holder.update(this.menuList.get(position));

		return convertView;
	}

	public class ViewHodler{
		@BindView(R.id.fragmet_service_items_child_img)
		public SimpleDraweeView fragmet_service_items_child_img;
		@BindView(R.id.fragmet_service_items_child_name)
		public TextView fragmet_service_items_child_name;
		@BindView(R.id.add_img)
		public View addImg;
		@BindView(R.id.item_container)
		FrameLayout fl;
		public ViewHodler(View view){
			ButterKnife.bind(this, view);
		}
		public void update(final BianminCategoryTwoBean bean){
			TVUtils.setText(fragmet_service_items_child_name,bean.getProductName());
			// A null icon clears the image, so a recycled cell does not keep the previous
			// service's picture.
			if(bean.getProductIcon()!=null){
				SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img,bean.getProductIcon());
			}else{
				fragmet_service_items_child_img.setImageURI((Uri) null);
			}

			// Each update sets a new listener, replacing the one from the cell's previous item, so
			// a tap always acts on the bean just bound.
			fl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//跳转到详情
					Intent intent = new Intent(context, BianminCategoryDetailActivity.class);
					Bundle bundle = new Bundle();
					// categoryBean is read at tap time, so the id comes from the latest setData
					// rather than from the moment of binding.
					bundle.putSerializable("id",categoryBean.getId());
					intent.putExtra("childId",bean.getId());
					// putExtras adds the bundle's entries to the intent's extras, so "id" and
					// "childId" end up side by side.
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}
	}
}
