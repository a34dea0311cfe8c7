/*
 * Runs a once-per-second countdown on a button through a Handler. startCountdown queues the first
 * tick, and each tick decrements the count, disables the button and shows the seconds. The tick
 * re-queues itself until the count reaches zero, then restores the count and re-enables the
 * button.
 */
package com.mimeno.cpa.helper;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * @function :短信验证码倒计时
 */
public class SmsCountdown{
    public int remainingSeconds = 60;
    public int defaultSeconds = 60;
    private Button button;

    public SmsCountdown(Button button){
        this.button = button;
    }

    public void startCountdown(int value){
        Message msg = Message.obtain();
        msg.what=1;
        handler.sendMessage(msg);
        // A value of 0 keeps the previous count. Example: startCountdown(30) shows 29s first,
        // counts down to 1s, then resets to 30 and shows the send label.
        if(value != 0){
            this.remainingSeconds = value;
            this.defaultSeconds = value;
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            if(msg.what==1){
                remainingSeconds--;
                setButtonEnabled(false);
                button.setText(remainingSeconds + "s");
                if(remainingSeconds>0){
                    Message msgs = Message.obtain();
                    msgs.what = 1;
                    handler.sendMessageDelayed(msgs, 1000);
                }else{
                    // Resets to the value last passed in.
                    remainingSeconds = defaultSeconds;
                    setButtonEnabled(true);
                    button.setText("点击发送");
                }
            }
        }
    };


    private void setButtonEnabled(boolean enabled){
        button.setEnabled(enabled);
    }

}
