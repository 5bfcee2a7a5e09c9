package com.velrato.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The device's part for the app's services (used by the start runner and the tests): creates each
 * service the app asked to start, as Android does, keeps their timers on Robolectric's clock, and
 * reports whether the app is in front.
 * The services schedule java.util.Timer tasks, which wait on real time on the timer's own thread.
 * Whenever Robolectric's clock moves forward (the main looper's idleFor, SystemClock.sleep), each
 * queued task of these timers falls due that much sooner, so the timer's thread runs it as a
 * device's would after that time. Robolectric forgets the clock's listeners before each test.
 * Reaches into java.util (surefire's argLine opens it).
 */
public final class Services {

	private Services() {
	}

	/** Creates and starts every service the app has asked to start so far; returns them, to be destroyed. */
	public static List<ServiceController<? extends Service>> startRequested(Application app) throws Exception {
		List<ServiceController<? extends Service>> started = new ArrayList<ServiceController<? extends Service>>();
		// getNextStartedService removes each intent it returns, so the loop ends once none are
		// left, and it also picks up services that an earlier service's create or startCommand
		// starts.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			ServiceController<? extends Service> service = Robolectric.buildService(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
			// getDeclaredFields sees only the service's own class, and only fields declared
			// exactly as Timer, so timers held in a superclass or a subtype-typed field keep real
			// time.
			for (Field field : service.get().getClass().getDeclaredFields()) {
				if (field.getType() == Timer.class) {
					field.setAccessible(true);
					followClock((Timer) field.get(service.get()));
				}
			}
			started.add(service);
		}
		return started;
	}

	/** Which activity is in front: the app's process is then foreground, or runs only its services (NotificationService asks, to tell foreground from background). */
	public static void inFront(Application app, ComponentName activity) {
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), new String[] { app.getPackageName() });
		process.importance = activity.getPackageName().equals(app.getPackageName()) ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
		shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(process));
	}

	private static void followClock(Timer timer) throws Exception {
		// Listener is not public, so it is reached by name and implemented through a proxy.
		Class<?> listener = Class.forName(ShadowPausedSystemClock.class.getName() + "$Listener");
		Method add = ShadowPausedSystemClock.class.getDeclaredMethod("addListener", listener);
		add.setAccessible(true);
		// addListener is static, hence the null receiver; each timer gets its own listener.
		add.invoke(null, Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[] { listener }, new TimerClock(timer)));
	}

	/** Robolectric's clock listener for one timer. */
	private static final class TimerClock implements InvocationHandler {
		private final Timer timer;

		TimerClock(Timer timer) {
			this.timer = timer;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
			if (method.getName().equals("onClockAdvanced")) {
				bringForward(timer, ((Duration) args[0]).toMillis());
				return null;
			} else if (method.getName().equals("equals")) {
				// Identity equality and hash let Robolectric find and drop this listener in its
				// collection.
				return proxy == args[0];
			} else if (method.getName().equals("hashCode")) {
				return System.identityHashCode(proxy);
			}
			// Any other call, such as toString, gets this name.
			return "TimerClock";
		}
	}

	/** The timer's queued tasks fall due millis sooner; its thread wakes and runs those due now. */
	static void bringForward(Timer timer, long millis) throws Exception {
		Object queue = field(Timer.class, "queue").get(timer);
		Field tasks = field(queue.getClass(), "queue");
		Field size = field(queue.getClass(), "size");
		Field next = field(TimerTask.class, "nextExecutionTime");
		// Timer's thread checks the heap and waits on this same monitor, so the times are changed
		// only while it is not reading them. notify cuts its timed wait short so it rechecks what
		// is due.
		synchronized (queue) {
			Object[] heap = (Object[]) tasks.get(queue);
			// the queue is a heap from index 1; moving every task alike keeps its order
			for (int i = 1; i <= size.getInt(queue); i++) {
				// A task due at 10000 ms, with the clock moved 3000 ms, becomes due at 7000 ms.
				next.setLong(heap[i], next.getLong(heap[i]) - millis);
			}
			queue.notify();
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
