/*
 * Shows a paged list of followers, giving rows flagged as a group a compact layout with a follower
 * count and every other row a user card with avatar, stats, sex icon and VIP mark. loadData copies
 * the presenter's current follower page into the list, while refresh and loadMore only ask the
 * presenter to fetch. Each row view carries a FollowerHolder tag whose position is rewritten on
 * every bind. Click, long-click and onItemAction all find the row through that position, then send
 * opening, menus and removal back to the presenter.
 */
package com.app.message.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoader;
import com.app.model.protocol.bean.FollowerB;
import com.app.ui.PageListAdapter;
import com.app.widget.CircleImageView;
import com.lib.message.R;

public class FollowerAdapter extends PageListAdapter<FollowerB> implements
		View.OnClickListener,View.OnLongClickListener,ItemActionListener {
	private MessagePresenter presenter = null;
	private ImageLoader imageLoader = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	/**
	 * One buffer is shared by all user rows and emptied with setLength(0) before each row's HTML
	 * is built, so no earlier row's text carries over.
	 */
	private StringBuffer htmlBuilder = null;
	/**
	 * Read only when a row view is first inflated, so calling setSwipeMode later leaves rows that
	 * already exist with the listeners they got.
	 */
	private boolean swipeMode = false;
	public FollowerAdapter(Context ctx, MessagePresenter presenter, ListView listView) {
		super(listView);
		this.presenter = presenter;
		this.imageLoader = new ImageLoader(R.drawable.avatar_default);
		imageLoader.bindListView(listView);
		inflater = LayoutInflater.from(ctx);
		htmlBuilder = new StringBuffer();
		this.context = ctx;
	}
	@Override
	public void loadData() {
		if (null == presenter.getFollowerPage())
			return;
		if (presenter.getFollowerPage().getList().size() > 0){
			// The total is written into the existing first item before the new page is appended,
			// and only when the list already holds an item, so nothing is written here on the very
			// first page. The group row later prints this value through getAge().
			if(getCount()>0){ //借用第一项的年龄字段保存关注总人数
				getItemData(0).setAge(presenter.getFollowerPage().getFollowers_num());
			}
			// With a page size of 20 this passes 40, 20 and 1 after the list.
			addPageData(presenter.getFollowerPage().getList(), presenter.getFollowerPage().getPer_page()*2, presenter.getFollowerPage().getPer_page(), 1);
		}

	}
	/**0:组群，1:用户*/
	@Override
	public int getItemViewType(int position) {
		// Must choose the same way getView does, so a recycled convertView always comes from the
		// same bind method and its tag holds the fields that method reads.
		return getItemData(position).isGroup()? 0 : 1 ;
	}
	/**2类UI*/
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowerB follower = getItemData(position);
		return follower.isGroup() ?  bindGroupView(follower, convertView, parent, position) 
								 :   bindFollowerView(follower, convertView, parent, position);
	}
	
	private View bindGroupView(FollowerB follower, View convertView, ViewGroup parent, int position){
		FollowerHolder    holder = null;
		if(null == convertView){
			holder = new FollowerHolder();
			convertView = inflater.inflate(R.layout.message_item_group_follow, parent, false);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_widget_message_group);
			holder.avatar.setRadius(5, 5);
			holder.avatar.setImageResource(R.drawable.follow_group);
			holder.info = (TextView) convertView.findViewById(R.id.txt_widget_message_group_info);
			convertView.setTag(holder);
			if(!swipeMode){
				convertView.setOnClickListener(this);
			}
		}
		else {
			holder = (FollowerHolder) convertView.getTag();
		}
		// Updated on every bind, so a recycled view's click handler acts on the row now shown
		// rather than the row it was inflated for.
		holder.position = position;
		// Prints the follower total that loadData stored in this item's age field.
		holder.info.setText(context.getResources().getString(R.string.widget_message_followed_me, follower.getAge()));
		return convertView;
	}
	
	private View bindFollowerView(FollowerB follower, View convertView, ViewGroup parent, int position){
		FollowerHolder    holder = null;
		if(null == convertView){
			holder = new FollowerHolder();
			convertView = inflater.inflate(R.layout.message_fllower_item, parent, false);
			holder.info = (TextView) convertView.findViewById(R.id.txt_widget_message_follow_info);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_widget_message_follow_avatar);
			holder.avatar.setRadius(5, 5);
			holder.nickname = (TextView) convertView.findViewById(R.id.txt_msg_follow_nickname);
			holder.age = (TextView) convertView.findViewById(R.id.txt_msg_follow_age);
			holder.height = (TextView) convertView.findViewById(R.id.txt_msg_follow_height);
			holder.province = (TextView) convertView.findViewById(R.id.txt_msg_follow_province);
			holder.personalities = (TextView) convertView.findViewById(R.id.txt_msg_follow_personalities);
			holder.monologue = (TextView) convertView.findViewById(R.id.txt_msg_follow_dubai);
			holder.vip = (ImageView) convertView.findViewById(R.id.img_msg_follow_vip);
			holder.sex = (ImageView) convertView.findViewById(R.id.img_msg_follow_sex);
			convertView.setTag(holder);
			if(!swipeMode){
				convertView.setOnClickListener(this);
				convertView.setOnLongClickListener(this);
			}
		}
		else {
			holder = (FollowerHolder) convertView.getTag();
		}
		holder.position = position;
		
		// The default avatar is set before the load starts, so a recycled row does not keep
		// showing the previous follower's picture while the new one loads.
		holder.avatar.setImageResource(R.drawable.avatar_default);
		imageLoader.displayImage(follower.getSmall_avatar(), holder.avatar);
		htmlBuilder.setLength(0);
		// For nickname Ann, age 25, height 160 and province P the text is the big black name, a
		// line break, then 25, the age string, "/160cm/P", a line break and the personalities.
		htmlBuilder.append("<big><font color='black'>");
		htmlBuilder.append(follower.getNickname());
		htmlBuilder.append("</font></big><br/>");
		htmlBuilder.append(follower.getAge());
		htmlBuilder.append(context.getString(R.string.widget_message_age));
		htmlBuilder.append("/");
		htmlBuilder.append(follower.getHeight());
		htmlBuilder.append("cm/");
		htmlBuilder.append(follower.getProvince());
		htmlBuilder.append("<br/>");
		htmlBuilder.append(follower.getPersonalities());
		holder.info.setText(Html.fromHtml(htmlBuilder.toString()));
		
		holder.nickname.setText(follower.getNickname());
		holder.age.setText(follower.getAge()+"岁");
		holder.height.setText(follower.getHeight()+"cm");
		holder.province.setText(follower.getProvince());
		holder.personalities.setText(follower.getPersonalities());
		holder.monologue.setText(follower.getMonologue());
		// Any other value, including null, gets the male icon.
		if("女".equals(follower.getSex())){
			holder.sex.setImageResource(R.drawable.ic_sex_woman);
		}else {
			holder.sex.setImageResource(R.drawable.ic_sex_man);
		}
		// GONE rather than INVISIBLE, so a non-VIP row takes up no space for the mark.
		if(follower.isVip()){
			holder.vip.setVisibility(View.VISIBLE);
		}else {
			holder.vip.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	@Override
	public boolean onLongClick(View v) {
		Object obj = v.getTag();
		if(null != obj && obj instanceof FollowerHolder){
			FollowerHolder holder = (FollowerHolder)obj;
			if(isItemOperable(holder.position))
			    presenter.showFollowerMenu(v, holder.position);
		}
		// Returns true even when the row is not operable and no menu opens, so the long press
		// always counts as handled.
		return true;
	}
	
	@Override
	public void onClick(View v) {
		Object obj =  v.getTag();
		if(null != obj && obj instanceof FollowerHolder){
			FollowerHolder holder =  (FollowerHolder) obj;
			// Action -1 marks a plain tap, which onItemAction handles separately from the menu
			// actions 0 and 1.
			onItemAction(v, holder.position, -1);
		}
	}
	
	@Override
	public void onItemAction(View view, int position, int action) {
		FollowerB follower = getItemData(position);
		// A tap on the row whose uid is "group" opens the follower group, and any other tap opens
		// the user's details.
		if (action == -1) {
			if (follower.getUid().equals("group")) {
				presenter.getRouter().openFollowerGroup();
			}else {
				presenter.openUserDetail(follower.getUid());
			}
		} else if (action == 0) {
			//查看用户详情
			presenter.openUserDetail(follower.getUid());
		} else if (action == 1) {
			// The follower was read before removal, so its uid is still at hand when the presenter
			// is asked to remove it after the list has redrawn.
			removeItemData(position);
			notifyDataSetChanged();
			presenter.removeFollower(follower.getUid());
		}
	}

	@Override
	protected void refresh() {
		presenter.refreshFollowers();
	}
	
	@Override
	protected void loadMore() {
		presenter.loadMoreFollowers();
	}

	@Override
	public boolean isItemOperable(int position) {
		// Negative positions are never operable. For example, -1 gives false, and a row whose uid
		// is "group" also gives false.
		return position > -1 ? !getItemData(position).getUid().equals("group") : false;
	}

	@Override
	public void markAllRead() {
		
	}
	
	public void setSwipeMode(boolean isSwipeMode){
		swipeMode =  isSwipeMode;
	}
	
	/**
	 * Holds the row's views so a recycled view is rebound without new lookups. position is the row
	 * index at the last bind.
	 */
	public class FollowerHolder {
		TextView 	 info;
		CircleImageView 	avatar;
		TextView	 nickname;
		TextView	 age;
		TextView	 height;
		TextView	 province;
		TextView   personalities;
		TextView	 monologue;
		ImageView vip;
		ImageView sex;
		int			 position;
	}
	
}
