package com.mimeno.cpa.pay.engine;

/**
 * 视图ID管理类 请注意：该类是所有ITOView的ID规范，请勿更改ID，如果需要增加ITOView，请在依次递增
 */
public final class EViewID {

    /** 个人中心详情页ID */
    public final static int VIEW_PERSONAL_DETAIL = 100;

    /** 账号消费明细记录 */
    public final static int VIEW_CONSUME_LIST = 101;
    
    /** 绑定手机 */
    public final static int VIEW_BIND_MOBILE = 102;
    
    /** 绑定成功 */
    public final static int VIEW_BIND_MOBILE_SUCCESS = 103;

    /** 编辑昵称 */
    public final static int VIEW_EIDT_ACCOUNT = 104;
    
    /** 手机可用 */
    public final static int VIEW_BIND_MOBILE_AVAILABLE = 105;
    
    /** 验证原密码 */
    public final static int VIEW_VERIFY_PASSWORD = 106;
    
    /** 编辑手机号 */
    public final static int VIEW_EDIT_MOBILE = 107;

    /** 忘记原密码页面 */
    public final static int VIEW_REST_PAY_PASSWORD = 108;

    /** 验证支付密码页面 */
    public final static int VIEW_CHECK_PAY_PASSWORD = 109;

    /** 设置新的支付密码验证 */
    public final static int VIEW_SET_NEW_PAY_PASSWORD = 110;

    /** 发送验证码到手机 */
    public final static int VIEW_SEND_VERIFY_CODE_MOBLIE = 111;

    /** 消费记录界面 */
    public final static int VIEW_CONSUME_RECORD_LIST = 112;

    /** 充值记录界面 */
    public final static int VIEW_RECHARGE_RECORD_LIST = 113;

}
