/*
 * Runs a verification-code countdown on a TextView through a Handler. start queues the first tick;
 * each tick decrements the count, disables the button, updates the text (and background in
 * grayStyle), and queues the next tick one second later until the count reaches zero. At zero the
 * count resets to 60 and the button is enabled again with its send-code text.
 */
package com.mimeno.app.market.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * 获取验证码倒计时按钮
 * 
 */
public class CountdownButton {

	// 倒计时按钮
	private TextView button;
	// 倒计时秒数
	private int countdown = 60;

	public boolean grayStyle;

	private Handler handler;

	public CountdownButton(TextView button) {
		this.button = button;
		handler = new TickHandler(this);
	}

	/**
	 * The tick runs later on the handler's looper, so setting countdown after sending still takes
	 * effect when start is called on that looper's thread; a progress of 0 keeps the current
	 * count, 60 at first.
	 */
	public void start(int progress) {
		Message message = Message.obtain();
		message.what = 1;
		handler.sendMessage(message);
		if (progress != 0) {
			countdown = progress;
		}
	}

	private void setButtonEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}

	private void tick() {
		// The count drops before it is shown, e.g. start(3) shows 2, then 1, and the third tick
		// reaches 0 and restores the button.
		countdown--;
		setButtonEnabled(false);
		if (grayStyle) {
			button.setText(countdown + "s");
			button.setBackgroundResource(com.mimeno.res.AppResources.Drawable2.mimeno_btn_click_verify_code_gray_selector);
		} else {
			button.setText(String.format("重新获取验证码(%d)", countdown));
		}
		if (countdown > 0) {
			Message message = Message.obtain();
			message.what = 1;
			handler.sendMessageDelayed(message, 1000);
		} else {
			countdown = 60;
			setButtonEnabled(true);
			if (grayStyle) {
				button.setText("发送验证码");
				button.setBackgroundResource(com.mimeno.res.AppResources.Drawable2.mimeno_btn_click_green_selector);
			} else {
				button.setText("点击发送验证码");
			}
		}
	}

	private static class TickHandler extends Handler {
		private CountdownButton owner;

		TickHandler(CountdownButton owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				this.owner.tick();
			}
		}
	};
}
