package com.mimeno.im.event;

/**
 * 账号在其它设备登录
 */
public class UserLoginOnOtherDevicesEvent {
}
