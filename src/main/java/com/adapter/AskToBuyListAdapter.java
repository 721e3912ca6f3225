/*
 * Supplies rows for a list of purchase-request entries, each row showing the title, short title, a
 * Glide-loaded image and a price. A price is split into its whole and decimal parts, which go into
 * separate text views. When the price holds a comma, the second price goes into a second pair of
 * views inside llPrice. getItem and getItemId both return the position rather than the entry.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.entity.AskToBuyClassifyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class AskToBuyListAdapter extends BaseAdapter {
	private Context context;
	private List<AskToBuyClassifyEntity.ListBean.NeedListBean> beanList;
	private String mPrice;

	public AskToBuyListAdapter(Context context, List<AskToBuyClassifyEntity.ListBean.NeedListBean> beanList) {
		this.context = context;
		this.beanList = beanList;
	}

	@Override
	public int getCount() {
		return beanList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (viewHolder == null) {
			viewHolder = new ViewHolder();
			//绑定控件的id
			convertView = View.inflate(context, R.layout.fragment_item_asktobuy, null);
			viewHolder.title = (TextView) convertView.findViewById(com.cjj.R.id.title);
			viewHolder.shorttitle = (TextView) convertView.findViewById(R.id.shorttitle);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.tvPrice1 = (TextView) convertView.findViewById(R.id.tvPrice1);
			viewHolder.tvPrice2 = (TextView) convertView.findViewById(R.id.tvPrice2);
			viewHolder.tvPrice3 = (TextView) convertView.findViewById(R.id.tvPrice3);
			viewHolder.tvPrice4 = (TextView) convertView.findViewById(R.id.tvPrice4);
			viewHolder.llPrice = (LinearLayout) convertView.findViewById(R.id.llPrice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//绑定数据
		AskToBuyClassifyEntity.ListBean.NeedListBean bean = beanList.get(position);
		viewHolder.title.setText(bean.getTitle());
		viewHolder.shorttitle.setText(bean.getShort_title());
		Glide.with(context).load(bean.getImg()).into(viewHolder.img);
		// mPrice holds the price of the most recently bound row and is only read within this call.
		mPrice = bean.getPrice();
		// Worked example: "9.9,19" shows llPrice, puts "9" in tvPrice1, ".9" in tvPrice2 and "19"
		// in tvPrice3, and hides tvPrice4.
		if (bean.getPrice().contains(",")) {
			viewHolder.llPrice.setVisibility(View.VISIBLE);
			// The -1 limit keeps an empty second part, so "5," gives "5" and "".
			String[] strings = mPrice.split(",", -1);
			String price1 = strings[0];
			String price2 = strings[1];

			if (price1.contains(".")) {
				// split takes a regex, so the dot is escaped; "12.50" gives "12" and "50", and the
				// dot is put back in front of the decimal part.
				String[] split = price1.split("\\.");
				viewHolder.tvPrice1.setText(split[0]);
				viewHolder.tvPrice2.setText("." + split[1]);
			} else {
				viewHolder.tvPrice2.setVisibility(View.GONE);
				viewHolder.tvPrice1.setText(price1);
			}

			if (price2.contains(".")) {
				String[] split = price2.split("\\.");
				viewHolder.tvPrice3.setText(split[0]);
				viewHolder.tvPrice4.setText("." + split[1]);
			} else {
				viewHolder.tvPrice4.setVisibility(View.GONE);
				viewHolder.tvPrice3.setText(price2);
			}
		} else
		{
			// Without a comma only the first pair is filled, so "8" sets tvPrice1 to "8" and hides
			// tvPrice2.
			if (mPrice.contains(".")) {
				String[] split = mPrice.split("\\.");

				viewHolder.tvPrice1.setText(split[0]);
				viewHolder.tvPrice2.setText("." + split[1]);
			} else {
				viewHolder.tvPrice2.setVisibility(View.GONE);
				viewHolder.tvPrice1.setText(mPrice);
			}

		}

		return convertView;
	}

	//存放各控件的ViewHolder
	class ViewHolder {
		private TextView title;//名字
		private TextView shorttitle;//描述
		private ImageView img;//图片

		private TextView tvPrice1;
		private TextView tvPrice2;
		private TextView tvPrice3;
		private TextView tvPrice4;
		private LinearLayout llPrice;
	}
}
