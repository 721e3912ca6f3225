/*
 * Shows a RecyclerView of comments, each with its author, counts and a nested list of replies, and
 * lets the user delete a comment or toggle a like on it. Binding runs through onBindViewHolder
 * into initData, which fills the row, wires delete and like, and rebuilds the replies. Delete and
 * like taps send form POSTs built by getHttpCall. Their OkHttp callbacks parse each reply into the
 * shared jsonObject field and post numbered messages to mHandler, which edits mData and notifies
 * the adapter. The handler's toasts read "hint" from jsonObject, so they show whichever response
 * was parsed last when the message is handled.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityCompany;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.custom.MoreTextView;
import com.entity.InformationDetailsEntity;
import com.dorvifen.widget.ClickShowMoreLayout;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;

public class InformationDetailsAdapter extends RecyclerView.Adapter<InformationDetailsAdapter.MyViewHolder> {
	/**
	 * RecyclerView 为子信息点击事件监听
	 */
	public interface OnItemClickLitener {
		void OnItemClick(View view, int position);

		void OnItemLongClick(View view, int position);
	}

	// 设置RecyclerView item监听事件
	private OnItemClickLitener mOnItemClickLitener;

	/**
	 * The listener is checked when a row binds, so a listener set after rows are bound reaches
	 * only rows bound later. With none set, rows get no item-level click or long-click listener
	 * from this adapter.
	 */
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	private LayoutInflater mInfater;
	private List<InformationDetailsEntity.ListBean.CommentBean> mData;
	private int index;
	/**
	 * Position of the row whose delete request is pending. The handler sets it again on message 1
	 * from the comment the message carries, as rows may have moved since the tap.
	 */
	private int indexs;
	/**
	 * Position of the row whose like or unlike request is pending. The handler sets it again on
	 * messages 2 and 4 from the comment the message carries.
	 */
	private int indexPraise;
	protected Context context;
	/**
	 * Holds the last parsed server response. The OkHttp callbacks write it from their own threads
	 * and mHandler reads it for toast text, and every request this adapter makes overwrites it.
	 */
	JSONObject jsonObject;

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself; the parent still
		// supplies the layout params.
		return new MyViewHolder(mInfater.inflate(
				R.layout.listview_information_item, parent, false));
	}

	public InformationDetailsAdapter(Context context,
									 List<InformationDetailsEntity.ListBean.CommentBean> mData) {
		this.context = context;
		mInfater = LayoutInflater.from(context);
		// The list is held by reference, not copied, so the deletes and like changes made here
		// also change the caller's list.
		this.mData = mData;
	}

	@Override
	// 数据的绑定显示
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		/**
		 * 为Item赋予Value
		 */
		final InformationDetailsEntity.ListBean.CommentBean listsBean = mData.get(position);
		initData(holder, position, listsBean);

		// 如果设置了回调，则设置点击事件
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at tap time rather than taken from the bound position,
					// so the callback gets where the row stands now, even after inserts or
					// removals.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.OnItemClick(holder.itemView, pos);
				}
			});

			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.OnItemLongClick(holder.itemView, pos);
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});
		}
	}

	/**
	 * Binds one comment row. It fills the fields, wires delete and like, then rebuilds the reply
	 * list. The click handlers read the row's current position.
	 */
	private void initData(final MyViewHolder holder, final int position,
						  final InformationDetailsEntity.ListBean.CommentBean listsBean) {

		// This is the same list as listsBean.getReply(), since listsBean is mData.get(position).
		final List<InformationDetailsEntity.ListBean.CommentBean.ReplyBean> reply = mData.get(position).getReply();
		initData(holder, listsBean);
		delete(holder, position, listsBean);
		// Nothing happens when UserUntil.isLogin is false. Code "40007" is the state shown with
		// the praisefalse icon, so a tap there adds a like; any other code, "40008" included,
		// removes it.
		holder.ivPraise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserUntil.isLogin(context)) {
					if (listsBean.getPraise_code().equals("40007")) {
						// getAdapterPosition is only stored in indexPraise; the handler finds the
						// row again from the comment itself.
						addpraise(holder.getAdapterPosition(), listsBean);
					} else {
						delpraise(holder.getAdapterPosition(), listsBean);
					}
				}
			}
		});

		initReply(holder, reply);
	}

	private void initReply(MyViewHolder holder, final List<InformationDetailsEntity.ListBean.CommentBean.ReplyBean> reply) {
		// Clearing first is needed because holders are recycled. Without it, the replies of the
		// comment bound earlier to this holder would remain ahead of the new ones.
		holder.mLinearLayout.removeAllViews();
		if (reply != null) {
			for (int i = 0; i < reply.size(); i++) {
				View[] view = new View[reply.size()];
				// The reply is inflated with a null parent, so layout_ attributes on the reply
				// layout's root are not applied; the LinearLayout gives it default params on
				// addView.
				view[i] = mInfater.inflate(R.layout.listview_information_item_item, null);
				ImageView iv_head = (ImageView) view[i].findViewById(R.id.iv_head);
				TextView tvUserName = (TextView) view[i].findViewById(R.id.tvUserName);
				TextView tvCompany = (TextView) view[i].findViewById(R.id.tvCompany);
				TextView tvLine = (TextView) view[i].findViewById(R.id.tvLine);
				final ClickShowMoreLayout mClickShowMoreLayout = (ClickShowMoreLayout) view[i].findViewById(R.id.tvContent);
				mClickShowMoreLayout.setmClickTextBackgroundColor();
				TextView tvTime = (TextView) view[i].findViewById(R.id.tvTime);
				// An empty head_pic leaves the head image as the freshly inflated layout has it.
				if (!reply.get(i).getHead_pic().equals("")) {
					LoadImage(iv_head, reply.get(i).getHead_pic());
				}
				tvUserName.setText(reply.get(i).getUsername());
				// A reply author with a company name shows in blue and opens the company on tap.
				// Without one, the name is dark and a tap does nothing.
				if (!reply.get(i).getCompany_name().equals("")) {
					tvUserName.setTextColor(context.getResources().getColor(R.color.app_text_blue));
				} else {
					tvUserName.setTextColor(context.getResources().getColor(R.color.app_text_dark));
				}
				// finalI copies the loop index so the listener, which runs later, reads the reply
				// it was created for.
				final int finalI = i;
				tvUserName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!reply.get(finalI).getCompany_name().equals("")) {
							Bundle bundle = new Bundle();
							// ActivityCompany receives the company id under the key "id".
							bundle.putString("id", reply.get(finalI).getCompany_id());
							StartActivity(ActivityCompany.class, bundle);
						}
					}
				});
				mClickShowMoreLayout.setText(reply.get(i).getContent());
				tvTime.setText(reply.get(i).getCtime());
				// Each reply view gets its index in the reply list as its id, so the first reply
				// gets 0 and the second gets 1; index ends up holding the last one.
				index = i;
				view[i].setId(index);
				holder.mLinearLayout.addView(view[i]);
			}
		}
	}


	private void initData(final MyViewHolder holder,
						  final InformationDetailsEntity.ListBean.CommentBean listsBean) {
		/**
		 * 为Item赋予Value
		 */
		if (listsBean.getHead_pic().equals("")) {
			holder.iv_head.setBackgroundResource(R.mipmap.ic_pic);
		} else {
			LoadImage(holder.iv_head, listsBean.getHead_pic());
		}
		// Praise codes other than "40007" and "40008" leave the icon as the recycled holder had
		// it.
		if (listsBean.getPraise_code().equals("40007")) {
			holder.ivPraise.setBackgroundResource(R.mipmap.praisefalse);
		} else if (listsBean.getPraise_code().equals("40008")) {
			holder.ivPraise.setBackgroundResource(R.mipmap.praisetrue);
		}
		holder.tvUserName.setText(listsBean.getUsername());
		// The separator shows only with a company name.
		if (listsBean.getCompany_name().equals("")) {
			holder.tvLine.setVisibility(View.GONE);
		} else {
			holder.tvLine.setVisibility(View.VISIBLE);
		}
		holder.mClickShowMoreLayout.setText(listsBean.getContent());
		holder.tvCompany.setText(listsBean.getCompany_name());
		holder.tvTime.setText(listsBean.getCtime());
		// "40009" hides the delete button. "40010" labels it "删除" (delete) and shows it again.
		if (listsBean.getDelect_code().equals("40009")) {
			holder.tvDelete.setVisibility(View.GONE);
		} else if (listsBean.getDelect_code().equals("40010")) {
			holder.tvDelete.setVisibility(View.VISIBLE);
			holder.tvDelete.setText("删除");
		}
		// The counts arrive as strings, and Integer.parseInt throws NumberFormatException on text
		// that is not a whole number. A count of 0 or less hides the label but keeps its space
		// (INVISIBLE), 1 to 999 shows as is, and above 999 shows "999+", so 1500 displays "999+".
		int replycount = Integer.parseInt(listsBean.getReply_count());
		if (replycount > 0 && replycount <= 999) {
			holder.tvCommentCount.setVisibility(View.VISIBLE);
			holder.tvCommentCount.setText(replycount + "");
		} else if (replycount > 999) {
			holder.tvCommentCount.setVisibility(View.VISIBLE);
			holder.tvCommentCount.setText("999+");
		} else {
			holder.tvCommentCount.setVisibility(View.INVISIBLE);
		}
		// Same rule as the reply count: 42 shows "42", 1000 shows "999+" and 0 hides the label.
		int praisecount = Integer.parseInt(listsBean.getPraise_count());
		if (praisecount > 0 && praisecount <= 999) {
			holder.tvPraiseCount.setVisibility(View.VISIBLE);
			holder.tvPraiseCount.setText(praisecount + "");
		} else if (praisecount > 999) {
			holder.tvPraiseCount.setVisibility(View.VISIBLE);
			holder.tvPraiseCount.setText("999+");
		} else {
			holder.tvPraiseCount.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Adds a like by posting pid (the comment id) and the login token. Code "40000" sends message
	 * 2 with this comment and any other code sends message 3. An I/O failure posts nothing, so the
	 * row keeps its state.
	 */
	private void addpraise(int position, InformationDetailsEntity.ListBean.CommentBean listsBean) {
		indexPraise = position;
		Log.e("123", indexPraise + "");
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("pid", listsBean.getComment_id());
		builder.add("token", UserUntil.getToken(context));
		Log.e("tag", listsBean.getComment_id());
		Call call = getHttpCall("apps/news/commentPraiseAdd/sign/aggregation/", builder);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				// string() reads the whole body. This runs on OkHttp's dispatcher thread, so views
				// change only once the message reaches mHandler.
				String string = response.body().string();
				try {
					jsonObject = new JSONObject(string);
					if (jsonObject.optString("code").equals("40000")) {
						mHandler.obtainMessage(2, listsBean).sendToTarget();
					} else {
						mHandler.sendEmptyMessage(3);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Removes a like using the same request shape as addpraise, on the commentPraiseDel path.
	 * Success sends message 4 and other codes send message 3.
	 */
	private void delpraise(int position, InformationDetailsEntity.ListBean.CommentBean listsBean) {
		indexPraise = position;
		Log.e("123", indexPraise + "");
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("pid", listsBean.getComment_id());
		builder.add("token", UserUntil.getToken(context));
		Log.e("tag", listsBean.getComment_id());
		Call call = getHttpCall("apps/news/commentPraiseDel/sign/aggregation/", builder);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String string = response.body().string();
				try {
					jsonObject = new JSONObject(string);
					if (jsonObject.optString("code").equals("40000")) {
						mHandler.obtainMessage(4, listsBean).sendToTarget();
					} else {
						mHandler.sendEmptyMessage(3);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The Handler is built with no looper argument, so it runs on the looper of the thread that
	 * creates the adapter. It handles only messages 1 to 4, all posted from the request callbacks.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// Message 1 removes the deleted comment, found where it stands now. It is sent only
				// when the server answers "40000".
				indexs = mData.indexOf(msg.obj);
				mData.remove(indexs);
				notifyItemRemoved(indexs);
			}
			if (msg.what == 2) {
				// The row is found by the comment object, not by the tapped position, so a like
				// that lands after rows have moved updates the right row. For example,
				// praise_count "12" becomes "13" and the code becomes "40008", so the rebind shows
				// the praisetrue icon.
				indexPraise = mData.indexOf(msg.obj);
				InformationDetailsEntity.ListBean.CommentBean listsBean = mData.get(indexPraise);
				int count = Integer.parseInt(listsBean.getPraise_count());
				listsBean.setPraise_code("40008");
				listsBean.setPraise_count(count + 1+"");
				Toast.makeText(context, jsonObject.optString("hint"), Toast.LENGTH_SHORT).show();
				notifyItemChanged(indexPraise);
				Log.e("123", "下标"+indexPraise+"当前数据点赞代码"+listsBean.getPraise_code()+"点赞数"+listsBean.getPraise_count());
			}
			if (msg.what == 3) {
				// Message 3 carries no comment. It shows the server's hint and rebinds every row
				// without touching the data.
				Toast.makeText(context, jsonObject.optString("hint"), Toast.LENGTH_SHORT).show();
				notifyDataSetChanged();
			}
			if (msg.what == 4) {
				// This reverses message 2: "13" becomes "12" and the code goes back to "40007", so
				// the next tap adds a like again.
				indexPraise = mData.indexOf(msg.obj);
				InformationDetailsEntity.ListBean.CommentBean listsBean = mData.get(indexPraise);
				int count = Integer.parseInt(listsBean.getPraise_count());
				listsBean.setPraise_code("40007");
				listsBean.setPraise_count(count - 1+"");
				Toast.makeText(context, jsonObject.optString("hint"), Toast.LENGTH_SHORT).show();
				notifyItemChanged(indexPraise);
				Log.e("123", "下标"+indexPraise+"当前数据点赞代码"+listsBean.getPraise_code()+"点赞数"+listsBean.getPraise_count());
			}
		}
	};

	/**
	 * Sends a delete request for this comment. On code "40000" the handler receives message 1 with
	 * the comment to remove; otherwise it receives message 3.
	 */
	private void delete(final MyViewHolder holder, final int position, final InformationDetailsEntity.ListBean.CommentBean listsBean) {
		// indexs is set from the tap position here; message 1 replaces it with the comment's
		// current index before removing the row.
		holder.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexs = holder.getAdapterPosition();
				FormEncodingBuilder builder = new FormEncodingBuilder();
				builder.add("id", listsBean.getComment_id());
				builder.add("token", UserUntil.getToken(context));
				Call call = getHttpCall("apps/news/commentDel/sign/aggregation/", builder);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Request request, IOException e) {

					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							// A body that is not JSON lands in the catch and posts nothing.
							jsonObject = new JSONObject(response.body().string());
							if (jsonObject.optString("code").equals("40000")) {
								mHandler.obtainMessage(1, listsBean).sendToTarget();
							} else {
								mHandler.sendEmptyMessage(3);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return mData == null ? 0 : mData.size();
	}

	/**
	 * The row's views are looked up once per holder, and setmClickTextBackgroundColor is likewise
	 * applied once here, not on every bind.
	 */
	static class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView iv_head, ivPraise;
		LinearLayout mLinearLayout;
		ClickShowMoreLayout mClickShowMoreLayout;
		TextView tvUserName, tvTime, tvCompany, tvDelete, tvLine,tvCommentCount,tvPraiseCount;
		MoreTextView tvContent;
		public MyViewHolder(View view) {
			super(view);
			ivPraise = (ImageView) view.findViewById(R.id.ivPraise);
			mLinearLayout = (LinearLayout) view.findViewById(R.id.llContent);
			mClickShowMoreLayout = (ClickShowMoreLayout) view.findViewById(R.id.item_text_field);
			mClickShowMoreLayout.setmClickTextBackgroundColor();
			iv_head = (ImageView) view.findViewById(R.id.iv_head);
			tvUserName = (TextView) view.findViewById(R.id.tvUserName);
			tvCompany = (TextView) view.findViewById(R.id.tvCompany);
			tvContent = (MoreTextView) view.findViewById(R.id.tvContent);
			tvTime = (TextView) view.findViewById(R.id.tvTime);
			tvDelete = (TextView) view.findViewById(R.id.tvDelete);
			tvCommentCount = (TextView) view.findViewById(R.id.tvCommentCount);
			tvPraiseCount = (TextView) view.findViewById(R.id.tvPraiseCount);
			tvLine = (TextView) view.findViewById(R.id.tvLine);
		}
	}

	/**
	 * 加载网络图片
	 */
	protected void LoadImage(ImageView mImageView, String Img) {
		// A new ImageLoad is made on each call, and the image is requested by the string as given.
		ImageLoad mImageLoad = new ImageLoad(context);
		mImageLoad.displayImage(mImageView, Img);
	}

	/**
	 * The bundle's entries become intent extras, and context starts the activity directly.
	 */
	protected void StartActivity(Class<?> cls, Bundle mBundle) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

	/**
	 * Each call builds a new OkHttpClient and a POST to Constant.SERVER followed by url, with the
	 * form fields as the body. For example, "apps/news/commentDel/sign/aggregation/" is appended
	 * straight after Constant.SERVER. The Call comes back unstarted, so callers must enqueue it.
	 */
	protected Call getHttpCall(String url, FormEncodingBuilder builder) {
		OkHttpClient httpClient = new OkHttpClient();
		Request request = new Request.Builder().url(Constant.SERVER+url).post(builder.build()).build();
		return httpClient.newCall(request);
	}
}
