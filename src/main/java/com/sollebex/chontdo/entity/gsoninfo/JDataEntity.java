/*
 * Gathers in one class the fields of many kinds of record: order details and evaluations, cart
 * goods, goods details with parameters and images, project details, home-page image lists, payment
 * request text, earnings totals and user data. No field is derived from another, nothing is
 * validated, and any field never filled keeps its default (null for objects, 0 for numbers).
 * Nested types model the list elements and time holders. Most top-level fields are exposed through
 * getters only; just a few (id, shopsId, address, isUse, the earnings fields and dataList) also
 * have setters.
 */
package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;
import java.util.List;

public class JDataEntity implements Serializable{
	/**
	 * Held at 1 so serialized instances stay readable after fields are added; a field missing from
	 * the stream comes back as its default.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * Shipping cost as a float; it is stored as given and is not added into orderTotalAmount or
	 * any other amount here.
	 */
	private float logisticsCost;
	private String orderCode;// 订单编号
	
	private String cityName;// 市名称
	private String regionName;// 区名称
	private String code;// 区编码
	private String titleName;// 项目名称
	private String shopsCode;
	private String introduce;
	private String address;
	/**
	 * Held as text, so a caller must parse it before doing arithmetic; a null or non-numeric value
	 * is returned unchanged.
	 */
	private String count;

	/**
	 * Stores the caller's list object itself, so later changes to that list show through
	 * getOrderEarningsList.
	 */
	public void setOrderEarningsList(List<OrderEarningsListEntity> orderEarningsList) {
		this.orderEarningsList = orderEarningsList;
	}

	public void setConsumeTotal(float consumeTotal) {
		this.consumeTotal = consumeTotal;
	}

	public List<OrderEarningsListEntity> getOrderEarningsList() {
		return orderEarningsList;
	}

	public float getConsumeTotal() {
		return consumeTotal;
	}

	/**
	 * Static, so it can be built without a JDataEntity. Each instance is one earnings row: amount,
	 * user, earnings, and the consume date in two forms, as text and as a ConsumeDateEntity.
	 */
	public static class OrderEarningsListEntity{
		private float consumeMoney;

		public void setConsumeMoney(float consumeMoney) {
			this.consumeMoney = consumeMoney;
		}

		public void setConsumeDateIos(String consumeDateIos) {
			this.consumeDateIos = consumeDateIos;
		}

		public void setConsumeDate(ConsumeDateEntity consumeDate) {
			this.consumeDate = consumeDate;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setOrderEarnings(float orderEarnings) {
			this.orderEarnings = orderEarnings;
		}

		public float getConsumeMoney() {
			return consumeMoney;
		}

		public String getConsumeDateIos() {
			return consumeDateIos;
		}

		public ConsumeDateEntity getConsumeDate() {
			return consumeDate;
		}

		public String getUserName() {
			return userName;
		}

		public float getOrderEarnings() {
			return orderEarnings;
		}

		/**
		 * The text form of the date is set apart from consumeDate, and nothing here keeps the two
		 * in step.
		 */
		private String consumeDateIos;
		private ConsumeDateEntity consumeDate;
		private String userName;
		private float orderEarnings;



	}

	/**
	 * Set directly, not summed from orderEarningsList, so it matches the rows only if whoever
	 * fills it makes it so.
	 */
	private float consumeTotal;
	private List<OrderEarningsListEntity> orderEarningsList;

	/**
	 * Shares its field with getIsHomeOtherListList; both return the same list object.
	 */
	public List<isHomeOtherList> getIsHomeOtherList() {
		return isHomeOtherList;
	}

	/**
	 * These fields share their names with inner classes declared below; Java keeps field and type
	 * names apart, so the declaration means a list of the inner class.
	 */
	private List<isHomeOtherList> isHomeOtherList;
	private List<isHomeBrightenList> isHomeBrightenList;
	/**
	 * Returns the same list object as getIsHomeBrightenLists.
	 */
	public List<isHomeBrightenList> getIsHomeBrightenList() {
		return isHomeBrightenList;
	}
	public String getCount() {
		return count;
	}
	private List<IsListEntity> isList;
	public List<IsListEntity> getIsList() {
		return isList;
	}
	private String userimage;
	private String userLevel;



	/**
	 * Static holder for one long time value, used as the date type by both OrderEarningsListEntity
	 * and IsListEntity.
	 */
	public static class ConsumeDateEntity {
		private long time;

		public void setTime(long time) {
			this.time = time;
		}

		public long getTime() {
			return time;
		}
	}
	/**
	 * Static list element that pairs an account, id and user name with two dates: a
	 * ConsumeDateEntity and a CreateDateEntity, which is a different type from the inner
	 * CreateDate class used by the top-level createDate field.
	 */
	public static class IsListEntity{
		private ConsumeDateEntity consumeDate;
		private String account;
		private String id;
		private String userName;

		public void setId(String id) {
			this.id = id;
		}

		public void setConsumeDate(ConsumeDateEntity consumeDate) {
			this.consumeDate = consumeDate;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public void setCreateDate(CreateDateEntity createDate) {
			this.createDate = createDate;
		}

		public String getId() {
			return id;
		}

		public ConsumeDateEntity getConsumeDate() {
			return consumeDate;
		}

		public String getUserName() {
			return userName;
		}

		public String getAccount() {
			return account;
		}

		public CreateDateEntity getCreateDate() {
			return createDate;
		}

		private CreateDateEntity createDate;
	}

	public String getUserLevel() {
		return userLevel;
	}
	
	
	
	/**
	 * Flags such as this one and isArrivePay are strings, not booleans, and no value is
	 * interpreted here.
	 */
	private String aduitFlag;// 是否审核
	private List<Attachments> attachments;
	private String content;
	private String fpath;
	private String htmlurl;
	private String id;
	private String isArrivePay;// 是否货到付款
	private String orderShopCartId;
	private String orderRefundFlag;
	/**
	 * The refund, penalty and discount amounts are strings, while salesPrice and dealersPrice are
	 * floats, so amounts of the two kinds need parsing before they can be compared or combined.
	 */
	private String refundTotalAmount;
	private float salesPrice;
	private float dealersPrice;
	private String shopsId;
	private String reply;
	private String refundType;// 退款类型
	private String orderNumber;// 订单号
	private String orderPenalty;// 违约金
	private String orderDisCountTotalAmount;
	private String goodsName;
	private List<OrderItemEvaluationListEntity> orderItemEvaluationList;

	public List<OrderItemEvaluationListEntity> getOrderItemEvaluationList() {
		return orderItemEvaluationList;
	}

	public String getOrderShopCartId() {
		return orderShopCartId;
	}

	public String getReply() {
		return reply;
	}

	public String getRefundType() {
		return refundType;
	}

	public String getAduitFlag() {
		return aduitFlag;
	}

	public String getOrderPenalty() {
		return orderPenalty;
	}

	public String getOrderDisCountTotalAmount() {
		return orderDisCountTotalAmount;
	}

	public String getRefundTotalAmount() {
		return refundTotalAmount;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getIsArrivePay() {
		return isArrivePay;
	}

	/**
	 * A second getter for the same field as getIsHomeOtherList.
	 */
	public List<isHomeOtherList> getIsHomeOtherListList() {
		return isHomeOtherList;
	}

	/**
	 * A second getter for the same field as getIsHomeBrightenList.
	 */
	public List<isHomeBrightenList> getIsHomeBrightenLists() {
		return isHomeBrightenList;
	}

	public String getHtmlurl() {
		return htmlurl;
	}

	public List<PayList> getPayList() {
		return payList;
	}

	private List<PayList> payList;
	
	
	/**
	 * Read-only text fields with getters and no setters.
	 */
	private String upContent;
	private String upNumber;
	
	public String getUserimage() {
		return userimage;
	}


	public String getContent() {
		return content;
	}




	public String getUpContent() {
		return upContent;
	}


	public String getUpNumber() {
		return upNumber;
	}




	public String getFpath() {
		return fpath;
	}




	
	
	/**
	 * Both are text and are returned exactly as stored.
	 */
	private String account;
	private String pindex;
	public String getAccount() {
		return account;
	}


	public String getPindex() {
		return pindex;
	}




	private String evaluationContent;// 评语
	public String getEvaluationContent() {
		return evaluationContent;
	}

	public List<OrderEvaluationListEntity> getOrderEvaluationList() {
		return orderEvaluationList;
	}
	/**
	 * Each element is a non-static OrderEvaluationListEntity that holds a type/value pair.
	 */
	private List<OrderEvaluationListEntity> orderEvaluationList;

	/**
	 * 订单详情
	 */
	private String consignee;// 收货人
	/**
	 * Stored separately from deliveryAddress; neither is built from the other or from the city and
	 * region fields.
	 */
	private String deliveryLocale;
	private String contactInfo;
	private String deliveryAddress;// 送货地址

	public String getConsignee() {
		return consignee;
	}

	public String getContactInfo() {
		return contactInfo;
	}

	public float getLogisticsCost() {
		return logisticsCost;
	}

	/**
	 * Returned as stored; it is not recomputed from itemList, salesPrice or logisticsCost.
	 */
	public float getOrderTotalAmount() {
		return orderTotalAmount;
	}

	private float orderTotalAmount;// 订单总金额

	public List<ItemListEntity> getItemList() {
		return itemList;
	}

	/**
	 * Each element is an ItemListEntity with one item's id, name, price and quantity.
	 */
	private List<ItemListEntity> itemList;

	public String getOrderCode() {
		return orderCode;
	}

	/**
	 * 购物车列表
	 */
	private List<GoodsList> goodsList;

	/**
	 * Elements are GoodsList entries; the checked flag of each one starts as "true".
	 */
	public List<GoodsList> getGoodsList() {
		return goodsList;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCode() {
		return code;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getShopsCode() {
		return shopsCode;
	}

	public String getIntroduce() {
		return introduce;
	}

	public List<Attachments> getAttachments() {
		return attachments;
	}

	/**
	 * A single image path for the record, separate from the goodsImagesList and attachment paths.
	 */
	private String imgUrl;

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getDeliveryLocale() {
		return deliveryLocale;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * 项目详情
	 */
	public List<SupportParamList> getSupportParamList() {
		return supportParamList;
	}

	private List<SupportParamList> supportParamList;
	

	/**
	 * 项目列表
	 */
	private String qualityTime;// 质保时间
	private String followPerson;// 跟进人
	private List<ProjectAttachmentList> projectAttachmentList;// 附件列表
	private String typeName;// 装修类型
	/**
	 * Uses the inner CreateDate class, whose long time value has a getter but no setter.
	 */
	private CreateDate createDate;
	private String projectAddress;// 项目地址
	private String projectGrade;// 项目等级
	private String projectPayWay;// 项目支付方式
	private String projectType;// 装修风格
	private String projectScope;// 项目空间（范围）
	private String auditStatus;// 是否审核
	private String enterpriseName;// 企业名称
	private String confirmDemand;
	private String dataStat;
	private String proejctPlan;
	private float proejctPrice;
	private String cityCode;
	private String regionCode;
	private String streetId;
	private String streetDesc;
	/**
	 * Separate text codes for the two platforms, each returned as stored.
	 */
	private String iosCode;
	private String androidCode;
	/**
	 * One of the few top-level fields with both a getter and a setter.
	 */
	private String isUse;
	

	public String getFollowPerson() {
		return followPerson;
	}

	public String getQualityTime() {
		return qualityTime;
	}

	public List<ProjectAttachmentList> getProjectAttachmentList() {
		return projectAttachmentList;
	}

	public String getTypeName() {
		return typeName;
	}

	public CreateDate getCreateDate() {
		return createDate;
	}

	public String getProjectAddress() {
		return projectAddress;
	}

	public String getUserProjectDemand() {
		return userProjectDemand;
	}

	/**
	 * Free text held as given, with no parsing or length check.
	 */
	private String userProjectDemand;// 用户需求
	private String userName;// 用户名
	private String userPhone;// 手机号码
	private String projectName;// 项目名称
	private String projectTime;

	public String getUserName() {
		return userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public String getProjectTime() {
		return projectTime;
	}

	public String getProjectGrade() {
		return projectGrade;
	}

	public String getProjectPayWay() {
		return projectPayWay;
	}

	/**
	 * These payment fields are plain strings with getters only. reqParam is one string and is not
	 * split or parsed here, and getTotal_fee keeps the underscore in its name to match the field.
	 */
	private String subject;
	private String body;
	private String total_fee;// 总金额
	private String reqParam;// 请求参数
	private List<TbInfoReleaseListEntity> tbInfoReleaseList;

	public String getId() {
		return id;
	}



	/**
	 * Replaces the id that getId returns; no format or null check is made.
	 */
	public void setId(String id) {
		this.id = id;
	}



	public String getProjectType() {
		return projectType;
	}

	public String getProjectScope() {
		return projectScope;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getCardCode() {
		return cardCode;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public String getConfirmDemand() {
		return confirmDemand;
	}

	public String getDataStat() {
		return dataStat;
	}

	public String getOrderRefundFlag() {
		return orderRefundFlag;
	}

	public String getProejctPlan() {
		return proejctPlan;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public String getStreetId() {
		return streetId;
	}

	public String getIosCode() {
		return iosCode;
	}

	public String getAndroidCode() {
		return androidCode;
	}

	public String getAddress() {
		return address;
	}
	
	/**
	 * Overwrites address; a null is stored as it is.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public String getIsUse() {
		return isUse;
	}

	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}



	/**
	 * Text with a getter only; no format check is done.
	 */
	private String cardCode;// 卡号
	/**
	 * Elements are the non-static GoodsParamsEntity, which carries more fields than
	 * GoodsParamListEntity; the two lists are independent.
	 */
	private List<GoodsParamsEntity> goodsParams;
	public List<GoodsParamsEntity> getGoodsParams() {
		return goodsParams;
	}

	public float getSalesPrice() {
		return salesPrice;
	}

	/**
	 * Replaces shopsId with no check; getShopsId returns whatever was stored last.
	 */
	public void setShopsId(String shopsId) {
		this.shopsId = shopsId;
	}

	private List<GoodsImages> goodsImages;
	private List<GoodsImagesListEntity> goodsImagesList;

	public List<GoodsImagesListEntity> getGoodsImagesList() {
		return goodsImagesList;
	}

	public String getShopsId() {
		return shopsId;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing JDataEntity (created as
	 * outer.new GoodsParamsEntity()) and keeps a hidden reference to it. It holds one parameter of
	 * a goods record: code, name and value, plus the goods id and its own id.
	 */
	public class GoodsParamsEntity {
		private String paramCode;
		private String goodsId;
		private String id;
		private String paramName;
		private String paramValue;

		public void setParamCode(String paramCode) {
			this.paramCode = paramCode;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setParamName(String paramName) {
			this.paramName = paramName;
		}

		public void setParamValue(String paramValue) {
			this.paramValue = paramValue;
		}

		public String getParamCode() {
			return paramCode;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public String getId() {
			return id;
		}

		public String getParamName() {
			return paramName;
		}

		public String getParamValue() {
			return paramValue;
		}
	}

	/**
	 * Static list element holding only an image file path.
	 */
	public static class GoodsImagesListEntity {
		private String filePath;

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}

		public String getFilePath() {
			return filePath;
		}
	}

	private String goodsTypeBigDesc;
	private String goodsTypeSmallDesc;

	/**
	 * A list of plain name/value pairs, kept apart from goodsParams.
	 */
	private List<GoodsParamListEntity> goodsParamList;

	public List<GoodsParamListEntity> getGoodsParamList() {
		return goodsParamList;
	}

	/**
	 * Three separate home-page lists, each typed by its own inner class.
	 */
	private List<IsHomeDisplayListEntity> isHomeDisplayList;
	private List<IsHomeLightListEntity> isHomeLightList;
	private List<IsNewListEntity> isNewList;

	public List<IsHomeDisplayListEntity> getIsHomeDisplayList() {
		return isHomeDisplayList;
	}

	public List<IsHomeLightListEntity> getIsHomeLightList() {
		return isHomeLightList;
	}


	public List<IsNewListEntity> getIsNewList() {
		return isNewList;
	}

	/**
	 * Static and so usable without a JDataEntity; holds a name/value pair and nothing else.
	 */
	public static class GoodsParamListEntity {
		private String paramName;
		private String paramValue;

		public void setParamName(String paramName) {
			this.paramName = paramName;
		}

		public void setParamValue(String paramValue) {
			this.paramValue = paramValue;
		}

		public String getParamName() {
			return paramName;
		}

		public String getParamValue() {
			return paramValue;
		}
	}
	/**
	 * Non-static inner class for one evaluation entry; like the other non-static nested types
	 * here, it needs an enclosing JDataEntity to be created.
	 */
	public class OrderEvaluationListEntity {
		private String evaluationType;
		private String evaluationValue;

		public void setEvaluationType(String evaluationType) {
			this.evaluationType = evaluationType;
		}

		public void setEvaluationValue(String evaluationValue) {
			this.evaluationValue = evaluationValue;
		}

		public String getEvaluationType() {
			return evaluationType;
		}

		public String getEvaluationValue() {
			return evaluationValue;
		}

		/**
		 * Includes both fields, so a null shows as the text null between quotes.
		 */
		@Override
		public String toString() {
			return "OrderEvaluationListEntity{" +
					"evaluationType='" + evaluationType + '\'' +
					", evaluationValue='" + evaluationValue + '\'' +
					'}';
		}
	}

	/**
	 * Non-static and Serializable: serializing an element also writes its enclosing JDataEntity
	 * through the hidden outer reference.
	 */
	public class TbInfoReleaseListEntity implements Serializable {
		public static final long serialVersionUID = 1L;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		private String title;
		private String content;

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}
	}

	/**
	 * One of four inner classes with the same shape (imgUrl plus id); they are separate types, so
	 * an element of one home-page list cannot go into another.
	 */
	public class IsHomeLightListEntity {
		private String imgUrl;
		private String id;

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public String getId() {
			return id;
		}
	}
	/**
	 * Same shape as IsHomeLightListEntity, but a distinct type; the lowercase name is also a field
	 * name above.
	 */
	public class isHomeBrightenList {
		private String imgUrl;
		private String id;

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public String getId() {
			return id;
		}
	}
	/**
	 * Same shape again, and the element type for the isHomeOtherList field and both of its
	 * getters.
	 */
	public class isHomeOtherList {
		private String imgUrl;
		private String id;

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public String getId() {
			return id;
		}
	}
	/**
	 * Same imgUrl-plus-id shape, and the element type of isHomeDisplayList.
	 */
	public class IsHomeDisplayListEntity {
		private String imgUrl;
		private String id;

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public String getId() {
			return id;
		}
	}

	/**
	 * Non-static and Serializable, so serializing one also writes its enclosing JDataEntity; it
	 * holds an id, a title and content text.
	 */
	public class IndexImageEntity implements Serializable {
		public static final long serialVersionUID = 1L;

		public void setId(String id) {
			this.id = id;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		private String id;
		private String title;
		private String content;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}
	}

	/**
	 * Exposed by getIndexImage only; there is no setter in this class.
	 */
	private List<IndexImageEntity> indexImage;

	public List<IndexImageEntity> getIndexImage() {
		return indexImage;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getReqParam() {
		return reqParam;
	}

	public List<TbInfoReleaseListEntity> getTbInfoReleaseList() {
		return tbInfoReleaseList;
	}

	/**
	 * Has a getter for imgUrl but no setter. Its nested GoodsImageListEntity is an inner class of
	 * this inner class, so creating one needs an IsNewListEntity, which in turn needs a
	 * JDataEntity.
	 */
	public class IsNewListEntity {
		private String id;
		private String goodsName;
		private String imgUrl;
		private List<GoodsImageListEntity> goodsImageList;

		public String getImgUrl() {
			return imgUrl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public void setGoodsImageList(List<GoodsImageListEntity> goodsImageList) {
			this.goodsImageList = goodsImageList;
		}

		public String getId() {
			return id;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public List<GoodsImageListEntity> getGoodsImageList() {
			return goodsImageList;
		}

		public class GoodsImageListEntity {
			private String imgUrl;

			/**
			 * bigImage has no setter, so through the shown methods it stays null.
			 */
			public String getBigImage() {
				return bigImage;
			}

			public void setImgUrl(String imgUrl) {
				this.imgUrl = imgUrl;
			}

			public String getImgUrl() {
				return imgUrl;
			}

			private String bigImage;
		}
	}

	/**
	 * Getters only; the id, name and path can be filled only by writing the fields directly.
	 */
	public class Attachments {
		private String id;
		private String attachmentName;
		private String filePath;

		public String getId() {
			return id;
		}

		public String getAttachmentName() {
			return attachmentName;
		}

		public String getFilePath() {
			return filePath;
		}

	}

	/**
	 * Image record with a boolean checked flag, read through isCheckedFlag following the JavaBean
	 * pattern for booleans, plus a sort number and file details.
	 */
	public class GoodsImages implements Serializable {
		public static final long serialVersionUID = 1L;

		private boolean checkedFlag;// 选择
		private String fileName;// 文件名
		private String goodsId;// 系统产品对象
		private String filePath;// 缩略图
		private int isort;// 排序
		private String imgFlow;

		public void setCheckedFlag(boolean checkedFlag) {
			this.checkedFlag = checkedFlag;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}

		public void setIsort(int isort) {
			this.isort = isort;
		}

		public void setImgFlow(String imgFlow) {
			this.imgFlow = imgFlow;
		}

		public boolean isCheckedFlag() {
			return checkedFlag;
		}

		public String getFileName() {
			return fileName;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public String getFilePath() {
			return filePath;
		}

		public int getIsort() {
			return isort;
		}

		public String getImgFlow() {
			return imgFlow;
		}
	}

	/**
	 * Non-static and Serializable, holding one file path; serializing it also brings along the
	 * enclosing JDataEntity.
	 */
	public class ProjectAttachmentList implements Serializable {
		public static final long serialVersionUID = 1L;

		public String getFilePath() {
			return filePath;
		}

		private String filePath;// 文件路径

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}
	}

	/**
	 * Holds a long time with a getter but no setter, so it changes only through direct field
	 * writes.
	 */
	public class CreateDate implements Serializable {
		public static final long serialVersionUID = 1L;

		public long getTime() {
			return time;
		}

		private long time;
	}

	public List<DataList> getDataList() {
		return dataList;
	}

	/**
	 * Stores the given list object itself rather than a copy.
	 */
	public void setDataList(List<DataList> dataList) {
		this.dataList = dataList;
	}

	private String nam;
	public String getNam() {
		return nam;
	}
	public void setNam(String nam) {
		this.nam = nam;
	}
	private List<DataList> dataList;

}
