/*
 * Routes incoming remote-help records to UI listeners by their numeric type, through one
 * process-wide instance. Each listener slot holds a single listener, and setting a slot replaces
 * the previous one. dispatch reports whether the record is type 1 or 2. Unless payDirect is set,
 * it also passes the sender id, plus the value for type 2, to the listener for that type. cpaMode,
 * set from outside, changes how type 1 records are handled.
 */
package com.mimeno.im.util.dispatch;

import android.content.Context;

import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.RemoteHelpLogBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.push.ChatMessageUtil;

public class MessageDispatcher {
    private MessageCallback messageListener;
    private ReplyListener replyListener;
    private TipListener tipListener;
    private RecallListener recallListener;
    private boolean cpaMode;

    private MessageDispatcher(){}

    public static MessageDispatcher getInstance(){
        return InstanceHolder.instance;
    }

    public void setMessageListener(MessageCallback listener){
        this.messageListener = listener;
    }

    /**
     * Clears the slot only if this same instance is still registered, so a screen removing itself
     * cannot drop a listener that another screen registered later.
     */
    public void removeMessageListener(MessageCallback listener){
        if(this.messageListener == listener)
            this.messageListener = null;
    }

    public void setReplyListener(ReplyListener listener){
        this.replyListener = listener;
    }

    public void removeReplyListener(ReplyListener listener){
        if(this.replyListener == listener)
            this.replyListener = null;
    }

    public void setTipListener(TipListener listener){
        this.tipListener = listener;
    }

    public void setRecallListener(RecallListener listener){
        this.recallListener = listener;
    }

    public void removeRecallListener(RecallListener listener){
        if(this.recallListener == listener)
            this.recallListener = null;
    }

    // Returns true for types 1 and 2; routing only happens when payDirect is false.
    public boolean dispatch(Context context,boolean payDirect, StoreChatBean chatBean,
                            RemoteHelpLogBean remoteHelpLog){

        // remoteHelpLog must be non-null. The result is computed even when payDirect skips
        // routing.
        boolean rtn = remoteHelpLog.type == 1 || remoteHelpLog.type == 2;

        if(!payDirect){
            routeByType(context,chatBean,remoteHelpLog);
        }

        return rtn;
    }

    private void routeByType(Context context,StoreChatBean chatBean,
                             RemoteHelpLogBean remoteHelpLog){

        // Types other than 1 to 5 are ignored, and a record whose listener slot is null is dropped
        // without notice.
        switch (remoteHelpLog.type){
            case 1:{
                if(tipListener != null ){
                    // In cpaMode, tipListener must still be non-null, but it is not called. Unless
                    // the sender's id equals CpaOwnedSdk.getCpaUserId,
                    // ChatMessageUtil.sendRemoteHelpMessage is called back to the sender with the
                    // arguments true, 5 and an empty string.
                    if(cpaMode){
                        if(!CpaOwnedSdk.getCpaUserId().equals(chatBean.sendUserId)){
                            ChatMessageUtil.sendRemoteHelpMessage(context,true, chatBean.sendUserId, 5,"");
                        }
                    }else
                        tipListener.onTip(chatBean.sendUserId);
                }
                break;
            }
            case 2:{
                if(messageListener != null)
                    messageListener.onMessageValue(chatBean.sendUserId,remoteHelpLog.value);
                break;
            }
            case 3:{
                // onMessage receives the sender id here, not the record's value.
                if(messageListener != null)
                    messageListener.onMessage(chatBean.sendUserId);
                break;
            }
            case 4:{
                if(replyListener != null)
                    replyListener.onReply(chatBean.sendUserId);
                break;
            }
            case 5:{
                if(recallListener != null)
                    recallListener.onRecall(chatBean.sendUserId);
                break;
            }
        }
    }

    public void setCpaMode(boolean cpaMode){
        this.cpaMode = cpaMode;
    }

    public boolean getCpaMode(){
        return cpaMode;
    }

    /**
     * The holder class creates the instance once, during class initialization on the first
     * getInstance call.
     */
    private static class InstanceHolder{
        private static final MessageDispatcher instance = new MessageDispatcher();
    }
}
