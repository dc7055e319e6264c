/*
 * Shows a paged list of conversations. Each row takes one of three layouts: a group row with an
 * unread badge, an advertisement row, or a user row with avatar, time, preview text and unread
 * badge. loadData copies the presenter's message page into the list, while refresh and loadMore
 * only ask the presenter to fetch. Taps, long presses and menu actions go through onItemAction.
 * Before an unread count is zeroed, onItemAction subtracts it from the presenter's unread counter,
 * then clears the row's badge and hands opening, chatting or deletion to the presenter.
 */
package com.app.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoader;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.MessageUserB;
import com.app.ui.PageListAdapter;
import com.app.widget.BadgeNumberView;
import com.app.widget.CircleImageView;
import com.lib.message.R;

public class MessageUserAdapter extends PageListAdapter<MessageUserB> implements View.OnClickListener,View.OnLongClickListener,ItemActionListener {
	private ImageLoader imageLoader = null;
	private MessagePresenter presenter = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	private StringBuffer htmlBuilder = null;
	private boolean swipeMode = false;
    /**
     * Margins are in dp and are turned into pixels by dpToPx only when a badge is created.
     * Together with badgePosition they are read at inflation, so the setters affect only rows
     * created after the call.
     */
    private float badgeMarginH = 14;
    private float badgeMarginV = 35;
    private int  badgePosition  = 2;
    /**
     * Two entries, passed as the two setRadius arguments. Group and user rows read them at
     * inflation, but ad rows read them on every bind.
     */
    private int[]  imageRadius = {5,5};
    
	public MessageUserAdapter(Context ctx, MessagePresenter presenter, ListView listView) {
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
		// Appends only a non-empty page. With a page size of 20 this passes 40, 20 and 1 after the
		// list.
		if (presenter.getMessageUserPage().getList().size() > 0)
			addPageData(presenter.getMessageUserPage().getList(), presenter
					.getMessageUserPage().getPer_page() * 2, presenter.getMessageUserPage()
					.getPer_page(), 1);
	}
	
	/**0:组群,1:广告,2:用户*/
	@Override
	public int getItemViewType(int position) {
		MessageUserB msgUser = getItemData(position);
		// Group wins over ADV: a group item gives 0, an ADV item gives 1, and anything else gives
		// 2. This must match getView's branch so a recycled convertView comes from the same bind
		// method.
		return msgUser.isGroup()? 0 : msgUser.messageType.equals(MessageUserB.MessageType.ADV)  ? 1 : 2;
	}
	/**3类UI*/
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageUserB msgUser = getItemData(position);
		return msgUser.isGroup() ?  bindGroupView(msgUser, convertView, parent, position) 
							 :   msgUser.messageType.equals(MessageUserB.MessageType.ADV) ?  bindAdView(msgUser, convertView, parent) 
				                                            :  bindUserView(msgUser, convertView, parent, position);
	}
	
	/**
	 * Ad rows keep no holder and set no tag, so this adapter's own click handlers and clearBadge
	 * do nothing for them. Every view is looked up again on each bind.
	 */
	private View bindAdView(final MessageUserB msgUser ,View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_user_item_adv, parent, false);
		}

		CircleImageView ad = (CircleImageView) ViewFinder.find(convertView, R.id.img_ad);
		ad.setRadius(imageRadius[0], imageRadius[1]);
		TextView title = (TextView) ViewFinder.find(convertView, R.id.tv_ad_title);
		TextView content = (TextView) ViewFinder.find(convertView, R.id.tv_ad_content);

		// An empty image URL skips the load entirely.
		if (!TextUtils.isEmpty(msgUser.getImage_url())) {
			imageLoader.displayImage(msgUser.getImage_url(), ad);
		}
		title.setText(msgUser.getTitle());
		content.setText(msgUser.getContent());
		// A new listener is set on every bind and captures the current item, so a recycled ad view
		// always opens the ad it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				presenter.openAdvertisement(msgUser);
			}
		});
		return convertView;
	}
	
	private View bindGroupView(MessageUserB msgUser, View convertView, ViewGroup parent, int position){
		MessageUserHolder    holder = null;
		if(null == convertView){
			holder = new MessageUserHolder();
			convertView = inflater.inflate(R.layout.message_item_group_greet, parent, false);
			holder.layout = convertView.findViewById(R.id.layout_widget_message_group);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_widget_message_group);
			holder.avatar.setRadius(imageRadius[0], imageRadius[1]);
			holder.avatar.setImageResource(R.drawable.greet_group);
			holder.info = (TextView) convertView.findViewById(R.id.txt_widget_message_group_info);
    		// The badge is attached to the row's layout. Its margin, position and text size are
    		// fixed here at creation.
    		holder.badge = new BadgeNumberView(context, holder.layout);
    		holder.badge.setBadgeMargin(dpToPx(badgeMarginH), dpToPx(badgeMarginV));
    		holder.badge.setBadgePosition(badgePosition);
	        holder.badge.setTextSize(12);
			convertView.setTag(holder);
			if(!swipeMode){
				convertView.setOnClickListener(this);
			}
		}
		else {
			holder = (MessageUserHolder) convertView.getTag();
		}
		holder.position = position;
        // Rebound every time, so a recycled group row shows the current item's unread count.
        holder.badge.setNumber(msgUser.getUnaccepted_num());
		return convertView;
	}
	
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 14dp at density
	 * 2.0 gives 28.5, which becomes 28, and 35dp at 1.5 gives 53.
	 */
	private int dpToPx(float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (dpValue * scale + 0.5f);  
    } 
	
	private View bindUserView(MessageUserB msgUser, View convertView, ViewGroup parent, int position){
		MessageUserHolder    holder = null;
		if( null == convertView){
			convertView = inflater.inflate(R.layout.message_user_item, parent, false);
			
			holder = new MessageUserHolder();
			holder.nickname = (TextView) convertView.findViewById(R.id.txt_widget_message_users_nickname);
			holder.lastTime = (TextView) convertView.findViewById(R.id.txt_widget_message_last_time);
			holder.info    = (TextView) convertView.findViewById(R.id.txt_widget_message_users_info);
			holder.avatar   = (CircleImageView) convertView.findViewById(R.id.img_widget_message_users_avatar);
			holder.avatar.setRadius(imageRadius[0], imageRadius[1]);
			holder.status =  (ImageView)convertView.findViewById(R.id.img_widget_message_user_status);
			holder.layout = convertView.findViewById(R.id.layout_widget_message_user);
    		holder.badge = new BadgeNumberView(context, holder.layout);
    		holder.badge.setBadgeMargin(dpToPx(badgeMarginH), dpToPx(badgeMarginV));
    		holder.badge.setBadgePosition(badgePosition);
    		holder.badge.setTextSize(12);
			convertView.setTag(holder);
			if(!swipeMode){
				convertView.setOnClickListener(this);
				convertView.setOnLongClickListener(this);
			}
		}
		else {
			holder = (MessageUserHolder) convertView.getTag();
		}
		holder.position = position;
		//复位漂流瓶样式可能改过的图标和文字颜色
		holder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		holder.info.setTextColor(Color.parseColor("#888888"));
		
		holder.avatar.setImageResource(R.drawable.avatar_default);
		// The default avatar is shown first, so a recycled row does not keep the previous user's
		// picture while the new one loads.
		imageLoader.displayImage(msgUser.getAvatar(), holder.avatar);
		holder.badge.setNumber(msgUser.getUnaccepted_num());
		holder.lastTime.setText(msgUser.strFormatedTime);
		
		htmlBuilder.setLength(0);
		htmlBuilder.append(msgUser.getNickname());
		// The nickname goes through Html.fromHtml, so any markup in it is rendered rather than
		// shown as text.
		holder.nickname.setText(Html.fromHtml(htmlBuilder.toString()));
		
		//扔瓶子的处理
		if(msgUser.getContent_type().equals("text_bottle") ||msgUser.getContent_type().equals("sound_bottle")
				|| msgUser.getContent_type().equals("image_bottle")){
			// A read bottle (count 0) gets the dark icon and person-info color. An unread one gets
			// the light icon and main color.
			if (msgUser.getUnaccepted_num() == 0) {
				holder.info.setTextColor(context.getResources().getColor(
						R.color.txt_person_info));
				holder.info.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.bottle_dark, 0, 0, 0);
			} else {
				holder.info.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.bottle_light, 0, 0, 0);
				holder.info.setTextColor(context.getResources().getColor(
						R.color.mainColor));
			}
			holder.info.setText("来自漂流瓶");
		}else if(msgUser.getContent_type().equals("sound")){
			holder.info.setText("[语音]");
		}else if(msgUser.getContent_type().equals("image")){
			holder.info.setText("[图片]");
		}else if (msgUser.getContent_type().contains("burn")){
			holder.info.setText("[阅后即焚]");
		}else if (msgUser.getContent_type().equals("gift")){
			holder.info.setText("[礼物]");
		}
		else {
			holder.info.setText(msgUser.getLast_content());
		}
		
		htmlBuilder.setLength(0);
		return convertView;
		
	}
	
	@Override
	public boolean onLongClick(View v) {
		Object obj = v.getTag();
		if(null != obj && obj instanceof MessageUserHolder){
			MessageUserHolder holder = (MessageUserHolder)obj;
			if(isItemOperable(holder.position))
				presenter.showMessageMenu(v, holder.position);
		}
		// Returns true even when no menu opens, so the long press always counts as handled.
		return true;
	}
	
	@Override
	public void onClick(View v) {
		Object obj =  v.getTag();
		if(null != obj && obj instanceof MessageUserHolder){
			MessageUserHolder holder =  (MessageUserHolder) obj;
			onItemAction(v, holder.position, -1);
		}
	}

	@Override
	public void onItemAction(View view, int position, int action) {
		MessageUserB msgUser = getItemData(position);
		if(null != msgUser){
			 if(action == -1){
				 // The group row's count is zeroed without going through reportUnread, so the
				 // shared unread counter is not reduced for it.
				 if(msgUser.getUid().equals("group")){
					 //分组项：清空未读数
					 msgUser.setUnaccepted_num(0);
					 presenter.getRouter().openGreetGroup();
				 }
				 else{
					 System.out.println("===msgUser.getUnaccepted_num()===="+msgUser.getUnaccepted_num());
					 // Reported before zeroing, because zeroing first would report 0 and leave the
					 // shared counter too high.
					 reportUnread(msgUser.getUnaccepted_num());
					 msgUser.setUnaccepted_num(0);
					 if("0".equals(msgUser.getUid()))
						 msgUser.setDistance(null); //uid 为 "0" 时清空距离
					 presenter.openChat(msgUser);
				 }
				 // Clears the tapped row's badge at once, without redrawing the whole list.
				 clearBadge(view);
			 }
			 else if(action == 0){
				 //查看用户详情
				 presenter.openUserDetail(msgUser.getUid());
			 }
			 else if(action == 1){
				 // The same order as a tap: the count is subtracted from the counter, then zeroed
				 // and the badge cleared, before deletion is requested and the row removed
				 // locally. msgUser was read before removal, so its uid is still valid.
				 reportUnread(msgUser.getUnaccepted_num());
				 msgUser.setUnaccepted_num(0);
				 clearBadge(view);
				 presenter.deleteMessage(msgUser.getUid());
				 removeItemData(position);
				 notifyDataSetChanged();
			 }
		}
	}
	
	private void reportUnread(int count){
		// Subtracts from the presenter's shared unread counter. It is called with the item's count
		// just before that count is zeroed.
		presenter.getUnreadCounter().reduce(count);
	}
	
	private void clearBadge(View view){
		// A null view or a view without a tag is skipped. Any tag present is cast to
		// MessageUserHolder.
		if(null != view){
			Object obj = view.getTag();
	    	if(null != obj){
	    		MessageUserHolder holder = (MessageUserHolder) obj;
	    		holder.badge.setNumber(0);
	    	}
		}
	}
	
	private class MessageUserHolder {
		TextView 	 nickname;
		TextView 	 lastTime;
		TextView 	 info;
		CircleImageView 	avatar;
		ImageView		 status;
		BadgeNumberView badge;
		View            layout;
		int			 position;
	}
	
	public void setBadgeMarginH(float badgeMarginDIP_H){
		badgeMarginH = badgeMarginDIP_H;
	}
	
	public void setBadgeMarginV(float badgeMarginDIP_V){
		badgeMarginV = badgeMarginDIP_V;
	}
	
	public void setBadgePosition(int badgeLayoutPosition){
		badgePosition = badgeLayoutPosition;
	}
    
	public void setImageRadius(int[] imgRadius ){
		imageRadius = imgRadius;
	}
	
	@Override
	protected void refresh() {
		presenter.refreshMessages();
	}
	@Override
	protected void loadMore() {
		presenter.loadMoreMessages();
	}
	@Override
	public boolean isItemOperable(int position) {
		// Defaults to operable. Rows whose uid is "group" or "0" are not operable, and neither is
		// position -2. Other negatives such as -1 return true.
		boolean result = true;
		if(position > -1 ){
		    MessageUserB user = getItemData(position);
			if(null != user && null != user.getUid() && ( user.getUid().equals("group") || user.getUid().equals("0")) )
				result = false;
		}
		else if(position == -2){
			result = false;
		}
		return  result;
	}
	@Override
	public void markAllRead() {
		// Zeroes only the items loaded so far and does not go through reportUnread. It redraws the
		// list before asking the presenter to mark everything read.
		int count = getCount();
		for(int i = 0; i < count; i++){
			getItemData(i).setUnaccepted_num(0);
		}
		notifyDataSetChanged();
		presenter.markAllMessagesRead();
	}
	
	
	public void setSwipeMode(boolean isSwipeMode){
		swipeMode =  isSwipeMode;
	}
}
