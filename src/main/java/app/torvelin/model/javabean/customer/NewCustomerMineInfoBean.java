/*
 * Holds the data for a customer's member-centre screen: profile, membership level and SVIP state,
 * card, coupon and point counts, order counts by stage, the linked guide and business, sharing
 * assets for a WeChat mini program, and the wallet balance. All fields are private, and the class
 * has no constructor or setters, so each value keeps its Java default (null, false, 0 or 0.0)
 * unless something fills it by reflection. Similar data comes in mixed types: some flags are
 * boolean, some int and one a String, and several counts are strings.
 */
package app.torvelin.model.javabean.customer;

/**
 * 会员中心信息
 */
public class NewCustomerMineInfoBean {
    private String backgroundPicUrl;
    private String svipOrderId;
    private String svipGiftTips;
    private String svipLabel;
    private String svipPrivilegeBgPic;
    private String svipName;
    private String svipPrivilegeLabel;
    private String currentVIPLevelRemark;
    private String sendCouponAmountTips;
    /**
     * The coupon amount is text, not a number, so any arithmetic needs parsing first, and it is
     * null when never filled.
     */
    private String sendCouponAmount;
    private String invateFriendDownloadTitle;
    private String invateWechatFriendTitle;
    private String archiveName;
    private String archiveIconUrl;
    private String archiveTip;
    /**
     * The only show/hide flag kept as a String, so compare it as text. It is null when never
     * filled, unlike the int and boolean flags, which default to 0 and false.
     */
    private String isShowCustomerArchive;
    private String nickName;
    private String logo;
    /**
     * cardNum, couponNum and pointNum are strings, while the similar downLoadPointNum below is an
     * int, so the point counts cannot be compared without parsing.
     */
    private String cardNum;
    private String couponNum;
    private String pointNum;
    private String downLoadPointNumTips;
    private String entryTips;
    private String renewSVIPPicUrl;
    private String priceLabel;
    private String reduceMoneyLabel;
    private String reductMoney;
    private String serviceNum;
    private String guiderLogo;
    private String guiderNick;
    private String guiderBack;
    private String businessId;
    private String businessName;
    private String businessLogo;
    /**
     * These ids are strings, held alongside the int storeId below. storeIdStr and storeId are
     * separate fields, and nothing here keeps them in step.
     */
    private String guiderIdStr;
    private String storeIdStr;
    private String posterPicUrl;
    private String wxMiniAppQrCodePicUrl;
    private String wxMiniAppSharePicUrl;
    private String wxMiniAppShareTitle;
    private String wxMiniAppCodeUrl;
    private String wxMiniProgramUserName;
    /**
     * A boolean flag that was never filled reads false, the same as an explicit false.
     */
    private boolean isOpenService;
    private boolean isOpenBusinessActivity;
    private boolean isSVIP;
    private boolean isOpenSVIPSend;
    private boolean isShowRenewSVIP;
    /**
     * The int flags and counts default to 0 when never filled. The is-named ints are not booleans,
     * so callers compare them with numbers, and no meaning for each value is fixed here.
     */
    private int currentVIPLevel;
    private int unReadSystemMsg;
    private int isOpenWallet;
    private int isHasBuyCard;
    private int isShowGuideEntry;
    private int isOpenSendPoint;
    /**
     * One count per order stage, each read on its own; no total across stages is kept.
     */
    private int waitBuyerPayNum;
    private int waitSellerSendGoodsNum;
    private int waitBuyerConfirmGoodsNum;
    private int unEvaluationItemNum;
    private int returnGoodsNum;
    private int downLoadPointNum;
    private int storeId;
    /**
     * The balance is a double, so cent amounts may not be exact in binary; round or format it
     * before showing.
     */
    private double accountAmount;

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public String getSvipOrderId() {
        return svipOrderId;
    }

    public String getSvipGiftTips() {
        return svipGiftTips;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getSvipPrivilegeBgPic() {
        return svipPrivilegeBgPic;
    }

    public String getSvipName() {
        return svipName;
    }

    public String getSvipPrivilegeLabel() {
        return svipPrivilegeLabel;
    }

    public String getCurrentVIPLevelRemark() {
        return currentVIPLevelRemark;
    }

    public String getSendCouponAmountTips() {
        return sendCouponAmountTips;
    }

    public String getSendCouponAmount() {
        return sendCouponAmount;
    }

    public String getInvateFriendDownloadTitle() {
        return invateFriendDownloadTitle;
    }

    public String getInvateWechatFriendTitle() {
        return invateWechatFriendTitle;
    }

    public String getArchiveName() {
        return archiveName;
    }

    public String getArchiveIconUrl() {
        return archiveIconUrl;
    }

    public String getArchiveTip() {
        return archiveTip;
    }

    public String getIsShowCustomerArchive() {
        return isShowCustomerArchive;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getPointNum() {
        return pointNum;
    }

    public String getDownLoadPointNumTips() {
        return downLoadPointNumTips;
    }

    public String getEntryTips() {
        return entryTips;
    }

    public String getRenewSVIPPicUrl() {
        return renewSVIPPicUrl;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public String getReduceMoneyLabel() {
        return reduceMoneyLabel;
    }

    public String getReductMoney() {
        return reductMoney;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getGuiderIdStr() {
        return guiderIdStr;
    }

    public String getStoreIdStr() {
        return storeIdStr;
    }

    public String getPosterPicUrl() {
        return posterPicUrl;
    }

    public String getWxMiniAppQrCodePicUrl() {
        return wxMiniAppQrCodePicUrl;
    }

    public String getWxMiniAppSharePicUrl() {
        return wxMiniAppSharePicUrl;
    }

    public String getWxMiniAppShareTitle() {
        return wxMiniAppShareTitle;
    }

    public String getWxMiniAppCodeUrl() {
        return wxMiniAppCodeUrl;
    }

    public String getWxMiniProgramUserName() {
        return wxMiniProgramUserName;
    }

    /**
     * Callers must use this exact name with its capital I. The JavaBeans naming pattern recognises
     * only lower-case is and get prefixes, so introspection finds no property here.
     */
    public boolean IsOpenService() {
        return isOpenService;
    }

    public boolean isOpenBusinessActivity() {
        return isOpenBusinessActivity;
    }

    /**
     * Reads a boolean through a get prefix rather than is, and returns false when the field was
     * never filled.
     */
    public boolean getIsSVIP() {
        return isSVIP;
    }

    public boolean getIsOpenSVIPSend() {
        return isOpenSVIPSend;
    }

    public boolean getIsShowRenewSVIP() {
        return isShowRenewSVIP;
    }

    public int getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public int getUnReadSystemMsg() {
        return unReadSystemMsg;
    }

    /**
     * Returned as an int, not a boolean; 0 when never filled.
     */
    public int getIsOpenWallet() {
        return isOpenWallet;
    }

    public int getIsHasBuyCard() {
        return isHasBuyCard;
    }

    public int getIsShowGuideEntry() {
        return isShowGuideEntry;
    }

    public int getIsOpenSendPoint() {
        return isOpenSendPoint;
    }

    public int getWaitBuyerPayNum() {
        return waitBuyerPayNum;
    }

    public int getWaitSellerSendGoodsNum() {
        return waitSellerSendGoodsNum;
    }

    public int getWaitBuyerConfirmGoodsNum() {
        return waitBuyerConfirmGoodsNum;
    }

    public int getUnEvaluationItemNum() {
        return unEvaluationItemNum;
    }

    public int getReturnGoodsNum() {
        return returnGoodsNum;
    }

    public int getDownLoadPointNum() {
        return downLoadPointNum;
    }

    public int getStoreId() {
        return storeId;
    }

    /**
     * Returns the raw double, which is 0.0 both for a zero balance and for a field that was never
     * filled.
     */
    public double getAccountAmount() {
        return accountAmount;
    }
}
