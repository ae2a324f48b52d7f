/*
 * Drives the member center screen. It shows the signed-in customer's profile summary, order
 * counters, balance, points, membership banners and a grid of feature shortcuts, and routes taps
 * to other screens and share flows. onInitView registers for EventBus events, binds views, builds
 * the grid and listeners, then paints whatever MineInfoCache holds. loadData runs on first
 * visibility, on broadcasts, on EventBus flags and on reload; it asks the presenter for fresh
 * data, and showMineInfo repaints everything from it and rebuilds functionList from scratch.
 * mineInfo keeps the last shown data for click handlers and shares, while screenWidth, bgHeight
 * and bgRatio are shared by the pull-to-stretch header and its restore animation.
 */
package app.torvelin.view.customer.member;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.base.BaseMvpFragment;
import app.torvelin.core.AppSession;
import app.torvelin.core.MineInfoCache;
import app.torvelin.model.javabean.MeFunctionBean;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.model.javabean.customer.GiftBean;
import app.torvelin.model.javabean.customer.NewCustomerMineInfoBean;
import app.torvelin.model.state.SimpleFlagHolder;
import app.torvelin.model.webpage.ShareUrlBuilder;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.navigation.ShareHelper;
import app.torvelin.sdk.IM.ImMessageEvent;
import app.torvelin.sdk.udesk.UdeskManager;
import app.torvelin.utils.AppSettings;
import app.torvelin.utils.share.ShareDispatcher;
import app.torvelin.view.QrCodeDialogManager;
import app.torvelin.view.coupon.NewCouponActivity;
import app.torvelin.view.customer.GiftDialogHelper;
import app.torvelin.view.customer.MeGetGiftDialog;
import app.torvelin.view.customer.MyInfoActivity;
import app.torvelin.view.customer.MyPrivilegeActivity;
import app.torvelin.view.customer.MyWalletActivity;
import app.torvelin.view.customer.addressmanage.profileaddressmanage.ProfileAddressManagerActivity;
import app.torvelin.view.customer.collection.MyCollectionActivity;
import app.torvelin.view.distribution.shopkeeperhome.ShopKeeperHomeActivity;
import app.torvelin.view.evaluate.EvaluatsCenterActivity;
import app.torvelin.view.group.GroupOnListActivity;
import app.torvelin.view.integral.IntegralParadiseActivity;
import app.torvelin.view.message.SystemMsgActivity;
import app.torvelin.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.torvelin.view.order.orderList.OrdersListActivity;
import app.torvelin.view.order.refundOrder.RefundListActivity;
import app.torvelin.view.settings.SettingActivity;
import app.torvelin.view.storeService.MyServiceActivity;
import app.torvelin.view.storeService.mycard.MeFunctionAdapter;
import app.torvelin.view.widgets.LoadingDialogManager;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.Component.imageLoader.listener.BitmapLoadListener;
import com.u1city.androidframe.common.file.FileInfo;
import com.u1city.androidframe.common.file.FileManager;
import com.u1city.androidframe.common.image.BitmapUtils;
import com.u1city.androidframe.common.lang.ListUtils;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.network.NetworkUtils;
import com.u1city.androidframe.common.prefs.PreferencesUtil;
import com.u1city.androidframe.common.screen.ScreenUtils;
import com.u1city.androidframe.common.text.SpanTextUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;
import com.u1city.module.common.Logger;
import com.u1city.rongcloud.RongCloudManager;
import com.u1city.rongcloud.event.RcMessageNumEvent;
import com.u1city.rongcloud.listener.UnreadCountListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.bean.MiniProgramInfo;
import moncity.umengcenter.share.core.MiniProgramShare;
import moncity.umengcenter.share.qrcode.ShareQrCodeInfo;
import moncity.umengcenter.share.view.ShareBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心页
 */
public class MemberCenterFragment extends BaseMvpFragment implements View.OnClickListener, MemberCenterContract.MineInfoView {
	/**
	 * Used twice: as the preference key that holds the cached background file's id, and as the
	 * prefix of that file's name. getCachedBgFile therefore looks for a file named this prefix
	 * plus the stored id.
	 */
	private static final String PERSON_CENTER_BG_PREFIX = "person_center_bg_";
	/**
	 * Type codes stored on MeFunctionBean items. The grid click handler switches on them, so each
	 * menu item built in showMineInfo or addAfterSaleMenu must use one of these values to be
	 * routed. DEFAULT_MENU_TYPE and TYPE_DEFAULT share the value 1, and the click switch uses
	 * DEFAULT_MENU_TYPE for the service entry.
	 */
	public static final int DEFAULT_MENU_TYPE = 1;
	public static final int TYPE_GROUP_BUY = 2;
	public static final int TYPE_CUT_PRICE = 3;
	public static final int TYPE_OFFLINE_ACTIVITY = 4;
	public static final int TYPE_COLLECTION = 5;
	public static final int TYPE_MEMBER_GRADE = 6;
	public static final int TYPE_CUSTOMER_SERVICE = 7;
	public static final int TYPE_ADDRESS = 8;
	public static final int TYPE_ARCHIVE = 9; //个人档案
	public static final int TYPE_DEFAULT = 1;

	private TextView blackCardMemberText;//会员等级
	private TextView normalMemberText;//会员等级
	private TextView kaitongBgText;//普通用户，开通背景文案
	private TextView svipPrivilegeText;//会员特权文案
	private TextView userNameText; //用户名字
	private ImageView userImage; //用户头像
	private TextView integralNumText;//积分数
	private TextView integralNum2Text;//积分数
	private TextView couponNumText;//优惠券数
	private TextView couponNum2Text;//优惠券数
	private TextView shareNumText;
	private TextView shopkeeperCallUpText;
	private TextView moneyNumText;//余额数字
	private TextView cardNumText;//礼品卡数
	private RelativeLayout superVipLayout;
	private TextView superVipPriceText;
	private TextView superVipHintText;
	private ImageView superVipIcon;
	private ImageView superVipBg;
	private View orderDivider;

	//黑卡中心
	private LinearLayout shopkeeperCallUpLayout;
	private TextView shopkeeperInviteText;
	private TextView callUpNumText;//召唤令文案
	private ImageView unreadImage;  //消息标识

	//订单
	private TextView paymentNumText;//待付款订单数
	private TextView waitingSendNumText;//待发货订单数
	private TextView deliveryNumText;//待收货订单数
	private TextView refundNumText;//退款/退货订单数
	private TextView unevaluatedNumText;//未评价订单数

	private LinearLayout shareGiftLayout;//点击跳转微信邀请好友
	private TextView shareText;//分享给好友文本
	private ImageView getGiftImage;//领取会员礼包悬浮球
	private NestedScrollView scrollView;
	private ImageView blackCardImage;//背景大图
	private ImageView checkPrivilegeImage;//查看特权大图
	private ImageView kaitongHkImage;
	private MeGetGiftDialog getGiftDialog;
	/**
	 * Screen width in pixels, read in bindViews. Together with bgHeight it is the resting size of
	 * the header image, which the pull gesture stretches and restoreBackgroundSize returns to.
	 */
	private float screenWidth;
	private float bgHeight;
	/**
	 * Height-to-width ratio of the header, 500/1125 (about 0.444). Keeping it lets the stretched
	 * image grow in height in step with its width.
	 */
	private float bgRatio;
	private MemberShareHelper shareHelper;

	/**
	 * 实例化小数位两位的精度
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.00");

	/**
	 * Menu items for the grid. showMineInfo clears and refills it on every call, and
	 * refreshMessageNum patches the after-sale entry in place.
	 */
	private List<MeFunctionBean> functionList;
	private RecyclerView functionRecycler;
	private MeFunctionAdapter functionAdapter;
	/**
	 * Finger Y where the current pull began, captured on the first move while the scroll view sits
	 * at the top.
	 */
	private float touchStartY = 0;
	/**
	 * True while a pull-to-stretch gesture is in progress. Once set, later moves keep measuring
	 * from touchStartY instead of checking the scroll position again.
	 */
	private Boolean isPulling = false;
	/**
	 * Extra tip for the share sheet. showMineInfo sets it when point rewards for invites are on,
	 * and the share-for-points click reads it.
	 */
	private String shareTipText;
	/**
	 * Last data passed to showMineInfo, cached or fresh. Click handlers and share builders read
	 * it, and several of them return early while it is null.
	 */
	private NewCustomerMineInfoBean mineInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_me;
	}

	@NonNull
	@Override
	public MvpPresenter createPresenter() {
		// The presenter built here is what loadData later casts back to MemberCenterPresenter, so
		// both must stay the same type.
		return buildPresenter();
	}

	@Override
	protected void onReload() {
		//没网重新加载
		loadData();
	}

	@Override
	public void detachPresenter() {
		getBasePresenter().detachView();
	}

	@Override
	protected void onInitView() {
		// Registration must happen before any refresh events can arrive. onDestroyView
		// unregisters, so these two calls must stay paired.
		EventBus.getDefault().register(this);
		// Order matters here. Views must be bound before initFunctionMenu and initListeners use
		// the fields. functionList must exist before the cached info is shown, because
		// showMineInfo clears and refills it.
		bindViews();
		initFunctionMenu();
		initListeners();

		//加载本地缓存
		loadCachedInfo(true);

	}

	@NonNull
	public MemberCenterPresenter buildPresenter() {
		// Kept separate from createPresenter so the concrete type is returned; loadData depends on
		// that type.
		return new MemberCenterPresenter(context);
	}

	// 对UI进行绑定处理
	private void bindViews() {
		scrollView = (NestedScrollView) findRootViewById(R.id.sv_anim_scroll);
		//大图
		blackCardImage = (ImageView) findRootViewById(R.id.iv_anim_black_card_scroll);
		normalMemberText = (TextView) findRootViewById(R.id.tv_normal_member);
		kaitongBgText = (TextView) findRootViewById(R.id.kai_tong_bg_tv);
		svipPrivilegeText = (TextView) findRootViewById(R.id.svipPrivilegeLabel);
		blackCardMemberText = (TextView) findRootViewById(R.id.tv_black_card_member);
		userNameText = (TextView) findRootViewById(R.id.tv_black_card_user_name);
		userImage = (ImageView) findRootViewById(R.id.riv_black_card_user_image);
		integralNumText = (TextView) findRootViewById(R.id.my_integral_num_tv);
		integralNum2Text = (TextView) findRootViewById(R.id.my_integral_num2_tv);
		couponNumText = (TextView) findRootViewById(R.id.my_coupon_num_tv);
		couponNum2Text = (TextView) findRootViewById(R.id.my_coupon_num2_tv);
		shareNumText = (TextView) findRootViewById(R.id.tv_share_num);

		//黑卡中心
		shopkeeperCallUpLayout = (LinearLayout) findRootViewById(R.id.ll_shopkeeper_call_up);
		shopkeeperCallUpText = (TextView) findRootViewById(R.id.tv_shopkeeper_call_up_text);
		shopkeeperInviteText = (TextView) findRootViewById(R.id.tv_shopkeeper_invite);
		callUpNumText = (TextView) findRootViewById(R.id.tv_black_card_call_up_num);
		unreadImage = (ImageView) findRootViewById(R.id.iv_black_card_unread);

		moneyNumText = (TextView) findRootViewById(R.id.my_money_num_tv);
		cardNumText = (TextView) findRootViewById(R.id.my_card_num_tv);
		superVipLayout = (RelativeLayout) findRootViewById(R.id.rl_super_vip);
		superVipPriceText = (TextView) findRootViewById(R.id.tv_super_vip_price);
		superVipHintText = (TextView) findRootViewById(R.id.tv_super_vip_hint);
		superVipIcon = (ImageView) findRootViewById(R.id.iv_super_vip_icon);
		superVipBg = (ImageView) findRootViewById(R.id.iv_super_vip_bg);
		orderDivider = findRootViewById(R.id.view_order_devide);

		paymentNumText = (TextView) findRootViewById(R.id.tv_payment_num);
		waitingSendNumText = (TextView) findRootViewById(R.id.tv_waiting_send_num);
		deliveryNumText = (TextView) findRootViewById(R.id.tv_delivery_num);
		refundNumText = (TextView) findRootViewById(R.id.tv_refund_num);
		unevaluatedNumText = (TextView) findRootViewById(R.id.tv_nocommend_num);

		getGiftImage = (ImageView) findRootViewById(R.id.get_gift_xuan_fu_iv);
		kaitongHkImage = (ImageView) findRootViewById(R.id.iv_kaitong_hk);
		checkPrivilegeImage = (ImageView) findRootViewById(R.id.iv_check_privilege);
		shareGiftLayout = (LinearLayout) findRootViewById(R.id.ll_share_gift);
		shareText = (TextView) findRootViewById(R.id.tv_share_text);

		//设置背景大图
		screenWidth = ScreenUtils.getScreenWidth(getActivity());
		// The header keeps a 1125:500 width-to-height proportion. On a 1080-pixel-wide screen this
		// gives 500 × 1080 / 1125 = 480 pixels, and bgRatio becomes 480 / 1080 ≈ 0.444.
		bgHeight = 500 * screenWidth / 1125;
		bgRatio = bgHeight / screenWidth;

		screenWidth = ScreenUtils.getScreenWidth(getActivity());
		bgHeight = bgRatio * screenWidth;
		// The header image is sized to screenWidth by the height derived from bgRatio, 1080 by 480
		// in the example above. This is the resting size that restoreBackgroundSize animates back
		// to.
		setViewSize(blackCardImage, (int) screenWidth, (int) bgHeight);
	}

	/**
	 * 功能菜单
	 */
	private void initFunctionMenu() {
		// Starts empty, and items are only added when showMineInfo runs. The grid stays blank
		// until cached or fresh data arrives.
		functionList = new ArrayList<>();

		functionRecycler = (RecyclerView) findRootViewById(R.id.funtion_recyclerview);
		functionAdapter = new MeFunctionAdapter(R.layout.layout_me_function_menu, getActivity());
		// Four columns, so items wrap into rows of four in the order showMineInfo appended them.
		functionRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		functionRecycler.setAdapter(functionAdapter);
		// Nested scrolling is off so the grid moves with the enclosing NestedScrollView rather
		// than scrolling on its own.
		functionRecycler.setNestedScrollingEnabled(false);

		functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the item from the adapter's current data, which is the list last given by
				// setNewData, so the position matches what is on screen.
				List<MeFunctionBean> list = adapter.getData();
				MeFunctionBean functionBean = list.get(position);
				switch (functionBean.getType()) {
					case DEFAULT_MENU_TYPE: //我的服务
						launchActivity(new Intent(getActivity(), MyServiceActivity.class), false);
						break;
					case TYPE_GROUP_BUY: //我的拼团
						launchActivity(new Intent(getActivity(), GroupOnListActivity.class), false);
						break;
					case TYPE_CUT_PRICE: //我的砍价
						ActivityNavigator.openMyBargainList(getActivity());
						break;
					case TYPE_OFFLINE_ACTIVITY: //我的活动
						launchActivity(new Intent(getActivity(), MyOfflLineActivitiesListActivity.class), false);
						break;
					case TYPE_COLLECTION: //我的收藏
						launchActivity(new Intent(getActivity(), MyCollectionActivity.class), false);
						break;
					case TYPE_MEMBER_GRADE: //我的等级
						MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
						launchActivity(new Intent(getActivity(), MyPrivilegeActivity.class), false);
						break;
					case TYPE_CUSTOMER_SERVICE: //客服
						MobclickAgent.onEvent(getActivity(), "CustomerServerIMEvent");
						// The service item only opens a chat when that feature is enabled.
						// Otherwise the tap records the analytics event and nothing else.
						if (AppSettings.isUdeskEnabled()) {
							UdeskManager.getInstance().openChat();
						}
						break;
					case TYPE_ADDRESS: //地址管理
						launchActivity(new Intent(getActivity(), ProfileAddressManagerActivity.class), false);
						break;
					case TYPE_ARCHIVE: //个人档案
						ActivityNavigator.toCustomerArchive(getActivity());
						break;
				}
			}
		});
	}

	private void initListeners() {
		// Broadcast actions that onBroadcastReceived turns into a reload.
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_REFRESH_ME");
		filter.addAction("ACTION_REFRESH_FAVOR_NUM");
		filter.addAction("ACTION_REFRESH_MAINACTIVITY");
		registerBroadcastReceiver(filter);

		// Every view registered here is handled by onClick, which switches on the view id. A view
		// added here without a matching case falls to the default branch and does nothing.
		findRootViewById(R.id.get_gift_xuan_fu_iv).setOnClickListener(this);
		findRootViewById(R.id.my_money_ll).setOnClickListener(this);
		findRootViewById(R.id.my_integral_ll).setOnClickListener(this);
		findRootViewById(R.id.my_integral_2_ll).setOnClickListener(this);
		findRootViewById(R.id.iv_super_vip_bg).setOnClickListener(this);
		findRootViewById(R.id.rl_order).setOnClickListener(this);
		findRootViewById(R.id.ll_share).setOnClickListener(this);
		findRootViewById(R.id.ll_share_gift).setOnClickListener(this);
		findRootViewById(R.id.iv_setting).setOnClickListener(this);
		findRootViewById(R.id.riv_black_card_user_image).setOnClickListener(this);
		findRootViewById(R.id.iv_black_card_code).setOnClickListener(this);
		findRootViewById(R.id.iv_check_privilege).setOnClickListener(this);
		findRootViewById(R.id.ll_kaitong_hk).setOnClickListener(this);
		findRootViewById(R.id.iv_kaitong_hk).setOnClickListener(this);
		findRootViewById(R.id.tv_black_card_member).setOnClickListener(this);
		findRootViewById(R.id.tv_normal_member).setOnClickListener(this);
		findRootViewById(R.id.iv_black_card_message).setOnClickListener(this);
		findRootViewById(R.id.my_card_ll).setOnClickListener(this);
		findRootViewById(R.id.my_coupon_2_ll).setOnClickListener(this);
		findRootViewById(R.id.my_coupon_ll).setOnClickListener(this);
		findRootViewById(R.id.rl_payment).setOnClickListener(this);
		findRootViewById(R.id.rl_waiting_send).setOnClickListener(this);
		findRootViewById(R.id.rl_delivery).setOnClickListener(this);
		findRootViewById(R.id.rl_to_evaluate).setOnClickListener(this);
		findRootViewById(R.id.rl_reimbursed).setOnClickListener(this);
		findRootViewById(R.id.ll_black_card_call_up).setOnClickListener(this);//黑卡中心
		findRootViewById(R.id.ll_shopkeeper_call_up).setOnClickListener(this);//导购召唤令


		//会员中心背景大图拉伸效果
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint({"ClickableViewAccessibility", "NewApi"})
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN does not record the start point. The first ACTION_MOVE seen at the
				// top of the scroll does that, so a pull can only start once the content is
				// scrolled back to 0.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_MOVE:

						if (!isPulling) {
							// If the content is scrolled, the event is left to the scroll view and
							// no stretch begins.
							if (scrollView.getScrollY() != 0) {
								return false;
							}
							touchStartY = event.getY();
						}
						// Pull distance is damped to 60 percent. Dragging 100 pixels down gives an
						// offset of 60, so on a 1080-wide screen the image becomes 1140 wide and
						// about 506 tall (1140 × 0.444).
						int offset = (int) ((event.getY() - touchStartY) * 0.6);
						// A negative offset, with the finger above the start point, falls through
						// and lets the scroll view scroll normally.
						if (offset >= 0) {
							isPulling = true;
							setViewSize(blackCardImage, (int) screenWidth + offset, (int) ((screenWidth + offset) * bgRatio));
							// Returning true consumes the move, so the content does not scroll
							// while the header is stretched.
							return true;
						}
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// On release or cancel the pull state is cleared and the image animates
						// back, even if no stretch happened.
						isPulling = false;
						restoreBackgroundSize(blackCardImage);
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with StatService.onPageEnd in onPause for page statistics.
		StatService.onPageStart(getActivity(), "会员中心");
	}

	private void addAfterSaleMenu() {
		// Adds the after-sale item only when that service is enabled. Its badge starts from the
		// service's current unread count, and refreshMessageNum keeps it up to date afterwards.
		if (AppSettings.isUdeskEnabled()) {
			int unreadCount = UdeskManager.getInstance().getUnreadCount();
			MeFunctionBean functionBean = new MeFunctionBean();
			functionBean.setName("售后服务");
			functionBean.setType(TYPE_CUSTOMER_SERVICE);
			functionBean.setLogo(R.drawable.ic_after_sale);
			functionBean.setUnreadnum(unreadCount + "");

			functionList.add(functionBean);
		}
	}

	/**
	 * 更新消息数量
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshMessageNum(ImMessageEvent event) {
		if (event != null) {
			// Only the customer-service item is updated, and only when the list has items. The
			// first matching entry is changed, the loop stops, and the grid is redrawn to show the
			// new count.
			if (AppSettings.isUdeskEnabled() && !ListUtils.isEmpty(functionList)) {
				for (MeFunctionBean functionBean : functionList) {
					if (functionBean.getType() == TYPE_CUSTOMER_SERVICE) {
						functionBean.setUnreadnum(UdeskManager.getInstance().getUnreadCount() + "");
						break;
					}
				}

				functionAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		// Loads only the first time the fragment becomes visible, using the base class's `loaded`
		// flag. Later refreshes arrive through broadcasts and EventBus events.
		if (!loaded) {
			loadData();
		}
	}

	/**
	 * 图片压缩
	 *
	 * @param resId
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	private Bitmap decodeSampledBitmap(int resId, int reqWidth, int reqHeight) {
		// 首先进行边界解码
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass decodes only the bounds, filling outWidth and outHeight without
		// allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);

		// Uses whichever dimension differs more from the requested size to compute the scale. For
		// example, a 2250×1000 image with a 1080×480 request has a height gap of 520 and a width
		// gap of 1170, so width is used.
		boolean useHeight = Math.abs(options.outHeight - reqHeight) >= Math.abs(options.outWidth - reqWidth);
		// 计算缩放比例
		double inSampleSize = 0;
		// inSampleSize is the largest power of two not above the integer ratio of source to
		// requested size; for the example, 2250 / 1080 = 2 gives 2. A source smaller than
		// requested makes the ratio 0, the log becomes negative infinity, and the result is 0,
		// which BitmapFactory treats like 1. When the size product is below 1638 the value also
		// stays 0.
		if (options.outHeight * options.outWidth * 2 >= 1638) {
			inSampleSize = (int) Math.pow(2.0d,
					Math.floor(Math.log(useHeight ? (options.outHeight / reqHeight)
							: (options.outWidth / reqWidth))
							/ Math.log(2.0d)));
		}
		// 使用获取到的inSampleSize值再次解析图片
		options.inJustDecodeBounds = false;
		options.inTempStorage = new byte[128];
		// Retries the decode, doubling inSampleSize (from at least 1) after each caught exception or
		// out-of-memory error until a decode returns.
		while (true) {
			try {
				// 设置位图缩放比例
				options.inSampleSize = (int) inSampleSize;
				// 根据options参数，减少所需要的内存
				return BitmapFactory.decodeResource(getResources(),
						resId, options);
			} catch (Exception | OutOfMemoryError e1) {
				// For example, 0 or 1 becomes 2, and further failures give 4, then 8.
				inSampleSize = Math.max(inSampleSize, 1) * 2;
			}
		}
	}

	private void updateUserBean(UserBean newUserBean) {

		// A guider change is acted on only when logged in, with a nonzero new guider id that
		// differs from the session's. In that case IM is reinitialized and the main screen is
		// asked to refresh.
		if (AppSession.isLogin
				&& newUserBean.getGuiderId() != 0
				&& newUserBean.getGuiderId() != AppSession.userInfo.getGuiderId()) {
			//导购变更后重新初始化IM
			getActivity().sendBroadcast(new Intent("ACTION_IM_REINIT"));
			// The "from" extra marks this broadcast so that onBroadcastReceived here skips it.
			// Without it, this fragment would reload itself after every guider change.
			Intent intent = new Intent("ACTION_REFRESH_MAINACTIVITY");
			intent.putExtra("from", "mefragment");
			getActivity().sendBroadcast(intent);
		}
		// The new bean is saved whether or not the guider changed.
		AppSession.saveUser(newUserBean);
	}

	public void loadData() {

		// When offline, the cached info is shown along with the no-network view and no request is
		// made.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {//没网
			showToast(R.string.toast_no_net);
			showNoNetView();//展示没有网络的页面
			//加载本地缓存
			loadCachedInfo(true);
			return;
		}
		// Nothing is requested when there is no user in session. Otherwise the presenter fetches
		// the info for the current customer and passes `loaded` along; showMineInfo is this view's
		// method for that data.
		if (AppSession.userInfo == null) {
			return;
		}

		//请求接口
		((MemberCenterPresenter) getPresenter()).getMineInfo(AppSession.getCustomerId(), loaded);
	}

	private void loadCachedInfo(boolean fromCache) {
		// 获取本地缓存的数据
		NewCustomerMineInfoBean cachedMineInfo = MineInfoCache.getInstance().getMineInfo();
		// Nothing is drawn when the cache is empty, and the screen keeps its layout defaults.
		if (cachedMineInfo != null) {
			showMineInfo(cachedMineInfo, fromCache);
		}
	}

	//获取缓存到本地的背景文件
	private File getCachedBgFile() {
		//获取本地的文件id
		String bgFileName = PreferencesUtil.getString(getActivity(), PERSON_CENTER_BG_PREFIX);
		// Returns null when no id has been stored. Otherwise it looks up the file named prefix
		// plus stored id with FileInfo type 1, the same type and name cacheBgBitmap uses when
		// writing.
		if (!StringUtils.isEmpty(bgFileName)) {
			FileInfo fileInfo = new FileInfo();
			fileInfo.setType(1);
			fileInfo.setName(PERSON_CENTER_BG_PREFIX + bgFileName);
			return FileManager.findFile(getActivity(), fileInfo);
		}
		return null;
	}

	private void cacheBgBitmap(String bgFileName, Bitmap bgBitmap) {
		//存到本地
		PreferencesUtil.putString(getActivity(), PERSON_CENTER_BG_PREFIX, bgFileName);

		// Stores the id first, then writes the bitmap under prefix plus id, matching the lookup in
		// getCachedBgFile.
		FileInfo fileInfo = new FileInfo();
		fileInfo.setType(1);
		fileInfo.setName(PERSON_CENTER_BG_PREFIX + bgFileName);
		File bgFile = FileManager.createFile(getActivity(), fileInfo);
		BitmapUtils.saveToFile(bgFile, bgBitmap);
	}

	@Override
	public void showMineInfo(NewCustomerMineInfoBean mineInfoBean, boolean fromCache) {
		// The field is assigned before the null checks, so a null argument also clears mineInfo
		// for later click handlers.
		mineInfo = mineInfoBean;

		// Also returns early when no user is in session, because the name fallbacks and gift-order
		// link below read AppSession.userInfo.
		if (mineInfo == null || AppSession.userInfo == null) {
			return;
		}

		// The grid is rebuilt from scratch on each call, and the append order below is the
		// on-screen order. Items, in order: service (if enabled), group buy, bargain, offline
		// activity (if enabled), collection, grade (non-members only), address, after-sale (if
		// enabled), archive (if flagged).
		functionList.clear();

		// Guider and store fields are synced only for fresh server data, never for cached data. A
		// cached copy therefore cannot trigger guider-change broadcasts.
		if (!fromCache) {
			//处理导购逻辑
			syncGuiderInfo(mineInfo);
		}

		if (mineInfo.IsOpenService()) {
			//我的服务
			MeFunctionBean functionBean1 = new MeFunctionBean();
			functionBean1.setName("我的服务");
			functionBean1.setType(DEFAULT_MENU_TYPE);
			functionBean1.setLogo(R.drawable.ic_service);
			functionBean1.setUnreadnum(mineInfo.getServiceNum());

			functionList.add(functionBean1);
		}

		//我的拼团
		MeFunctionBean functionBean2 = new MeFunctionBean();
		functionBean2.setName("我的拼团");
		functionBean2.setType(TYPE_GROUP_BUY);
		functionBean2.setLogo(R.drawable.ic_collage);

		functionList.add(functionBean2);

		//我的砍价
		MeFunctionBean functionBean3 = new MeFunctionBean();
		functionBean3.setName("我的砍价");
		functionBean3.setType(TYPE_CUT_PRICE);
		functionBean3.setLogo(R.drawable.ic_cut);

		functionList.add(functionBean3);

		// 是否显示我的活动
		if (mineInfo.isOpenBusinessActivity()) {
			MeFunctionBean functionBean4 = new MeFunctionBean();
			functionBean4.setName("我的活动");
			functionBean4.setType(TYPE_OFFLINE_ACTIVITY);
			functionBean4.setLogo(R.drawable.ic_huodong);

			functionList.add(functionBean4);
		}


		//我的收藏
		MeFunctionBean functionBean5 = new MeFunctionBean();
		functionBean5.setName("我的收藏");
		functionBean5.setType(TYPE_COLLECTION);
		functionBean5.setLogo(R.drawable.ic_collection);

		functionList.add(functionBean5);


		//获取背景图
		ImageView bgImage = (ImageView) findRootViewById(R.id.iv_anim_black_card_scroll);
		String bgImageFile = mineInfo.getBackgroundPicUrl();

		// Members get the gift handling, the member background and the member label. The else
		// branch handles non-members, with the open-membership banner and the level entry.
		if (mineInfo.getIsSVIP()) {
			//会员
			if (!fromCache) {
				//非缓存才处理礼包，直接弹窗或显示图标
				if (!StringUtils.isEmpty(mineInfo.getSvipOrderId())) {
					// The dialog pops up automatically only while the first-show flag in
					// AppSettings is set, and that flag is cleared after the show. Later, a
					// pending gift shows only the floating icon, which stays hidden while the
					// dialog is on screen.
					if (AppSettings.isFirstShowGiftDialog()) {
						if (getGiftDialog == null) {
							getGiftDialog = new MeGetGiftDialog(getActivity(), mineInfo.getSvipGiftTips(), new MeGetGiftDialog.GetGiftDialogListener() {
								@Override
								public void onGetGift() {
									jumpToGiftOrder();
								}

								@Override
								public void onCancel() {

								}
							});
						}

						// Dismissing the dialog brings back the floating icon if the latest
						// mineInfo still has a gift order id.
						getGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								if (!StringUtils.isEmpty(mineInfo.getSvipOrderId())) {
									getGiftImage.setVisibility(View.VISIBLE);
								}
							}
						});

						// The icon is hidden only if the dialog actually reports itself as showing
						// after show().
						getGiftDialog.show();
						if (getGiftDialog.isShowing()) {
							getGiftImage.setVisibility(View.GONE);
						}

						//首次弹出领取礼包窗口，设置一次就行了。
						AppSettings.setFirstShowGiftDialog(false);
					} else {
						// A pending gift without the automatic pop-up shows the floating icon
						// unless an earlier dialog is still open.
						getGiftImage.setVisibility(View.VISIBLE);
						if (getGiftDialog != null) {
							if (getGiftDialog.isShowing()) {
								getGiftImage.setVisibility(View.GONE);
							}
						}
					}

				} else {
					//隐藏礼包
					getGiftImage.setVisibility(View.GONE);
					// With no gift order, the floating icon is hidden and any open gift dialog is
					// closed.
					if (getGiftDialog != null) {
						getGiftDialog.dismiss();
					}
				}
			}

			// The background comes from the cached file when its name contains the URL string
			// returned by the server. Otherwise it is loaded from the URL, and a failed load falls
			// back to a bundled image down-sampled to the header size.
			if (!StringUtils.isEmpty(bgImageFile)) {
				boolean isCachedFile = false;
				File checkFile = getCachedBgFile();

				//本地有文件就读取，没有就用接口传回来的
				if (checkFile != null && checkFile.getName().contains(bgImageFile)) {
					isCachedFile = true;
				}

				if (isCachedFile) {
					bgImage.setImageBitmap(BitmapFactory.decodeFile(checkFile.getPath()));
				} else {
					ImageLoaderManager.getInstance().loadBitmap(getActivity(), bgImageFile, new BitmapLoadListener() {
						@Override
						public void onLoaded(String s, Bitmap bitmap) {
							bgImage.setImageBitmap(bitmap);
						}

						@Override
						public void onFailed(String s) {
							// Decoded at screenWidth by bgHeight so the fallback bitmap is no
							// larger than the header needs.
							Bitmap bitmap = decodeSampledBitmap(R.drawable.img_hkbg, (int) screenWidth, (int) bgHeight);
							bgImage.setImageBitmap(bitmap);
						}
					});
				}
			} else {
				// When the server sends no URL, the bundled member background is shown at full
				// resolution.
				bgImage.setImageResource(R.drawable.img_hkbg);
			}

			//title文本
			if (!StringUtils.isEmpty(mineInfo.getSvipLabel())) {
				// The member label replaces the normal level text only when the server sends one.
				// Otherwise both views keep their previous visibility.
				findRootViewById(R.id.tv_black_card_member).setVisibility(View.VISIBLE);
				findRootViewById(R.id.tv_normal_member).setVisibility(View.GONE);
				blackCardMemberText.setText(mineInfo.getSvipLabel());
			}


			findRootViewById(R.id.iv_check_privilege).setVisibility(View.VISIBLE);
			findRootViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);
			kaitongHkImage.setVisibility(View.GONE);
			//会员权益背景大图
			if (!StringUtils.isEmpty(mineInfo.getSvipPrivilegeBgPic())) {
				// Raw pixel values written straight into the privilege image's layout params
				// before its picture loads.
				setViewSize(checkPrivilegeImage, 245, 96);
				ImageLoaderManager.getInstance().display(mineInfo.getSvipPrivilegeBgPic(), checkPrivilegeImage);
			}


		} else {
			//非会员
			//隐藏领取礼包窗口
			getGiftImage.setVisibility(View.GONE);

			// Same cached-file, URL, fallback order as the member branch, using the non-member
			// bundled background.
			if (!StringUtils.isEmpty(bgImageFile)) {
				boolean isCachedFile = false;
				File checkFile = getCachedBgFile();
				//本地有文件就读取，没有就用接口传回来的
				if (checkFile != null && checkFile.getName().contains(bgImageFile)) {
					isCachedFile = true;
				}

				if (isCachedFile) {
					bgImage.setImageBitmap(BitmapFactory.decodeFile(checkFile.getPath()));
				} else {
					ImageLoaderManager.getInstance().loadBitmap(getActivity(), bgImageFile, new BitmapLoadListener() {
						@Override
						public void onLoaded(String s, Bitmap bitmap) {
							bgImage.setImageBitmap(bitmap);
						}

						@Override
						public void onFailed(String s) {
							Bitmap bitmap = decodeSampledBitmap(R.drawable.img_ptbg, (int) screenWidth, (int) bgHeight);
							bgImage.setImageBitmap(bitmap);
						}
					});
				}
			} else {
				bgImage.setImageResource(R.drawable.img_ptbg);
			}

			//会员文案
			if (!StringUtils.isEmpty(mineInfo.getSvipName())) {

				findRootViewById(R.id.iv_check_privilege).setVisibility(View.GONE);
				if (TextUtils.isEmpty(AppSettings.getSvipName())) {
					findRootViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);
					kaitongHkImage.setVisibility(View.GONE);
				} else if (AppSettings.isSvipDisabled()) {
					findRootViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);
					kaitongHkImage.setVisibility(View.GONE);
				} else if (!StringUtils.isEmpty(mineInfo.getSvipPrivilegeBgPic())) {
					// Open-membership banner choice: hidden when no membership name is configured
					// locally or membership is disabled. The image banner shows when the server
					// sends a picture, and the text banner otherwise.
					kaitongHkImage.setVisibility(View.VISIBLE);
					findRootViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);
					ImageLoaderManager.getInstance().display(mineInfo.getSvipPrivilegeBgPic(), kaitongHkImage);
				} else {
					kaitongHkImage.setVisibility(View.GONE);
					findRootViewById(R.id.ll_kaitong_hk).setVisibility(View.VISIBLE);
				}
			} else {
				findRootViewById(R.id.iv_check_privilege).setVisibility(View.GONE);
				findRootViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);
				kaitongHkImage.setVisibility(View.GONE);
			}


			//title文本
			if (!StringUtils.isEmpty(mineInfo.getCurrentVIPLevelRemark())) {
				findRootViewById(R.id.tv_black_card_member).setVisibility(View.GONE);
				findRootViewById(R.id.tv_normal_member).setVisibility(View.VISIBLE);
				normalMemberText.setText(mineInfo.getCurrentVIPLevelRemark());
			}

			if (!StringUtils.isEmpty(mineInfo.getSvipName())) {
				kaitongBgText.setText(mineInfo.getSvipName());
			}
			if (!StringUtils.isEmpty(mineInfo.getSvipPrivilegeLabel())) {
				svipPrivilegeText.setText(mineInfo.getSvipPrivilegeLabel());
			}

			//本地保存会员等级
			if (!StringUtils.isEmpty(mineInfo.getCurrentVIPLevel() + "") && !StringUtils.isEmpty(mineInfo.getCurrentVIPLevelRemark())) {
				// The level is saved locally only when a level remark is present.
				AppSettings.setMemberLevel(mineInfo.getCurrentVIPLevel() + "");
			}

			//召唤令设置
			findRootViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);

			//我的等级
			MeFunctionBean functionBean6 = new MeFunctionBean();
			functionBean6.setName("我的等级");
			functionBean6.setType(TYPE_MEMBER_GRADE);
			functionBean6.setLogo(R.drawable.ic_grade);

			functionList.add(functionBean6);
		}

		//地址管理
		MeFunctionBean functionBean7 = new MeFunctionBean();
		functionBean7.setName("管理地址");
		functionBean7.setType(TYPE_ADDRESS);
		functionBean7.setLogo(R.drawable.ic_dizhiguanli);

		functionList.add(functionBean7);


		if (mineInfo.getIsOpenSVIPSend()) {
			//召唤令显示
			if (TextUtils.isEmpty(AppSettings.getSvipName())) {
				// The call-up entry shows only when sending is open and a membership name is
				// configured locally.
				findRootViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
			} else {
				findRootViewById(R.id.ll_black_card_call_up).setVisibility(View.VISIBLE);
			}

			String tips = mineInfo.getSendCouponAmountTips();
			if (!StringUtils.isEmpty(tips)) {
				//判断是否有金额
				if (NumberUtils.parseDouble(mineInfo.getSendCouponAmount()) > 0) {
					//有金额时金额部分文字显示主题色
					String couponAmount = mineInfo.getSendCouponAmount();//金额
					// Highlights the amount plus the one-character unit after it. For example,
					// tips "送你5元券" with amount "5" give start 2 and end 4, coloring "5元". The span
					// is applied only when the amount appears directly followed by that unit.
					if (!StringUtils.isEmpty(couponAmount) && tips.contains(couponAmount + "元")) {
						SpannableStringBuilder ssb = SpanTextUtils.colorSpan(tips,
								getResources().getColor(R.color.main_color),
								tips.indexOf(couponAmount),
								tips.indexOf(couponAmount) + couponAmount.length() + 1);
						callUpNumText.setText(ssb);
					} else {
						callUpNumText.setText(tips);
					}
				} else {
					//没有就直接显示
					callUpNumText.setText(tips);
				}

			} else {
				callUpNumText.setText("");
			}

		} else {
			//隐藏召唤令
			findRootViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
		}

		//头部分享部分
		StringUtils.setText(shareText, StringUtils.isEmpty(mineInfo.getInvateFriendDownloadTitle()) ? "分享给好友" : mineInfo.getInvateFriendDownloadTitle());
		// The invite row is hidden when the server sends no invite title.
		shareGiftLayout.setVisibility(StringUtils.isEmpty(mineInfo.getInvateWechatFriendTitle()) ? View.GONE : View.VISIBLE);

		//添加售后菜单
		addAfterSaleMenu();

		//是否显示个人档案
		if (NumberUtils.toInt(mineInfo.getIsShowCustomerArchive()) == 1) {
			//个人档案
			MeFunctionBean functionBean8 = new MeFunctionBean();
			// The archive item uses the server's name, falling back to the default label, plus an
			// optional icon URL and label.
			functionBean8.setName(StringUtils.isEmpty(mineInfo.getArchiveName()) ? "个人档案" : mineInfo.getArchiveName());
			functionBean8.setType(TYPE_ARCHIVE);
			functionBean8.setLogo(R.drawable.ic_gerendangan);
			functionBean8.setPicUrl(mineInfo.getArchiveIconUrl());
			functionBean8.setLabel(mineInfo.getArchiveTip());

			functionList.add(functionBean8);
		}

		// The QR code button is hidden for account types "M" and "PM".
		findRootViewById(R.id.iv_black_card_code).setVisibility(TextUtils.equals("M", AppSettings.getAccountType()) || TextUtils.equals("PM", AppSettings.getAccountType()) ? View.GONE : View.VISIBLE);
		// Name fallback order: server nickname, then session customer name, then session name,
		// then mobile number.
		if (!StringUtils.isEmpty(mineInfo.getNickName())) {
			userNameText.setText(mineInfo.getNickName());
		} else {
			if (!StringUtils.isEmpty(AppSession.userInfo.getCustomerName())) {
				userNameText.setText(AppSession.userInfo.getCustomerName());
			} else {
				if (!StringUtils.isEmpty(AppSession.userInfo.getName())) {
					userNameText.setText(AppSession.userInfo.getName());
				} else {
					userNameText.setText(AppSession.userInfo.getMobile());
				}
			}

		}
		if (!StringUtils.isEmpty(mineInfo.getLogo())) {
			ImageLoaderManager.getInstance().displayAvatar(mineInfo.getLogo(), userImage);
		}

		//系统消息提示
		if (mineInfo.getUnReadSystemMsg() > 0) {
			// Red dot order: system messages come first. If there are none, the after-sale
			// service's unread count is checked, and if that is zero too an asynchronous RongCloud
			// count decides. The callback checks unreadImage because it may arrive after views are
			// gone.
			unreadImage.setVisibility(View.VISIBLE);
		} else {
			// 客服界面显示
			if (AppSettings.isUdeskEnabled() && UdeskManager.getInstance().getUnreadCount() > 0) {
				unreadImage.setVisibility(View.VISIBLE);
			} else {
				//去融云请求接口
				RongCloudManager.getInstance().getUnreadCount(new UnreadCountListener() {
					@Override
					public void onCount(int count) {
						if (unreadImage == null) {
							return;
						}

						unreadImage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
					}
				});
			}
		}

		// 我的余额
		// 开通钱包, 余额大于0, 不是会员;
		if (mineInfo.getIsOpenWallet() == 0
				&& mineInfo.getAccountAmount() == 0
				&& mineInfo.getIsHasBuyCard() == 0) {
			//如果全部为0，显示优惠券和积分
			findRootViewById(R.id.all_have_ll).setVisibility(View.GONE);
			// When the wallet is off, the balance is zero and no card was bought, only the compact
			// coupon-and-points row shows.
			findRootViewById(R.id.only_coupon_and_integral_ll).setVisibility(View.VISIBLE);
		} else {

			// In the full row, the balance shows when the wallet is open or money remains,
			// formatted to two decimals (12.5 becomes "12.50元"). The gift card count shows only
			// when a card was bought.
			findRootViewById(R.id.all_have_ll).setVisibility(View.VISIBLE);
			findRootViewById(R.id.only_coupon_and_integral_ll).setVisibility(View.GONE);

			if (mineInfo.getIsOpenWallet() == 1
					|| mineInfo.getAccountAmount() > 0) {
				findRootViewById(R.id.my_money_ll).setVisibility(View.VISIBLE);
				findRootViewById(R.id.my_money_line).setVisibility(View.VISIBLE);
				moneyNumText.setText(decimalFormat.format(mineInfo.getAccountAmount()) + "元");
			} else {
				findRootViewById(R.id.my_money_ll).setVisibility(View.GONE);
				findRootViewById(R.id.my_money_line).setVisibility(View.GONE);
			}

			if (mineInfo.getIsHasBuyCard() == 1) {
				findRootViewById(R.id.my_card_ll).setVisibility(View.VISIBLE);
				findRootViewById(R.id.my_card_line).setVisibility(View.VISIBLE);
				cardNumText.setText(mineInfo.getCardNum());
			} else {
				findRootViewById(R.id.my_card_ll).setVisibility(View.GONE);
				findRootViewById(R.id.my_card_line).setVisibility(View.GONE);
			}

		}

		// 优惠券
		if (!StringUtils.isEmpty(mineInfo.getCouponNum())) {
			// Both layouts carry coupon and point numbers, so each value is written to both views;
			// empty values leave the previous text.
			String couponNum = mineInfo.getCouponNum();
			couponNumText.setText(couponNum);
			couponNum2Text.setText(couponNum);
		}

		// 积分
		if (!StringUtils.isEmpty(mineInfo.getPointNum())) {
			String integralNum = mineInfo.getPointNum();
			integralNumText.setText(integralNum);
			integralNum2Text.setText(integralNum);
		}

		// Only non-guiders, whose guide id is blank or "0", see the invite-points tip. Guiders get
		// an empty text.
		if (StringUtils.isBlank(AppSettings.getGuideId()) || "0".equals(AppSettings.getGuideId())) {//非导购
			String tips = mineInfo.getDownLoadPointNumTips();
			String pointNum = mineInfo.getDownLoadPointNum() + "";
			if (!StringUtils.isEmpty(tips)) {
				//处理颜色
				if (!StringUtils.isEmpty(pointNum) && tips.contains(pointNum + "积分")) {
					// Colors the number and the two-character unit after it. For example, pointNum
					// "100" in "邀请得100积分" starts at 3 and ends at 8, coloring "100积分".
					SpannableStringBuilder ssb = SpanTextUtils.colorSpan(tips,
							getResources().getColor(R.color.main_color),
							tips.indexOf(pointNum),
							tips.indexOf(pointNum) + pointNum.length() + 2);
					shareNumText.setText(ssb);
				} else {
					StringUtils.setText(shareNumText, mineInfo.getDownLoadPointNumTips());
				}

			}
		} else {
			//导购，不显示邀请分享积分
			shareNumText.setText("");
		}

		// The renewal banner replaces the order divider. With a picture URL only the picture
		// shows; otherwise the icon, yearly price and discount hint are drawn.
		if (mineInfo.getIsShowRenewSVIP()) {
			superVipLayout.setVisibility(View.VISIBLE);
			orderDivider.setVisibility(View.GONE);

			if (!StringUtils.isEmpty(mineInfo.getRenewSVIPPicUrl())) {
				superVipIcon.setVisibility(View.GONE);
				superVipPriceText.setVisibility(View.GONE);
				superVipHintText.setVisibility(View.GONE);

				ImageLoaderManager.getInstance().display(mineInfo.getRenewSVIPPicUrl(), superVipBg);
			} else {
				superVipIcon.setVisibility(View.VISIBLE);
				superVipPriceText.setVisibility(View.VISIBLE);
				superVipHintText.setVisibility(View.VISIBLE);

				StringUtils.setText(superVipPriceText, String.format("¥%s/年", mineInfo.getPriceLabel()));
				if (!StringUtils.isEmpty(mineInfo.getReduceMoneyLabel()) && !StringUtils.isEmpty(mineInfo.getReductMoney())) {
					// The amount is removed from the label and appended after it in a second
					// color. For example, label "续费立减30" with amount "30" shows "续费立减" in the
					// light color followed by "30" in the accent color.
					superVipHintText.setText(new SpanUtils()
							.append(mineInfo.getReduceMoneyLabel().replace(mineInfo.getReductMoney(), ""))
							.setForegroundColor(Color.parseColor("#F7F3E7"))
							.append(mineInfo.getReductMoney())
							.setForegroundColor(Color.parseColor("#FEB811"))
							.create());
				}
			}
		} else {
			superVipLayout.setVisibility(View.GONE);
			orderDivider.setVisibility(View.VISIBLE);
		}

		// 待付款
		if (StringUtils.isEmpty(mineInfo.getWaitBuyerPayNum() + "") || mineInfo.getWaitBuyerPayNum() == 0) {
			paymentNumText.setVisibility(View.GONE);
		} else {
			if (mineInfo.getWaitBuyerPayNum() > 99) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				paymentNumText.setLayoutParams(params);
				paymentNumText.setPadding(ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f));
				paymentNumText.setText("99+");

			} else {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(getActivity(), 15f),
						ScreenUtils.dpToPx(getActivity(), 15f));
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				paymentNumText.setLayoutParams(params);
				paymentNumText.setText(mineInfo.getWaitBuyerPayNum() + "");
			}

			if (mineInfo.getWaitBuyerPayNum() > 10) {
				paymentNumText.setBackgroundResource(R.drawable.bg_me_order_num_1);
			} else {
				paymentNumText.setBackgroundResource(R.drawable.bg_me_order_num);
			}
			paymentNumText.setVisibility(View.VISIBLE);
		}

		// 待发货
		if (StringUtils.isEmpty(mineInfo.getWaitSellerSendGoodsNum() + "") || mineInfo.getWaitSellerSendGoodsNum() == 0) {
			waitingSendNumText.setVisibility(View.GONE);
		} else {
			if (mineInfo.getWaitSellerSendGoodsNum() > 99) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				waitingSendNumText.setLayoutParams(params);
				waitingSendNumText.setPadding(ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f));
				waitingSendNumText.setText("99+");
			} else {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(getActivity(), 15f),
						ScreenUtils.dpToPx(getActivity(), 15f));
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				waitingSendNumText.setLayoutParams(params);
				waitingSendNumText.setText(mineInfo.getWaitSellerSendGoodsNum() + "");
			}

			if (mineInfo.getWaitSellerSendGoodsNum() > 10) {
				waitingSendNumText.setBackgroundResource(R.drawable.bg_me_order_num_1);
			} else {
				waitingSendNumText.setBackgroundResource(R.drawable.bg_me_order_num);
			}
			waitingSendNumText.setVisibility(View.VISIBLE);
		}
		// 待收货
		if (StringUtils.isEmpty(mineInfo.getWaitBuyerConfirmGoodsNum() + "") || mineInfo.getWaitBuyerConfirmGoodsNum() == 0) {
			deliveryNumText.setVisibility(View.GONE);
		} else {
			if (mineInfo.getWaitBuyerConfirmGoodsNum() > 99) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				deliveryNumText.setLayoutParams(params);
				deliveryNumText.setPadding(ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f));
				deliveryNumText.setText("99+");

			} else {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(getActivity(), 15f),
						ScreenUtils.dpToPx(getActivity(), 15f));
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				deliveryNumText.setLayoutParams(params);
				deliveryNumText.setText(mineInfo.getWaitBuyerConfirmGoodsNum() + "");
			}

			if (mineInfo.getWaitBuyerConfirmGoodsNum() > 10) {
				deliveryNumText.setBackgroundResource(R.drawable.bg_me_order_num_1);
			} else {
				deliveryNumText.setBackgroundResource(R.drawable.bg_me_order_num);
			}
			deliveryNumText.setVisibility(View.VISIBLE);
		}

		// 未评价
		if (StringUtils.isEmpty(mineInfo.getUnEvaluationItemNum() + "") || mineInfo.getUnEvaluationItemNum() == 0) {
			unevaluatedNumText.setVisibility(View.GONE);
		} else {
			if (mineInfo.getUnEvaluationItemNum() > 99) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				unevaluatedNumText.setLayoutParams(params);
				unevaluatedNumText.setPadding(ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f));
				unevaluatedNumText.setText("99+");
			} else {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(getActivity(), 15f),
						ScreenUtils.dpToPx(getActivity(), 15f));
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -15f), 0, 0, 0);
				unevaluatedNumText.setLayoutParams(params);
				unevaluatedNumText.setText(mineInfo.getUnEvaluationItemNum() + "");
			}

			if (mineInfo.getUnEvaluationItemNum() > 10) {
				unevaluatedNumText.setBackgroundResource(R.drawable.bg_me_order_num_1);
			} else {
				unevaluatedNumText.setBackgroundResource(R.drawable.bg_me_order_num);
			}
			unevaluatedNumText.setVisibility(View.VISIBLE);
		}
		// 退货/退款
		if (StringUtils.isEmpty(mineInfo.getReturnGoodsNum() + "") || mineInfo.getReturnGoodsNum() == 0) {
			refundNumText.setVisibility(View.GONE);
		} else {
			if (mineInfo.getReturnGoodsNum() > 99) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
				// The refund badge sits further left than the others, with a -25dp margin instead
				// of -15dp.
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -25f), 0, 0, 0);
				refundNumText.setLayoutParams(params);
				refundNumText.setPadding(ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f), ScreenUtils.dpToPx(getActivity(), 2f));
				refundNumText.setText("99+");

			} else {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(getActivity(), 15f),
						ScreenUtils.dpToPx(getActivity(), 15f));
				params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
				params.setMargins(ScreenUtils.dpToPx(getActivity(), -25f), 0, 0, 0);
				refundNumText.setLayoutParams(params);
				refundNumText.setText(mineInfo.getReturnGoodsNum() + "");
			}

			if (mineInfo.getReturnGoodsNum() > 10) {
				refundNumText.setBackgroundResource(R.drawable.bg_me_order_num_1);
			} else {
				refundNumText.setBackgroundResource(R.drawable.bg_me_order_num);
			}
			refundNumText.setVisibility(View.VISIBLE);
		}

		//是否显示导购召唤入口
		if (mineInfo.getIsShowGuideEntry() == 1) {
			shopkeeperCallUpLayout.setVisibility(View.VISIBLE);
			String buisnessName = AppSettings.getGuiderAlias(context);
			if (StringUtils.isEmpty(buisnessName)) {
				buisnessName = "导购";
			}

			if (StringUtils.isBlank(AppSettings.getGuideId()) || "0".equals(AppSettings.getGuideId())) {//非导购
				shopkeeperInviteText.setText(buisnessName + "招募令");
				shopkeeperCallUpText.setText(mineInfo.getEntryTips());
			} else {
				shopkeeperInviteText.setText("进入" + buisnessName + "专区");
				shopkeeperCallUpText.setText("");
			}
		} else {
			shopkeeperCallUpLayout.setVisibility(View.GONE);
		}

		// Tip read by the share-for-points sheet. When it is empty, that sheet shows a plain
		// "分享到：" header instead.
		if (mineInfo.getIsOpenSendPoint() == 1) {
			shareTipText = "成功邀请好友并下载即可获得 " + mineInfo.getDownLoadPointNum() + " 积分哦~";
		} else {
			shareTipText = "";
		}


		//判断是否会员等级提升
		if (!StringUtils.isEmpty(mineInfo.getCurrentVIPLevel() + "")) {
			// Level-up is detected against the stored level. A stored 0 means nothing was saved
			// yet, so the current level is simply stored. A lower stored level, say 2 against a
			// new 3, requests level gifts first. Every branch then stores the current level.
			if (PreferencesUtil.getInt(getActivity(), "currentMemberLevel", 0) == 0) {
				//存在本地SharedPreferences
				PreferencesUtil.putInt(getActivity(), "currentMemberLevel", mineInfo.getCurrentVIPLevel());
			} else if (PreferencesUtil.getInt(getActivity(), "currentMemberLevel", 1) < mineInfo.getCurrentVIPLevel()) {
				// 请求接口获取礼包数据
				checkLevelUpGift();

				//存在本地SharedPreferences
				PreferencesUtil.putInt(getActivity(), "currentMemberLevel", mineInfo.getCurrentVIPLevel());
			} else {
				//存在本地SharedPreferences
				PreferencesUtil.putInt(getActivity(), "currentMemberLevel", mineInfo.getCurrentVIPLevel());
			}
		}

		//刷新会员菜单页
		if (functionAdapter != null) {
			// The grid is refreshed last, after every conditional item has been appended.
			functionAdapter.setNewData(functionList);
		}
	}

	//查看礼包订单详情
	public void jumpToGiftOrder() {
		// The detail page receives guider id, store id and isGiftOrder=1 as a query string built
		// from the session user.
		int guiderId = AppSession.userInfo.getGuiderId();
		String storeId = AppSession.userInfo.getStoreId();
		ActivityNavigator.toGiftOrderDetail(getActivity(), "guideId=" + guiderId + "&storeId=" + storeId + "&isGiftOrder=1");
	}

	/**
	 * 处理导购逻辑
	 */
	private void syncGuiderInfo(NewCustomerMineInfoBean mineInfo) {
		// Only guider and business fields are copied into a temporary bean, which updateUserBean
		// compares and then saves.
		UserBean tempUser = new UserBean();
		tempUser.setGuiderLogo(mineInfo.getGuiderLogo());
		tempUser.setGuiderNick(mineInfo.getGuiderNick());
		tempUser.setGuiderBack(mineInfo.getGuiderBack());
		tempUser.setBusinessId(mineInfo.getBusinessId());
		tempUser.setBusinessName(mineInfo.getBusinessName());
		tempUser.setBusinessLogo(mineInfo.getBusinessLogo());
		tempUser.setGuiderId(mineInfo.getGuiderIdStr());
		tempUser.setStoreId(mineInfo.getStoreIdStr());

		updateUserBean(tempUser);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.iv_setting:
				startActivity(new Intent(getActivity(), SettingActivity.class));
				break;
			case R.id.iv_super_vip_bg: // 开通黑卡VIP
				ActivityNavigator.toOpenSvip(getActivity());
				break;
			case R.id.ll_black_card_call_up: // 黑卡的活动推广信息
				// Clicks that depend on server data return while mineInfo is still null.
				if (mineInfo == null) {
					return;
				}
				ActivityNavigator.openH5InviteMember(getActivity(), mineInfo.getStoreId() + "", false);
				break;
			case R.id.riv_black_card_user_image: //我的信息
				MobclickAgent.onEvent(getActivity(), "memberHeadEvent");
				launchActivity(new Intent(getActivity(), MyInfoActivity.class), false);
				break;
			case R.id.iv_black_card_message: //系统消息
				MobclickAgent.onEvent(getActivity(), "memberSysMessageEvent");
				launchActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
				break;
			case R.id.ll_shopkeeper_call_up: //导购召唤令
				// Same guider test as in showMineInfo: non-guiders go to recruitment and guiders
				// to their own home screen.
				if (StringUtils.isBlank(AppSettings.getGuideId()) || "0".equals(AppSettings.getGuideId())) {//非导购
					ActivityNavigator.toGuiderRecruit(getActivity());
				} else {
					startActivity(new Intent(getActivity(), ShopKeeperHomeActivity.class));
				}
				break;
			case R.id.rl_order: //全部订单
				Logger.debug("order time start:" + System.currentTimeMillis() / 100);
				launchActivity(new Intent(getActivity(), OrdersListActivity.class), false);
				break;
			case R.id.rl_payment: //待付款
				MobclickAgent.onEvent(getActivity(), "memberWaitPayEvent");
				openOrderList(1);
				break;
			case R.id.rl_waiting_send: //待发货
				MobclickAgent.onEvent(getActivity(), "memberWaitSendEvent");
				openOrderList(2);
				break;
			case R.id.rl_delivery: //待收货
				MobclickAgent.onEvent(getActivity(), "memberAlreadySendEvent");
				openOrderList(3);
				break;
			case R.id.rl_to_evaluate: //待评论
				MobclickAgent.onEvent(getActivity(), "memberToEvaluate");
				launchActivity(new Intent(getActivity(), EvaluatsCenterActivity.class), false);
				break;
			case R.id.rl_reimbursed: //退货款列表
				MobclickAgent.onEvent(getActivity(), "memberRefundReturndEvent");
				launchActivity(new Intent(getActivity(), RefundListActivity.class), false);
				break;
			case R.id.ll_share_gift: //分享
				if (mineInfo == null) {
					return;
				}
				// When a mini program is available, a chooser offers poster or mini-program share.
				// Otherwise the poster is shared directly.
				if (AppSettings.hasMiniProgram()) {
					showShareDialog();
				} else {
					sharePoster();
				}
				break;
			case R.id.iv_kaitong_hk:
			case R.id.ll_kaitong_hk:
				// 开通黑卡VIP
				ActivityNavigator.toOpenSvip(getActivity());
				break;
			case R.id.tv_normal_member: //会员等级
				MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
				launchActivity(new Intent(getActivity(), MyPrivilegeActivity.class), false);
				break;
			case R.id.iv_black_card_code: // 二维码
				// Guests only get the loading dialog and no QR code; onDestroyView releases that
				// dialog.
				if (AppSettings.isGuest()) {
					LoadingDialogManager.getInstance().show(getActivity());
					break;
				}
				MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
				// Shows the member code. Confirming in the dialog opens the scan-to-pay screen.
				QrCodeDialogManager.getInstance().show(getActivity(), AppSettings.getMemberCode(getContext()), new QrCodeDialogManager.DialogCallback() {
					@Override
					public void onConfirm() {
						ActivityNavigator.openCodeForScanPay(getContext());
					}

				});
				break;
			case R.id.iv_check_privilege: // 查看特权
				ActivityNavigator.toOpenSvip(getActivity());
				break;
			case R.id.get_gift_xuan_fu_iv: //会员礼包悬浮球
				// The dialog is created lazily and reused, and the dismiss listener is set again
				// on every tap.
				if (getGiftDialog == null) {
					getGiftDialog = new MeGetGiftDialog(getActivity(), mineInfo.getSvipGiftTips(), new MeGetGiftDialog.GetGiftDialogListener() {
						@Override
						public void onGetGift() {
							jumpToGiftOrder();
						}

						@Override
						public void onCancel() {

						}
					});

				}

				getGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (!StringUtils.isEmpty(mineInfo.getSvipOrderId())) {
							getGiftImage.setVisibility(View.VISIBLE);
						}
					}
				});

				getGiftDialog.show();
				if (getGiftDialog.isShowing()) {
					getGiftImage.setVisibility(View.GONE);
				}


				break;
			case R.id.ll_share: //分享好友赚积分
				MobclickAgent.onEvent(getActivity(), "memberMyShareEvent");

				// Restores the session user when missing, since the share fields below read it.
				if (AppSession.userInfo == null) {
					AppSession.restoreUser();
				}

				//分享积分到地址
				String shareLogoUrl = StringUtils.isEmpty(AppSession.userInfo.getBusinessLogo()) ?
						AppSession.getDefaultShareImageUrl() : AppSession.userInfo.getBusinessLogo();

				String sharePath = "/downShare?share=1&easyAgentId=%s&tmallShopId=%s";

				String shareTitle = "重要的事只说一遍！“" + AppSession.userInfo.getBusinessName() + "”会员身份限量领取啦！";
				// The default link fills the two %s slots with customer id and business id.
				// Guiders get a different link carrying guideId and storeId instead.
				String shareUrl = String.format(AppSession.getBaseUrl() + sharePath,
						AppSession.getCustomerId() + "", AppSession.userInfo.getBusinessId());
				String shareDesc = "领特殊身份，享会员特权，还能召唤暖暖的专属" +
						AppSettings.getGuiderAlias(getActivity()) + "哦！";

				ShareContent infoEntity = new ShareContent();
				ShareQrCodeInfo mediaEntity = new ShareQrCodeInfo();
				mediaEntity.setTip("扫码限量领取会员身份");
				infoEntity.setQrCodeInfo(mediaEntity);

				final ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getActivity());
				// A nonzero guide id marks a guider, who is told that invite rewards count under
				// the guider identity.
				if (NumberUtils.toInt(AppSettings.getGuideId()) != 0) {
					String tipText = "您已是" + AppSettings.getGuiderAlias(context) + "身份，将按照" + AppSettings.getGuiderAlias(context) + "身份计算邀请奖励";
					shareBottomDialog.setTip(Html.fromHtml("<font color='#333333'>" + tipText + "</font>"));

					String guideId = AppSettings.getGuideId();
					String storeId = AppSession.getStoreId();

					shareUrl = AppSession.getBaseUrl() + "/downShare?" + "&guideId=" + guideId + "&storeId=" + storeId;
				} else {
					// Non-guiders see shareTipText. When it is empty, the tip container's first
					// child is left-aligned and set to the share header text.
					if (!StringUtils.isEmpty(shareTipText)) {
						shareBottomDialog.setTip(Html.fromHtml(shareTipText));
					} else {
						((TextView) shareBottomDialog.getTipContainer().getChildAt(0)).setGravity(Gravity.LEFT);
						((TextView) shareBottomDialog.getTipContainer().getChildAt(0)).setText("分享到：");
					}
				}


				infoEntity.setTitle(shareTitle);
				infoEntity.setContent(shareDesc);
				infoEntity.setImageUrl(shareLogoUrl);
				// The link passes through ShareUrlBuilder before the channels are chosen from the
				// content and the bottom sheet is dispatched.
				infoEntity.setUrl(ShareUrlBuilder.build(shareUrl));

				Platform[] platforms = ShareHelper.getShareChannels(infoEntity);
				ShareDispatcher.share(getActivity(), infoEntity, platforms, shareBottomDialog, null);

				break;
			case R.id.my_money_ll: //我的余额
				startActivity(new Intent(getActivity(), MyWalletActivity.class));
				break;
			case R.id.my_integral_ll:
			case R.id.my_integral_2_ll: //积分
				MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
				launchActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
				break;
			case R.id.my_coupon_2_ll:
			case R.id.my_coupon_ll: //我的优惠券
				MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
				intent.setClass(getActivity(), NewCouponActivity.class);
				intent.putExtra("CouponType", 0);
				startActivity(intent);
				break;
			case R.id.my_card_ll: //我的礼品卡
				ActivityNavigator.openMyServiceCard(getActivity());
				break;

			default:
				break;
		}
	}

	private void sharePoster() {
		// The helper is created once and reused for later shares.
		if (shareHelper == null) {
			shareHelper = new MemberShareHelper(context);
		}
		ShareContent info = new ShareContent();
		info.setPosterUrl(mineInfo.getPosterPicUrl());
		// When there is no mini program QR picture URL, a fixed address is used as the link.
		info.setUrl(StringUtils.isEmpty(mineInfo.getWxMiniAppQrCodePicUrl()) ? "http://www.shop.example/" : mineInfo.getWxMiniAppQrCodePicUrl());

		shareHelper.share(info, 1);
	}

	private void showShareDialog() {
		ShareTypeDialog dialog = new ShareTypeDialog(getActivity());
		dialog.setShareClickListener(new ShareTypeDialog.ShareClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					// Each option shares first and then closes the chooser.
					case R.id.ll_share_mini: // 分享小程序码
						sharePoster();
						dialog.dismiss();
						break;
					case R.id.ll_share_wechat: // 分享微信好友
						shareToWechat();
						dialog.dismiss();
						break;
					default:
						break;
				}
			}
		});
		dialog.show();
	}

	private void shareToWechat() {
		ShareContent shareContent = new ShareContent();
		String shareImage = mineInfo.getWxMiniAppSharePicUrl();
		// The title falls back to one built from the business name when the server sends none. The
		// link falls back to a fixed address when there is no mini program page URL.
		shareContent.setTitle(StringUtils.isEmpty(mineInfo.getWxMiniAppShareTitle()) ? String.format("领取%s会员卡，超多新会员福利等你来拿！", AppSession.userInfo.getBusinessName()) : mineInfo.getWxMiniAppShareTitle());
		shareContent.setImageUrl(shareImage);
		shareContent.setUrl(StringUtils.isEmpty(mineInfo.getWxMiniAppCodeUrl()) ? "http://www.shop.example/" : mineInfo.getWxMiniAppCodeUrl());

		MiniProgramInfo miniProgram = new MiniProgramInfo();
		// Mini program fields come straight from mineInfo, so this must only run after
		// showMineInfo has stored non-null data.
		miniProgram.setPageUrl(mineInfo.getWxMiniAppCodeUrl());
		miniProgram.setUserName(mineInfo.getWxMiniProgramUserName());
		miniProgram.setQrCodeUrl(mineInfo.getWxMiniAppQrCodePicUrl());
		shareContent.setMiniProgramInfo(miniProgram);

		MiniProgramShare miniProgramShare = new MiniProgramShare();
		miniProgramShare.share(context, shareContent, new ShareCallback() {
			@Override
			public void onResult(int state, Platform platform) {
				// State codes 0, 1 and 2 map to success, failure and cancel toasts. Other codes
				// show nothing.
				switch (state) {
					case 0:
						ToastUtil.show(context, "分享成功");
						break;
					case 1:
						ToastUtil.show(context, "分享失败");
						break;
					case 2:
						ToastUtil.show(context, "取消分享");
						break;
				}
			}
		});
	}

	/**
	 * 会员权益分享
	 */
	private void shareMembershipInvite() {
		// Builds a membership invite share. Missing ids become empty strings in the link rather
		// than the text "null".
		if (AppSession.userInfo == null) {
			AppSession.restoreUser();
		}

		// The membership name defaults to "黑卡会员" when none is configured.
		String membership = AppSettings.getSvipName();
		if (StringUtils.isEmpty(membership)) {
			membership = "黑卡会员";
		}
		String branchName = AppSession.userInfo.getBusinessId();
		String storeId = AppSession.getStoreId();
		String guideId = AppSettings.getGuideId();
		String shareLogoUrl = AppSession.userInfo.getBusinessLogo();

		StringBuffer shareUrl = new StringBuffer(AppSession.getBaseUrl()).append(String.format("/home?tmallShopId=%s&storeId=%s&fromType=5&guideId=%s", StringUtils.nullToEmpty(branchName), StringUtils.nullToEmpty(storeId), StringUtils.nullToEmpty(guideId)));
		String shareTitle = AppSettings.getGuiderAlias(context) + "邀请您加入" + membership;
		String shareDesc = "现在开卡即可享受" + membership + "权益";

		ShareContent infoEntity = new ShareContent();

		infoEntity.setTitle(shareTitle);
		infoEntity.setContent(shareDesc);
		infoEntity.setImageUrl(shareLogoUrl);
		infoEntity.setUrl(ShareUrlBuilder.build(shareUrl.toString()));

		/** 获取自定义按钮 */
		ShareQrCodeInfo mediaEntity = new ShareQrCodeInfo();
		mediaEntity.setTip("扫码限量领取开通" + membership);
		infoEntity.setQrCodeInfo(mediaEntity);

		Platform[] platforms = ShareHelper.getShareChannels(infoEntity);

		ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getActivity());
		// The tip always uses the guider wording, with the guider alias inserted twice.
		String tipText = "您已是" + AppSettings.getGuiderAlias(context) + "身份，将按照" + AppSettings.getGuiderAlias(context) + "身份计算邀请奖励";
		shareBottomDialog.setTip(Html.fromHtml("<font color='#333333'>" + tipText + "</font>"));

		ShareDispatcher.share(getActivity(), infoEntity, platforms, shareBottomDialog, null);
	}


	/**
	 * 订单列表跳转
	 *
	 * @param orderTabId tabId
	 */
	private void openOrderList(int orderTabId) {
		Intent intent = new Intent(getActivity(), OrdersListActivity.class);
		// Tab ids used by onClick: 1 pending payment, 2 awaiting shipping, 3 awaiting receipt.
		intent.putExtra("EXTRA_ORDER_TAB_ID", orderTabId);
		launchActivity(intent, false);
	}

	@Override
	public void onBroadcastReceived(Context context, Intent intent) {
		super.onBroadcastReceived(context, intent);
		String actionStr = intent.getAction();
		//刷新我的、收藏数
		if ("ACTION_REFRESH_ME".equals(actionStr)
				|| "ACTION_REFRESH_FAVOR_NUM".equals(actionStr)) {
			loadData();
		}

		// Main-screen refresh broadcasts sent by updateUserBean carry from=mefragment and are
		// skipped here. Only refreshes from elsewhere reload this screen.
		if (actionStr.equals("ACTION_REFRESH_MAINACTIVITY") && !"mefragment".equals(intent.getStringExtra("from"))) {
			loadData();
		}

	}

	/**********************************
	 * 以下部分为会员等级提升处理, 请求接口后显示礼包弹窗
	 ***********************************/
	protected synchronized void checkLevelUpGift() {
		// Asks for gift packages for the current level. mineInfo is read again inside the
		// callbacks, so they use whatever data is current when the reply arrives.
		EasySupportApi.getInstance().getPackageByLevelList(AppSession.getCustomerId(), mineInfo.getCurrentVIPLevel(), new HttpCallback(getActivity()) {
			@Override
			public void onResult(HttpResponse jsonResponse) throws Exception {
				// Parses "packageList" into gift beans and shows them in the level-up dialog.
				List<GiftBean> giftList = JsonUtils.getInstance().fromJsonList(jsonResponse.getString("packageList"), GiftBean.class);
				new GiftDialogHelper(MemberCenterFragment.this.getActivity(), mineInfo.getCurrentVIPLevel()).show(giftList);
			}

			@Override
			public void onFailure(HttpResponse response) {
				super.onFailure(response);
				// A failure with empty data still shows the dialog, with a null list. Other
				// failures only get the base class handling.
				if (response.isDataEmpty()) {
					GiftDialogHelper helper = new GiftDialogHelper(MemberCenterFragment.this.getActivity(), mineInfo.getCurrentVIPLevel());
					helper.show(null);
				}
			}

			// Error status codes are ignored.
			@Override
			public void onError(int statusCode) {

			}
		});
	}

	@SuppressLint("NewApi")
	public void restoreBackgroundSize(final ImageView iv) {
		// Animates from the current layout size back to screenWidth by bgHeight over 200 ms, in
		// proportion to the animated fraction. For example, from 1140×506, fraction 0.5 gives
		// 1110×493, and fraction 1 gives 1080×480.
		final float startWidth = iv.getLayoutParams().width;
		final float startHeight = iv.getLayoutParams().height;
		final float endWidth = screenWidth;
		final float endHeight = bgHeight;

		ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (float) animation.getAnimatedValue();
				int width = (int) (startWidth - (startWidth - endWidth) * fraction);
				int height = (int) (startHeight - (startHeight - endHeight) * fraction);
				setViewSize(iv, width, height);
			}
		});
		anim.start();
	}

	//设置View的尺寸
	public void setViewSize(ImageView iv, int w, int h) {
		// Changes the existing layout params in place and reapplies them so the view lays itself
		// out again.
		ViewGroup.LayoutParams params = iv.getLayoutParams();
		params.width = w;
		params.height = h;
		iv.setLayoutParams(params);
	}

	/**********************************
	 * 以下部分为EventBus事件接收处理
	 ***********************************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SimpleFlagHolder simpleFlagHolder) {
		// Only a true flag triggers a reload.
		if (simpleFlagHolder.value) {
			loadData();
		}
	}

	/**
	 * 会员中心融云消息数监听
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnRcMessageNumEvent(RcMessageNumEvent event) {
		if (event == null) {
			return;
		}

		if (unreadImage == null) {
			return;
		}

		// Asks RongCloud for the count. A positive count shows the dot, but a zero count never
		// hides it here.
		RongCloudManager.getInstance().getUnreadCount(new UnreadCountListener() {
			@Override
			public void onCount(int count) {
				if (count > 0) {
					unreadImage.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/****************************
	 * 其他生命周期处理
	 *********************/

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page statistic started in onResume.
		StatService.onPageEnd(getActivity(), "会员中心");
		// Closes any open QR code dialog when the screen is left.
		QrCodeDialogManager.getInstance().hide(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LoadingDialogManager.getInstance().release(false);
		// Matches the register call in onInitView, so no events reach this fragment after its
		// views are destroyed.
		EventBus.getDefault().unregister(this);
	}

}
