/*
 * Process-wide publish/subscribe hub: one lazily created instance keeps a StringListener list and
 * a ValueListener list. Each notify method calls every listener in its list, in registration
 * order, on the caller's thread. CopyOnWriteArrayList makes each loop walk a snapshot, so a
 * listener that adds or removes listeners during a notification only changes later notifications.
 * notifyIntListeners and notifyValueListeners both use the ValueListener list, through different
 * callbacks.
 */
package com.mimeno.common.movieorgirl.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher  {
	/**
	 * 事件传递器单例
	 */
	private static class SingletonHolder {
		/**
		 * Created when getInstance first touches the holder class; JVM class initialisation makes
		 * this happen once, even across threads.
		 */
		private static EventDispatcher instance = new EventDispatcher();
	}

	public static EventDispatcher getInstance() {
		return SingletonHolder.instance;
	}

	private List<StringListener> stringListeners;
	private List<ValueListener> valueListeners;

	private EventDispatcher() {
		stringListeners = new CopyOnWriteArrayList<StringListener>();
		valueListeners = new CopyOnWriteArrayList<ValueListener>();
	}

	/**
	 * 添加字符串监听器
	 */
	public void addStringListener(StringListener listener) {
		// contains compares with equals, so registering the same listener twice still keeps only
		// one entry.
		if (stringListeners != null && !stringListeners.contains(listener)) {
			stringListeners.add(listener);
		}
	}

	/**
	 * 移除字符串监听器
	 */
	public void removeStringListener(StringListener listener) {
		if (stringListeners != null) {
			stringListeners.remove(listener);
		}
	}

	/**
	 * 通知所有字符串监听器
	 */
	public void notifyStringListeners(String event) {
		if (stringListeners != null && !stringListeners.isEmpty()) {
			for (StringListener listener : stringListeners) {
				// If a listener throws, the loop ends there and later listeners miss that event.
				listener.onStringEvent(event);
			}
		}
	}

	public interface StringListener {
		public void onStringEvent(String event);
	}

	/**
	 * 添加值监听器
	 */
	public void addValueListener(ValueListener listener) {
		if (valueListeners != null && !valueListeners.contains(listener)) {
			valueListeners.add(listener);
		}
	}

	public void removeValueListener(ValueListener listener) {
		if (valueListeners != null) {
			valueListeners.remove(listener);
		}
	}

	public void notifyIntListeners(int event) {
		if (valueListeners != null && !valueListeners.isEmpty()) {
			for (ValueListener listener : valueListeners) {
				listener.onIntValue(event);
			}
		}
	}

	public void notifyValueListeners(String event) {
		if (valueListeners != null && !valueListeners.isEmpty()) {
			for (ValueListener listener : valueListeners) {
				listener.onStringValue(event);
			}
		}
	}

	/**
	 * 值监听器
	 */
	public interface ValueListener {

		public void onIntValue(int event);

		public void onStringValue(String event);
	}

	public void clearListeners() {
		stringListeners.clear();
		valueListeners.clear();
	}
}
